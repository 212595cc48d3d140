/*
 * Shows the user's car orders in three ViewPager tabs (active, completed, canceled), or a guide
 * panel when nobody is logged in or the user's role is "rejected". onCreateView inflates the
 * layout, fills the guide from remote configuration or bundled resources, builds the pager adapter
 * and registers a refresh broadcast receiver. onResume and refresh call validateRole, which either
 * keeps the guide shown or asks the selected page to load. The public callbacks onRequestSuccess
 * and onRequestError hide the progress bar and mark the request finished. A success with type 1
 * replaces the guide with the title bar.
 */
package com.alvotra.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.adapter.UseCarPagerAdapter;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.activity.entity.AutoGotoEntity;
import com.alvotra.android.common.view.CarGuideListRowView;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.manager.ConfigFactory;
import com.alvotra.android.manager.LoginManager;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.net.json.DataUserMe;
import com.alvotra.android.statistic.PageType;
import com.alvotra.android.statistic.TrackingUtil;
import com.alvotra.android.ui.common.button.CommonBtnA;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.UseCarView;

public class UseCarsFragment extends BaseFragment implements OnClickListener {

    private static final String TAG = "UseCarsFragment";
    private ViewPager mListViewPager;
    private View mContentView;
    // 进行中 已取消 已结束
    private int mType = TYPE_ACTIVE;
    /**
     * The type constants are not page indexes: page 0 holds TYPE_ACTIVE (1), page 1 holds
     * TYPE_COMPLETED (3) and page 2 holds TYPE_CANCELED (2), so every conversion uses explicit
     * if-chains in both directions.
     */
    public static final int TYPE_ACTIVE = 1;
    public static final int TYPE_CANCELED = 2;
    public static final int TYPE_COMPLETED = 3;
    private Button mTypeActive;
    private Button mTypeCancel;
    private Button mTypeClose;
    /**
     * This is the type that initData starts on and that refresh(true) switches to. It is set
     * through setRedDotType and defaults to the active tab.
     */
    private int mRedDotType = TYPE_ACTIVE;

    private UseCarPagerAdapter mViewPageAdapter;
    private LoginManager mLoginManager = null;
    private View mLayoutOwnerGuide = null;
    private View mLoginedTitleBar;
    private View mViewStatusbar;
    private View mDivider;
    private ImageView mGuideBanner;
    private TextView mGuideTitle;
    private Button mGuideJoin;
    private CarGuideListRowView mRowGuide1;
    private CarGuideListRowView mRowGuide2;
    private CarGuideListRowView mRowGuide3;
    private ProgressBar mProgressBar;

