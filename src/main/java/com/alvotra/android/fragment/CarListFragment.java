/*
 * Shows the signed-in owner's cars as a pull-to-refresh list whose toolbar fades in as the user
 * scrolls. Each load zips a banner request with a vehicle-list request on an io thread and turns
 * the results into adapter rows: banner rows have show type 1, car rows 0 or 3, and an add-car row
 * of type 2 always comes last. The rows go into mDataList, which the adapter shares. The server's
 * next page is kept in mCurrentPage for the next load. RxBus events and certain push types trigger
 * a refresh. Tapping a row routes by the car's status, and a long press can delete a car. The
 * first-page result calls rentCarsFragment directly, so setRentCarsFragemnt must run before data
 * arrives.
 */
package com.alvotra.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.activity.CarInfoActivity;
import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.CarListAdapter;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.model.PushData;
import com.alvotra.android.handlercenter.PushHandler;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.db.dao.OwnerDialogDao;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.L;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.PageLoadingView;
import com.trello.rxlifecycle3.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆列表
 */
public class CarListFragment extends BaseFragment implements View.OnClickListener, CarListAdapter.OnItemClickListener {

    /**
     * Argument key for a car id forwarded to the first vehicle-list request.
     */
    public static final String EXTRA_PUSH_CAR_ID = "push_car_id";
    public static final String EXTRA_JUMP = "need_jump";
    RentCarsFragment rentCarsFragment;
    /**
     * 100dp converted to pixels once, when the class loads; it is how far the list must scroll
     * before the toolbar is fully opaque.
     */
    public final static int TRIGER_ALPHA_DISTANCE = Utils.dip2px(100);
    public static final String PUSH_TYPE_VEHICLE_STATUS_REJECTED = "vehicle.status.rejected";
    public static final String PUSH_TYPE_VEHICLE_LIST_PENDING = "vehicle.list.pending";
    public static final String PUSH_TYPE_ORDER_RENTER_CANCELLED = "order.renter.cancelled";
    public static final String PUSH_TYPE_CAR_BOX = "car.box";
    private LinearLayout mLlToolbar;
    private PPPullRefreshHeaderView mSwipeRefreshLayout = null;
    private PageLoadingView mLayoutprogress;
    private LinearLayout mLayoutError;
    private Button mErrorRefresh;
    private RecyclerView mRecyclerView = null;
    /**
     * The same list instance is handed to CarListAdapter, so edits here followed by
     * notifyDataSetChanged are what update the screen.
     */
    private List<DataOwnerCarList.OwnerCarItem> mDataList = new ArrayList<>();
    private CarListAdapter carListAdapter;
    /**
     * Set to 1 before each fresh load; after a response it holds the server's next page, where 0
     * means there are no more pages.
     */
    private int mCurrentPage = 1;
    private boolean mNeedJump2Detail = true;
    /**
     * Sent with the next vehicle-list request only; requestData clears it straight after use.
     */
    private String mPushCarId = null;
    /**
     * Kept so a new request can dispose the one still running, which stops an older response from
     * overwriting newer rows.
     */
    private Disposable mRequestSubscription;
    private boolean isShowOwnerDialog = false;
    private View mViewStatusBar;

    protected void setRentCarsFragemnt(RentCarsFragment rentCarsFragment) {
        this.rentCarsFragment = rentCarsFragment;
    }

