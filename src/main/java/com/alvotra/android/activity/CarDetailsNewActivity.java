/*
 * Shows the details of one rentable car and drives renting, collecting, coupons, chat and sharing
 * from it. Each of onCreate, onResume and onActivityResult hands its real body to the
 * TraceActivity aspect through an AspectJ closure. mCarInfo is the state everything reads:
 * getCarInfo fetches it in one of three modes, and CarInfoCallback applies the response by the
 * same mode. A full refresh replaces the object but keeps the local SiftEntity (chosen time and
 * location), while rent and time refreshes patch only some fields. Section views report taps
 * through RCarDetailInterface, and results from pickers, logins and RxBus events come back as
 * partial refreshes. A discount-share flow plays a box-and-coin animation, shows a countdown
 * dialog and keeps a floating clock whose state lives in DiscountShareManger.
 */
package com.alvotra.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.controller.DiscountShareManger;
import com.alvotra.android.create_order.databinding.ActivityCarDetailNewBinding;
import com.alvotra.android.create_order.model.DataCarFee;
import com.alvotra.android.create_order.model.DataCustomRequest;
import com.alvotra.android.create_order.model.DataRecommendCarlist;
import com.alvotra.android.create_order.model.DataShare;
import com.alvotra.android.create_order.statistic.EventIds;
import com.alvotra.android.create_order.view.interfaces.RCarDetailInterface;
import com.alvotra.android.create_order.view.widget.CarDetailCouponAnimView;
import com.alvotra.android.create_order.view.widget.CarDetailDateLocationView;
import com.alvotra.android.create_order.view.widget.CarDetailLabelsDialog;
import com.alvotra.android.create_order.view.widget.ClockCountDownView;
import com.alvotra.android.create_order.view.widget.ShareQRCodeDialog;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.LoginManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonOperationDialog;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.dialog.WebViewAlertDialog;
import com.alvotra.common.view.widget.SkeletonLayout;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 车辆详情页。
 */
