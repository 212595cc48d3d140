/*
 * Shows a car owner's list of cars under a banner header, or a guide screen for users who are not
 * owners. onViewCreated checks login and owner status: owners get a refresh, and everyone else
 * gets the guide through showNoCar. The pull-to-refresh listener calls showCar and then
 * requestData(1). requestData fetches the list page by page, loading banners only on page 1, and
 * fills the adapter, header, footer and load-more state; an empty first page falls back to the
 * guide. Scrolling fades the status-bar frame in, and item taps, long taps and child taps route to
 * other screens or start a deletion handled by DeleteCarCallback.
 */
package com.alvotra.android.car.view.fragment;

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
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.activity.CarInfoActivity;
import com.alvotra.android.activity.NewCarInfoActivity;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetNotRentActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.CarHomeBannerAdapter;
import com.alvotra.android.car.adapter.CarListAdapter;
import com.alvotra.android.car.controller.CarPreference;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.StatusBarUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.CarGuideListRowView;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.tmall.ultraviewpager.UltraViewPager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RentCarsFragment extends BaseFragment implements View.OnClickListener,BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Scroll distance over which the status-bar frame fades in. Alpha is scrollY divided by this
     * value, so 30dp of scroll gives 0.3, the point where the status bar switches to light mode.
     */
    private static final int TRIGGER_ALPHA_DISTANCE = Utils.dip2px(100);
    private PPPullRefreshHeaderView mSwipeRefreshLayout;
    private LinearLayout mLlToolbarCarList;
    private CarListAdapter mCarListAdapter;
    private SkeletonLayout mSkeletonLayout;
    private RecyclerView mRecyclerView;
    /**
     * Running sum of every dy reported by the list's scroll listener; it drives the status-bar
     * frame's alpha.
     */
    private int mRecyclerViewScrollY;
    private FrameLayout mFlStatusBar;
    private CarGuideListRowView mRowGuide1, mRowGuide2, mRowGuide3;
    /**
     * Subscription of the list request in flight, kept so requestData can cancel it before
     * starting another one.
     */
    private Disposable mRequestDisposable;
    private View mLayoutOwnerGuide;
    private UltraViewPager mSlideCover;
    /**
     * Page the load-more listener asks for next; it is taken from the server's nextPage, where 0
     * means no more pages.
     */
    private int mNextPage = 1;

    @Override
    protected View fitSystemWindowsView() {
        // Gives the base class the status-bar frame as the view to fit against system windows.
        return mFlStatusBar;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rent_cars, container, false);
        mFlStatusBar = root.findViewById(R.id.fl_status_bar);
        mLlToolbarCarList = root.findViewById(R.id.ll_tool_bar_car_list);
        mSwipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        // showCar runs first so the list area is visible while page 1 loads; page 1 also reloads
        // the banner.
        mSwipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showCar();
            requestData(1);
        });
        mSkeletonLayout = root.findViewById(R.id.skeleton_layout);
        // Retrying from the skeleton's error state replays a full pull-to-refresh.
        mSkeletonLayout.setErrorRetryListener(v -> mSwipeRefreshLayout.autoRefresh());
        mRecyclerView = root.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCarListAdapter = new CarListAdapter();
        mCarListAdapter.setOnItemClickListener(this);
        mCarListAdapter.setOnItemLongClickListener(this);
        mCarListAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mCarListAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: after 50dp of downward scroll the alpha is 0.5, above 0.3, so light
                // mode is used; scrolling back below 30dp returns to dark mode.
                mRecyclerViewScrollY += dy;
                mFlStatusBar.setAlpha(mRecyclerViewScrollY * 1.0f / TRIGGER_ALPHA_DISTANCE);
                if (mFlStatusBar.getAlpha() > 0.3f) {
                    StatusBarUtil.setStatusBarLightMode(getActivity());
                } else {
                    StatusBarUtil.setStatusBarDarkMode(getActivity());
                }
            }
        });

        mLayoutOwnerGuide = root.findViewById(R.id.layout_guide_owner);
        // Both the join button and the guide banner are routed through onClick by view id.
        root.findViewById(R.id.car_guide_join).setOnClickListener(this);
        // Opens the service-center web page with an explicit title, unlike the banner's page in
        // onClick.
        root.findViewById(R.id.car_guide_service).setOnClickListener(v -> {
            Intent walletSave = new Intent(mContext, WebViewActivity.class);
            walletSave.putExtra("page_title", "服务中心");
            walletSave.putExtra("page_url", "http://www.carshare.example/mo/guider_help?utm_source=app&type=owner&utm_medium=click_ServiceCenter_OwnerDefault&from=FromNative");
            startActivity(walletSave);
        });
        ImageView carGuideBanner = root.findViewById(R.id.car_guide_banner);
        carGuideBanner.setBackgroundResource(R.drawable.bg_guide_owner_banner);
        carGuideBanner.setOnClickListener(this);
        mRowGuide1 = root.findViewById(R.id.car_guide_row1);
        mRowGuide2 = root.findViewById(R.id.car_guide_row2);
        mRowGuide3 = root.findViewById(R.id.car_guide_row3);
        // Each guide row gets its own icon, title and summary; showNoCar later aligns the three
        // rows.
        mRowGuide1.setImageLeft(R.drawable.ic_guide1).setTitleText(R.string.car_guide_owner_tip1_title).setSummaryText(R.string.car_guide_owner_tip1_des);
        mRowGuide2.setImageLeft(R.drawable.ic_guide2).setTitleText(R.string.car_guide_owner_tip2_title).setSummaryText(R.string.car_guide_owner_tip2_des);
        mRowGuide3.setImageLeft(R.drawable.ic_guide3).setTitleText(R.string.car_guide_owner_tip3_title).setSummaryText(R.string.car_guide_owner_tip3_des);
        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only logged-in users whose owner status is "Active" or who own at least one car see the
        // list. For them, car-order and list-refresh bus events each trigger a new refresh;
        // everyone else sees the guide and gets no subscription.
        if (UserInfoController.get().isUserLogin()) {
            DataUserMe dataUserMe = UserInfoController.get().getUser();
            if ("Active".equals(dataUserMe.getOwner()) || dataUserMe.getOwnerCarNum() > 0) {
                RxBus.withFragment(this).setEventCodeArray(new int[]{RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER, RxBusConstant.EVENT_CODE_CAR_LIST_REFRESH}).onNext(rxEvent -> mSwipeRefreshLayout.autoRefresh()).create();
                mSwipeRefreshLayout.autoRefresh();
            } else {
                showNoCar();
            }
        } else {
            showNoCar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking is skipped while hidden; onHiddenChanged records the load when the fragment is
        // shown again.
        if (!isHidden()) {
            trackingLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On being shown again, the status-bar mode is reapplied: with the list visible it follows
        // the 0.3 alpha threshold, and with the guide visible it is always light.
        if (!hidden) {
            trackingLoad();
            if (mSwipeRefreshLayout.getVisibility() == View.VISIBLE) {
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

    private void trackingLoad() {
        TrackingUtil.trackingLoad(PageType.CAR, getClass().getSimpleName());
    }

    /**
     * When the list is already visible, the current alpha decides light or dark mode. When
     * switching from the guide, the alpha is reset from the 1 set by showNoCar to 0, and dark mode
     * is used. Status-bar mode is only touched while the fragment is not hidden.
     */
    private void showCar() {
        if (mSwipeRefreshLayout.getVisibility() == View.VISIBLE) {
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
            mFlStatusBar.setAlpha(0f);
            if (!isHidden()) {
                StatusBarUtil.setStatusBarDarkMode(getActivity());
            }
        }

        mLlToolbarCarList.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mLayoutOwnerGuide.setVisibility(View.GONE);
    }

    /**
     * Any pending list request is cancelled first, so only the newest page's response reaches the
     * adapter.
     */
    private void requestData(int page) {
        if (mRequestDisposable != null && !mRequestDisposable.isDisposed()) {
            mRequestDisposable.dispose();
        }
        List<Observable<Data>> observables = new ArrayList<>();
        // The list request is built for every page; only page 1 adds the banner request ahead of
        // it.
        Observable<Data> carListOb = RequestUtil.request(CarRequest.getInstance().ownerVehicleListRx(null, String.valueOf(page)));
        // The order of the list matters: on page 1 the banner is at index 0 and the list at index
        // 1, which the zip function relies on when casting.
        if (1 == page) {
            observables.add(RequestUtil.request(CarRequest.getInstance().ownerBannerRx(CityFactory.getInstance().getSelectedCityCode())));
            observables.add(carListOb);
        } else {
            observables.add(carListOb);
        }
        // zip waits for every request and pairs the results. With one result only the list is
        // present and the banner stays null, which success treats as "leave the header unchanged".
        Observable.zip(observables, objects -> {
            DataBanner dataBanner = null;
            DataOwnerCarList dataOwnerCarList;
            if (objects.length == 1) {
                dataOwnerCarList = (DataOwnerCarList) objects[0];
            } else {
                dataBanner = (DataBanner) objects[0];
                dataOwnerCarList = (DataOwnerCarList) objects[1];
            }
            return new Pair<>(dataBanner, dataOwnerCarList);
        }).compose(RequestUtil.threadTransformer())
                .compose(bindUntil())
                .subscribe(new RequestUtil.CommonObserver<Pair<DataBanner, DataOwnerCarList>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so the next requestData call can dispose this subscription.
                        mRequestDisposable = d;
                    }

                    @Override
                    public void success(Pair<DataBanner, DataOwnerCarList> data) {
                        DataBanner dataBanner = data.first;
                        if (dataBanner != null && dataBanner.getBanners() != null) {
                            // Only the "OWNER_HOME" entry is used; it may be null, and the adapter
                            // is then built with a null list.
                            List<DataBanner.Banner> banners = dataBanner.getBanners().get("OWNER_HOME");
                            // The header is inflated and added only once; later refreshes reuse
                            // mSlideCover and only swap its adapter.
                            if (mCarListAdapter.getHeaderLayoutCount() == 0) {
                                View carlistHeader = LayoutInflater.from(mContext).inflate(R.layout.adapter_ocar_list_header, mRecyclerView, false);
                                mSlideCover = carlistHeader.findViewById(R.id.slide_cover);
                                mCarListAdapter.addHeaderView(carlistHeader);

                                LinearLayout headerLayout = mCarListAdapter.getHeaderLayout();
                                ((RecyclerView.LayoutParams) headerLayout.getLayoutParams()).bottomMargin = Utils.dip2px(-47);
                                headerLayout.requestLayout();
                            }
                            mSlideCover.setAdapter(new CarHomeBannerAdapter(banners, mContext));
                            // The indicator, infinite loop and auto scroll every 4000 ms apply
                            // only when there are at least two banners; zero or one banner turns
                            // all three off.
                            if (banners != null && banners.size() > 1) {
                                mSlideCover.initIndicator(getResources().getColor(R.color.purple_assist_light), Color.WHITE, Utils.dip2px(3), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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

                        ArrayList<DataOwnerCarList.OwnerCarItem> carItems;
                        // Stays 0 when the list result is null, which ends load-more below.
                        int nextPage = 0;
                        DataOwnerCarList ownerCarList = data.second;
                        if (ownerCarList != null) {
                            carItems = ownerCarList.getVehicles();
                            nextPage = ownerCarList.getNextPage();
                            // On page 1 the refresh spinner and skeleton are cleared. An empty
                            // list removes the header, data and footer, shows the guide and
                            // returns early, so mNextPage and the load-more state below are not
                            // updated.
                            if (page == 1) {
                                mSwipeRefreshLayout.refreshComplete();
                                mSkeletonLayout.hideState();
                                if (Utils.isEmpty(carItems)) {
                                    mCarListAdapter.removeAllHeaderView();
                                    mCarListAdapter.setNewData(null);
                                    mCarListAdapter.loadMoreEnd(true);
                                    mCarListAdapter.removeAllFooterView();
                                    showNoCar();
                                    return;
                                } else {
                                    mCarListAdapter.setNewData(carItems);
                                }
                                // The footer and load-more listener are attached once. The
                                // listener reads mNextPage when it fires, so it always asks for
                                // the page stored by the last success.
                                if (mCarListAdapter.getFooterLayoutCount() == 0) {
                                    View carListFooter = LayoutInflater.from(mContext).inflate(R.layout.adapter_ocar_list_added, mRecyclerView, false);
                                    carListFooter.setOnClickListener(v -> {
                                        if (UserInfoController.get().isUserLogin()) {
                                            Intent intent = new Intent(mContext, NewCarInfoActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, NewLoginActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    mCarListAdapter.addFooterView(carListFooter);

                                    mCarListAdapter.setOnLoadMoreListener(() -> requestData(mNextPage), mRecyclerView);
                                }
                            } else {
                                // Pages after the first append to the existing rows; a null
                                // vehicle list adds nothing.
                                if (carItems != null) {
                                    mCarListAdapter.addData(carItems);
                                }
                            }

                            DataOwnerCarList.OwnerDialog ownerDialog = ownerCarList.getOwnerDialog();
                            // The owner dialog is considered only while the fragment is resumed,
                            // so a response arriving in the background shows nothing.
                            if (ownerDialog != null && isResumed()) {
                                checkNeedShowOwnerDialog(ownerDialog);
                            }
                        }
                        mNextPage = nextPage;
                        // A nextPage of 0 marks the end of the list; any other value lets the
                        // adapter ask again.
                        if (nextPage == 0) {
                            mCarListAdapter.loadMoreEnd(true);
                        } else {
                            mCarListAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                        // A failed page 1 shows the skeleton's error state only when no rows are
                        // on screen; otherwise the rows already shown stay. A failed later page
                        // shows a toast and lets the adapter retry load-more.
                        if (page == 1) {
                            mSwipeRefreshLayout.refreshComplete();
                            if (mCarListAdapter.getData().isEmpty()) {
                                mSkeletonLayout.showState(SkeletonLayout.ERROR);
                            }
                        } else {
                            ToastUtil.show(e.getMessage());
                            mCarListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Full alpha with light mode, the list and toolbar hidden and the owner guide shown. This is
     * the state for logged-out users, non-owners and an empty first page.
     */
    private void showNoCar() {
        if (!isHidden()) {
            StatusBarUtil.setStatusBarLightMode(getActivity());
        }
        mFlStatusBar.setAlpha(1f);
        mLlToolbarCarList.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        mLayoutOwnerGuide.setVisibility(View.VISIBLE);
        CarGuideListRowView.alignGudieViews(mRowGuide1, mRowGuide2, mRowGuide3);
    }


    /**
     * Shows the server dialog at most getTimes() times per key, counting in CarPreference.
     * Example: with times 2 and a stored count of 0, the dialog shows and the count becomes 1; on
     * the next load it shows again and becomes 2; after that it never shows.
     */
    private void checkNeedShowOwnerDialog(DataOwnerCarList.OwnerDialog ownerDialog) {
        int count = CarPreference.get().getOwnerDialogCount(ownerDialog.getKey());
        if (count < ownerDialog.getTimes()) {
            ShowDialogUtil.showDefaultAlertDialog(mContext, ownerDialog.getContent());
            CarPreference.get().setOwnerDialogCount(ownerDialog.getKey(), count + 1);
        }
    }

    /**
     * Joining requires login: logged-in users go to the new-car form and others go to login. The
     * banner opens the guide web page without a page title.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.car_guide_join) {
            if (UserInfoController.get().isUserLogin()) {
                Intent intent = new Intent(mContext, NewCarInfoActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, NewLoginActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.car_guide_banner) {
            Intent walletSave = new Intent(mContext, WebViewActivity.class);
            walletSave.putExtra("page_url", "http://www.carshare.example/mo/guider_help?utm_source=app&type=owner&utm_medium=click_banner_OwnerDefault&from=FromNative");
            startActivity(walletSave);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap is routed by the item's status; an item without status info is ignored.
        DataOwnerCarList.OwnerCarItem carItem = mCarListAdapter.getData().get(position);
        DataOwnerCarInfo.StatusInfo statusInfo = carItem.getStatusInfo();
        if (statusInfo == null) {
            return;
        }
        String technological = statusInfo.getTechnological();
        String statusMark = statusInfo.getStatusMark();
        // "new" items also handle "certificate" (opens the certificate screen) and "norent" (shows
        // a message). Other items handle only active, onroad, rejected and needinfo. Any unlisted
        // mark does nothing.
        if ("new".equals(technological)) {
            if ("active".equals(statusMark)) {
                goCarInfo(carItem.getId());
            } else if ("onroad".equals(statusMark)) {
                ToastUtil.show(R.string.car_info_onroad);
            } else if ("rejected".equals(statusMark)) {
                ToastUtil.show(statusInfo.getText());
            } else if ("needinfo".equals(statusMark)) {
                goCarInfo(carItem.getId());
            } else if ("certificate".equals(statusMark)) {
                Intent intent = new Intent(mContext, SetCarCertNewActivity.class);
                intent.putExtra("car_id", carItem.getId());
                startActivity(intent);
            } else if ("norent".equals(statusMark)) {
                ToastUtil.show(R.string.car_info_noediting);
            }
        } else {
            if ("active".equals(statusMark)) {
                goCarInfo(carItem.getId());
            } else if ("onroad".equals(statusMark)) {
                ToastUtil.show(R.string.car_info_onroad);
            } else if ("rejected".equals(statusMark)) {
                ToastUtil.show(statusInfo.getText());
            } else if ("needinfo".equals(statusMark)) {
                goCarInfo(carItem.getId());
            }
        }
    }

    private void goCarInfo(String id) {
        Intent intent = new Intent(mContext, CarInfoActivity.class);
        intent.putExtra("car_id", id);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Always returns true, so the long press is consumed even when there is no delete info.
        DataOwnerCarList.OwnerCarItem carItem = mCarListAdapter.getData().get(position);
        DataOwnerCarList.CanDeleteInfo deleteInfo = carItem.getCanDeleteInfo();
        if (deleteInfo == null) {
            return true;
        }
        // Only "yes" offers deletion behind a confirmation; any other value shows the server's
        // message in an alert.
        if ("yes".equals(deleteInfo.getRemovable())) {
            CommonTextDialog dialog = new CommonTextDialog(mContext);
            dialog.setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(deleteInfo.getMessage())
                    .setBtnOkText(getString(R.string.button_confirm))
                    .setBtnOkListener(v -> {
                        showProgressDialog(getString(R.string.img_deleting), false);
                        // The delete request is tied to this fragment's lifecycle, and the
                        // callback keeps the row position captured at long-press time.
                        RXLifeCycleUtil.request(CarRequest.getInstance().deleteCar(carItem.getId()), this, new DeleteCarCallback(position));
                    })
                    .setBtnCancelText(R.string.button_cancel).show();
        } else {
            ShowDialogUtil.showDefaultAlertDialog(mContext, deleteInfo.getMessage());
        }
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DataOwnerCarList.OwnerCarItem carItem = mCarListAdapter.getData().get(position);
        int id = view.getId();
        // The tip view opens the certificate screen and the calendar area opens the not-for-rent
        // date screen, both for this car's id.
        if (id == R.id.tv_tip) {
            Intent intent = new Intent(mContext, SetCarCertNewActivity.class);
            intent.putExtra("car_id", carItem.getId());
            startActivity(intent);
        } else if (id == R.id.ll_calendar) {
            Intent setDate = new Intent(mContext, SetNotRentActivity.class);
            setDate.putExtra("car_id", carItem.getId());
            startActivity(setDate);
        }
    }

    /**
     * Handles the delete response for one row. It hides the progress dialog on either outcome and
     * removes the row at the position captured at long-press time.
     */
    private class DeleteCarCallback implements RXLifeCycleUtil.RequestCallback3<Data> {

        private int position;

        private DeleteCarCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            ToastUtil.show(R.string.owner_carlist_delete_success);
            mCarListAdapter.remove(position);
            // Deleting the last car switches the screen to the owner guide.
            if (mCarListAdapter.getData().isEmpty()) {
                showNoCar();
            }
        }

        @Override
        public void onFail(int errno, String errmsg) {
            hideProgressDialog();
            // Error 800901 shows its message in an alert dialog. Other errors show a toast, with a
            // fallback string when the message is empty.
            if (errno == 800901) {
                ShowDialogUtil.showDefaultAlertDialog(mContext, errmsg);
            } else {
                ToastUtil.show(TextUtils.isEmpty(errmsg) ? getString(R.string.driver_info_del_error) : errmsg);
            }
        }
    }
}
