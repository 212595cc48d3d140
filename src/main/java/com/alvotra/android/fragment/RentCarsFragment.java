/*
 * Shows the owner tab: a guide page for users who do not own cars, or a paged, pull-to-refresh
 * list of the owner's cars under a banner header. onCreateView binds the views and picks one of
 * the two layouts from the logged-in user; the list path runs initData, which subscribes to bus
 * refresh events and calls requestData(1). requestData zips the banner and car-list requests on
 * page 1 (cars only on later pages), tags each car's show type and feeds the adapter on the main
 * thread, falling back to the guide when page 1 has no cars. Item clicks route by car status, and
 * long clicks start a delete flow whose callback also returns to the guide once no listed car
 * remains. The status-bar frame's alpha, driven by list scroll, decides light or dark status bar
 * mode wherever the page is shown.
 */
package com.alvotra.android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.activity.CarInfoActivity;
import com.alvotra.android.activity.NewCarInfoActivity;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetNotRentActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.CarHomeBannerAdapter;
import com.alvotra.android.car.adapter.CarListAdapter;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.db.dao.OwnerDialogDao;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.StatusBarUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.CarGuideListRowView;
import com.alvotra.android.common.view.PPPullRefreshHeaderView;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.view.widget.PageLoadingView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.trello.rxlifecycle3.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/car/car_fragment")
public class RentCarsFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private static final String TAG = "RentCarsFragment";
    /**
     * Scroll distance in pixels (100dp) over which the status-bar frame fades from transparent to
     * opaque.
     */
    private final int TRIGER_ALPHA_DISTANCE = Utils.dip2px(100);
    private FrameLayout mFlStatusBar;
    private View mLayoutOwnerGuide;
    private FrameLayout mLayoutOwnerCars;
    private LinearLayout mLlToolbarCarList;
    private LinearLayout mLayoutError;
    private PageLoadingView mLayoutProgress;
    private PPPullRefreshHeaderView mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private CarListAdapter carListAdapter;
    private CarGuideListRowView mRowGuide1, mRowGuide2, mRowGuide3;
    /**
     * Subscription of the latest list request; requestData disposes it before starting another so
     * only one response writes into the adapter.
     */
    private Disposable mRequestSubscription;
    /**
     * Running sum of the list's vertical scroll deltas, used as the numerator of the status-bar
     * alpha.
     */
    private int mRecyclerViewScrollY;
    /**
     * Page number passed to requestData by the load-more listener; set from the server's nextPage
     * after each successful response.
     */
    private int mCurrentPage = 1;
    /**
     * Banner pager inside the list header; assigned only when the header is first inflated in
     * requestData.
     */
    private UltraViewPager mSlideCover;

    @Override
    protected View fitSystemWindowsView() {
        return mFlStatusBar;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rent_cars, container, false);

        mFlStatusBar = view.findViewById(R.id.fl_status_bar);

        // Guide views: a banner, three info rows, a join button and a service link, shown to users
        // who are not owners.
        mLayoutOwnerGuide = view.findViewById(R.id.layout_guide_owner);
        ImageView iv_banner = view.findViewById(R.id.car_guide_banner);
        mRowGuide1 = view.findViewById(R.id.car_guide_row1);
        mRowGuide2 = view.findViewById(R.id.car_guide_row2);
        mRowGuide3 = view.findViewById(R.id.car_guide_row3);
        iv_banner.setOnClickListener(this);
        view.findViewById(R.id.car_guide_join).setOnClickListener(this);

        view.findViewById(R.id.car_guide_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help page in a web view; the query marks this as a service-center
                // click from the owner default page, while the banner click below uses a different
                // medium value.
                new WebViewHelper.Builder().setContext(mContext)
                        .setUrl(getString(R.string.url_renter_help) + "?utm_source=app&type=owner&utm_medium=click_ServiceCenter_OwnerDefault&from=FromNative")
                        .toWebView();
            }
        });
        // Guide content comes from remote configuration when present; each missing part falls back
        // to bundled resources.
        DataConfiguration.GuideData guideOwner = ConfigFactory.getInstance().getGuideOwner();
        if (guideOwner != null && guideOwner.getBanner() != null) {
            GlideApp.with(RentCarsFragment.this).load(guideOwner.getBanner()).into(iv_banner);
        } else {
            iv_banner.setBackgroundResource(R.drawable.bg_guide_owner_banner);
        }

        // Exactly three rows exist, so the config list must hold at least three entries; with
        // fewer, all three rows use the bundled texts and icons rather than mixing sources.
        if (guideOwner != null && guideOwner.getInfos() != null && guideOwner.getInfos().size() >= 3) {
            mRowGuide1.setData(guideOwner.getInfos().get(0));
            mRowGuide2.setData(guideOwner.getInfos().get(1));
            mRowGuide3.setData(guideOwner.getInfos().get(2));
        } else {
            mRowGuide1.setImageLeft(R.drawable.ic_guide1).setTitleText(R.string.car_guide_owner_tip1_title).setSummaryText(R.string.car_guide_owner_tip1_des);
            mRowGuide2.setImageLeft(R.drawable.ic_guide2).setTitleText(R.string.car_guide_owner_tip2_title).setSummaryText(R.string.car_guide_owner_tip2_des);
            mRowGuide3.setImageLeft(R.drawable.ic_guide3).setTitleText(R.string.car_guide_owner_tip3_title).setSummaryText(R.string.car_guide_owner_tip3_des);
        }


        // Car-list views: toolbar, pull-to-refresh container, list, and the progress and error
        // overlays that requestData toggles.
        mLayoutOwnerCars = view.findViewById(R.id.layout_cars);
        mLlToolbarCarList = view.findViewById(R.id.ll_tool_bar_car_list);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        mLayoutProgress = view.findViewById(R.id.layout_progress);
        mLayoutError = view.findViewById(R.id.layout_error);
        view.findViewById(R.id.btn_retry).setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        carListAdapter = new CarListAdapter();
        carListAdapter.setOnItemClickListener(this);
        carListAdapter.setOnItemLongClickListener(this);
        // The row's tip and week strip (joined by CarListAdapter) open the car's papers and its calendar.
        carListAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            DataOwnerCarList.OwnerCarItem item = carListAdapter.getItem(position);
            // The tip view opens the certificate screen; any other child view registered by the
            // adapter opens the not-rent screen, both with the car id.
            Intent intent = new Intent(mContext, v.getId() == R.id.tv_tip ? SetCarCertNewActivity.class : SetNotRentActivity.class);
            intent.putExtra("car_id", item.getId());
            startActivity(intent);
        });

        recyclerView.setAdapter(carListAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is a delta, so the position is accumulated; e.g. 40dp of downward scroll
                // gives alpha 0.4, which passes 0.3 and switches to light mode.
                mRecyclerViewScrollY += dy;
                mFlStatusBar.setAlpha(mRecyclerViewScrollY * 1f / TRIGER_ALPHA_DISTANCE);
                if (mFlStatusBar.getAlpha() > 0.3f) {
                    StatusBarUtil.setStatusBarLightMode(getActivity());
                } else {
                    StatusBarUtil.setStatusBarDarkMode(getActivity());
                }
            }
        });


        // Ignores pulls that move mostly sideways, so the banner pager in the header can be swiped
        // without starting a refresh.
        mSwipeRefreshLayout.disableWhenHorizontalMove(true);

        mSwipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads from page 1, which also refetches the banner.
                requestData(1);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }
        });


        // A logged-in user counts as an owner when the owner field is "Active" or at least one car
        // is recorded; only then is the list built and loaded, otherwise the guide is shown.
        if (UserInfoController.get().isUserLogin()) {
            DataUserMe user = UserInfoController.get().getUser();
            if ("Active".equals(user.getOwner())
                    || user.getOwnerCarNum() > 0) {
                showCar();
                initData();
            } else {
                showNoCar();
            }
        } else {
            showNoCar();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs on resume only while visible; becoming visible later is tracked in
        // onHiddenChanged instead.
        if (!isHidden()) {
            trackingLoad();
        }
    }

    private void trackingLoad() {
        TrackingUtil.trackingLoad(PageType.CAR, getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 只在显示时候传该event
            trackingLoad();
            // Re-applies the status bar mode for this page on showing: the list page follows the
            // current frame alpha, the guide page always uses light mode.
            if (mLayoutOwnerCars.getVisibility() == View.VISIBLE) {
                if (mFlStatusBar.getAlpha() > 0.3f) {
                    StatusBarUtil.setStatusBarLightMode(getActivity());
                } else {
                    StatusBarUtil.setStatusBarDarkMode(getActivity());
                }
            } else {
                StatusBarUtil.setStatusBarLightMode(getActivity());
            }
        }
    }


    private void initData() {
        // refresh the list when either of these bus events arrives
        RxBus.withFragment(this).setEventCodeArray(new int[]{RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER, RxBusConstant.EVENT_CODE_CAR_LIST_REFRESH})
                .onNext(rxMessage -> mSwipeRefreshLayout.autoRefresh()).create();

        // The first load shows the full-page progress view; later refreshes rely on the pull
        // header instead.
        mLayoutProgress.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        requestData(1);
    }

    /**
     * Switches to the car list. If the list was already visible the mode follows the current
     * alpha; on first switch the frame is reset to transparent and dark mode applied. Status bar
     * calls are skipped while hidden so this page does not change the bar of another visible page.
     */
    private void showCar() {
        if (mLayoutOwnerCars.getVisibility() == View.VISIBLE) {
            if (mFlStatusBar.getAlpha() > 0.3f) {
                if (!isHidden()) {
                    StatusBarUtil.setStatusBarLightMode(getActivity());
                }
            } else {
                if (!isHidden()) {
                    StatusBarUtil.setStatusBarDarkMode(getActivity());
                }
            }
        } else {
            mFlStatusBar.setAlpha(0);
            if (!isHidden()) {
                StatusBarUtil.setStatusBarDarkMode(getActivity());
            }
        }
        mLlToolbarCarList.setVisibility(View.VISIBLE);
        mLayoutOwnerGuide.setVisibility(View.GONE);
        mLayoutOwnerCars.setVisibility(View.VISIBLE);
    }


    public void requestData(final int page) {
        // Cancels any request still running, so a pull refresh during a load-more keeps only the
        // page-1 result.
        if (mRequestSubscription != null && !mRequestSubscription.isDisposed()) {
            mRequestSubscription.dispose();
        }

        List<Observable<?>> observableList = new ArrayList<>();

        Observable<DataOwnerCarList> observableCars = RequestUtil.request(CarRequest.getInstance().ownerVehicleListRx(null, String.valueOf(page)));

        // Page 1 zips two sources, banner first and cars second; later pages zip only the car
        // list. The zip function tells the cases apart by array length.
        if (1 == page) {
            // banner
            observableList.add(RequestUtil.request(CarRequest.getInstance()
                    .ownerBannerRx(CityFactory.getInstance().getSelectedCityCode())));
            observableList.add(observableCars);
        } else {
            observableList.add(observableCars);
        }

        mRequestSubscription = Observable.zip(observableList, new Function<Object[], Pair<DataBanner, DataOwnerCarList>>() {
            @Override
            public Pair<DataBanner, DataOwnerCarList> apply(@NonNull Object[] objects) {
                DataBanner dataBanner = null;
                DataOwnerCarList dataOwnerCarList = null;
                if (objects.length == 1) {
                    dataOwnerCarList = (DataOwnerCarList) objects[0];
                } else {
                    dataBanner = (DataBanner) objects[0];
                    dataOwnerCarList = (DataOwnerCarList) objects[1];
                }
                // The banner is null for pages after 1, which makes the map step below leave the
                // header untouched.
                return new Pair<>(dataBanner, dataOwnerCarList);
            }
        }).map(pair -> {
            List<DataOwnerCarList.OwnerCarItem> listCars = new ArrayList<>();

            DataBanner dataBanner = pair.first;
            if (dataBanner != null && dataBanner.getBanners() != null) {
                // Only the "OWNER_HOME" entry of the banner map is used; it may be null, which the
                // adapter receives as is and which disables the indicator below.
                final List<DataBanner.Banner> listBanners = dataBanner.getBanners().get("OWNER_HOME");
                // The header is inflated and added once; later page-1 loads only replace the
                // pager's adapter. The -47dp bottom margin pulls the first list row up over the
                // header's bottom edge.
                if (carListAdapter.getHeaderLayoutCount() == 0) {
                    View headView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_ocar_list_header, mLayoutOwnerCars, false);
                    mSlideCover = headView.findViewById(R.id.slide_cover);
                    carListAdapter.addHeaderView(headView);
                    LinearLayout headerLayout = carListAdapter.getHeaderLayout();
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerLayout.getLayoutParams();
                    layoutParams.bottomMargin = Utils.dip2px(-47);
                    headerLayout.requestLayout();
                }
                mSlideCover.setAdapter(new CarHomeBannerAdapter(listBanners, getActivity()));
                // Two or more banners get an indicator, infinite looping and auto scroll every
                // 4000 ms; zero or one banner turns all three off.
                if (listBanners != null && listBanners.size() > 1) {
                    mSlideCover.initIndicator(getResources().getColor(R.color.purple_assist_light), Color.WHITE,
                            Utils.dip2px(3),
                            Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                            .setIndicatorPadding(Utils.dip2px(4))
                            .setMargin(0, 0, 0, Utils.dip2px(45))
                            .build();
                    mSlideCover.setInfiniteLoop(true);
                    mSlideCover.setAutoScroll(4000);
                } else {
                    mSlideCover.disableIndicator();
                    mSlideCover.setInfiniteLoop(false);
                    mSlideCover.disableAutoScroll();
                }
            }

            DataOwnerCarList dataOwnerCarList = pair.second;
            // -110 marks a response with no cars; page 1 with this marker switches to the guide in
            // the subscriber. It is replaced by the server's nextPage only when the vehicle list
            // is non-empty.
            int nextPage = -110;
            if (dataOwnerCarList != null) {
                List<DataOwnerCarList.OwnerCarItem> listCar = dataOwnerCarList.getVehicles();
                if (!Utils.isEmpty(listCar)) {
                    nextPage = dataOwnerCarList.getNextPage();
                    for (DataOwnerCarList.OwnerCarItem ownerCarItem : listCar) {
                        // Cars with no status info, or with status "active" or "onrent", get show
                        // type 0; all others get 3. The delete callback later checks for these two
                        // types.
                        if (ownerCarItem.getStatusInfo() == null || "active".equals(ownerCarItem.getStatusInfo().getStatusMark())
                                || "onrent".equals(ownerCarItem.getStatusInfo().getStatusMark())) {
                            ownerCarItem.setShowType(0);
                        } else {
                            ownerCarItem.setShowType(3);
                        }
                    }
                    listCars.addAll(listCar);
                }
                DataOwnerCarList.OwnerDialog ownerDialog = dataOwnerCarList.getOwnerDialog();
                // The dialog needs an attached activity, so it is skipped once the fragment is
                // detached; this runs on the io thread, so it is posted to the main thread.
                if (ownerDialog != null && isAdded()) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        if (isAdded()) {
                            checkNeedShowOwnerDialog(ownerDialog);
                        }
                    });
                }
            }
            // The result pairs the next page with the tagged cars; an empty list comes with -110
            // unless the server sent cars.
            return new Pair<>(nextPage, listCars);

        }).subscribeOn(Schedulers.io())
                .compose(RentCarsFragment.this.<Pair<Integer, List<DataOwnerCarList.OwnerCarItem>>>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<Integer, List<DataOwnerCarList.OwnerCarItem>>>() {
                    @Override
                    public void accept(Pair<Integer, List<DataOwnerCarList.OwnerCarItem>> result) throws Exception {
                        mLayoutProgress.setVisibility(View.GONE);
                        mLayoutError.setVisibility(View.GONE);
                        int nextPage = result.first;
                        List<DataOwnerCarList.OwnerCarItem> listCar = result.second;
                        // Page 1 replaces the adapter data, while later pages append; a page-1
                        // response with no cars completes the pull and shows the guide instead.
                        if (page == 1) {
                            if (-110 == nextPage) {
                                mSwipeRefreshLayout.refreshComplete();
                                goNoCar();
                                return;
                            }
                            carListAdapter.setNewData(listCar);
                            // The add-car footer and the load-more listener are attached together
                            // after the first non-empty page 1, so loading more cannot start
                            // before a first page exists; the footer opens the new-car form, or
                            // login when logged out.
                            if (carListAdapter.getFooterLayoutCount() == 0) {
                                View footView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ocar_list_added, mLayoutOwnerCars, false);
                                footView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (UserInfoController.get().isUserLogin()) {
                                            Intent intent = new Intent(mContext, NewCarInfoActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, NewLoginActivity.class);
                                            startActivity(intent);
                                        }

                                    }
                                });
                                carListAdapter.addFooterView(footView);
                                carListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        requestData(mCurrentPage);
                                    }
                                }, recyclerView);
                            }
                            showCar();
                        } else {
                            if (listCar != null) {
                                carListAdapter.addData(listCar);
                            }
                        }
                        // A nextPage of 0 ends paging and hides further load-more; any other value
                        // keeps it enabled for the next scroll to the bottom.
                        mCurrentPage = nextPage;
                        if (nextPage == 0) {
                            carListAdapter.loadMoreEnd(true);
                        } else {
                            carListAdapter.loadMoreComplete();
                        }
                        // Reshows the list that the error path may have hidden, then closes any
                        // running pull.
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.refreshComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSwipeRefreshLayout.refreshComplete();

                        // On page 1 with nothing loaded yet the full error view replaces the list,
                        // and its retry button calls requestData(1); with data already shown only
                        // a toast appears and the old list stays.
                        if (page == 1) {
                            if (Utils.isEmpty(carListAdapter.getData())) {
                                mLayoutError.setVisibility(View.VISIBLE);
                                mLayoutProgress.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                            } else {
                                ToastUtil.show(R.string.rent_car_error);
                            }

                        } else {
                            ToastUtil.show(R.string.rent_car_error);
                            // Marks the load-more as failed so the adapter can offer a retry of
                            // the same page, since mCurrentPage was not advanced.
                            carListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Switches to the guide page: the frame is made fully opaque with light mode, and the three
     * rows are aligned together after the guide becomes visible.
     */
    private void showNoCar() {
        if (!isHidden()) {
            StatusBarUtil.setStatusBarLightMode(getActivity());
        }
        mFlStatusBar.setAlpha(1);
        mLlToolbarCarList.setVisibility(View.GONE);
        mLayoutOwnerCars.setVisibility(View.GONE);
        mLayoutOwnerGuide.setVisibility(View.VISIBLE);
        CarGuideListRowView.alignGudieViews(mRowGuide1, mRowGuide2, mRowGuide3);
    }

    /**
     * Logged-in users go to the new-car form, others to login; the footer in the list uses the
     * same branching.
     */
    private void applyOwner() {
        if (UserInfoController.get().isUserLogin()) {
            Intent intent = new Intent(getActivity(), NewCarInfoActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, NewLoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Limits how often each server dialog appears per user. The stored key is the dialog key
     * joined with the user id; e.g. with times 2, the first response stores count 1 and shows it,
     * the second raises it to 2 and shows it, the third sees 2 < 2 false and stays silent.
     */
    private void checkNeedShowOwnerDialog(DataOwnerCarList.OwnerDialog dialog) {
        if (UserInfoController.get().getUser() == null) {
            return;
        }
        String userId = UserInfoController.get().getUser().getId();
        String key = dialog.getKey() + userId;
        DataOwnerCarList.OwnerDialog ownerDialog = OwnerDialogDao.getOwnerDialog(key);
        if (ownerDialog == null) {
            OwnerDialogDao.updateDialogDao(key, 1);
            ShowDialogUtil.showDefaultAlertDialog(getActivity(), dialog.getContent());
        } else {
            if (ownerDialog.getCount() < dialog.getTimes()) {
                OwnerDialogDao.updateDialogDao(key, ownerDialog.getCount() + 1);
                ShowDialogUtil.showDefaultAlertDialog(getActivity(), dialog.getContent());
            }
        }
    }

    private void showDeleteDialog(int position) {

        DataOwnerCarList.OwnerCarItem item = carListAdapter.getItem(position);
        DataOwnerCarList.CanDeleteInfo canDeleteInfo = item.getCanDeleteInfo();
        // Cars without delete info ignore the long click.
        if (canDeleteInfo == null) {
            return;
        }
        // Only the value "yes" allows deletion through a confirm dialog; any other value just
        // shows the server's message.
        if ("yes".equals(canDeleteInfo.getRemovable())) {
            new CommonTextDialog(mContext)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(canDeleteInfo.getMessage())
                    .setBtnOkText(getString(R.string.button_confirm))
                    .setBtnOkListener(view -> {
                        showProgressDialog(getString(R.string.img_deleting), false);
                        // The request is bound to this fragment through RXLifeCycleUtil; the
                        // callback keeps the adapter position taken when the dialog opened.
                        RXLifeCycleUtil.request(CarRequest.getInstance().deleteCar(item.getId()), this, new DeleteCarCallback(position));
                    })
                    .setBtnCancelText(R.string.button_cancel)
                    .show();
        } else {
            ShowDialogUtil.showDefaultAlertDialog(getActivity(), canDeleteInfo.getMessage());
        }
    }

    /**
     * Handles the delete result for one adapter position: removes that row on success and returns
     * to the guide when no listed car remains.
     */
    private class DeleteCarCallback implements RXLifeCycleUtil.RequestCallback3<Data> {

        private int position;

        private DeleteCarCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess(Data data) {
            RentCarsFragment.this.hideProgressDialog();
            ToastUtil.show(R.string.owner_carlist_delete_success);
            carListAdapter.remove(position);
            boolean needShowGuide = true;
            // Items in the list carry show type 0 or 3 from requestData, so this finds one only if
            // some car is still listed; e.g. deleting the last car leaves an empty list and the
            // guide appears.
            for (DataOwnerCarList.OwnerCarItem item : carListAdapter.getData()) {
                if (item.getShowType() == 0 || (3 == item.getShowType())) {
                    needShowGuide = false;
                    break;
                }
            }
            // 如果车辆信息为空，则强制进入车主home页
            if (needShowGuide) {
                RentCarsFragment.this.goNoCar();
            }
        }

        @Override
        public void onFail(int code, String error) {
            RentCarsFragment.this.hideProgressDialog();
            // Code 800901 shows the error text in an alert dialog; other failures toast the error
            // text, or a default message when it is empty.
            if (code == 800901) {
                ShowDialogUtil.showDefaultAlertDialog(RentCarsFragment.this.getActivity(), error);
            } else {
                ToastUtil.show(TextUtils.isEmpty(error) ? RentCarsFragment.this.getString(R.string.driver_info_del_error) : error);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.car_guide_join) {
            applyOwner();
        } else if (id == R.id.car_guide_banner) {
            // The banner opens the same help page as the service link through the web view route,
            // with its own click source in the query.
            ARouter.getInstance().build("/app/web_view")
                    .withString("url", getString(R.string.url_renter_help) + "?utm_source=app&type=owner&utm_medium=click_banner_OwnerDefault&from=FromNative")
                    .navigation(mContext);
        } else if (id == R.id.btn_retry) {
            // Retry restores the progress view and reloads from page 1, as the first load does.
            mLayoutProgress.setVisibility(View.VISIBLE);
            mLayoutError.setVisibility(View.GONE);
            requestData(1);
        }
    }

    private void goNoCar() {
        // Guarded because the list and delete callbacks can arrive after the fragment has left its
        // activity, when showNoCar could not reach the activity.
        if (!isAdded()) {
            return;
        }
        showNoCar();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataOwnerCarList.OwnerCarItem item = carListAdapter.getItem(position);
        // Rows of show type 1 are not clickable, and rows without status info have nothing to
        // route on.
        if (item.getShowType() == 1) {
            return;
        }
        DataOwnerCarInfo.StatusInfo statusInfo = item.getStatusInfo();
        if (statusInfo == null) {
            return;
        }
        // 车辆不同的状态处理
        String technological = statusInfo.getTechnological();
        String statusMark = statusInfo.getStatusMark();
        // Cars marked "new" also handle "certificate" (open the certificate screen) and "norent"
        // (toast); other cars handle only active, onroad, rejected and needinfo. "active" and
        // "needinfo" both open the car details, and unmatched marks do nothing.
        if ("new".equals(technological)) {
            if ("active".equals(statusMark)) {
                goCarInfo(item.getId());
            } else if ("onroad".equals(statusMark)) {
                ToastUtil.show(R.string.car_info_onroad);
            } else if ("rejected".equals(statusMark)) {
                ToastUtil.show(statusInfo.getText());
            } else if ("needinfo".equals(statusMark)) {
                goCarInfo(item.getId());
            } else if ("certificate".equals(statusMark)) {
                Intent intent = new Intent(mContext, SetCarCertNewActivity.class);
                intent.putExtra("car_id", item.getId());
                startActivity(intent);
            } else if ("norent".equals(statusMark)) {
                ToastUtil.show(R.string.car_info_noediting);
            }
        } else {
            if ("active".equals(statusMark)) {
                goCarInfo(item.getId());
            } else if ("onroad".equals(statusMark)) {
                ToastUtil.show(R.string.car_info_onroad);
            } else if ("rejected".equals(statusMark)) {
                ToastUtil.show(statusInfo.getText());
            } else if ("needinfo".equals(statusMark)) {
                goCarInfo(item.getId());
            }
        }

    }

    /**
     * Opens the car details screen for the given id under the "car_id" extra that the other
     * screens also use.
     */
    private void goCarInfo(String id) {
        Intent intent = new Intent(getActivity(), CarInfoActivity.class);
        intent.putExtra("car_id", id);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showDeleteDialog(position);
        // Returns true so the long press is consumed by the delete flow.
        return true;
    }
}
