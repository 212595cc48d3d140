/*
 * Lets the user pick subscriptions from a list and cancel them in one request. onCreate goes
 * through the tracing advice to doOnCreate, which inflates the layout, wires the views and loads
 * the list. Each item's checked flag holds the selection, and isAllSelected and isOneSelected
 * mirror it to drive the select-all box and the cancel button. ClickHandler builds the id string
 * and sends the removal; CancelSubCallback then drops the cancelled rows, or closes the screen
 * when none remain.
 */
package com.alvotra.android.activity.subscription;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.databinding.ActivitySubEditBinding;
import com.alvotra.android.mine.model.DataSubscriptionList;
import com.alvotra.android.mine.view.adapter.SubscriptionEditListAdapter;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SubscriptionEditActivity extends BaseActivity {
    static {
        // Sets onCreateJoinPoint at class load, before any onCreate can read it.
        initJoinPoints();
    }

    private ActivitySubEditBinding mBinding;
    private SubscriptionEditListAdapter mAdapter;
    /**
     * True when every item is checked; kept in step by the click handlers and read by
     * getSelectedSub.
     */
    private boolean isAllSelected = false;
    /**
     * True when at least one item is checked; it enables the cancel button and gates
     * onClickCancelSub.
     */
    private boolean isOneSelected = false;
    /**
     * The items sent in the latest cancel request, collected by getSelectedSub so that
     * CancelSubCallback removes exactly those rows.
     */
    private List<DataSubscriptionList.SubscriptionListItem> mSelectSubs;

    private void initViews() {
        mBinding.setOption(new TitleBarOption(getString(R.string.sub_list_title)));
        mBinding.setHandler(new ClickHandler());
        // A retry from the error state reruns the whole list request.
        mBinding.skeletonLayout.setErrorRetryListener(v -> requestData());
        // With no item animator, the many notifyItemChanged calls redraw rows without change
        // animations.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SubscriptionEditListAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DataSubscriptionList.SubscriptionListItem item = mAdapter.getData().get(position);
            item.setChecked(!item.isChecked());
            // position counts data rows only, but notify needs the adapter position, so header
            // rows are added: with one header, data row 2 is adapter row 3.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            // Both flags are recomputed over all items after every toggle rather than adjusted
            // step by step.
            isAllSelected = isAllSelected();
            setAllSelectedTxt();
            isOneSelected = isOneSelected();
            setOneSelectedTxt();
        });
        // Both flags start false, so the box starts unchecked and the cancel button disabled.
        mSelectSubs = new ArrayList<>();
        setAllSelectedTxt();
        setOneSelectedTxt();
    }

    /**
     * Stops at the first unchecked item; an empty list counts as all selected.
     */
    private boolean isAllSelected() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (!mAdapter.getData().get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first checked item; an empty list gives false.
     */
    private boolean isOneSelected() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isChecked()) {
                return true;
            }
        }
        return false;
    }

    private void setAllSelectedTxt() {
        mBinding.cbSelectAll.setChecked(isAllSelected);
        if (isAllSelected) {
            mBinding.cbSelectAll.setText("取消全选");
        } else {
            mBinding.cbSelectAll.setText("全选");
        }
    }

    private void setOneSelectedTxt() {
        mBinding.tvCancelSub.setEnabled(isOneSelected);
    }

    private void requestData() {
        // Clears any earlier empty or error state while the loading view shows.
        mBinding.skeletonLayout.showLoading();
        mBinding.skeletonLayout.hideState();
        RXLifeCycleUtil.request(MineRequest.getInstance().editList(), this, new SubListCallback());
    }

    private class SubListCallback implements RXLifeCycleUtil.RequestCallback3<DataSubscriptionList> {

        @Override
        public void onSuccess(DataSubscriptionList data) {
            // The done button appears on every successful reply, even one with no items.
            mBinding.tvSubEditDone.setVisibility(View.VISIBLE);
            mBinding.skeletonLayout.hideLoading();
            // An empty list shows the empty state and does not show the bottom bar.
            if (Utils.isEmpty(data.getList())) {
                mBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
            } else {
                mAdapter.setNewData(data.getList());
                mBinding.skeletonLayout.hideState();
                mBinding.layoutBottom.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFail(int code, String msg) {
            // Falls back to a local error string when no message arrives; the same text is toasted
            // and shown in the error state.
            if (TextUtils.isEmpty(msg)) {
                msg = getString(R.string.sub_list_sync_list_error);
            }
            ToastUtil.show(msg);
            mBinding.skeletonLayout.hideLoading();
            mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mBinding.skeletonLayout.setErrorText(msg);
        }
    }

    /**
     * Bound to the layout through setHandler; its public methods are the click targets.
     */
    public class ClickHandler {

        public void onClickSelectAll() {
            // Flips the flag and applies it to every item, notifying each row with the header
            // offset; isOneSelected then equals it, because every item is now checked or none is.
            isAllSelected = !isAllSelected;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setChecked(isAllSelected);
                mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
            }
            setAllSelectedTxt();
            isOneSelected = isAllSelected;
            setOneSelectedTxt();
        }

        public void onClickCancelSub() {
            // Sends no request when nothing is selected or the id string comes out empty.
            if (!isOneSelected) {
                return;
            }
            String subs = getSelectedSub();
            if (Utils.isEmpty(subs)) {
                return;
            }
            showProgressDialog(getString(R.string.modify_time_processing), false);
            RXLifeCycleUtil.request(MineRequest.getInstance().remove(subs), SubscriptionEditActivity.this, new CancelSubCallback());
        }

        public void onClickEditDone() {
            finish();
        }

        /**
         * Refills mSelectSubs and builds a comma-joined sid list from the checked items in list
         * order: if the items with sids 11 and 13 are checked, the result is "11,13".
         */
        private String getSelectedSub() {
            mSelectSubs.clear();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                DataSubscriptionList.SubscriptionListItem item = mAdapter.getData().get(i);
                if (item.isChecked()) {
                    sb.append(item.getSid()).append(",");
                    mSelectSubs.add(item);
                }
            }
            // When every item is selected the request sends "0" in place of the list, but
            // mSelectSubs is still filled so the rows can be removed afterwards.
            if (isAllSelected) {
                return "0";
            }
            if (sb.length() > 0) {
                // Drops the trailing comma; with nothing checked the empty string is returned.
                return sb.substring(0, sb.length() - 1);
            }
            return sb.toString();
        }
    }

    private class CancelSubCallback implements RXLifeCycleUtil.RequestCallback3<Data> {

        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            ToastUtil.show(R.string.sub_edit_cancel_sub_succ);
            // Reports to the calling screen that its subscriptions changed.
            setResult(Activity.RESULT_OK);
            for (DataSubscriptionList.SubscriptionListItem selectItem : mSelectSubs) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Matches by reference, so only the exact objects collected in getSelectedSub
                    // are removed.
                    if (selectItem == mAdapter.getData().get(i)) {
                        mAdapter.remove(i);
                    }
                }
            }
            // With no rows left the screen closes; otherwise both flags reset to false and the box
            // and button are updated to match.
            if (mAdapter.getData().isEmpty()) {
                finish();
            } else {
                isOneSelected = false;
                isAllSelected = false;
                setOneSelectedTxt();
                setAllSelectedTxt();
            }
        }

        @Override
        public void onFail(int code, String msg) {
            // The selection is left as it was, so the user can try the cancel again.
            hideProgressDialog();
            ToastUtil.show(TextUtils.isEmpty(msg) ? getString(R.string.sub_edit_cancel_sub_error) : msg);
        }
    }


    private static JoinPoint.StaticPart onCreateJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("SubscriptionEditActivity.java", SubscriptionEditActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onCreate", "com.alvotra.android.activity.subscription.SubscriptionEditActivity", "android.os.Bundle", "savedInstanceState", "",
                "void"), 37);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Packs the activity, bundle and join point for the tracing advice; their order must
            // match the casts in SubscriptionEditActivity$AjcClosure1.run.
            TraceActivity.aspectOf().activityOnXXXAdvice(new SubscriptionEditActivity$AjcClosure1(
                    new Object[]{this, savedInstanceState, Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState)})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // rethrow always throws; this statement only gives the catch block a way to end.
            throw rethrow(t);
        }
    }

    /**
     * Order matters: initViews needs the binding, and requestData's callback fills the adapter
     * that initViews creates.
     */
    static final void doOnCreate(SubscriptionEditActivity that, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        that.superOnCreate(savedInstanceState);
        that.mBinding = DataBindingUtil.setContentView(that, R.layout.activity_sub_edit);
        that.initViews();
        that.requestData();
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
