/*
 * Shows one owner car's details, loaded by the id passed in the fragment arguments, and switches
 * between an active view (licence plate as title, preview button, operation items) and a pending
 * view (generic title, service-center button). Every load calls OwnerApi.carDetail with an
 * OwnerCarsCallback, and the callback turns each result into messages on OwnerCarsHandler, so view
 * changes run on the handler's thread in queue order. Loads start from onCreateView, the error
 * retry button, pull to refresh, both refresh methods, a matching activity result and modify
 * broadcasts. mCar holds the last car loaded successfully and is read by the handler and the click
 * code.
 */
package com.alvotra.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.common.view.pprecyclerview.PtrHTFrameLayout;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.interfaces.OCarDetailInterface;
import com.alvotra.android.manager.ShareFactory;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.OwnerApi;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.receiver.ModifyReceiver;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.ocardetails.CarInfoActiveLayout;
import com.alvotra.android.widget.ocardetails.CarInfoPendingLayout;
import com.alvotra.common.net.AlvoTraResponse;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.reflect.Type;

/**
 * 描述 主要用于显示车主的车的具体信息，按车辆状态显示不同界面：
 *      Active（提供预览按钮和操作item）
 *      pending（提供服务中心按钮）
 */
public class CarInfoFragment extends BaseCarFragment implements View.OnClickListener, OCarDetailInterface,
        ModifyReceiver.OnCarModifyListener {

    /**
     * Message codes for OwnerCarsHandler; HANDLER_SHOW_PROGRESS must carry a Boolean in obj saying
     * whether the loading view is shown.
     */
    private static final int HANDLER_REFRESH_CARS = 1;
    public static final int HANDLER_SHOW_PROGRESS = 2;
    public static final int HANDLER_SHOW_ERROR = 3;
    public static final int HANDLER_REFRESH_DATA = 4;

    private PtrHTFrameLayout mPtrFrame;
    private ScrollView mInnerScrollView;
    private CarInfoPendingLayout mLayoutPending;
    private CarInfoActiveLayout mLayoutActive;
    private LinearLayout mLayoutError;
    private Button mErrorRefresh;

    // 服务中心button
    private ImageButton mBtnService;
    // 预览button
    private TextView mBtnPreview;

    private View mStatusBarCarinfo;

    /**
     * Set from the arguments in onCreate and replaced by refresh(String); every request sends the
     * current value.
     */
    private String mCarId;
    private PageLoadingView mLayoutprogress;
    /**
     * Assigned only in onSuccess when the response has car details, so it stays null until the
     * first successful load.
     */
    private DataOwnerCarInfo.OwnerCar mCar;
    private TextView mTvTitle;
    private OwnerCarsHandler mHandler;

    /**
     * Stores the id under "car_id", the same key onCreate reads back, so the id travels in the
     * arguments bundle rather than a field set by the caller.
     */
    static CarInfoFragment newInstance(String carId) {
        CarInfoFragment carInfoFragment = new CarInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("car_id", carId);
        carInfoFragment.setArguments(bundle);
        return carInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCarId = bundle.getString("car_id");
        }
        // Created here so it exists before onCreateView calls getCarDetails. The no-argument
        // Handler constructor binds it to the creating thread's looper, which is where every view
        // change below runs.
        mHandler = new OwnerCarsHandler();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1111 reloads, and it goes through the pull-to-refresh
        // header rather than the full-page loader.
        if (resultCode == Activity.RESULT_OK && 1111 == requestCode) {
            onActionRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_info, container, false);

        mPtrFrame = (PtrHTFrameLayout) view.findViewById(R.id.ptr_frame_layout);
        mInnerScrollView = (ScrollView) view.findViewById(R.id.inner_scrollview);
        mLayoutPending = (CarInfoPendingLayout) view.findViewById(R.id.layout_pending);
        mLayoutPending.setVisibility(View.GONE);
        mLayoutprogress = (PageLoadingView) view.findViewById(R.id.layout_loading);
        mLayoutError = (LinearLayout) view.findViewById(R.id.layout_error);
        mErrorRefresh = (Button) view.findViewById(R.id.btn_refresh_error);
        mErrorRefresh.setOnClickListener(this);

        mStatusBarCarinfo = view.findViewById(R.id.status_bar_carinfo);
        mBtnService = (ImageButton) view.findViewById(R.id.btn_service_center);
        mBtnService.setVisibility(View.GONE);
        mBtnService.setOnClickListener(this);

        mBtnPreview = (TextView) view.findViewById(R.id.btn_preview);
        mBtnPreview.setVisibility(View.GONE);
        mBtnPreview.setOnClickListener(this);

        mLayoutActive = (CarInfoActiveLayout) view.findViewById(R.id.layout_active_new);

        view.findViewById(R.id.btn_left).setOnClickListener(this);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);

        // Starts the first load while the pending layout and both state buttons are still hidden,
        // so nothing state-specific shows until HANDLER_REFRESH_CARS picks a layout.
        getCarDetails();

        setTranslucentStatusBar();
        initPtrFrame();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mModifyReceiver comes from the base class; registering this fragment as its listener is
        // what lets onModify broadcasts trigger reloads.
        mModifyReceiver.setOnCarModifyListener(this);
    }

    @Override
    protected void setTranslucentStatusBar() {
        // When the app reports that a translucent bar is not possible, the spacer keeps whatever
        // visibility the layout gives it.
        if (!AlvoTraApplication.getContext().provideUniqueStateFactory().isCanTransluteBar()) {
            return;
        }
        int statusBarHeight = Utils.getStatusBarHeight(mContext);
        // A height of 0 or less leaves the spacer untouched; a height of 72 px makes the spacer 72
        // px tall so the content starts below the status bar.
        if (statusBarHeight > 0) {
            mStatusBarCarinfo.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mStatusBarCarinfo.getLayoutParams();
            lp.height = statusBarHeight;
            mStatusBarCarinfo.setLayoutParams(lp);
        }
    }

    private void initPtrFrame() {

        // pull to refresh reloads the car details
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull refresh calls the API without sending HANDLER_SHOW_PROGRESS true first, so
                // the content stays on screen while the header animates; the callback later closes
                // the header.
                new OwnerApi().carDetail(mCarId, new OwnerCarsCallback());
            }
        });

        // header refresh time last update key
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // resistance when pulling
        mPtrFrame.setResistance(1.7f);
        // 指刷新阀值
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        //动画执行时间
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh begins when the finger is released past the
        // threshold, not as soon as the threshold is reached.
        mPtrFrame.setPullToRefresh(false);
        // set header keep shown when refreshing
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // it's google official style header
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        materialHeader.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        materialHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        materialHeader.setPadding(0, Utils.dip2px(15), 0, Utils.dip2px(10));
        materialHeader.setPtrFrameLayout(mPtrFrame);
        mPtrFrame.setHeaderView(materialHeader);
        mPtrFrame.addPtrUIHandler(materialHeader);
    }

    @Override
    public void refresh(boolean isFromDetail) {
        // Only refreshes coming from the detail screen reload; sending through the handler queues
        // the reload behind any pending view updates.
        if (isFromDetail && mHandler != null) {
            mHandler.sendEmptyMessage(HANDLER_REFRESH_DATA);
        }
    }

    // 获取车的详情，用以展示车信息
    private void getCarDetails() {
        // Showing the loader also hides the error view and the pull frame before the request
        // starts.
        mHandler.obtainMessage(HANDLER_SHOW_PROGRESS, true).sendToTarget();
        new OwnerApi().carDetail(mCarId, new OwnerCarsCallback());
    }

    public void refresh(String carId) {
        this.mCarId = carId;
        getCarDetails();
    }

    //车辆数据接口回调
    class OwnerCarsCallback extends ApiRequestImpl<DataOwnerCarInfo> {

        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataOwnerCarInfo>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataOwnerCarInfo> response) {
            if (mHandler == null) {
                return;
            }
            // A response with no car details is treated as a failure with no message, so the user
            // gets the rent_car_error text, or is sent to the car list if the error code matches
            // below.
            if (response.getData().getCarDetails() == null) {
                onFailed(null);
                return;
            }
            mCar = response.getData().getCarDetails();
            ShareFactory.getInstance().setCarShareText(response.getData().getShareText());
            // Order matters: HANDLER_SHOW_PROGRESS false hides the pull frame, then
            // HANDLER_REFRESH_CARS, queued after it, shows the frame and fills it; swapping them
            // would leave the content hidden.
            mHandler.obtainMessage(HANDLER_SHOW_PROGRESS, false).sendToTarget();
            mHandler.sendEmptyMessage(HANDLER_REFRESH_CARS);
        }

        @Override
        public void onFailed(String errorMsg) {
            if (mHandler == null) {
                return;
            }
            mHandler.obtainMessage(HANDLER_SHOW_PROGRESS, false).sendToTarget();
            // 该错误码时回到车辆列表
            if (errorCode == 120801) {
                if (getRentCarsFragment() != null) {
                    getRentCarsFragment().goCarList();
                }
            } else {
                errorMsg = TextUtils.isEmpty(errorMsg) ? ResourceUtil.getString(R.string.rent_car_error) : errorMsg;
                showToast(errorMsg);
                mHandler.sendEmptyMessage(HANDLER_SHOW_ERROR);
            }
            // Posting puts refreshComplete behind the messages queued above and on the handler's
            // thread, closing a pull header if one was open.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPtrFrame.refreshComplete();
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    class OwnerCarsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            boolean show;
            switch (msg.what) {
                case HANDLER_REFRESH_CARS:
                    // 判断车辆状态，显示不同的UI
                    if (getActivity() == null) {
                        return;
                    }
                    mPtrFrame.refreshComplete();
                    mLayoutprogress.setVisibility(View.GONE);
                    mLayoutError.setVisibility(View.GONE);
                    mPtrFrame.setVisibility(View.VISIBLE);
                    // Only the exact string "Active" picks the active layout; any other status,
                    // including null, shows the pending layout.
                    if ("Active".equals(mCar.getStatus())) {
                        // active
                        refreshActvieData();
                    } else {
                        // pending
                        refreshPendingData();
                    }
                    break;

                case HANDLER_SHOW_PROGRESS:
                    // Both values hide the error view and the pull frame; true also shows the
                    // loader, false hides it.
                    show = (boolean) msg.obj;
                    mLayoutprogress.setVisibility(show ? View.VISIBLE : View.GONE);
                    mLayoutError.setVisibility(View.GONE);
                    mPtrFrame.setVisibility(View.GONE);
                    break;

                case HANDLER_SHOW_ERROR:
                    // The pull frame stays hidden from the earlier HANDLER_SHOW_PROGRESS false, so
                    // only the error view and its retry button remain.
                    mLayoutprogress.setVisibility(View.GONE);
                    mLayoutError.setVisibility(View.VISIBLE);
                    break;
                case HANDLER_REFRESH_DATA:
                    getCarDetails();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 跳转回车辆列表页
            case R.id.btn_left:
                if (getRentCarsFragment() != null) {
                    getRentCarsFragment().goCarList();
                }
                break;

            case R.id.btn_preview:
                // The preview button only becomes visible in refreshActvieData, which runs after
                // mCar was loaded.
                JumpCenter.getJumpHelper().toCarDetail(mContext, mCar.getId());
                break;

            // 服务中心
            case R.id.btn_service_center:
                MessageCenter.toUserGuide(mContext, 1, "click_HowToEarnMoney_Carlist");
                break;
            case R.id.btn_refresh_error:
                getCarDetails();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActionRefresh() {
        // autoRefresh opens the header and triggers onRefreshBegin, so this reload reuses the
        // pull-to-refresh path.
        mPtrFrame.autoRefresh();
    }

    // pending不显示操作item
    private void refreshPendingData() {
        // The pending state shows a fixed title; only the active state uses the licence plate.
        mTvTitle.setText(ResourceUtil.getString(R.string.car_detail));
        mBtnPreview.setVisibility(View.GONE);
        mBtnService.setVisibility(View.VISIBLE);

        mLayoutActive.setVisibility(View.GONE);
        mLayoutPending.setVisibility(View.VISIBLE);
        mLayoutPending.refreshData(mCar);
    }

    // active车显示操作item
    private void refreshActvieData() {
        mTvTitle.setText(mCar.getLicencePlateNo());
        mLayoutActive.setVisibility(View.VISIBLE);

        mBtnPreview.setVisibility(View.VISIBLE);
        mBtnService.setVisibility(View.GONE);

        mLayoutPending.setVisibility(View.GONE);
        mLayoutActive.setData(mCar);
        // The fragment receives the active layout's operation callbacks through
        // OCarDetailInterface.
        mLayoutActive.setOperationCallback(this);
    }

    /**
     * viewTop is a y position in window coordinates; if it is 900 and the scroll view's top is at
     * 200, the scroll view moves 700 px so that position lines up with its top.
     */
    private void scrollToView(int viewTop) {
        int[] listviewLoaction = new int[2];
        mInnerScrollView.getLocationInWindow(listviewLoaction);
        mInnerScrollView.smoothScrollBy(0, viewTop - listviewLoaction[1]);
    }

    @Override
    public void onModify(Intent intent) {
        String action = intent.getAction();
        L.e("ModifyReceiver car info fragment:" + action);
        // Order, photo and certification changes each reload the car through the handler; any
        // other action is only logged.
        if ("com.alvotra.android.receiver.ACTION_CAR_ORDER".equals(action)) {
            mHandler.sendEmptyMessage(HANDLER_REFRESH_DATA);
        } else if ("com.alvotra.android.receiver.ACTION_CAR_PHOTOS".equals(action)) {
            mHandler.sendEmptyMessage(HANDLER_REFRESH_DATA);
        } else if ("com.alvotra.android.receiver.ACTION_CAR_CERTIFICATION".equals(action)) {
            mHandler.sendEmptyMessage(HANDLER_REFRESH_DATA);
        }
    }
}
