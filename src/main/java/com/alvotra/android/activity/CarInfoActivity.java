/*
 * Loads one owner car by id and shows either an active-car layout or a pending layout, reloading
 * on pull, on error retry or on an RxBus refresh event. onCreate wraps its setup in a closure for
 * the TraceActivity around advice. onCreateAroundBody reads the car id from the intent, binds the
 * layout, registers the event listener, wires the views in initViews and starts the first refresh.
 * Every reload ends in requestData, whose OwnerCarsCallback stores the result in mCar and switches
 * the visible layout, or shows an error state. onClick reads mCar, so the preview action depends
 * on a successful load.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivityCarInfoBinding;
import com.alvotra.android.car.statistic.EventIds;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CarInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_CAR_ID = "car_id";
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActivityCarInfoBinding mDataBinding;
    /**
     * Read once in onCreateAroundBody; every requestData call reuses this value.
     */
    private String mCarId;
    /**
     * Kept so that onSuccess can set the plate number as the title after loading; the title starts
     * empty.
     */
    private TitleBarOption mTitleBarOption;
    /**
     * Null until the first successful load, replaced on each later success, and left unchanged by
     * failures.
     */
    private DataOwnerCarInfo.OwnerCar mCar;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CarInfoActivity.java", CarInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.CarInfoActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 45);
    }

    static final void onCreateAroundBody(CarInfoActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.mCarId = activity.getIntent().getStringExtra(EXTRA_CAR_ID);
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_car_info);
        // Records a page-load tracking event for the owner car detail page under the activity's
        // simple class name.
        TrackingUtil.trackingLoad(PageType.OWNER_CAR_DETAIL, activity.getClass().getSimpleName());
        // Any event posted with EVENT_CODE_CAR_INFO_REFRESH reloads the car through requestData.
        RxBus.withActivity(activity).setEventCode(RxBusConstant.EVENT_CODE_CAR_INFO_REFRESH).onNext(event -> activity.requestData()).create();
        activity.initViews();
        // autoRefresh starts a pull-refresh whose listener, set in initViews, calls requestData,
        // so initViews has to run first.
        activity.mDataBinding.swipeRefreshLayout.autoRefresh();
    }

    // The real body runs inside the APM trace advice.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The closure's run calls onCreateAroundBody, so setup happens when the advice
            // proceeds with it.
            traceActivity.activityOnXXXAdvice(new CarInfoActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void initViews() {
        mTitleBarOption = new TitleBarOption("");
        mDataBinding.setOption(mTitleBarOption);
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(refreshLayout -> requestData());
        // Retry from the error state uses the same autoRefresh path as the first load, not a
        // direct requestData call.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> mDataBinding.swipeRefreshLayout.autoRefresh());
        mDataBinding.btnServiceCenter.setOnClickListener(this);
        mDataBinding.btnPreview.setOnClickListener(this);
    }

    private void requestData() {
        // Runs the carDetail request for mCarId with this activity as lifecycle owner and sends
        // the result to a fresh OwnerCarsCallback.
        RXLifeCycleUtil.request(CarRequest.getInstance().carDetail(mCarId), this, new OwnerCarsCallback());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_preview) {
            TrackingUtil.trackingClick(EventIds.CAR_INFO_PREVIEW_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
            // Stops when the id is null or empty; mCar is dereferenced first, and onSuccess only
            // makes this button visible after setting mCar.
            if (TextUtils.isEmpty(mCar.getId())) return;
            ARouter.getInstance().build("/create_order/car_detail_new").withString("car_id", mCar.getId()).navigation(this);
        } else if (id == R.id.btn_service_center) {
            // Opens the help page in WebViewActivity, passing its address through the page_url
            // extra.
            Intent intent = new Intent(CarInfoActivity.this, WebViewActivity.class);
            intent.putExtra("page_url", "http://www.rental.example/mo/guider_help?utm_source=app&type=owner&utm_medium=click_HowToEarnMoney_Carlist&from=FromNative");
            startActivity(intent);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Unchecked generic cast, so callers can throw checked exceptions without declaring them.
        throw (T) thrown;
    }

    /**
     * Handles carDetail results: a non-null car updates the screen, and anything else goes to
     * onFail.
     */
    private class OwnerCarsCallback implements RXLifeCycleUtil.RequestCallback3<DataOwnerCarInfo> {
        @Override
        public void onSuccess(DataOwnerCarInfo data) {
            DataOwnerCarInfo.OwnerCar car = data.getCarDetails();
            if (car == null) {
                // A response without car details counts as failure with errno 1, so it takes the
                // toast and error-state path, not the finish path.
                onFail(1, "data.getCarDetails() == null");
                return;
            }
            mCar = car;
            mDataBinding.swipeRefreshLayout.refreshComplete();
            mDataBinding.skeletonLayout.hideState();
            // Only the exact status string "Active" selects the active layout; any other status,
            // null included, shows the pending layout and the service centre button.
            if ("Active".equals(mCar.getStatus())) {
                // The title is set only here; in the pending branch it keeps its last value, which
                // is empty after creation.
                mTitleBarOption.setTitleText(mCar.getLicencePlateNo());
                mDataBinding.layoutActiveNew.setVisibility(View.VISIBLE);
                mDataBinding.btnPreview.setVisibility(View.VISIBLE);
                mDataBinding.btnServiceCenter.setVisibility(View.GONE);
                mDataBinding.layoutPending.setVisibility(View.GONE);
                mDataBinding.layoutActiveNew.setData(mCar);
            } else {
                mDataBinding.btnPreview.setVisibility(View.GONE);
                mDataBinding.btnServiceCenter.setVisibility(View.VISIBLE);
                mDataBinding.layoutActiveNew.setVisibility(View.GONE);
                mDataBinding.layoutPending.setVisibility(View.VISIBLE);
                mDataBinding.layoutPending.refreshData(mCar);
            }
        }

        @Override
        public void onFail(int errno, String errmsg) {
            // This error code closes the screen without a toast or an error state.
            if (errno == 120801) {
                CarInfoActivity.this.finish();
                return;
            }
            // Null or empty messages fall back to the rent_car_error string for both the toast and
            // the error text.
            if (TextUtils.isEmpty(errmsg)) {
                errmsg = ResourceUtil.getString(R.string.rent_car_error);
            }
            ToastUtil.show(errmsg);
            // Stops the refresh indicator, then switches the skeleton to its error state with the
            // same message that was toasted.
            mDataBinding.swipeRefreshLayout.refreshComplete();
            mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mDataBinding.skeletonLayout.setErrorText(errmsg);
        }
    }

    /**
     * Lets the static onCreateAroundBody reach BaseActivity.onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
