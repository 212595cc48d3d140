/*
 * Shows an order's request to change how fuel cost is calculated, and lets the user submit, accept
 * or reject it. The fuel-type options come from a static JSON resource parsed into mTypeList. The
 * current request state is fetched from the server into mModifyFuelData. onGetModifyFuelSucceed
 * then picks one of three layouts: a pending request this side made (read only), a pending request
 * from the other side (accept and reject buttons), or no pending request (submit button).
 * Submitting posts the chosen fuel index and refetches, while accepting or rejecting posts a
 * confirmation and closes the screen. Both send the order-detail refresh bus event.
 */
package com.alvotra.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityOrderModifyFuelBinding;
import com.alvotra.android.order_detail.model.bean.DataConfirmModifyTime;
import com.alvotra.android.order_detail.model.bean.DataGetModifyFuel;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.order.DataFuelType;
import com.alvotra.common.model.order.DataModifyOrderInfo;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.List;

public class OrderModifyFuelActivity extends BaseActivity {


    public final static String EXTRA_IS_RENTER = "is_renter";
    /**
     * mModifyFuelData stays null until the first successful fetch. mFuelTypeNew is the title of
     * the type at index updatedFuel, set in fillFuelItemsNew.
     */
    private String mOrderId = null;
    private boolean isFromRenter = false;
    private DataGetModifyFuel mModifyFuelData = null;
    private List<DataFuelType> mTypeList;