    /**
     * The car id is stored only when it is non-empty, so onCreate reads null for an empty id.
     */
    static CarListFragment newInstance(boolean needJump, String carId) {
        CarListFragment fragment = new CarListFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_JUMP, needJump);
        if (!TextUtils.isEmpty(carId)) {
            args.putString(EXTRA_PUSH_CAR_ID, carId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Defaults to true when the argument is absent.
            mNeedJump2Detail = bundle.getBoolean(EXTRA_JUMP, true);
            mPushCarId = bundle.getString(EXTRA_PUSH_CAR_ID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Car-order and car-list-refresh events both restart loading through the pull-refresh
        // header.
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER).onNext(rxBusEvent -> mSwipeRefreshLayout.autoRefresh()).create();
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_CAR_LIST_REFRESH).onNext(rxBusEvent -> mSwipeRefreshLayout.autoRefresh()).create();
        RxBus.withFragment(this)
                .setEventCode(PushHandler.EVENT_CODE_PUSH_DATA)
                .onNext(event -> {
                    // Pushes with null content are ignored; only the four vehicle and order push
                    // types below cause a refresh.
                    PushData pushData = (PushData) event.getContent();
                    if (null == pushData) return;
                    String type = pushData.getType();
                    if (PUSH_TYPE_VEHICLE_STATUS_REJECTED.equals(type) || PUSH_TYPE_VEHICLE_LIST_PENDING.equals(type) || PUSH_TYPE_ORDER_RENTER_CANCELLED.equals(type) || PUSH_TYPE_CAR_BOX.equals(type)) {
                        refresh(true);
                    }
                }).create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_list, container, false);
        mLlToolbar = rootView.findViewById(R.id.ll_tool_bar_car_list);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mLayoutprogress = rootView.findViewById(R.id.layout_progress);
        mLayoutError = rootView.findViewById(R.id.layout_error);
        mErrorRefresh = rootView.findViewById(R.id.btn_retry);
        mErrorRefresh.setOnClickListener(this);
        mViewStatusBar = rootView.findViewById(R.id.view_status_bar);
        // The toolbar starts fully transparent and fades in as the list scrolls.
        mLlToolbar.setAlpha(0);
        setTranslucentStatusBar();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisiableChildView = mRecyclerView.getChildAt(0);
                // While the first item is showing and has moved up by less than the trigger
                // distance, alpha follows the scroll offset. For example, with a distance of 300px
                // and a first-child top of -150, alpha is 150/300 = 0.5. Past that distance, alpha
                // is pinned to 1.
                if ((position == 0) && (firstVisiableChildView != null) && ((firstVisiableChildView.getTop() + TRIGER_ALPHA_DISTANCE) >= 0)) {
                    mLlToolbar.setAlpha(-firstVisiableChildView.getTop() * 1.f / TRIGER_ALPHA_DISTANCE);
                } else {
                    mLlToolbar.setAlpha(1);
                }
            }
        });
        // 横向滑动时禁用下拉刷新
        mSwipeRefreshLayout.disableWhenHorizontalMove(true);
        // 设置刷新事件
        mSwipeRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list cannot scroll further up, that is,
                // when it is already at the top.
                return !mRecyclerView.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull resets to page 1, which also brings the banner back into the request.
                mCurrentPage = 1;
                requestData(mCurrentPage);
            }
        });
        carListAdapter = new CarListAdapter(mContext, mDataList);
        carListAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(carListAdapter);
        // 加载数据
        initData();
        return rootView;
    }

    protected void setTranslucentStatusBar() {
        // On devices without translucent status bar support, the placeholder view keeps its layout
        // height.
        if (!Utils.canTranslucentStatusBar()) return;
        ViewGroup.LayoutParams lp = mViewStatusBar.getLayoutParams();
        lp.height = Utils.getStatusBarHeight();
        mViewStatusBar.requestLayout();
    }

    public void refresh(boolean autoRefresh) {
        if (mSwipeRefreshLayout != null) {
            // Does nothing before onCreateView has run. Afterwards it goes through the same
            // refresh path as a manual pull.
            mSwipeRefreshLayout.autoRefresh();
        }
    }

    private void initData() {
        // Shows the full-screen progress view until the first result or error replaces it.
        showProgress();
        mCurrentPage = 1;
        requestData(mCurrentPage);
    }

    public void requestData(final int currentPage) {
        // Cancels any load still in flight before starting another.
        if (mRequestSubscription != null && !mRequestSubscription.isDisposed()) {
            mRequestSubscription.dispose();
        }

        List<Observable<?>> observableList = new ArrayList<>();
        Observable<DataBanner> bannerObservable = RequestUtil.request(CarRequest.getInstance().ownerBannerRx(CityFactory.getInstance().getSelectedCityCode()));
        Observable<DataOwnerCarList> dataOwnerCarListObservable = RequestUtil.request(CarRequest.getInstance().ownerVehicleListRx(mPushCarId, String.valueOf(currentPage)));
        // 推送车辆ID只使用一次
        mPushCarId = null;
        // Decides by the field, not the parameter. Every caller here passes the field after
        // setting it to 1, so the two agree, and only page 1 also fetches the banner.
        if (1 == mCurrentPage) {
            observableList.add(bannerObservable);
            observableList.add(dataOwnerCarListObservable);
        } else {
            observableList.add(dataOwnerCarListObservable);
        }
        mRequestSubscription = Observable.zip(observableList, new Function<Object[], Pair<DataBanner, DataOwnerCarList>>() {
            @Override
            public Pair<DataBanner, DataOwnerCarList> apply(Object[] objects) throws Exception {
                DataBanner dataBanner = null;
                DataOwnerCarList dataOwnerCarList;
                // With a single source, zip hands over only the vehicle list. With two, the banner
                // comes first, matching the order the sources were added.
                if (objects.length == 1) {
                    dataOwnerCarList = (DataOwnerCarList) objects[0];
                } else {
                    dataBanner = (DataBanner) objects[0];
                    dataOwnerCarList = (DataOwnerCarList) objects[1];
                }
                return new Pair<>(dataBanner, dataOwnerCarList);
            }
        }).map(new Function<Pair<DataBanner, DataOwnerCarList>, Pair<Integer, List<DataOwnerCarList.OwnerCarItem>>>() {
            @Override
            public Pair<Integer, List<DataOwnerCarList.OwnerCarItem>> apply(Pair<DataBanner, DataOwnerCarList> dataBannerDataOwnerCarListPair) throws Exception {
                List<DataOwnerCarList.OwnerCarItem> dataList = new ArrayList<>();
                DataBanner dataBanner = dataBannerDataOwnerCarListPair.first;
                // The value -110 marks that no vehicles came back. It is replaced only when the
                // car list is non-empty.
                int nextPage = -110;
                // 添加Banner
                if (dataBanner != null && dataBanner.getBanners() != null) {
                    // Only banners under the "OWNER_HOME" key are used, and they all go into a
                    // single row of show type 1.
                    List<DataBanner.Banner> bannerList = dataBanner.getBanners().get("OWNER_HOME");
                    if (!Utils.isEmpty(bannerList)) {
                        DataOwnerCarList.OwnerCarItem item = new DataOwnerCarList.OwnerCarItem();
                        item.setShowType(1);
                        item.setBannerList(bannerList);
                        dataList.add(item);
                    }
                }

                // 添加车列表
                DataOwnerCarList dataOwnerCarList = dataBannerDataOwnerCarListPair.second;
                if (dataOwnerCarList != null) {
                    List<DataOwnerCarList.OwnerCarItem> carList = dataOwnerCarList.getVehicles();
                    if (!Utils.isEmpty(carList)) {
                        nextPage = dataOwnerCarList.getNextPage();
                        for (DataOwnerCarList.OwnerCarItem item : carList) {
                            // Cars with status info whose mark is neither "active" nor "onrent"
                            // get show type 3. Cars without status info, or with one of those two
                            // marks, get type 0.
                            if (item.getStatusInfo() != null && (!"active".equals(item.getStatusInfo().getStatusMark()) && !"onrent".equals(item.getStatusInfo().getStatusMark()))) {
                                item.setShowType(3);
                            } else {
                                item.setShowType(0);
                            }
                        }
                        dataList.addAll(carList);
                    }
                    DataOwnerCarList.OwnerDialog ownerDialog = dataOwnerCarList.getOwnerDialog();
                    // This runs on the io thread inside map, so the dialog is posted to the main
                    // thread and only attempted while the fragment is still attached.
                    if (ownerDialog != null && CarListFragment.this.isAdded()) {
                        // Resets the flag before a new decision is posted to the main thread.
                        isShowOwnerDialog = false;
                        AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            if (CarListFragment.this.isAdded()) {
                                checkNeedShowOwnerDialog(ownerDialog);
                            }
                        });
                    }
                }

                // 添加添加车按钮
                DataOwnerCarList.OwnerCarItem item = new DataOwnerCarList.OwnerCarItem();
                // Each page ends with its own add-car row. Later pages therefore drop the existing
                // trailing row before appending, so only one remains at the end.
                item.setShowType(2);
                dataList.add(item);
                return new Pair<>(nextPage, dataList);
            }
        }).subscribeOn(Schedulers.io()).compose(this.<Pair<Integer, List<DataOwnerCarList.OwnerCarItem>>>bindUntilEvent(FragmentEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<Integer, List<DataOwnerCarList.OwnerCarItem>>>() {
            @Override
            public void accept(Pair<Integer, List<DataOwnerCarList.OwnerCarItem>> integerListPair) throws Exception {
                int nextPage = integerListPair.first;
                List<DataOwnerCarList.OwnerCarItem> dataList = integerListPair.second;
                if (mCurrentPage == 1) {
                    // -110 表示没有车辆
                    if (-110 == nextPage) {
                        rentCarsFragment.goNoCar();
                        return;
                    }
                    mDataList.clear();
                    mDataList.addAll(dataList);
                } else {
                    // Removes the old trailing add-car row. For example, [banner, A, B, add] plus
                    // page [C, add] becomes [banner, A, B, C, add].
                    mDataList.remove(mDataList.size() - 1);
                    mDataList.addAll(dataList);
                }
                mCurrentPage = nextPage;
                // When nextPage is 0, only refresh is allowed; otherwise the header is set to BOTH
                // mode.
                mSwipeRefreshLayout.setMode(nextPage == 0 ? PtrFrameLayout.Mode.REFRESH : PtrFrameLayout.Mode.BOTH);
                mSwipeRefreshLayout.refreshComplete();
                carListAdapter.notifyDataSetChanged();
                showContent();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                L.e(throwable.toString());
                mSwipeRefreshLayout.refreshComplete();
                // A first-page failure with nothing on screen shows the retry layout. Any other
                // failure keeps the existing rows and only shows a toast.
                if (mCurrentPage == 1 && Utils.isEmpty(mDataList)) {
                    showError();
                } else {
                    ToastUtil.show(mContext, ResourceUtil.getString(R.string.rent_car_error));
                }
            }
        });
    }

    private void canGo2CarInfo(DataOwnerCarList.OwnerCarItem car) {
        // Rows without status info, such as those built without it, are not clickable.
        if (car == null || car.getStatusInfo() == null) {
            return;
        }
        DataOwnerCarInfo.StatusInfo statusInfo = car.getStatusInfo();
        String tech = statusInfo.getTechnological();
        String status = statusInfo.getStatusMark();
        // Cars whose technological value is "new" also handle "certificate", which opens the
        // certificate screen, and "norent". Other cars handle only four statuses. In both
        // branches, any unlisted status does nothing.
        if ("new".equals(tech)) {
            if ("active".equals(status)) {
                goCarInfo(car.getId());
            } else if ("onroad".equals(status)) {
                ToastUtil.show(mContext, mContext.getString(R.string.car_info_onroad));
            } else if ("rejected".equals(status)) {
                ToastUtil.show(mContext, statusInfo.getText());
            } else if ("needinfo".equals(status)) {
                goCarInfo(car.getId());
            } else if ("certificate".equals(status)) {
                Intent intent = new Intent(mContext, SetCarCertNewActivity.class);
                intent.putExtra("car_id", car.getId());
                startActivity(intent);
            } else if ("norent".equals(status)) {
                ToastUtil.show(mContext, mContext.getString(R.string.car_info_noediting));
            }
        } else {
            if ("active".equals(status)) {
                goCarInfo(car.getId());
            } else if ("onroad".equals(status)) {
                ToastUtil.show(mContext, mContext.getString(R.string.car_info_onroad));
            } else if ("rejected".equals(status)) {
                ToastUtil.show(mContext, statusInfo.getText());
            } else if ("needinfo".equals(status)) {
                goCarInfo(car.getId());
            }
        }
    }

    /**
     * Each of the three show methods makes exactly one of progress, error or list visible.
     */
    private void showProgress() {
        mLayoutprogress.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    private void showContent() {
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mLayoutprogress.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void showError() {
        mLayoutError.setVisibility(View.VISIBLE);
        mLayoutprogress.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    private void checkNeedShowOwnerDialog(DataOwnerCarList.OwnerDialog ownerInfo) {
        // Without a signed-in user, the dialog is never shown and nothing is recorded.
        if (null == UserInfoController.get().getUser()) {
            return;
        }

        String id = UserInfoController.get().getUser().getId();
        // Appending the user id keeps a separate display count per user for the same dialog key.
        String dialogKey = ownerInfo.getKey() + id;
        DataOwnerCarList.OwnerDialog dbDialogInfo = OwnerDialogDao.getOwnerDialog(dialogKey);

        // The first sighting stores a count of 1 and shows the dialog. Later ones show it and add
        // 1 while the stored count is below getTimes(). With times = 3, it appears on three loads
        // and then stops.
        if (dbDialogInfo == null) {
            // 表中暂无数据，更新表，弹窗
            OwnerDialogDao.updateDialogDao(dialogKey, 1);
            ShowDialogUtil.showDefaultAlertDialog(getActivity(), ownerInfo.getContent());
            isShowOwnerDialog = true;
        } else if (dbDialogInfo != null) {
            // 表中有数据
            if (dbDialogInfo.getCount() < ownerInfo.getTimes()) {
                // 展示次数未达上限
                OwnerDialogDao.updateDialogDao(dialogKey, dbDialogInfo.getCount() + 1);
                ShowDialogUtil.showDefaultAlertDialog(getActivity(), ownerInfo.getContent());
                isShowOwnerDialog = true;
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Retry resets to page 1 and shows the progress view again, as the first load did.
        if (id == R.id.btn_retry) {
            showProgress();
            mCurrentPage = 1;
            requestData(mCurrentPage);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored until rentCarsFragment is set, and banner rows (type 1) never open
        // anything.
        if(rentCarsFragment!=null){
            DataOwnerCarList.OwnerCarItem ownerCarItem  = mDataList.get(position);
            if(ownerCarItem.getShowType()==1){
                return;
            }
            canGo2CarInfo(ownerCarItem);
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Long presses on any row reach showDeletDialog, which returns early for rows that carry
        // no CanDeleteInfo.
        DataOwnerCarList.OwnerCarItem car = mDataList.get(position);
        showDeletDialog(car);
        return true;
    }

    private void showDeletDialog(DataOwnerCarList.OwnerCarItem car) {
        if (car == null) return;
        DataOwnerCarList.CanDeleteInfo canDeleteInfo = car.getCanDeleteInfo();
        if (canDeleteInfo == null) return;
        // Only a removable value of "yes" offers a confirm dialog. Otherwise the server's message
        // is shown as a plain alert.
        if ("yes".equals(canDeleteInfo.getRemovable())) {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setTitle(R.string.dialog_title_tip);
            dialog.setContentTxt(canDeleteInfo.getMessage());
            dialog.setBtnOkText(getString(R.string.button_confirm)).setBtnOkListener(new CommonBaseDialog.CommonDialogListener() {
                @Override
                public void onClick(View v) {
                    // Shows a progress dialog that DeleteCarCallback hides on both success and
                    // failure.
                    showProgressDialog(getString(R.string.img_deleting), false);
                    RXLifeCycleUtil.request(CarRequest.getInstance().deleteCar(car.getId()), CarListFragment.this, new DeleteCarCallback(car));
                }
            });
            dialog.setBtnCancelText(R.string.button_cancel);
            dialog.show();
        } else {
            ShowDialogUtil.showDefaultAlertDialog(getActivity(), canDeleteInfo.getMessage());
        }
    }

    private int findCertainCarPosition(DataOwnerCarList.OwnerCarItem car) {
        // Matches rows by id and skips rows without one. It returns -1 when the list is empty, the
        // car is null, or no row matches.
        if (Utils.isEmpty(mDataList) || car == null) return -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getId() != null) {
                if (mDataList.get(i).getId().equals(car.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }


    private class DeleteCarCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        /**
         * Holds the row chosen for deletion so its position can be looked up again once the
         * request finishes, since the list may have changed in between.
         */
        DataOwnerCarList.OwnerCarItem car;

        public DeleteCarCallback(DataOwnerCarList.OwnerCarItem car) {
            this.car = car;
        }

        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            ToastUtil.show(mContext, mContext.getString(R.string.owner_carlist_delete_success));
            int position = findCertainCarPosition(car);
            // When the car is no longer in the list, only the toast is shown.
            if (position > -1) {
                carListAdapter.removeData(position);
                boolean isValidCar = false;
                for (DataOwnerCarList.OwnerCarItem item : mDataList) {
                    // Checks whether any car row (type 0 or 3) remains after the removal; banner
                    // and add-car rows do not count.
                    if (item.getShowType() == 0 || 3 == item.getShowType()) {
                        isValidCar = true;
                        break;
                    }
                }
                if (!isValidCar) {
                    // 没有车了
                    if(rentCarsFragment!=null){
                        rentCarsFragment.goNoCar();
                    }
                }
            }
        }

        @Override
        public void onFail(int resultCode, String resultMsg) {
            hideProgressDialog();
            // This result code shows the server message as an alert. Any other failure shows a
            // toast, using a built-in string when the message is empty.
            if (resultCode == 800901) {
                ShowDialogUtil.showDefaultAlertDialog(getActivity(), resultMsg);
            } else {
                ToastUtil.show(mContext, Utils.isEmpty(resultMsg) ? getString(R.string.driver_info_del_error) : resultMsg);
            }
        }
    }

    public void goCarInfo(String car_id) {
        // Opens the car detail screen, passing the id under the "car_id" extra, the same key the
        // certificate screen receives.
        Intent intent = new Intent(getActivity(), CarInfoActivity.class);
        intent.putExtra("car_id", car_id);
        startActivity(intent);
    }
}
