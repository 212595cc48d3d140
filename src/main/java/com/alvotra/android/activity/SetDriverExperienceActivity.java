/*
 * Lets the owner pick a driving-experience limit for one car from a list sent by the server, then
 * saves the choice. onCreate hands startup to a tracing advice, which runs onCreate_aroundBody0:
 * base onCreate, ARouter injection of mCarId and mTitle, view setup, then the attribute request.
 * CarConfigureCallback builds the ExperienceAdapter and preselects the stored value. The title
 * bar's save button sends the adapter's selected index, and EditExperienceCallback closes the
 * screen on success. mAdapter exists only after a successful load that returned a non-empty option
 * list.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetDriverExperienceBinding;
import com.alvotra.common.model.DataOCarAttrInfo;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetDriverExperienceActivity extends BaseActivity {
    /**
     * Static description of the onCreate execution, built once in the class initializer and used
     * to make a join point on every onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Written by ARouter injection from Intent extras before initViews reads mTitle and
     * requestData sends mCarId. Both fields are package-private so the injector can set them.
     */
    String mCarId;
    String mTitle;
    private ActivitySetDriverExperienceBinding mDataBinding;
    private TitleBarOption mTitleBarOption;
    /**
     * Null until the options load succeeds; saveData reads its selected index.
     */
    private ExperienceAdapter mAdapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SetDriverExperienceActivity.java", SetDriverExperienceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.SetDriverExperienceActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 48);
    }

    /**
     * The real onCreate body. Injection must run before initViews and requestData, because they
     * read mTitle and mCarId.
     */
    static final void onCreate_aroundBody0(SetDriverExperienceActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // Goes through a private bridge because this static method cannot call super on the
        // instance.
        activity.super$onCreate(savedInstanceState);
        ARouter.getInstance().inject(activity);
        activity.initViews();
        activity.requestData();
    }

    // The body runs inside the TraceActivity around advice.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The advice decides when the closure runs. Any exception, checked ones included,
            // leaves through rethrow$ unchanged.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.activityOnXXXAdvice(new SetDriverExperienceActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void initViews() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_driver_experience);
        // A missing or empty title extra falls back to a fixed default title.
        mTitleBarOption = new TitleBarOption(TextUtils.isEmpty(mTitle) ? "车友驾龄限制" : mTitle)
                .setRightOpText(getString(R.string.button_save));
        // Saving reads mAdapter, which only the options callback creates.
        mTitleBarOption.setRightOpListener(o -> saveData());
        mDataBinding.setOption(mTitleBarOption);
        // Retry repeats the whole load, and the skeleton state is reset first.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> requestData());
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void requestData() {
        // Clears the error state left by an earlier failure before the loading view is shown.
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(CarRequest.getInstance()
                .getOCarAttrInfo(mCarId), this, new CarConfigureCallback());
    }

    private void saveData() {
        // Any index other than 0, including -1 when no option is picked, asks for confirmation
        // before saving. Index 0 saves at once. Both paths send the same request.
        if (mAdapter.getSelectIndex() != 0) {
            new CommonTextDialog(this)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(R.string.ret_car_driver_experience_tip)
                    .setBtnCancelText(R.string.button_cancel)
                    .setBtnOkText(R.string.button_confirm)
                    .setBtnOkListener(v -> {
                        showProgressDialog(getString(R.string.saving), false);
                        RXLifeCycleUtil.request(CarRequest.getInstance().setDrivingLimit(mCarId, mAdapter.getSelectIndex()), this, new EditExperienceCallback());
                    }).show();
        } else {
            showProgressDialog(getString(R.string.saving), false);
            RXLifeCycleUtil.request(CarRequest.getInstance().setDrivingLimit(mCarId, mAdapter.getSelectIndex()), this, new EditExperienceCallback());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class CarConfigureCallback implements RXLifeCycleUtil.RequestCallback3<DataOCarAttrInfo> {

        @Override
        public void onSuccess(DataOCarAttrInfo data) {
            mDataBinding.skeletonLayout.hideLoading();
            DataOCarAttrInfo.OwnerRules ownerRule = data.getOwnerRules();
            List<DataOCarAttrInfo.DrivingExperienceOption> config = ownerRule.getExperienceOption();
            // With no options the loading view is hidden but no adapter is made, so the list stays
            // empty.
            if (Utils.isEmpty(config))
                return;
            mAdapter = new ExperienceAdapter();
            if (!TextUtils.isEmpty(ownerRule.getDrivingExperienceTip())) {
                // A non-empty tip is added as a footer below the options.
                TextView tipView = (TextView) LayoutInflater.from(SetDriverExperienceActivity.this).inflate(R.layout.item_ocar_driver_experience_tip, null);
                tipView.setText(ownerRule.getDrivingExperienceTip());
                mAdapter.addFooterView(tipView);
            }
            mTitleBarOption.setRightVisible(true);
            mDataBinding.recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(config);
            // The stored renter age string is parsed and used directly as a list position. For
            // example, "2" marks the third option.
            mAdapter.setSelectIndex(Integer.valueOf(ownerRule.getRenterAge()));
        }

        @Override
        public void onFail(int code, String msg) {
            ToastUtil.show(msg);
            mDataBinding.skeletonLayout.hideLoading();
            // The error state shows the server message, and retry goes through the listener set in
            // initViews.
            mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mDataBinding.skeletonLayout.setErrorText(msg);
        }
    }

    private class EditExperienceCallback implements RXLifeCycleUtil.RequestCallback3<Data> {

        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            ToastUtil.show(R.string.save_success);
            // The screen closes only after a successful save.
            finish();
        }

        @Override
        public void onFail(int code, String msg) {
            hideProgressDialog();
            // Falls back to a generic failure text when the server message is empty.
            ToastUtil.show(TextUtils.isEmpty(msg) ? getString(R.string.save_fail) : msg);
        }
    }

    private class ExperienceAdapter extends BaseQuickAdapter<DataOCarAttrInfo.DrivingExperienceOption, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Data index of the checked option; -1 means none is checked.
         */
        private int selectIndex = -1;

        ExperienceAdapter() {
            super(R.layout.item_ocar_driver_experience);
            this.setOnItemClickListener(this);
        }

        /**
         * Rows are bound in onBindViewHolder instead, where the selected index is compared.
         */
        @Override
        protected void convert(BaseViewHolder helper, DataOCarAttrInfo.DrivingExperienceOption item) {

        }

        /**
         * Redraws the previous row only if one was set, then the new row. Going from 2 to 0
         * redraws rows 2 and 0.
         */
        private void setSelectIndex(int selectIndex) {
            int old = this.selectIndex;
            this.selectIndex = selectIndex;
            if (old != -1) {
                notifyItemChanged(old);
            }
            notifyItemChanged(this.selectIndex);
        }

        int getSelectIndex() {
            return selectIndex;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Loading, empty, header and footer rows hold no option, so only data rows are bound
            // below.
            switch (holder.getItemViewType()) {
                case LOADING_VIEW:
                case EMPTY_VIEW:
                case HEADER_VIEW:
                case FOOTER_VIEW:
                    return;
                default:
                    break;
            }
            // Turns the adapter position into a data index, which is the kind of value selectIndex
            // holds.
            position -= getHeaderLayoutCount();
            DataOCarAttrInfo.DrivingExperienceOption item = getData().get(position);
            holder.setImageResource(R.id.checkbox,
                    position == selectIndex ? R.drawable.ic_circle_bg_select : R.drawable.ic_circle_bg_unselect);
            holder.setText(R.id.tv_title, item.getOption());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A tap only moves the checkmark. Nothing is sent until the save button is pressed.
            setSelectIndex(position);
        }
    }

    /**
     * Lets the static onCreate body reach BaseActivity.onCreate on this instance.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