    private View mLayoutCertification;
    private TextView mCertTip;
    /**
     * Broadcasting this action makes the registered receiver ask all three pages to reload.
     */
    public static final String ACTION_REFRESH_ORDER_LIST = "com.alvotra.android.ACTION_REFRESH_ORDER_LIST";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BasePPActivity, or this cast throws. The manager is used
        // only by the certification click to start the renter application.
        mLoginManager = new LoginManager((BasePPActivity) getActivity(), getMHandler());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_user_cars, null);
        mTypeActive = (Button) mContentView.findViewById(R.id.use_car_type_active);
        mTypeClose = (Button) mContentView.findViewById(R.id.use_car_type_closed);
        mTypeCancel = (Button) mContentView.findViewById(R.id.use_car_type_cancel);
        mListViewPager = (ViewPager) mContentView.findViewById(R.id.viewpager);

        mLoginedTitleBar = mContentView.findViewById(R.id.user_car_header);
        mViewStatusbar = mContentView.findViewById(R.id.view_status_bar_user_cars);
        mDivider = mContentView.findViewById(R.id.divider);
        mLayoutOwnerGuide = mContentView.findViewById(R.id.layout_no_login);
        mProgressBar = (ProgressBar) mContentView.findViewById(R.id.use_car_progress);
        mGuideTitle = (TextView) mContentView.findViewById(R.id.car_guide_title);
        mGuideBanner = (ImageView) mContentView.findViewById(R.id.car_guide_banner);
        mRowGuide1 = (CarGuideListRowView) mContentView.findViewById(R.id.car_guide_row1);
        mRowGuide2 = (CarGuideListRowView) mContentView.findViewById(R.id.car_guide_row2);
        mRowGuide3 = (CarGuideListRowView) mContentView.findViewById(R.id.car_guide_row3);
        // The view is cast to CommonBtnA but held as a plain Button, because only Button methods
        // are called on it.
        mGuideJoin = (CommonBtnA) mContentView.findViewById(R.id.car_guide_join);
        mGuideBanner.setOnClickListener(this);
        mGuideJoin.setOnClickListener(this);
        // The service entry opens the user guide with its own tracking tag, separate from the
        // banner's tag.
        mContentView.findViewById(R.id.car_guide_service).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenter.toUserGuide(mContext, 0, "click_ServiceCenter_UseCarDefault");
            }
        });

        mLayoutCertification = mContentView.findViewById(R.id.layout_certification);
        mCertTip = (TextView) mContentView.findViewById(R.id.tv_tip);
        mTypeActive.setOnClickListener(this);
        mTypeClose.setOnClickListener(this);
        mTypeCancel.setOnClickListener(this);
        mLayoutCertification.setOnClickListener(this);
        // These steps must keep this order. initData creates mViewPageAdapter, and
        // refreshLayoutCertification reads page 0 from it, so calling refreshLayoutCertification
        // first would dereference a null adapter.
        setTranslucentStatusBar();
        initGuideData();
        initData();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_ORDER_LIST);
        // The receiver registered here is unregistered in onDestroyView, so each created view
        // holds one registration.
        getActivity().registerReceiver(mReceiver, filter);
        refreshLayoutCertification();
        return mContentView;
    }

    @Override
    protected void setTranslucentStatusBar() {
        // The spacer is sized only when the app state allows a translucent bar. If the height
        // returned is zero or less, the spacer keeps its layout height.
        if (!AlvoTraApplication.getContext().provideUniqueStateFactory().isCanTransluteBar())
            return;
        int resourceId = Utils.getStatusBarHeight(mContext);
        if (resourceId > 0) {
            mViewStatusbar.setVisibility(View.VISIBLE);
            final LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mViewStatusbar
                    .getLayoutParams();
            mParams.height = resourceId;
            mViewStatusbar.setLayoutParams(mParams);
        }
    }

    public void initData() {
        // Each call builds a new adapter and clears both request flags, so the next validateRole
        // issues a fresh first request.
        mViewPageAdapter = new UseCarPagerAdapter(this);
        mListViewPager.setAdapter(mViewPageAdapter);
        isRequestData = false;
        isRequestComplete = false;
        String certTip = ResourceUtil.getStaticResource("cert_tip");
        if (!Utils.isEmpty(certTip)) {
            mCertTip.setText(certTip);
        }

        // The listener maps position 0 to active, 1 to completed and anything else to canceled,
        // then tells that page's view it was selected. When requestData calls setCurrentItem, that
        // page change reaches this listener, and this is how the new page gets loaded.
        mListViewPager.setOnPageChangeListener(new OnPageChangeListener() {
            public void onPageSelected(int position) {
                if (position == 0) {
                    mType = TYPE_ACTIVE;
                } else if (position == 1) {
                    mType = TYPE_COMPLETED;
                } else {
                    mType = TYPE_CANCELED;
                }
                mViewPageAdapter.getView(position).onPageSelected();
                refreshButton();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        L.i("setUseCarType", mRedDotType + "  type3");
        mActivity = (AlvoTraActivity) getActivity();
        // The pager is still on page 0 at this point. If mRedDotType is TYPE_CANCELED, the cancel
        // button is highlighted here, and validateRole then reaches requestData, which moves the
        // pager to page 2.
        mType = mRedDotType;
        refreshButton();
        validateRole();
    }

    private void initGuideData() {
        L.d(TAG, "initGuideData");
        mGuideTitle.setText(R.string.car_guide_renter_title);
        mGuideJoin.setText(R.string.car_guide_renter_join);

        // Remote guide data is used when present. A missing banner falls back to a bundled
        // background. Rows need at least three entries, so two entries give the three bundled rows
        // and any entry past the third is ignored.
        DataConfiguration.GuideData guideData = ConfigFactory.getInstance().getGuideRenter();
        if (guideData != null && guideData.getBanner() != null) {
            GlideApp.with(this).load(guideData.getBanner()).into(mGuideBanner);
        } else {
            mGuideBanner.setBackgroundResource(R.drawable.bg_guide_renter_banner);
        }

        if (guideData != null && guideData.getInfos() != null && guideData.getInfos().size() >= 3) {
            mRowGuide1.setData(guideData.getInfos().get(0));
            mRowGuide2.setData(guideData.getInfos().get(1));
            mRowGuide3.setData(guideData.getInfos().get(2));
        } else {
            mRowGuide1.setImageLeft(R.drawable.ic_guide1)
                    .setTitleText(R.string.car_guide_renter_tip1_title)
                    .setSummaryText(R.string.car_guide_renter_tip1_des);
            mRowGuide2.setImageLeft(R.drawable.ic_guide2)
                    .setTitleText(R.string.car_guide_renter_tip2_title)
                    .setSummaryText(R.string.car_guide_renter_tip2_des);
            mRowGuide3.setImageLeft(R.drawable.ic_guide3)
                    .setTitleText(R.string.car_guide_renter_tip3_title)
                    .setSummaryText(R.string.car_guide_renter_tip3_des);
        }
        // Alignment runs after all three rows have their content, whichever source filled them.
        CarGuideListRowView.alignGudieViews(mRowGuide1, mRowGuide2, mRowGuide3);
    }

    public void refreshLayoutCertification() {
        DataUserMe dataUser = AlvoTraApplication.getContext().getCurrentUser();
        // The certification entry shows only when the payment certification status equals 1. A
        // null user hides it.
        if (dataUser == null || dataUser.getPaymentCertStatus() != 1) {
            mLayoutCertification.setVisibility(View.GONE);
        } else {
            mLayoutCertification.setVisibility(View.VISIBLE);
        }
        // The page view may be null here and is checked before refreshing the alternate number.
        UseCarView useCarView = mViewPageAdapter.getView(0);
        if (useCarView != null) {
            useCarView.refrshAlternateNumber();
        }
    }

    @Override
    protected void onLoginStatusChanged() {
        super.onLoginStatusChanged();
        // Login changes can arrive before onCreateView has built the adapter, so a null adapter
        // skips the page refresh.
        if (mViewPageAdapter == null)
            return;
        int size = mViewPageAdapter.getCount();
        for (int i = 0; i < size; ++i) {
            mViewPageAdapter.getView(i).refreshData();
        }
    }

    /**
     * The selected tab gets the tab background and startred text, and the other two get a
     * transparent background and the unselected color. Any mType other than active or canceled is
     * drawn as completed.
     */
    private void refreshButton() {
        if (mType == TYPE_ACTIVE) {
            mTypeActive.setBackgroundResource(R.drawable.bg_user_car_tab);
            mTypeCancel.setBackgroundResource(R.color.transparent);
            mTypeClose.setBackgroundResource(R.color.transparent);
            mTypeActive.setTextColor(this.getResources().getColor(R.color.startred));
            mTypeCancel.setTextColor(this.getResources()
                    .getColor(R.color.tab_text_color_unselected));
            mTypeClose.setTextColor(this.getResources().getColor(R.color.tab_text_color_unselected));
        } else if (mType == TYPE_CANCELED) {
            mTypeActive.setBackgroundResource(R.color.transparent);
            mTypeCancel.setBackgroundResource(R.drawable.bg_user_car_tab);
            mTypeClose.setBackgroundResource(R.color.transparent);
            mTypeActive.setTextColor(this.getResources()
                    .getColor(R.color.tab_text_color_unselected));
            mTypeCancel.setTextColor(this.getResources().getColor(R.color.startred));
            mTypeClose.setTextColor(this.getResources().getColor(R.color.tab_text_color_unselected));
        } else {
            mTypeActive.setBackgroundResource(R.color.transparent);
            mTypeCancel.setBackgroundResource(R.color.transparent);
            mTypeClose.setBackgroundResource(R.drawable.bg_user_car_tab);
            mTypeActive.setTextColor(this.getResources()
                    .getColor(R.color.tab_text_color_unselected));
            mTypeCancel.setTextColor(this.getResources()
                    .getColor(R.color.tab_text_color_unselected));
            mTypeClose.setTextColor(this.getResources().getColor(R.color.startred));
        }
    }

    /**
     * A missing user or the role "rejected" keeps the guide shown and sends no request. Otherwise
     * the first call shows the guide with a spinner and requests data. Later calls re-request,
     * with force, only while the guide is still visible and the last request has finished.
     */
    private void validateRole() {
        DataUserMe dataUser = AlvoTraApplication.getContext().getCurrentUser();
        if (dataUser == null) {
            L.i("validateRole", "11111");
            showTipView();
            mProgressBar.setVisibility(View.GONE);
        } else if ("rejected".equals(dataUser.getRole())) {
            L.i("validateRole", "22222");
            showTipView();
            mProgressBar.setVisibility(View.GONE);
        } else {
            if (!isRequestData) { // 没数据的话，第一次请求
                L.i("validateRole", "33333");
                showTipView();
                mProgressBar.setVisibility(View.VISIBLE);
                requestData(false);
            } else {
                if (mLayoutOwnerGuide.getVisibility() == View.VISIBLE && isRequestComplete) {
                    L.i("validateRole", "44444");
                    // Clearing the flag before requesting stops repeated onResume calls from
                    // sending another forced request until a callback sets it again.
                    isRequestComplete = false;
                    mProgressBar.setVisibility(View.VISIBLE);
                    requestData(true);
                } else {
                    // 有数据
                    L.i("validateRole", "55555");
                }
            }
        }
    }

    /**
     * The flag is set first so validateRole will not treat later calls as the first request. mType
     * is then converted to its page index.
     */
    private void requestData(boolean isForce) {
        isRequestData = true;
        int currentPage = mListViewPager.getCurrentItem();
        int selectedPage = 0;
        if (mType == TYPE_CANCELED) {
            selectedPage = 2;
        } else if (mType == TYPE_COMPLETED) {
            selectedPage = 1;
        }
        // If the pager is already on the target page, no page change will fire the listener, so
        // the view is called directly. forceRequest is used for retries, and onPageSelected for
        // the first load.
        if (currentPage == selectedPage) {
            UseCarView useCarView = mViewPageAdapter.getView(currentPage);
            if (isForce) {
                useCarView.forceRequest();
            } else {
                useCarView.onPageSelected();
            }
            L.i("www", "11111");
        } else {
            mListViewPager.setCurrentItem(selectedPage);
            L.i("www", "2222");
        }
    }

    /**
     * The guide and the title bar with its divider are shown in turn, never together, and this
     * method and hideTipView are the only places that switch them.
     */
    private void showTipView() {
        mLoginedTitleBar.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mLayoutOwnerGuide.setVisibility(View.VISIBLE);
    }

    private void hideTipView() {
        mLayoutOwnerGuide.setVisibility(View.GONE);
        mLoginedTitleBar.setVisibility(View.VISIBLE);
        mDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        validateRole();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // trackingLoad also checks the user-visible hint, so a page event is recorded only
            // when the fragment is both unhidden and marked visible.
            trackingLoad();
        }
    }

    private void trackingLoad() {
        if (this.getUserVisibleHint() && !isHidden()) {
            TrackingUtil.trackingLoad(PageType.USE_CAR, this.getClass().getSimpleName());
        }
    }

    private AlvoTraActivity mActivity;

    public void onDestroyView() {
        L.i(TAG, "onDestroyView");
        // Clearing the flag means a recreated view starts with a first request again. The receiver
        // is unregistered before the superclass tears down the view.
        isRequestData = false;
        if (mReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_car_type_active:
                changeType(TYPE_ACTIVE);
                break;
            case R.id.use_car_type_cancel:
                changeType(TYPE_CANCELED);
                break;
            case R.id.use_car_type_closed:
                changeType(TYPE_COMPLETED);
                break;

            case R.id.btn_find_car:
                mActivity.selectedMenu(HomeFragment.class);
                break;
            case R.id.car_guide_banner:
                MessageCenter.toUserGuide(mContext, 0, "click_banner_UseCarDefault");
                break;
            case R.id.car_guide_join:
                JumpCenter.getJumpHelper().toSearchCarListBySoduku(mContext, "Wander");
                break;
            case R.id.layout_certification:
                // The renter application is started with the "default" action on the entity.
                AutoGotoEntity entity = new AutoGotoEntity();
                entity.setAction("default");
                mLoginManager.gotoApplyRenter(getActivity(), entity);
                break;
            default:
                break;
        }

    }

    /**
     * The parameter shadows the field. Selecting the current type does nothing. Otherwise only
     * mType and the pager position change, and the button colors are updated by the page-change
     * listener.
     */
    public void changeType(int mType) {
        if (this.mType == mType)
            return;
        this.mType = mType;
        int position = 0;
        if (this.mType == TYPE_CANCELED) {
            position = 2;
        } else if (this.mType == TYPE_COMPLETED) {
            position = 1;
        }
        mListViewPager.setCurrentItem(position);
    }

    /**
     * 刷新订单列表，flag 为 true 时切换到红点类型或刷新当前列表数据
     */
    @Override
    public void refresh(boolean flag) {
        // Role validation runs first, so a logged-out or rejected user still gets the guide. When
        // the red-dot type already matches, only the current page's data is reloaded.
        L.i("refresh", "refresh  mType=" + mType + "  mRedDotType" + mRedDotType);
        validateRole();
        if (flag) {
            if (mType != mRedDotType) {
                changeType(mRedDotType);
            } else {
                mViewPageAdapter.getView(mListViewPager.getCurrentItem()).refreshData();
            }
        }
    }

    @Override
    public void setRedDotType(int redDotType) {
        this.mRedDotType = redDotType;
    }

    /**
     * Marking the request complete lets validateRole retry with force on the next resume while the
     * guide is still showing.
     */
    public void onRequestError() {
        isRequestComplete = true;
        mProgressBar.setVisibility(View.GONE);
    }

    public void onRequestSuccess(int type) {
        mProgressBar.setVisibility(View.GONE);
        isRequestComplete = true;
        // Only type 1 hides the guide. Any other type leaves it visible, so the next resume may
        // force another request.
        if (type == 1) {
            hideTipView();
        }
    }

    /**
     * isRequestData records that a first request was issued and is cleared by initData and
     * onDestroyView. isRequestComplete is set by the two request callbacks.
     */
    boolean isRequestData = false;
    boolean isRequestComplete = false;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked even though the filter holds only this action. Each of the
            // three pages is asked to reload through refreshDataIfInit.
            if (ACTION_REFRESH_ORDER_LIST.equals(intent.getAction())) {
                UseCarView view0 = mViewPageAdapter.getView(0);
                UseCarView view1 = mViewPageAdapter.getView(1);
                UseCarView view2 = mViewPageAdapter.getView(2);
                view0.refreshDataIfInit();
                view1.refreshDataIfInit();
                view2.refreshDataIfInit();
            }
        }
    };
}