public class CarDetailsNewActivity extends BaseActivity implements RCarDetailInterface,
        CarDetailCouponAnimView.AnimateFinishListener {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them and acts only
     * when the result is RESULT_OK.
     */
    public static final int REQUEST_SHARE_QR_CODE = 0x65;
    public static final int REQUEST_RENT_CONFIRM = 0x66;
    public static final int REQUEST_CALENDAR = 0x67;
    public static final int REQUEST_CAR_DETAIL = 0x68;
    public static final int REQUEST_APPLY_RENTER = 0x69;

    // AspectJ 切点静态信息
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Set from the car_id extra by the ARouter injector in this package, which is why the field is
     * not private.
     */
    String carId;
    /**
     * The car shown on the page; a full refresh replaces it, and partial refreshes copy selected
     * fields into it.
     */
    DataCarInfo mCarInfo;
    /**
     * Optional rescue id from extra_rescue_id; it is sent with every car info request.
     */
    String mRescueId;

    private ActivityCarDetailNewBinding mBinding;
    /**
     * Latest recommendation list, stored by getRecommendSuccess before the recommendation view is
     * drawn.
     */
    private DataRecommendCarlist mRecommendCarList;
    /**
     * Refresh modes for getCarInfo; CarInfoCallback keeps the mode so success and failure handlers
     * know which fields to apply.
     */
    private final int TYPE_REFRESH_ALL = 0;
    private final int TYPE_REFRESH_RENT = 1;
    private final int TYPE_REFRESH_TIME = 2;
    /**
     * Milliseconds between coin view redraws during the coin rain; 100 ms gives about ten redraws
     * per second.
     */
    private static final int COIN_DELAYED = 100;
    /**
     * Scroll distance over which the toolbar darkens: cover price height minus toolbar height,
     * measured once after the first layout.
     */
    private int mGradientHeight;
    /**
     * Built by onHandleReqRecommondCar for each recommendation request and attached to the list
     * when the response arrives.
     */
    private DataRecommendCarlist.SimilarCondition mSimilarCondition;
    /**
     * Created on first use and reused, so each showLabelsDialog call replaces its content.
     */
    private CarDetailLabelsDialog mLabelsDialog;
    private CarDetailCouponAnimView mAnimLayout = null;
    /**
     * Latest car info request; getCarInfo disposes it if still running before issuing a new one.
     */
    private Disposable disposable;
    /**
     * Server-reported remaining discount time from the last car info; stays 0 until
     * initDiscountShowView sees discount info, and refreshFloatViewStatus reads it.
     */
    private long mLeftTimeFromNet;

    static {
        // Static parts must exist before any instance runs a wrapped lifecycle method, because
        // each join point is built from them.
        ajc$preClinit();
    }

    /**
     * Records one method-execution signature for each of onCreate, onResume and onActivityResult;
     * modifiers, parameter types and names are passed as strings that the AspectJ Factory parses.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CarDetailsNewActivity.java", CarDetailsNewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.CarDetailsNewActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 133);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.alvotra.android.activity.CarDetailsNewActivity", "", "",
                        "", "void"), 160);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.alvotra.android.activity.CarDetailsNewActivity",
                        "int:int:android.content.Intent", "requestCode:resultCode:intent", "", "void"), 217);
    }

    /**
     * Real onCreate body, run when the aspect proceeds through CarDetailsNewActivity$AjcClosure1.
     * Order matters: extras must be injected before mCarInfo is checked, and the binding must
     * exist before initViews and getCarInfo use mBinding.
     */
    static final void onCreate_aroundBody0(CarDetailsNewActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        ARouter.getInstance().inject(activity);
        activity.initEventBus();
        // With only an id, for example car_id "123" and no extra_car, a bare DataCarInfo holding
        // that id is made, and the full refresh fills in the rest.
        if (activity.mCarInfo == null && !TextUtils.isEmpty(activity.carId)) {
            activity.mCarInfo = new DataCarInfo();
            activity.mCarInfo.setId(activity.carId);
        }
        // With neither a car object nor a non-empty id there is nothing to load, so the page
        // closes with a toast before any binding setup.
        if (activity.mCarInfo == null) {
            activity.finish();
            ToastUtil.show(R.string.car_details_no_carid);
            return;
        }

        HashMap<String, String> map = new HashMap<>(1);
        map.put("car_id_pp", activity.carId);
        TrackingUtil.trackingLoad(PageType.SHORT_RENT_CAR_DETAIL, activity.getClass().getSimpleName(), map);

        activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_car_detail_new);
        activity.initViews();
        // The first load uses the full mode: default progress dialog, every section drawn on
        // success, error state on failure.
        activity.getCarInfo(activity.TYPE_REFRESH_ALL);
    }

    // 经 TraceActivity 切面执行
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Packs this, the bundle and the join point into the state array in the slot order the
        // closure expects, then lets the aspect's around advice run the body.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.activityOnXXXAdvice(new CarDetailsNewActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws whatever the advice raised unchanged, checked exceptions included,
            // although onCreate declares none.
            throw rethrow$(throwable);
        }
    }

    /**
     * Real onResume body: re-checks the floating discount clock each time the page returns, since
     * its remaining time depends on the time elapsed.
     */
    static final void onResume_aroundBody2(CarDetailsNewActivity activity, JoinPoint point) {
        activity.super$onResume();
        activity.refreshFloatViewStatus();
    }

    // 经 TraceActivity 切面执行
    @Override
    protected void onResume() {
        try {
            // Same wrapping as onCreate, with only the activity and join point in the state array.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, point};
            aspect.activityOnXXXAdvice(new CarDetailsNewActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Wires refresh triggers and one-time layout work; both pull-to-refresh and the error retry
     * run a full refresh.
     */
    protected void initViews() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(refreshLayout -> getCarInfo(TYPE_REFRESH_ALL));
        mBinding.skeletonLayout.setErrorRetryListener(v -> getCarInfo(TYPE_REFRESH_ALL));
        mBinding.coinView.LoadCoinImage();
        // The coin view is sized to the whole screen so falling coins can cover it.
        mBinding.coinView.SetView(
                Utils.getScreenHeight(),
                Utils.getScreenWidth());
        // The coupon animation overlay is added to the window's decor view and reports its end to
        // onAnimateFinish, which clears it.
        mAnimLayout = createAnimLayout();
        mAnimLayout.setAnimFinishListener(this);
        mBinding.layoutCoverPrice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first call so the gradient height is measured once, after
                // the cover and toolbar have real sizes.
                mBinding.layoutCoverPrice.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a 600 px cover and a 150 px toolbar give a 450 px fade distance.
                mGradientHeight = mBinding.layoutCoverPrice.getHeight() - mBinding.rlToolBar.getHeight();

                // View.setOnScrollChangeListener exists only from API 23; older versions read
                // getScrollY on the view tree's scroll-changed callback instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBinding.scrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        onObservableScrollViewListener(scrollY);
                    });
                } else {
                    //6.0以下
                    mBinding.scrollview.getViewTreeObserver().addOnScrollChangedListener(() -> {
                        onObservableScrollViewListener(mBinding.scrollview.getScrollY());
                    });
                }
            }
        });
    }

    /**
     * scrollview滑动改变标题背景色
     *
     * @param scrollY 滑动距离
     */
    public void onObservableScrollViewListener(int scrollY) {
        // At the top, or with an overscroll below it, the toolbar is fully transparent and the
        // title hidden.
        if (scrollY <= 0) {
            mBinding.rlToolBar.setBackgroundColor(Color.argb(0, 0, 0, 0));
            mBinding.tvTitle.setVisibility(View.GONE);
        } else {
            //0~gradientHeight
            if (scrollY < mGradientHeight) {
                // Alpha rises linearly from 0 to 123 over mGradientHeight: with 450 px, scrollY
                // 225 gives 225 / 450 * 123 = 61.5, cast to 61. With mGradientHeight 0, any
                // positive scrollY takes the else branch, so nothing divides by zero.
                mBinding.rlToolBar.setBackgroundColor(Color.argb((int) ((float) scrollY / mGradientHeight * 123),
                        0, 0, 0));//透明度逐渐透明
            } else {
                // Past the fade distance the alpha stays at 123 and the title is shown.
                mBinding.rlToolBar.setBackgroundColor(Color.argb(123, 0, 0, 0));
                mBinding.tvTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Real onActivityResult body; non-OK results do nothing. A confirmed rent passes the intent to
     * this page's caller and closes the page, a finished share shows the QR dialog, a time pick
     * refreshes prices when the time changed, and a renter application refreshes rent status.
     */
    static final void onActivityResult_aroundBody4(CarDetailsNewActivity activity, int requestCode, int resultCode,
                                                   Intent data, JoinPoint point) {
        activity.super$onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_RENT_CONFIRM:
                    activity.setResult(RESULT_OK, data);
                    activity.finish();
                    break;
                case REQUEST_SHARE_QR_CODE:
                    activity.showQRCodeDialog();
                    break;
                case REQUEST_CALENDAR:
                case REQUEST_CAR_DETAIL:
                    // Both the calendar and the time picker opened before renting return the
                    // chosen time under extra_changed_time.
                    SiftEntity.SiftTime siftTime = (SiftEntity.SiftTime) data.getSerializableExtra("extra_changed_time");
                    // Creates a SiftEntity when there is none so the new time has somewhere to
                    // live.
                    if (activity.mCarInfo.getSiftEntity() == null) {
                        activity.mCarInfo.setSiftEntity(new SiftEntity());
                    }
                    // The time is stored and a time refresh sent only when compare returns a
                    // positive value; refreshSelectTime applies the same rule to RxBus events.
                    if (SiftEntity.SiftTime.compare(activity.mCarInfo.getSiftEntity().getSiftTime(), siftTime) > 0) {
                        activity.mCarInfo.getSiftEntity().setSiftTime(siftTime);
                        activity.getCarInfo(activity.TYPE_REFRESH_TIME);
                    }
                    break;
                case REQUEST_APPLY_RENTER:
                    activity.getCarInfo(activity.TYPE_REFRESH_RENT);
                    break;
            }
        }
    }

    // 经 TraceActivity 切面执行
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The codes are boxed twice: once as the join point's arguments, and once in the
            // closure state at slots 1 and 2, where CarDetailsNewActivity$AjcClosure5 unboxes
            // them.
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
            aspect.activityOnXXXAdvice(new CarDetailsNewActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Builds the info request from mCarInfo's filter, sending times only when both start and end
     * exist, formatted as yyyy-MM-dd HH:mm.
     */
    private void getCarInfo(int refreshType) {
        SiftEntity siftEntity = mCarInfo.getSiftEntity();
        if (siftEntity == null) {
            // A temporary SiftEntity that is not stored in mCarInfo, so a car without a filter is
            // queried with null times.
            siftEntity = new SiftEntity();
        }
        String startTime = null, endTime = null;
        SiftEntity.SiftTime siftTime = siftEntity.getSiftTime();
        if (siftTime != null) {
            Calendar rentTime = siftTime.getStartTime();
            Calendar returnTime = siftTime.getEndTime();
            if (rentTime != null && returnTime != null) {
                startTime = DateUtil.calendar2String(rentTime, "yyyy-MM-dd HH:mm");
                endTime = DateUtil.calendar2String(returnTime, "yyyy-MM-dd HH:mm");
            }
        }
        MapEntity map = siftEntity.getSelectLocation();
        // Without a chosen location, the address index is set to -1 and the default location is
        // sent instead.
        if (map == null) {
            mCarInfo.setRequestAddressIndex(-1);
            map = LocationFactory.getDefaultLocation();
        }
        // A full refresh uses the default progress dialog; partial refreshes show a "syncing your
        // data" message.
        if (refreshType == TYPE_REFRESH_ALL) {
            showProgressDialog();
        } else {
            showProgressDialog("正在同步您的数据", false);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // CarInfoCallback carries refreshType so the response is applied by the mode that
        // requested it.
        disposable = RXLifeCycleUtil.request(CreateOrderRequest.getInstance()
                        .infoV2(mCarInfo.getId(), mRescueId, startTime, endTime, mCarInfo.getRequestAddressIndex(), map),
                this, new CarInfoCallback(refreshType));
    }

    /**
     * Called from onHandleRefreshCarInfo after each full load: shows the content and bottom
     * buttons, picks the collect icon from isCollect (1 means collected), then starts the discount
     * flow.
     */
    private void setViewsVisible() {
        mBinding.scrollview.setVisibility(View.VISIBLE);
        mBinding.btnCarRent.setVisibility(View.VISIBLE);
        mBinding.btnCollect.setVisibility(View.VISIBLE);

        setTextViewDrawableImg(mBinding.btnCollect,
                mCarInfo.getIsCollect() == 1 ? R.drawable.ic_car_detail_collection
                        : R.drawable.ic_car_detail_not_collection);

        initDiscountShowView();
    }

    //设置textview带顶部的drawable
    public void setTextViewDrawableImg(TextView tv, int id) {
        // Returns without change when the resource cannot be loaded. Bounds must be set before
        // setCompoundDrawables, which draws with the bounds it is given; here they are the
        // drawable's minimum size.
        Drawable drawable = ContextCompat.getDrawable(tv.getContext(), id);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 更新车辆信息
     */
    private void onHandleRefreshCarInfo() {
        // Pushes the new mCarInfo into every section: visibility and the discount flow, title,
        // cover, fee block, owner, insurance, date and location block, buttons, coupon badge, and
        // finally the recommendation request.
        setViewsVisible();
        mBinding.tvTitle.setText(mCarInfo.getTitle());
        mBinding.layoutCoverPrice.setData(mCarInfo);
        ViewGroup.MarginLayoutParams mp = ((ViewGroup.MarginLayoutParams) mBinding.layoutBrandFee.getLayoutParams());
        // The fee block moves up 19 dp when there is no special tip and sits flush when a tip is
        // present.
        mp.topMargin = -Utils.dip2px(TextUtils.isEmpty(mCarInfo.getSpecialTip()) ? 19f : 0f);
        mBinding.layoutBrandFee.setData(mCarInfo);
        mBinding.layoutBrandFee.setOperationCallback(this);
        mBinding.layoutOwnerInfo.setData(mCarInfo);
        mBinding.layoutOwnerInfo.setOperationCallback(this);
        mBinding.layoutInsuranceTip.setData(mCarInfo);

        // A new date and location view is built on each full refresh, so the group is emptied
        // first to avoid stacking copies.
        mBinding.layoutAutoGroup.removeAllViews();
        CarDetailDateLocationView timeLayout = new CarDetailDateLocationView(this);
        timeLayout.setData(mCarInfo);
        timeLayout.setOperationCallback(this);
        mBinding.layoutAutoGroup.addView(timeLayout);
        refreshRentBtn();
        refreshFucnsBtn();

        // 设置优惠券
        mBinding.imgCoupon.setVisibility(hasGotCoupon() ? View.VISIBLE : View.GONE);
        //推荐车辆
        onHandleReqRecommondCar();
    }


    /**
     * 刷新推荐车辆数据
     */
    private void onHandleRefreshRecommendView() {
        // mSimilarCondition comes from the request that produced this list, so both carry the same
        // time and position.
        mRecommendCarList.setSimilarCondition(mSimilarCondition);
        mBinding.layoutRecommend.setData(mRecommendCarList, mCarInfo);
        mBinding.layoutRecommend.setVisibility(View.VISIBLE);
    }

    /**
     * 推荐车辆
     */
    private void onHandleReqRecommondCar() {
        // The location falls back to the default when the filter has none, and times stay null
        // without a filter time; if even the default is null, latitude and longitude stay 0.
        MapEntity mapEntity = LocationFactory.getDefaultLocation();
        double latitude = 0, longitude = 0;
        String start_timeRec = null;
        String end_timeRec = null;
        SiftEntity siftEntity = mCarInfo.getSiftEntity();
        if (siftEntity != null) {
            if (siftEntity.getSelectLocation() != null) {
                mapEntity = siftEntity.getSelectLocation();
            }
            if (siftEntity.getSiftTime() != null) {
                start_timeRec = DateUtil.toTime(siftEntity.getSiftTime().getStartTime(),
                        null);
                end_timeRec = DateUtil.toTime(
                        siftEntity.getSiftTime().getEndTime(), null);
            }
        }
        if (mapEntity != null) {
            latitude = mapEntity.getLatitude();
            longitude = mapEntity.getLongitude();
        }
        mSimilarCondition = new DataRecommendCarlist.SimilarCondition(start_timeRec,
                end_timeRec, latitude, longitude);

        // A successful response is drawn by getRecommendSuccess; RecommendCallback ignores
        // failures, so the recommendation section keeps its previous state.
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance()
                        .recommendCarlist(mCarInfo.getId(), mapEntity, start_timeRec, end_timeRec),
                this, new RecommendCallback());
    }

    /**
     * 处理收藏
     *
     * @param isCollect 0 不收藏  1 收藏
     */
    private void onHandleCollect(int isCollect, boolean isLoadDataFromServer) {
        // isCollect is the value that was sent. On failure it is flipped back so the icon shows
        // the unchanged state, and mCarInfo is written only on success. Example: trying to collect
        // (1) and failing draws the not-collected icon.
        if (!isLoadDataFromServer) {
            isCollect = isCollect == 0 ? 1 : 0;
        } else {
            mCarInfo.setIsCollect(isCollect);
        }
        setTextViewDrawableImg(mBinding.btnCollect, isCollect == 1 ?
                R.drawable.ic_car_detail_collection
                : R.drawable.ic_car_detail_not_collection);
    }

    /**
     * 播放盒子动画
     * 彩蛋
     * 详情页动画
     */
    private void onHandleShowBoxAndCoin(DataShare.ShareDiscountTimeInfo data) {
        // Animation chain: the first animation, a 500 ms pause, the shake, then the coin rain with
        // the third animation 100 ms later and the share dialog 500 ms later. The third
        // animation's end hides the box and stops the coin view; the mask stays until the dialog
        // is dismissed.
        mBinding.maskView.setVisibility(View.VISIBLE);
        mBinding.boxView.setVisibility(View.VISIBLE);
        //动画方式一：放大动画
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.anim1_zoom_out);
        //动画方式二：震动效果
        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.anim2_shake);
        //动画方式三：缩小动画
        Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.anim3_zoom_in);
        //播放放大动画
        mBinding.boxView.startAnimation(anim1);
        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //适当延时
                mBinding.boxView.postDelayed(() -> {
                    // Delayed steps check isFinishing so they do not animate a page that is
                    // closing.
                    if (isFinishing()) return;
                    //播放震动效果
                    mBinding.boxView.startAnimation(anim2);
                }, 500);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //播放金币雨
                initCoin();
                //适当延时
                mBinding.boxView.postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    //播放缩小动画
                    mBinding.boxView.startAnimation(anim3);
                }, 100);
                //弹框
                mBinding.boxView.postDelayed(() -> {
                    // No isFinishing check is needed here because showDiscountShareSuccDialog
                    // makes its own check.
                    showDiscountShareSuccDialog(data);
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anim3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.boxView.setVisibility(View.GONE);
                mBinding.coinView.stop();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Adds a random batch of coins, then starts the redraw loop after COIN_DELAYED.
     */
    public void initCoin() {
        //添加随机数量的金币
        mBinding.coinView.addRandomCoin();
        //刷新金币
        mBinding.coinView.postDelayed(() -> {
            refreshCoinView();
        }, COIN_DELAYED);
    }

    /**
     * 刷新金币
     */
    private void refreshCoinView() {
        // Reposts itself every COIN_DELAYED ms; the loop's only exit is isFinishing.
        if (isFinishing()) return;
        mBinding.coinView.invalidate();
        mBinding.coinView.postDelayed(() -> {
            refreshCoinView();
        }, COIN_DELAYED);
    }

    /**
     * 初始化倒计时悬浮按钮
     * 流程：
     * 1、判断倒计时时间之后，处于可点击状态，才显示
     * 2、点击按钮，再次弹出优惠邀友弹窗
     * 3、超时后 消失
     */
    private void initDiscountShowView() {
        // Applies the car's discount timer. No info leaves everything unchanged. Countdown flag 1
        // records the info and decides whether the floating clock shows. Otherwise share flag 1
        // asks the server for the share result, which plays the box animation. Any other case
        // hides the clock.
        DataCarModule.DiscountTimeInfo discountTimeInfo = mCarInfo.getmDicountTimeInfo();
        if (discountTimeInfo == null) return;
        // Stored so refreshFloatViewStatus, including the call from onResume, works from the
        // server's value.
        mLeftTimeFromNet = discountTimeInfo.getLeftTime();

        if (mLeftTimeFromNet <= 0) {
            // Clearing comes before the flag checks, so with left time 0 and countdown flag 1 the
            // data is cleared and then recorded again.
            DiscountShareManger.getInstance().clearData();
        }
        if (discountTimeInfo.getCountDownFlag() == 1) {
            //记录本地数据
            DiscountShareManger.getInstance().recordData(discountTimeInfo);
            //判断是否显示
            refreshFloatViewStatus();
        } else if (discountTimeInfo.getShareFlag() == 1) {
            reqShareResultCallback();
        } else {
            mBinding.carDetailFloatClock.setVisibility(View.GONE);
        }
    }

    /**
     * 请求结果回调
     */
    private void reqShareResultCallback() {
        // Sends the car id and the chosen times, or nulls without a filter time; success records
        // the discount info and plays the box animation, and failure shows a share-failed dialog.
        String startTime = null, endTime = null;
        SiftEntity siftEntity = mCarInfo.getSiftEntity();
        if (siftEntity != null && siftEntity.getSiftTime() != null) {
            startTime = DateUtil.toTime(siftEntity.getSiftTime().getStartTime(), null);
            endTime = DateUtil.toTime(siftEntity.getSiftTime().getEndTime(), null);
        }
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().shareCallback(mCarInfo.getId(),
                startTime, endTime), this, new ShareResultCallback());
    }


    /**
     * type picks the content: 0 owner service limits, 1 car configuration, 2 sale items, 3
     * description. index is the tapped item, and -1 is passed for the description. Any other type
     * shows the reused dialog with its previous content.
     */
    private void showLabelsDialog(int type, int index) {
        if (mCarInfo == null || isFinishing()) {
            return;
        }
        if (mLabelsDialog == null) {
            mLabelsDialog = new CarDetailLabelsDialog(this);
        }
        switch (type) {
            case 0:
                mLabelsDialog.setPropertyData(getString(R.string.car_details_owner_serve_limit_title), mCarInfo.getOwner().getLimitServers(), index);
                break;
            case 1:
                mLabelsDialog.setPropertyData(getString(R.string.car_details_attribute), mCarInfo.getConfigList(), index);
                break;
            case 2:
                mLabelsDialog.setDiscountData(getString(R.string.car_details_discount_title), mCarInfo.getSaleItems(), index);
                break;
            case 3:
                mLabelsDialog.setCarDisc(getString(R.string.car_details_car_disc_title), mCarInfo.getDescription());
                break;
        }
        // Sized after show(): full width, and screen height minus 96 dp, with decor padding
        // cleared so the content reaches the window edges.
        mLabelsDialog.show();
        Window window = mLabelsDialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = Utils.getScreenHeight() - Utils.dip2px(96f);
            window.setAttributes(attributes);
        }
    }

    private void showQRCodeDialog() {
        if (mCarInfo == null || isFinishing()) {
            return;
        }
        // Shows the car's cover, QR code URL and title, with the window width set to the screen
        // width minus 72 dp after show().
        ShareQRCodeDialog dialog = new ShareQRCodeDialog(this);
        dialog.setData(mCarInfo.getCover(), mCarInfo.getQrcodeUrl(), mCarInfo.getTitle());
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = Utils.getScreenWidth() - Utils.dip2px(72f);
            window.setAttributes(attributes);
        }
    }

    private CarDetailCouponAnimView createAnimLayout() {
        // The overlay is added directly to the decor view, so it draws above all page content and
        // is given a fixed id.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        CarDetailCouponAnimView animLayout = new CarDetailCouponAnimView(this);
        animLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Returns true when a server pre-dialog was shown, which stops rentLoginSuccess; the rent flow
     * then continues only through the dialog's operations.
     */
    private boolean showPreDialog(DataCommonDialog dialog) {
        if (dialog != null) {
            CommonOperationDialog.showCommonDialog(this, dialog, false,
                    dialog1 -> {
                    },
                    operation -> {
                        // For request_api, the parameters are parsed, api_name and method are
                        // taken out, and a custom request is sent whose response can show another
                        // pre-dialog; refresh reloads the rent status.
                        if ("request_api".equals(operation.getType())) {
                            HashMap<String, String> params = CommonRequest.filterParameterString(operation.getParams());
                            String apiName = "";
                            // Each key is removed only when its value is non-empty, so an empty
                            // api_name or method stays among the sent parameters.
                            if (params.containsKey("api_name")) {
                                apiName = params.get("api_name");
                                if (!TextUtils.isEmpty(apiName)) {
                                    params.remove("api_name");
                                }
                            }
                            String method = "";
                            if (params.containsKey("method")) {
                                method = params.get("method");
                                if (!TextUtils.isEmpty(method)) {
                                    params.remove("method");
                                }
                            }
                            showProgressDialog("正在同步您的数据", false);
                            RXLifeCycleUtil.request(CreateOrderRequest.getInstance().customRequest(apiName, method, params), this, new CustomRequestCallback());
                        } else if ("refresh".equals(operation.getType())) {
                            getCarInfo(TYPE_REFRESH_RENT);
                        }
                        return false;
                    });
            return true;
        }
        return false;
    }

    /**
     * Bottom rent button: tracks the click when an id exists, then sends logged-out users to login
     * instead of renting.
     */
    public void rentCar(View view) {
        String carId = mCarInfo.getId();
        if (!TextUtils.isEmpty(carId)) {
            HashMap<String, String> map = new HashMap<>(1);
            map.put("car_id_pp", carId);
            TrackingUtil.trackingClick(EventIds.CAR_DETAIL_ORDER_CLICK,
                    PageType.SHORT_RENT_CAR_DETAIL, getClass().getSimpleName(), map);
        }
        if (!UserInfoController.get().isUserLogin()) {
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            rentLoginSuccess();
        }
    }

    /**
     * Gates in order: a present rent status must be "1", rejected users see a notice, a server
     * pre-dialog takes over, and then either the price precheck (time already chosen) or the time
     * picker with REQUEST_CAR_DETAIL, whose result refreshes prices.
     */
    private void rentLoginSuccess() {
        if (mCarInfo == null) {
            return;
        }
        // A missing rent status does not block; only a present status other than "1" does.
        if (mCarInfo.getCanRentToUser() != null && !"1".equals(mCarInfo.getCanRentToUser().getButtonStatus())) {
            return;
        }
        if ("rejected".equals(UserInfoController.get().getUser().getRole())) {
            new CommonTextDialog(this).setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(R.string.reject_tip)
                    .setBtnOkText(R.string.button_got_it)
                    .setCancelVisible(false)
                    .show();
            return;
        }
        if (showPreDialog(mCarInfo.getPreDialog())) {
            return;
        }
        if (mCarInfo.getSiftEntity() != null && mCarInfo.getSiftEntity().getSiftTime() != null && mCarInfo.getSiftEntity().getSiftTime().getStartTime() != null) {
            getFeeInfo();
        } else {
            Intent intent = new Intent(this, SelectTimeActivity.class);
            intent.putExtra("car", mCarInfo);
            intent.putExtra("is_selected_first", true);
            intent.putExtra("from", SelectTimeActivity.FROM_CAR_DETAIL);
            startActivityForResult(intent, REQUEST_CAR_DETAIL);
        }
    }

    private void collectLoginSuccess() {
        // Requests the opposite of the current state: 0 sends 1, and any other value sends 0.
        // mCarInfo changes only once CollectCallback reports success.
        int collect = mCarInfo.getIsCollect() == 0 ? 1 : 0;
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().collect(mCarInfo.getId(), collect),
                this, new CollectCallback(collect));
    }

    private void refreshCoupons() {
        mBinding.imgCoupon.setVisibility(hasGotCoupon() ? View.VISIBLE : View.GONE);
        mBinding.layoutBrandFee.refreshCoupon(mCarInfo.getCoupons());
    }

    /**
     * True when any coupon has status 1, the value onClickCoupon treats as already claimed; an
     * empty list gives false.
     */
    private boolean hasGotCoupon() {
        List<DataCarModule.CardetailCoupon> coupons = mCarInfo.getCoupons();
        if (Utils.isEmpty(coupons)) {
            return false;
        }
        for (DataCarModule.CardetailCoupon mCouponBean : coupons) {
            if (mCouponBean.getStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    public void refreshRentBtn() {
        // A non-empty rescue title takes priority: it replaces the button text and leaves the
        // enabled state unchanged.
        if (mCarInfo.getmRescueInfo() != null && !TextUtils.isEmpty(mCarInfo.getmRescueInfo().getTitle())) {
            // 救援的车源信息
            String rescueTxt = mCarInfo.getmRescueInfo().getTitle();
            mBinding.btnCarRent.setText(rescueTxt);
            return;
        }
        DataUserMe mMe = UserInfoController.get().getUser();
        // Server button text, when non-empty, wins over the default strings in every branch below.
        String btnTxt = null;
        if (mCarInfo != null && mCarInfo.getCanRentToUser() != null) {
            btnTxt = mCarInfo.getCanRentToUser().getButtonText();
        }
        if (mMe != null) {
            // Rejected users always get a disabled button; status "0" disables and "1" enables,
            // and any other status leaves the button as it was.
            if ("rejected".equals(mMe.getRole())) {
                mBinding.btnCarRent.setEnabled(false);
                mBinding.btnCarRent.setText(TextUtils.isEmpty(btnTxt) ? getString(R.string.button_rent_car_no) : btnTxt);
            } else if (mCarInfo.getCanRentToUser() != null) {
                if ("0".equals(mCarInfo.getCanRentToUser().getButtonStatus())) {
                    mBinding.btnCarRent.setEnabled(false);
                    mBinding.btnCarRent.setText(TextUtils.isEmpty(btnTxt) ? getString(R.string.button_rent_car_no) : btnTxt);
                } else if ("1".equals(mCarInfo.getCanRentToUser().getButtonStatus())) {
                    mBinding.btnCarRent.setEnabled(true);
                    mBinding.btnCarRent.setText(TextUtils.isEmpty(btnTxt) ? getString(R.string.button_rent_car) : btnTxt);
                    // A sale type message is appended in parentheses; for example, text "Rent"
                    // with sale type "X" becomes "Rent(X)".
                    if (!Utils.isEmpty(mCarInfo.getSaleTypeMsg())) {
                        mBinding.btnCarRent.setText(mBinding.btnCarRent.getText() + "(" + mCarInfo.getSaleTypeMsg() + ")");
                    }
                }
            }
        } else {
            // Logged-out users see the rent label with the enabled state untouched; login then
            // goes through rentCar.
            mBinding.btnCarRent.setText(TextUtils.isEmpty(btnTxt) ? getString(R.string.button_rent_car) : btnTxt);
            if (!Utils.isEmpty(mCarInfo.getSaleTypeMsg())) {
                mBinding.btnCarRent.setText(mBinding.btnCarRent.getText() + "(" + mCarInfo.getSaleTypeMsg() + ")");
            }
        }
    }

    public void refreshFucnsBtn() {
        // Chat shows only when getShowMsgEntrance is 1 and then gets a 68 dp width; otherwise the
        // collect button is set to 80 dp.
        boolean isChatShow = 1 == mCarInfo.getShowMsgEntrance();
        mBinding.btnChat.setVisibility(isChatShow ? View.VISIBLE : View.GONE);
        if (isChatShow) {
            mBinding.btnChat.getLayoutParams().width = Utils.dip2px(68f);
        } else {
            mBinding.btnCollect.getLayoutParams().width = Utils.dip2px(80f);
        }
    }

    private void getFeeInfo() {
        // Called only after rentLoginSuccess has found a start time in the filter; the end time is
        // formatted without a check.
        String start_time = DateUtil.calendar2String(mCarInfo.getSiftEntity().getSiftTime().getStartTime(),
                "yyyy-MM-dd HH:mm");
        String end_time = DateUtil.calendar2String(mCarInfo.getSiftEntity().getSiftTime().getEndTime(),
                "yyyy-MM-dd HH:mm");
        showProgressDialog("正在拼命加载", false);
        // TimePrecheckCallback picks the next screen on success and shows the server message on
        // failure.
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance()
                        .orderTimePrecheck(mCarInfo.getId(), start_time,
                                end_time),
                this, new TimePrecheckCallback());
    }

    @Override
    public void onAnimateFinish() {
        // Runs when the coupon overlay animation ends: shows the coupon badge and empties the
        // overlay for the next run.
        mBinding.imgCoupon.setVisibility(View.VISIBLE);
        mAnimLayout.removeAllViews();
    }

    @Override
    public void onActionClickDiscountTag(View v, int point, DataCarModule.SaleItem data) {
        showLabelsDialog(2, point);
    }

    @Override
    public void onActionClickFeeItem(View v, int point, DataCarInfo.FeesInfo data) {
        if (data == null) return;
        String tip = data.getTip();

        // Tips starting with http open in a web view dialog, and any other tip is shown as plain
        // text.
        if (tip.startsWith("http")) {
            showDefaultWebviewDialog(tip);
        } else {
            new CommonTextDialog(CarDetailsNewActivity.this).setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(tip)
                    .setBtnOkText(R.string.button_got_it).setCancelVisible(false).show();
        }


    }

    public void showDefaultWebviewDialog(String url) {
        WebViewAlertDialog mWebViewAlertDialog = new WebViewAlertDialog(CarDetailsNewActivity.this);
        mWebViewAlertDialog.setUrl(url);
        mWebViewAlertDialog.show();
    }

    @Override
    public void onActionClickLimitServer(View v, int point, DataCarModule.LimitServer data) {
        showLabelsDialog(0, point);
    }

    @Override
    public void onActionClickAllReview(View v) {
        // Opens the car's reviews page, marked as coming from car_detail.
        ARouter.getInstance().build("/order_detail/evaluate_car")
                .withString("extra_car_id", mCarInfo.getId())
                .withString("extra_pagetype", "car_detail")
                .navigation(this);
    }

    @Override
    public void onActionClickToUserCenter(View v) {
        if (mCarInfo == null) {
            return;
        }
        // Opens the owner's user center with display status 2.
        ARouter.getInstance().build("/mine/mine_user_center")
                .withString("extra_user_id", mCarInfo.getUid())
                .withInt("extra_show_status", 2)
                .navigation(this);
    }

    @Override
    public void onActionClickToChat(View v) {
        // Without a logged-in user or a car, the conversation lookup is skipped.
        if (UserInfoController.get().getUser() == null || mCarInfo == null) {
            toIMDetailActivity();
        } else {
            RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, mCarInfo.getUid(), new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    // An existing private conversation opens chat directly; without one, a server
                    // dialog is shown if provided, and lookup errors fall back to opening chat.
                    if (conversation != null) {
                        toIMDetailActivity();
                    } else {
                        DataCommonDialog dialog = mCarInfo.getClickRcDialog();
                        if (dialog != null) {
                            CommonOperationDialog.showCommonDialog(CarDetailsNewActivity.this, dialog,
                                    false);
                        } else {
                            toIMDetailActivity();
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    toIMDetailActivity();
                }
            });
        }
    }

    private void toIMDetailActivity() {
        // Uses "" for the name and null for the portrait when there is no owner; role "0", rent
        // type 0 and a true permission check make the renter checks below apply.
        DataCarModule.Owner owner = mCarInfo.getOwner();
        toIMDetailActivity(mCarInfo.getUid(), owner == null ? "" : owner.getAppellation(),
                owner == null ? null : owner.getImgUrl(),
                mCarInfo.getId(), null,
                mCarInfo.getRcMake(), "0", 0, true, null);
    }

    public void toIMDetailActivity(String mTargetId, String showName, String imgUrl,
                                   String carId, String orderId, String make, String role, int rentType, boolean checkRenterPermission, DataIMAssist.BaseIMAssistHeader header) {
        // An empty target id, or the literal string "null", ends the method without action.
        if (TextUtils.isEmpty(mTargetId) || "null".equals(mTargetId)) {
            return;
        }
        DataUserMe mMe = UserInfoController.get().getUser();
        if (mMe == null) {
            Intent i = new Intent(this, NewLoginActivity.class);
            startActivity(i);
            return;
        }
        // Renter checks apply only with checkRenterPermission and rentType 0: newbie users are
        // offered verification, pending and rejected users see a notice, and any other role goes
        // on to chat.
        if (checkRenterPermission) {
            if (rentType == 0) {
                if ("newbie".equals(mMe.getRole())) {
                    String title = ResourceUtil.getString(R.string.dialog_title_tip);
                    String content = "为了让车主更放心的把车交给您，咱们先去认证下吧？";
                    new CommonTextDialog(this).setTitleTxt(title)
                            .setContentTxt(content)
                            .setBtnOkText("去认证")
                            .setBtnOkListener(v -> {
                                //跳转认证
                                toLicenseAuthenticationPage();
                            })
                            .setBtnCancelText(R.string.button_cancel)
                            .show();
                    return;
                } else if ("pending".equals(mMe.getRole())) {
                    String alertTip = "您的车友身份正在审核中，请再稍等片刻。审核通过后即可开始对话了";
                    ShowDialogUtil.showDefaultAlertDialog(this, alertTip);
                    return;
                } else if ("rejected".equals(mMe.getRole())) {
                    ShowDialogUtil.showDefaultAlertDialog(this, "您的车友身份未通过平台认证，暂不能使用私信功能");
                    return;
                }
            }
        }
        // Routes to the chat screen using the lowercased private conversation type name.
        ARouter.getInstance().build("/message/im_detail")
                .withString("extra_im_conversation_type", Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .withString("extra_title", showName)
                .withString("extra_im_target_id", mTargetId)
                .withSerializable("extra_im_header", header)
                .withString("extra_portrait", imgUrl)
                .withString("extra_car_id", carId)
                .withString("order_id", orderId)
                .withString("extra_make", make)
                .withString("extra_role", role)
                .withInt("extra_rent_type", rentType)
                .navigation(this);
    }

    /**
     * 跳转到认证租客界面
     */
    private void toLicenseAuthenticationPage() {
        // The application result returns through REQUEST_APPLY_RENTER, which triggers a rent
        // refresh.
        new LoginManager().gotoApplyRenter(this, REQUEST_APPLY_RENTER);
    }

    @Override
    public void onActionClickNoRent(View v, boolean showSelectedTime) {
        // Opens the calendar picker, with showSelectedTime passed as is_selected_first; an OK
        // result with a new time triggers a time refresh.
        Intent intent = new Intent(this, SelectTimeActivity.class);
        intent.putExtra("car", mCarInfo);
        intent.putExtra("is_selected_first", showSelectedTime);
        intent.putExtra("from", SelectTimeActivity.FROM_CAR_DETAIL_CALENDAR);
        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    @Override
    public void onActionClickMap(View v) {
        // Started with REQUEST_RENT_CONFIRM, so an OK result from the map screen closes this page
        // and passes the data to its caller.
        Intent map_intent = new Intent(this, CarPayedLocationActivity.class);
        map_intent.putExtra("extra_car", mCarInfo);
        startActivityForResult(map_intent, REQUEST_RENT_CONFIRM);
    }

    @Override
    public void onClickConfig(View v, int point, DataCarModule.LimitServer data) {
        showLabelsDialog(1, point);
    }

    @Override
    public void onClickAllDisc(View v) {
        showLabelsDialog(3, -1);
    }

    @Override
    public void onClickCoupon(int point, DataCarModule.CardetailCoupon coupon) {
        if (coupon == null) return;
        // A coupon with status 1 is already claimed and only produces a notice.
        if (coupon.getStatus() == 1) {
            new CommonTextDialog(this).setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(R.string.car_details_coupon_already_has)
                    .setBtnOkText(R.string.button_got_it)
                    .setCancelVisible(false).show();
            return;
        }
        if (UserInfoController.get().getUser() == null) {
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            // GetCouponCallback keeps the tapped position so the matching coupon can be updated or
            // removed.
            showProgressDialog("正在领取优惠券…", false);
            RXLifeCycleUtil.request(CreateOrderRequest.getInstance().catchCoupon(coupon.getTypeId(),
                    mCarInfo.getId()), this, new GetCouponCallback(point));
        }
    }

    @Override
    public void onActionClickQRCode(View view) {
        showQRCodeDialog();
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onShareClick(View view) {
        // Opens the invitation page for this car; an OK result shows the QR dialog.
        ARouter.getInstance().build("/mine/new_invitation")
                .withString("type", "car_detail")
                .withString("value", mCarInfo.getId())
                .navigation(this, REQUEST_SHARE_QR_CODE);
    }

    public void onCollectClick(View view) {
        if (!UserInfoController.get().isUserLogin()) {
            startActivity(new Intent(this, NewLoginActivity.class));
        } else {
            collectLoginSuccess();
        }
    }


    /**************************************** network callback *****************************************/

    private void getCarInfoSuccess(int refreshType, DataCarInfo data) {
        // Both refresh states are cleared first, whichever mode ran.
        mBinding.skeletonLayout.hideState();
        hideProgressDialog();
        switch (refreshType) {
            case TYPE_REFRESH_ALL:
                // Must happen before mCarInfo is replaced, so the user's chosen time and location
                // survive the server object.
                data.setSiftEntity(mCarInfo.getSiftEntity());
                mCarInfo = data;
                onHandleRefreshCarInfo();
                // Any rent status message is shown as a dialog after a full or rent refresh.
                if (mCarInfo.getCanRentToUser() != null && !Utils.isEmpty(mCarInfo.getCanRentToUser().getContent())) {
                    new CommonTextDialog(this).setTitleTxt(R.string.dialog_title_tip).setContentTxt(mCarInfo.getCanRentToUser().getContent())
                            .setBtnOkText(R.string.button_got_it).setCancelVisible(false).show();
                }
                break;
            case TYPE_REFRESH_RENT:
                // A rent refresh copies only the rent status, pre-dialog and coupons, then redraws
                // the buttons and coupon views.
                mCarInfo.setCanRentToUser(data.getCanRentToUser());
                mCarInfo.setPreDialog(data.getPreDialog());
                if (mCarInfo.getCanRentToUser() != null && !Utils.isEmpty(mCarInfo.getCanRentToUser().getContent())) {
                    new CommonTextDialog(this).setTitleTxt(R.string.dialog_title_tip).setContentTxt(mCarInfo.getCanRentToUser().getContent())
                            .setBtnOkText(R.string.button_got_it).setCancelVisible(false).show();
                }
                refreshRentBtn();
                refreshFucnsBtn();
                mCarInfo.setCoupons(data.getCoupons());
                refreshCoupons();
                break;
            case TYPE_REFRESH_TIME:
                // A time refresh copies fees, rent status, price and sale type, and redraws only
                // the fee block and rent button.
                mCarInfo.setFeesList(data.getFeesList());
                mCarInfo.setCanRentToUser(data.getCanRentToUser());
                mCarInfo.setPrice(data.getPrice());
                mCarInfo.setSaleTypeMsg(data.getSaleTypeMsg());
                // The fee block gets the car object if it has none, so its refresh calls read the
                // mCarInfo that was just patched.
                if (mBinding.layoutBrandFee.getCarInfo() == null) {
                    mBinding.layoutBrandFee.setCarInfo(mCarInfo);
                }
                mBinding.layoutBrandFee.refreshAddress();
                mBinding.layoutBrandFee.refreshFee();
                refreshRentBtn();
                mBinding.layoutBrandFee.refreshPrice();
                break;
        }
    }

    private void getCarInfoFailed(int refreshType, String errMsg) {
        hideProgressDialog();
        // Only a full refresh shows the error state, with retry wired in initViews; partial
        // refresh failures only close the progress dialog.
        switch (refreshType) {
            case TYPE_REFRESH_ALL:
                mBinding.skeletonLayout.setErrorText("获取车辆详情失败");
                mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.show(errMsg);
                }
                break;
            case TYPE_REFRESH_RENT:
                break;
            case TYPE_REFRESH_TIME:
                break;
        }
    }

    private void getRecommendSuccess(DataRecommendCarlist data) {
        // The list receives the current filter before it is drawn.
        mRecommendCarList = data;
        mRecommendCarList.setSiftEntity(mCarInfo.getSiftEntity());
        onHandleRefreshRecommendView();
    }






    /**************************************** event bus *****************************************/

    /**
     * 注册Event事件
     */
    private void initEventBus() {
        // Three subscriptions tied to this activity: login success refreshes rent status, a time
        // change made elsewhere goes through refreshSelectTime, and a precheck event reloads
        // everything.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_LOGIN_SUCCESS)
                .onNext(event -> {
                    getCarInfo(TYPE_REFRESH_RENT);
                })
                .create();

        // 时间发生变化
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_REFRESH_SELECT_TIME)
                .onNext(event -> {
                    refreshSelectTime(event);
                })
                .create();

        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_REFRESH_PRE_CHECK)
                .onNext(event -> {
                    getCarInfo(TYPE_REFRESH_ALL);
                })
                .create();
    }

    private void refreshSelectTime(RxEvent event) {
        // The event content is cast to SiftTime, so senders of this code must put a SiftTime in
        // it.
        SiftEntity.SiftTime siftTime = (SiftEntity.SiftTime) event.getContent();
        if (mCarInfo.getSiftEntity() == null) {
            mCarInfo.setSiftEntity(new SiftEntity());
        }
        if (SiftEntity.SiftTime.compare(mCarInfo.getSiftEntity().getSiftTime(), siftTime) > 0) {
            mCarInfo.getSiftEntity().setSiftTime(siftTime);
            getCarInfo(TYPE_REFRESH_TIME);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked ones included,
     * is thrown without being wrapped; the return type lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**************************************** callback *****************************************/

    private class CarInfoCallback implements RXLifeCycleUtil.RequestCallback3<DataCarInfo> {
        /**
         * The mode saved at request time; both outcomes end the pull-to-refresh spinner before
         * handing off.
         */
        private int refreshType;

        CarInfoCallback(int refreshType) {
            this.refreshType = refreshType;
        }

        @Override
        public void onSuccess(DataCarInfo data) {
            mBinding.swipeRefreshLayout.refreshComplete();
            getCarInfoSuccess(refreshType, data);
        }

        @Override
        public void onFail(int errorCode, String message) {
            mBinding.swipeRefreshLayout.refreshComplete();
            getCarInfoFailed(refreshType, message);
        }
    }

    private class CollectCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        /**
         * The value that was sent; success stores it, and failure redraws the previous state.
         */
        private final int isCollect;

        CollectCallback(int isCollect) {
            this.isCollect = isCollect;
        }

        @Override
        public void onSuccess(Data data) {
            if (isCollect == 1) {
                ToastUtil.show(getString(R.string.car_details_collect_succ));
            } else {
                ToastUtil.show(getString(R.string.car_details_collect_succ_cancel));
            }
            onHandleCollect(isCollect, true);
        }

        @Override
        public void onFail(int errorCode, String message) {
            ToastUtil.show(TextUtils.isEmpty(message) ?
                    (isCollect == 1 ? getString(R.string.car_details_collect_failed) :
                            getString(R.string.car_details_collect_failed_cancel))
                    : message);
            onHandleCollect(isCollect, false);
        }
    }

    /**
     * On success the submit is tracked and the next page depends on the service count: none goes
     * to order submission without a type, one passes its type, and more than one goes to the
     * service chooser.
     */
    private class TimePrecheckCallback implements RXLifeCycleUtil.RequestCallback3<DataCarFee> {
        @Override
        public void onSuccess(DataCarFee data) {

            String carId = mCarInfo.getId();
            if (!TextUtils.isEmpty(carId)) {
                HashMap<String, String> map = new HashMap<>(1);
                map.put("car_id_pp", carId);
                TrackingUtil.trackingSubmit(EventIds.CAR_DETAIL_ORDER_CLICK,
                        PageType.SHORT_RENT_CAR_DETAIL, getClass().getSimpleName(), map);
            }
            hideProgressDialog();
            List<DataCarInfo.Service> serviceList = mCarInfo.getService();
            if (serviceList == null || serviceList.size() == 0) {
                Intent intent = new Intent(CarDetailsNewActivity.this, SubmitOrderActivity.class);
                intent.putExtra("car", mCarInfo);
                startActivity(intent);
            } else if (serviceList.size() == 1) {
                Intent intent = new Intent(CarDetailsNewActivity.this, SubmitOrderActivity.class);
                intent.putExtra("car", mCarInfo);
                intent.putExtra("service_type", serviceList.get(0).getServiceType());
                startActivity(intent);
            } else {
                Intent intent = new Intent(CarDetailsNewActivity.this, ChooseServiceTypeActivity.class);
                intent.putExtra("car", mCarInfo);
                startActivity(intent);
            }
        }

        @Override
        public void onFail(int errorCode, String message) {
            hideProgressDialog();
            new CommonTextDialog(CarDetailsNewActivity.this).setTitleTxt(R.string.dialog_title_tip).setContentTxt(message)
                    .setBtnOkText(R.string.button_got_it).setCancelVisible(false).show();
        }
    }

    private class RecommendCallback implements RXLifeCycleUtil.RequestCallback3<DataRecommendCarlist> {
        @Override
        public void onSuccess(DataRecommendCarlist data) {
            getRecommendSuccess(data);
        }

        @Override
        public void onFail(int errorCode, String message) {

        }
    }

    /**
     * index is the coupon's position in mCarInfo's list when the claim was sent. Success marks it
     * claimed, redraws the fee block and broadcasts EVENT_CODE_REFRESH_COUPON; error 101001
     * removes that coupon and shows the message; other errors only toast.
     */
    private class GetCouponCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        private int index;

        GetCouponCallback(int index) {
            this.index = index;
        }

        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            ToastUtil.show(R.string.car_details_coupon_catch_success);
            mCarInfo.getCoupons().get(index).setStatus(1);
            mBinding.layoutBrandFee.refreshCoupon(mCarInfo.getCoupons());
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_COUPON, null);
        }

        @Override
        public void onFail(int errorCode, String message) {
            hideProgressDialog();
            message = TextUtils.isEmpty(message) ? getString(R.string.car_details_coupon_catch_failed) : message;
            if (errorCode == 101001) {
                mCarInfo.getCoupons().remove(index);
                new CommonTextDialog(CarDetailsNewActivity.this).setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt(message).setBtnOkText(R.string.button_got_it).setCancelVisible(false).show();
                mBinding.layoutBrandFee.refreshCoupon(mCarInfo.getCoupons());
            } else {
                ToastUtil.show(message);
            }
        }
    }

    /**
     * Success can chain another pre-dialog through showPreDialog, so operations may run in several
     * rounds.
     */
    private class CustomRequestCallback implements RXLifeCycleUtil.RequestCallback3<DataCustomRequest> {
        @Override
        public void onSuccess(DataCustomRequest data) {
            hideProgressDialog();
            showPreDialog(data.getDialog());
        }

        @Override
        public void onFail(int errorCode, String message) {
            message = TextUtils.isEmpty(message) ? getString(R.string.car_order_detail_submit_failed) : message;
            hideProgressDialog();
            ToastUtil.show(message);
        }
    }

    /**
     * The discount info is recorded before the animation so the floating clock can later rebuild
     * this dialog from DiscountShareManger.
     */
    private class ShareResultCallback implements RXLifeCycleUtil.RequestCallback3<DataShare> {
        @Override
        public void onSuccess(DataShare data) {
            if (data != null) {
                DataShare.ShareDiscountTimeInfo info = data.getDiscountTimeInfo();
                DiscountShareManger.getInstance().recordData(info);
                onHandleShowBoxAndCoin(data.getDiscountTimeInfo());
            }
        }

        @Override
        public void onFail(int errorCode, String message) {
            new CommonTextDialog(CarDetailsNewActivity.this)
                    .setTitleTxt(R.string.discount_share_failed_title2)
                    .setContentTxt(R.string.discount_share_failed_content)
                    .setBtnOkText(R.string.common_confirm).setCancelVisible(false).show();
        }
    }

    /**
     * 展示分享成功后的弹框
     */
    private void showDiscountShareSuccDialog(DataShare.ShareDiscountTimeInfo timeInfo) {
        // Used after the box animation and from the floating clock tap. The countdown starts from
        // the info's left time, and reaching zero hides it and clears the saved share data. The
        // HTML title format wins over the plain title. Dismissing hides the mask and re-checks the
        // floating clock.
        if (timeInfo == null) return;
        if (isFinishing()) return;
        View view = View.inflate(this, R.layout.dialog_discount_time_view, null);
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        TextView discountTimeTitle = view.findViewById(R.id.discount_time_title);
        TextView discountTimeContent = view.findViewById(R.id.discount_time_content);
        ClockCountDownView discountTimeCountDown = view.findViewById(R.id.discount_time_count_down);
        Button discountTimeBtnBottom = view.findViewById(R.id.discount_time_btn_bottom);
        View viewUp = view.findViewById(R.id.discount_time_view_up);
        //设置动画
        View viewBody = view.findViewById(R.id.discount_time_view_body);
        viewBody.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_up));//进场动画
        viewUp.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_down));//进场动画
        discountTimeCountDown.init(timeInfo.getLeftTime());
        discountTimeCountDown.onStart();
        discountTimeCountDown.setOnTimeCompleteListener(() -> {
            discountTimeCountDown.setVisibility(View.INVISIBLE);
            DiscountShareManger.getInstance().clearData();
        });

        //加载数据
        if (!TextUtils.isEmpty(timeInfo.getTitleFormat())) {
            discountTimeTitle.setText(Html.fromHtml(timeInfo.getTitleFormat()));
        } else {
            discountTimeTitle.setText(timeInfo.getTitle());
        }
        discountTimeContent.setText(timeInfo.getDesc());
        discountTimeBtnBottom.setText(timeInfo.getBtnTxt());
        //回调
        discountTimeBtnBottom.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> {
            mBinding.maskView.setVisibility(View.GONE);
            refreshFloatViewStatus();
        });
    }

    /**
     * 控制浮标的显示
     */
    private void refreshFloatViewStatus() {
        // DiscountShareManger decides visibility and remaining time from the server's left time
        // and its recorded data.
        boolean show = DiscountShareManger.getInstance().isShowDiscountTimer(mLeftTimeFromNet);
        if (show) {
            long leftTime = DiscountShareManger.getInstance().getClockLeftTime(mLeftTimeFromNet);
            mBinding.carDetailFloatClock.setVisibility(View.VISIBLE);
            mBinding.carDetailFloatClock.init(leftTime);
            mBinding.carDetailFloatClock.onStart();
            mBinding.carDetailFloatClock.setOnTimeCompleteListener(() -> {
                mBinding.carDetailFloatClock.setVisibility(View.GONE);
            });

            // A tap rebuilds the dialog info from the manager's stored texts and the current
            // remaining time, since the original server object is not kept.
            mBinding.carDetailFloatClock.setOnClickListener(v -> {
                DataShare.ShareDiscountTimeInfo info = new DataShare.ShareDiscountTimeInfo();
                info.setLeftTime(DiscountShareManger.getInstance().getClockLeftTime(mLeftTimeFromNet));
                info.setTitle(DiscountShareManger.getInstance().getTitle());
                info.setTitleFormat(DiscountShareManger.getInstance().getTitleFormat());
                info.setDesc(DiscountShareManger.getInstance().getDesc());
                info.setBtnTxt(DiscountShareManger.getInstance().getBtnTxt());

                showDiscountShareSuccDialog(info);
            });
        } else {
            mBinding.carDetailFloatClock.setVisibility(View.GONE);
        }
    }

    /**
     * The super$ bridges let the static body methods reach the superclass lifecycle methods, which
     * a static method cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