    private ActivityOrderModifyFuelBinding mDataBinding;
    private String mFuelTypeNew;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getIntent().getStringExtra("order_id");
        // Without the extra, the role defaults to whether the signed-in user's current role is
        // renter.
        isFromRenter = getIntent().getBooleanExtra(EXTRA_IS_RENTER, UserInfoController.get().getCurrentRole() == RxBusConstant.ROLE_RENTER);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_modify_fuel);
        initViews();
        initData();
        requestData();
    }

    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.modify_fuel_title)));
        mDataBinding.skeletonLayout.setErrorRetryListener(view -> requestData());
    }

    private void initData() {
        String typeList = ResourceUtil.getStaticResource("fuel_cost_type");
        try {
            // If parsing throws, the exception is only printed and mTypeList stays null, which
            // makes fillFuelItemsNew hide the original-type row.
            mTypeList = new Gson().fromJson(typeList, (new TypeToken<ArrayList<DataFuelType>>() {
            }.getType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void requestData() {
        mDataBinding.skeletonLayout.showLoading();
        mDataBinding.skeletonLayout.hideState();
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getModifyFuel(mOrderId), this, new RXLifeCycleUtil.RequestCallback3<DataGetModifyFuel>() {

            @Override
            public void onSuccess(DataGetModifyFuel data) {
                mModifyFuelData = data;
                // Views are filled before the loading overlay is hidden, so the user never sees
                // the empty layout.
                onGetModifyFuelSucceed();
                mDataBinding.skeletonLayout.hideLoading();
            }

            @Override
            public void onFail(int code, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtil.show(msg);
                // The error text is set even when msg is empty; the toast above only shows a
                // non-empty msg.
                mDataBinding.skeletonLayout.setErrorText(msg);
                mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                mDataBinding.skeletonLayout.hideLoading();
            }

        });

    }

    private void onGetModifyFuelSucceed() {
        // Only the status "wait" counts as pending; any other status, null included, falls through
        // to the submit layout.
        if ("wait".equals(mModifyFuelData.getStatus())) {   //有待处理的修改申请
            mDataBinding.btnModifyFuelSubmit.setVisibility(View.GONE);
            mDataBinding.tvTitleOrderModifyFuel.setVisibility(View.VISIBLE);
            String initiator = mModifyFuelData.getInitiator();

            // && binds tighter than ||, so this is true when this user made the request: a renter
            // seeing a renter-initiated request, or an owner seeing an owner-initiated one,
            // matched case-insensitively. For example, isFromRenter true with initiator "Renter"
            // takes this branch.
            if (isFromRenter && "renter".equalsIgnoreCase(initiator) || !isFromRenter && "owner".equalsIgnoreCase(initiator)) {       //我发起的展示


                mDataBinding.layoutModifyFueProcessBtnGroup.setVisibility(View.GONE);
                // The message depends on the initiator: "renter" gets one text, and any other
                // value, including null, gets the other.
                if ("renter".equalsIgnoreCase(mModifyFuelData.getInitiator()))
                    mDataBinding.tvTitleOrderModifyFuel.setText("车主将在15分钟内处理");
                else
                    mDataBinding.tvTitleOrderModifyFuel.setText("车友将在15分钟内处理");
                fillFuelItemsNew();
            } else {  //对方发起的，等待我处理
                // The other side made the request, so the accept/reject button group is shown for
                // this user.
                if ("renter".equalsIgnoreCase(mModifyFuelData.getInitiator()))
                    mDataBinding.tvTitleOrderModifyFuel.setText("车友希望修改油费计算方式");
                else
                    mDataBinding.tvTitleOrderModifyFuel.setText("车主希望修改油费计算方式");
                mDataBinding.layoutModifyFueProcessBtnGroup.setVisibility(View.VISIBLE);
                fillFuelItemsNew();
            }
        } else {//提交修改
            mDataBinding.tvTitleOrderModifyFuel.setVisibility(View.GONE);
            mDataBinding.btnModifyFuelSubmit.setVisibility(View.VISIBLE);
            // Submit is enabled only when getIsrelet() is non-zero; the button stays visible
            // either way.
            mDataBinding.btnModifyFuelSubmit.setEnabled(mModifyFuelData.getIsrelet() != 0);
            mDataBinding.layoutModifyFueProcessBtnGroup.setVisibility(View.GONE);
            fillFuelItemsNew();
        }
    }


    /**
     * updatedFuel is an index into mTypeList, and at least two types are needed. Each entry that
     * does not match overwrites the same original-type view, so with more than two types the last
     * non-matching one wins. Example with two types and updatedFuel 1: index 0 fills the original
     * view and index 1 fills the new view and mFuelTypeNew. An updatedFuel outside the list leaves
     * mFuelTypeNew unchanged.
     */
    private void fillFuelItemsNew() {

        int updatedFuel = mModifyFuelData.getUpdatedFuel();
        if (!Utils.isEmpty(mTypeList) && mTypeList.size() >= 2) {
            for (int i = 0; i < mTypeList.size(); i++) {
                DataFuelType item = mTypeList.get(i);
                if (updatedFuel == i) {
                    mFuelTypeNew = item.getTitle();
                    CharSequence sequence = formatTime(R.string.renter_modify_fuel_title_new, item.getTitle(), Color.rgb(72, 84, 96), Color.rgb(10, 27, 43));
                    mDataBinding.tvFuelTypeNewOrderModifyFuel.setText(sequence);
                } else {
                    CharSequence sequence = formatTime(R.string.renter_modify_fuel_title_original, item.getTitle(), Color.rgb(131, 141, 149), Color.rgb(131, 141, 149));
                    mDataBinding.tvFuelTypeOriginalOrderModifyFuel.setText(sequence);
                }
                // Only the first two entries fill the two title/description pairs, index 0 and
                // index 1, whatever updatedFuel is.
                if (i == 0) {
                    mDataBinding.tvTitleOriginalLocationOrderModifyFuel.setText(item.getTitle());
                    mDataBinding.tvOriginalLocationOrderModifyFuel.setText(item.getDesc());
                } else if (i == 1) {
                    mDataBinding.tvTitleMileageOrderModifyFuel.setText(item.getTitle());
                    mDataBinding.tvMileageOrderModifyFuel.setText(item.getDesc());
                }
            }
        } else {
            // With fewer than two types only the original row is hidden; the new-type view and
            // mFuelTypeNew are left as they were.
            mDataBinding.llFuelTypeOriginalOrderModifyFuel.setVisibility(View.GONE);
        }


    }


    /**
     * Returns "" when the resource id is -1 or the text is empty. Otherwise it builds
     * "title\ntext", colours line one with timeColor, and gives line two timeColor2 at size 18.
     * Example: title "A" and text "X" give "A\nX"; span [0,2) gets timeColor and span [2,3) gets
     * timeColor2.
     */
    private CharSequence formatTime(int titleResId, String time, int timeColor, int timeColor2) {
        if (titleResId == -1 || TextUtils.isEmpty(time)) {
            return "";
        }
        String title = getResources().getString(titleResId) + "\n";
        String content = title + time;
        CharSequence sequence = content;
        sequence = Utils.setTextColorSpan(sequence, 0, title.length(), timeColor);
        sequence = Utils.setTextColorSpan(sequence, title.length(), content.length(), timeColor2);
        sequence = Utils.setTextSizeSpan(sequence, title.length(), content.length(), 18);

        return sequence;
    }


    /**
     * The dialog shows mFuelTypeNew, and OK posts updatedFuel from the last fetch. On success the
     * screen stays open and refetches, so the layout switches to the pending state.
     */
    public void onClickModifyFuel(View view) {

        new CommonTextDialog(this).setTitleTxt("修改油费计算方式为:")
                .setContentTxt(mFuelTypeNew)
                .setBtnOkListener(btn -> {
                    showProgressDialog(getString(R.string.submiting), false);
                    RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postModifyFuel(mOrderId, mModifyFuelData.getUpdatedFuel()), this, new RXLifeCycleUtil.RequestCallback3<DataModifyOrderInfo>() {
                        @Override
                        public void onSuccess(DataModifyOrderInfo data) {
                            hideProgressDialog();
                            requestData();
                            sendRefreshBroadcast();
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            hideProgressDialog();
                            ToastUtil.show((TextUtils.isEmpty(msg)) ? ResourceUtil.getString(R.string.modify_fuel_fail) : msg);
                        }

                    });
                }).show();

    }


    public void onClickModifyFuelReject(View view) {
        acceptOrRejectModifyFuel(0);
    }


    public void onClickModifyFuelAccept(View view) {
        acceptOrRejectModifyFuel(1);
    }

    /**
     * Accepting (1) asks for confirmation in a dialog first; rejecting (0) posts at once.
     */
    private void acceptOrRejectModifyFuel(int type) {   //1是允许，0是拒绝
        if (type == 1) {
            new CommonTextDialog(mContext).setTitleTxt("新的油费计算方式")
                    .setContentTxt(mFuelTypeNew)
                    .setBtnOkListener(btn -> {
                        confirmModifyFuel(type);
                    }).show();
        } else {
            confirmModifyFuel(type);
        }
    }

    private void confirmModifyFuel(int type) {
        showProgressDialog(getString(R.string.submiting), false);
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postConfirmModifyFuel(mOrderId, type), this, new RXLifeCycleUtil.RequestCallback3<DataConfirmModifyTime>() {
            @Override
            public void onSuccess(DataConfirmModifyTime data) {
                hideProgressDialog();
                if (!TextUtils.isEmpty(data.getMsg()))
                    ToastUtil.show(data.getMsg());
                // Both outcomes close the screen after telling other screens, through bus event
                // EVENT_CODE_ODER_DETAIL_REFRESH, to refresh.
                sendRefreshBroadcast();
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                hideProgressDialog();
                // The fallback message here is the modify_time_processing_fail string, not a
                // fuel-specific one.
                ToastUtil.show((TextUtils.isEmpty(msg)) ? ResourceUtil.getString(R.string.modify_time_processing_fail) : msg);
            }

        });
    }


    /**
     * Called after a successful submit and after a successful accept or reject.
     */
    void sendRefreshBroadcast() {
        // Event EVENT_CODE_ODER_DETAIL_REFRESH has no payload; listeners should refetch rather than read data from it.
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, null);
    }

}
