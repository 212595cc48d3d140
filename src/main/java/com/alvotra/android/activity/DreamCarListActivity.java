/*
 * Shows a paged list of cars for a chosen label and sort order, with a cover row at the top and a
 * status footer at the bottom. From each row the user can open the car or mark it as a favorite.
 * onCreate binds the views, and initLayout builds the adapter; reloadData then clears the list and
 * requests page 1. CarListCallback takes each response, adds the cover row on page 1 and posts the
 * list to DreamCarHandler, which hands it to onHandleRefreshCars to fill the adapter.
 * mCarListCallback marks the request in flight: onLoadMore starts a request only when it is null,
 * and responses from a replaced callback are dropped. A favorite tapped while logged out is kept
 * in fields and rerun when the login broadcast arrives.
 */
package com.alvotra.android.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.DreamCarAdapter;
import com.alvotra.android.activity.base.BasePPMaterialActivity;
import com.alvotra.android.activity.entity.AutoGotoEntity;
import com.alvotra.android.activity.entity.MapEntity;
import com.alvotra.android.common.view.PageLoadingView;
import com.alvotra.android.common.view.pprecyclerview.OnItemClickListener;
import com.alvotra.android.fragment.DreamCarLabelFragment;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.handlercenter.JumpUtil;
import com.alvotra.android.manager.CityFactory;
import com.alvotra.android.manager.LocationFactory;
import com.alvotra.android.manager.LoginManager;
import com.alvotra.android.manager.SiftFactory;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.PPApi;
import com.alvotra.android.net.api.SearchApi;
import com.alvotra.android.net.api.VehicleApi;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.android.net.json.DataVehicleDreamCar;
import com.alvotra.android.net.json.DataVehicleDreamCar.DreamCar;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.search.SearchSortPopUp;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.impl.Data;
import com.alvotra.common.net.AlvoTraResponse;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 找车列表
 */
public class DreamCarListActivity extends BasePPMaterialActivity
        implements OnItemClickListener, View.OnClickListener, DreamCarLabelFragment.OnOperationCallback, DreamCarAdapter.OnDreamCarOpCallback {
    /**
     * Key under which the raw parameter string in mDreamCarParams is kept in saved instance state.
     */
    public static final String EXTRA_DREAMCAR_PARAMS = "extra_dreamcar_params";

    /**
     * Message code for a loaded page: arg1 carries the next page number and obj carries the car
     * list.
     */
    private static final int HANDLER_REFRESH_CARS = 1;

    /**
     * Raw parameter string; initData reads its URL-encoded labels and name entries into
     * mSelectLabel.
     */
    @BaseActivity.SavedInstanceState(EXTRA_DREAMCAR_PARAMS)
    private String mDreamCarParams;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_dreamcar)
    View mLayoutTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.layout_progress)
    PageLoadingView mLayoutprogress;
    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;
    @BindView(R.id.btn_error_refresh)
    Button mErrorRefresh;
    @BindView(R.id.tv_label)
    TextView mTvLabel;

    /**
     * Current label: its key is sent with each search, and its object value (a String) is shown in
     * mTvLabel. It stays null until initData runs.
     */
    private DataConfiguration.KeyValue mSelectLabel = null;
    /**
     * Page last requested; 1 means the list is being rebuilt, which decides cover and footer
     * handling in both the callback and onHandleRefreshCars.
     */
    private int mCurrentPage = 1;
    /**
     * Next page reported by the server; 0 means there are no more pages, so onLoadMore does
     * nothing.
     */
    private int mNextPage = 0;
    private DreamCarAdapter mDreamCarAdapter;
    /**
     * One footer row shared across pages; it is removed and re-appended after each page so it
     * always stays last.
     */
    private DreamCar mFooterCar;
    /**
     * Car and heart icon of the pending favorite action, kept so opCollect can run again after the
     * login broadcast.
     */
    private DreamCar mCollectCar;
    private ImageView mCollectView;
    /**
     * Created while the activity is constructed, so posted work runs on that thread's looper;
     * network callbacks hand their results to it.
     */
    private DreamCarHandler mHandler = new DreamCarHandler(this);
    /**
     * Callback of the request in flight, or null when idle; a new request replaces it, which makes
     * the older callback ignore its result.
     */
    private CarListCallback mCarListCallback;
    private DreamCarLabelFragment mDreamCarLabelFragment;
    private SearchSortPopUp mSearchSortPopUp;
    private SiftEntity.SiftSort mSelectSiftSort;
    private MenuItem mMenuSort = null;
    private MenuItem mMenuApply = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //更新状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_dreamcar_list);
        // Views must be bound before setTranslucentStausBar and initLayout touch them.
        ButterKnife.bind(this);

        setTranslucentStausBar();
        initLayout();
        // Needs mDreamCarAdapter, which initLayout creates.
        reloadData();

        //登录后需要再次执行操作
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alvotra.android.ACTION_LOGIN_BEFORE_COLLECT");
        // Registered here and unregistered in onDestroy.
        registerReceiver(mDreamcarReceiver, filter);
    }

    @Override
    protected void setTranslucentStausBar() {
        super.setTranslucentStausBar();
        //兼容4.4沉浸式通栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up the status-bar placeholder takes the status bar's height, so the
            // toolbar sits below the translucent bar.
            int statusBarHeight = Utils.getStatusBarHeight();
            mLayoutTitleBar.setVisibility(View.VISIBLE);
            mLayoutTitleBar.getLayoutParams().height = statusBarHeight;
        }

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
    }

    /**
     * Restarts from page 1: shows progress, empties the list, scrolls to the top and resets both
     * page counters. The new request replaces mCarListCallback, so a response still pending from
     * an older request is dropped.
     */
    private void reloadData() {
        showProgress();
        mDreamCarAdapter.setData(new ArrayList<DreamCar>());
        mRecyclerView.smoothScrollToPosition(0);
        mCurrentPage = 1;
        mNextPage = 0;
        loadDatas(mCurrentPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDreamcarReceiver != null) {
            unregisterReceiver(mDreamcarReceiver);
        }
    }

    @Override
    protected void initData() {
        // Copies the decoded labels value into the key and the decoded name value into the object
        // value, removing each entry it used. For example, a labels value of "a%20b" becomes the
        // key "a b". An empty decoded value leaves that field unset, but mSelectLabel is still
        // replaced by a new, non-null object.
        ApiParameters params = PPApi.filterParameterString(mDreamCarParams);
        DataConfiguration.KeyValue selectLabel = new DataConfiguration.KeyValue();
        if (params.containsKey("labels")) {
            String labels = URLDecoder.decode(params.get("labels"));
            if (!Utils.isEmpty(labels)) {
                selectLabel.setKey(labels);
                params.remove("labels");
            }
        }
        if (params.containsKey("name")) {
            String name = URLDecoder.decode(params.get("name"));
            if (!Utils.isEmpty(name)) {
                selectLabel.setObjectValue(name);
                params.remove("name");
            }
        }
        mSelectLabel = selectLabel;
    }

    protected void initLayout() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
        // Pulling is switched off again below by Mode.NONE; these settings only shape the header
        // behaviour.
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDreamCarAdapter = new DreamCarAdapter(this, new ArrayList<DreamCar>());
        mRecyclerView.setAdapter(mDreamCarAdapter);
        mDreamCarAdapter.setOnItemClickListener(this);
        mDreamCarAdapter.setOnDreamCarOpCallback(this);

        // The same header setup is built twice, because one view cannot be both the header and the
        // footer of the frame.
        MaterialHeader materialHeader = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        materialHeader.setColorSchemeColors(colors);
        materialHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        materialHeader.setPadding(0, Utils.dip2px(15f), 0, Utils.dip2px(10f));
        materialHeader.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setHeaderView(materialHeader);
        mPtrFrameLayout.addPtrUIHandler(materialHeader);

        materialHeader = new MaterialHeader(this);
        materialHeader.setColorSchemeColors(colors);
        materialHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        materialHeader.setPadding(0, Utils.dip2px(15f), 0, Utils.dip2px(10f));
        materialHeader.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setFooterView(materialHeader);
        mPtrFrameLayout.addPtrUIHandler(materialHeader);
        // Both pull directions are disabled; further pages load through the adapter's onLoadMore
        // callback instead.
        mPtrFrameLayout.setMode(PtrFrameLayout.Mode.NONE);

        mErrorRefresh.setOnClickListener(this);
        mTvLabel.setOnClickListener(this);

        // Requires mSelectLabel to be set already, or this line throws.
        mTvLabel.setText((String) mSelectLabel.getObjectValue());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dreamcar_list, menu);
        mMenuSort = menu.findItem(R.id.menu_sort);
        mMenuApply = menu.findItem(R.id.menu_help);
        // Shows the icon of a sort chosen earlier; does nothing while no sort is chosen.
        refreshFilterSort(mSelectSiftSort);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_sort:
                // The popup is created on first use and reused afterwards, so it keeps its state.
                if (mSearchSortPopUp == null) {
                    mSearchSortPopUp = new SearchSortPopUp(mContext);
                }
                // Skips attaching a popup window to an activity that is finishing.
                if (!isFinishing()) {
                    mSearchSortPopUp.setSelectSort(mSelectSiftSort);
                    // Anchored at the sort item, shifted right by half the screen width and up by
                    // 7dp.
                    mSearchSortPopUp.showAsDropDown(findViewById(R.id.menu_sort), Utils.getScreenWidth() / 2, -Utils.dip2px(7f));
                }
                return true;
            case R.id.menu_help:
                JumpCenter.getJumpHelper().toWebViewWithKey(this, "url_dreamcar_apply");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_error_refresh:
                reloadData();
                break;
            case R.id.tv_label:
                // The first tap creates the label fragment and puts it into layout_labels. Later
                // taps only show the hidden instance, so its state is kept.
                // commitAllowingStateLoss lets the commit run even after state is saved, at the
                // cost of losing the change if the activity is restored.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (mDreamCarLabelFragment == null) {
                    mDreamCarLabelFragment = new DreamCarLabelFragment();
                    mDreamCarLabelFragment.setOnOperationCallback(this);
                    mDreamCarLabelFragment.setSelectLabel(mSelectLabel);
                    fragmentTransaction.replace(R.id.layout_labels, mDreamCarLabelFragment);
                } else {
                    fragmentTransaction.show(mDreamCarLabelFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open label overlay before leaving the screen.
        if (mDreamCarLabelFragment != null && mDreamCarLabelFragment.isVisible()) {
            onClose();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Applies the sort and restarts the list from page 1.
     */
    public void selectSort(SiftEntity.SiftSort sort) {
        refreshFilterSort(sort);
        reloadData();
    }

    private void refreshFilterSort(SiftEntity.SiftSort sort) {
        // A null sort is ignored, and the previous choice stays.
        if (sort == null) {
            return;
        }
        mSelectSiftSort = sort;
        refreshSortIcon(mSelectSiftSort);
    }

    private void refreshSortIcon(SiftEntity.SiftSort sort) {
        if (sort == null) {
            return;
        }
        // 0 means the sort has no icon of its own, so the generic sort icon is used.
        int res = SiftFactory.getInstance().getCurrentUncheckImageRes(sort);
        mMenuSort.setIcon(res == 0 ? R.drawable.ic_sort_all_un : res);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object item, int position) {
        DreamCar car = (DreamCar) item;
        // Only car rows open details; cover and footer rows are ignored.
        if (car.getShowType() != DreamCarAdapter.TYPE_CAR) {
            return;
        }
        //跳转到车详情页面
        Intent intentCarDetil = new Intent(this, CarDetailsNewActivity.class);
        DataCarInfo dataCarInfo = new DataCarInfo();
        dataCarInfo.setId(String.valueOf(car.getId()));
        // Passes the row's address index so the detail page asks for that address.
        if (car.getAddress() != null) {
            dataCarInfo.setRequestAddressIndex(car.getAddress().getAddressIndex());
        }
        intentCarDetil.putExtra("extra_car", dataCarInfo);
        JumpUtil.toActivity(this, intentCarDetil);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
        return false;
    }

    /**
     * 加载指定页的车辆信息
     */
    private void loadDatas(int page) {
        // A fresh callback per request; each callback checks that it is still this field before
        // using its result.
        mCarListCallback = new CarListCallback();
        MapEntity location = LocationFactory.getInstance().getCurrentLocation();
        SearchApi search = new SearchApi();
        search.dreamCar(CityFactory.getInstance().getSelectedCityCode(),
                location,
                page,
                mSelectLabel.getKey(),
                mSelectSiftSort == null ? null : mSelectSiftSort.getKey(),
                mCarListCallback);
    }

    /**
     * Page 1 replaces the whole list, with the footer added last. Later pages take the footer out,
     * append the new cars and then the footer again. Example: page 1 gives a cover plus 10 cars
     * with next page 2, so the list holds 12 rows and the footer reads loading. Page 2 then gives
     * 10 cars with next page 0: the count drops to 11 after the removal, posStartAdd is 11, and 11
     * rows are added for a total of 22, ending in the no-more footer. carList is changed in place.
     */
    private void onHandleRefreshCars(int nextPage, List<DreamCar> carList) {
        showContent();

        if (mCurrentPage == 1) { //第一页
            if (Utils.isEmpty(carList)) {
                carList = new ArrayList<>();
            }
            //底部分割
            mFooterCar = new DreamCar();
            mFooterCar.setCarDesc(nextPage > 0 ? getString(R.string.loading) : getString(R.string.dreamcar_list_no_more));
            mFooterCar.setShowType(DreamCarAdapter.TYPE_FOOTER);
            carList.add(mFooterCar);
            mDreamCarAdapter.resetAndAddData(carList);
        } else {
            mDreamCarAdapter.removeData(mFooterCar);
            carList.add(mFooterCar);
            if (nextPage == 0) {
                mFooterCar.setCarDesc(getString(R.string.dreamcar_list_no_more));
            }
            int posStartAdd = mDreamCarAdapter.getItemCount();
            mDreamCarAdapter.addDatasFromTail(carList);
            mRecyclerView.smoothScrollToPosition(posStartAdd);
        }
        mNextPage = nextPage;
    }

    /**
     * Each of the three view states is posted to mHandler, so callers off that thread can use it.
     * It shows exactly one of progress, error or content.
     */
    private void showProgress() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLayoutprogress.setVisibility(View.VISIBLE);
                mLayoutError.setVisibility(View.GONE);
                mPtrFrameLayout.setVisibility(View.GONE);
            }
        });
    }

    private void showContent() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPtrFrameLayout.setVisibility(View.VISIBLE);
                mLayoutprogress.setVisibility(View.GONE);
                mLayoutError.setVisibility(View.GONE);
            }
        });
    }

    private void showError() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLayoutError.setVisibility(View.VISIBLE);
                mLayoutprogress.setVisibility(View.GONE);
                mPtrFrameLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClose() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hides the fragment rather than removing it, so the next label tap reuses it; the
        // fragment must already exist.
        fragmentTransaction.hide(mDreamCarLabelFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onSelect(DataConfiguration.KeyValue label) {
        // A new label restarts the list from page 1.
        mSelectLabel = label;
        mTvLabel.setText((String) mSelectLabel.getObjectValue());
        reloadData();
    }

    @Override
    public void onCollect(ImageView collect, DataVehicleDreamCar.DreamCar data) {
        // The target is stored before the login check so the login broadcast can finish the action
        // later.
        mCollectView = collect;
        mCollectCar = data;
        if (AlvoTraApplication.getContext().isUserLogin()) {
            opCollect();
        } else {
            LoginManager.gotoLoginOrRegist(mContext, null);
        }
    }

    @Override
    public void onLoadMore() {
        // Loads only when more pages exist and no request is in flight, so repeated scroll
        // triggers cannot fire duplicate requests.
        if (mNextPage > 0 && mCarListCallback == null) {
            mCurrentPage = mNextPage;
            loadDatas(mCurrentPage);
        }
    }

    private void opCollect() {
        // Nothing pending, so there is nothing to do.
        if (mCollectCar == null || mCollectView == null) {
            return;
        }
        // 0 becomes 1 (favorite), and any other value becomes 0. The model flag and icon change at
        // once, before the server replies; the callback only shows a toast.
        final int operation = mCollectCar.getIsCollect() == 0 ? 1 : 0;
        mCollectCar.setIsCollect(operation);
        new VehicleApi().collect(mCollectCar.getId(), operation, new CollectCallback(operation));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCollectView.setImageResource(operation == 0 ? R.drawable.ic_dreamcar_favorite_none : R.drawable.ic_dreamcar_favorited);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    static class DreamCarHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep a destroyed activity alive; messages
         * are dropped once it is collected.
         */
        final WeakReference<DreamCarListActivity> mOuter;

        DreamCarHandler(DreamCarListActivity activity) {
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DreamCarListActivity activity = mOuter.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case HANDLER_REFRESH_CARS:
                    // The cast matches the list that CarListCallback puts into obj.
                    activity.onHandleRefreshCars(msg.arg1, (List<DreamCar>) msg.obj);
                    break;
            }
        }
    }

    /**
     * 登录后执行登录前的操作
     */
    private final BroadcastReceiver mDreamcarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mHandler == null || mContext == null) {
                return;
            }
            String action = intent.getAction();
            if ("com.alvotra.android.ACTION_LOGIN_BEFORE_COLLECT".equals(action)) {
                AutoGotoEntity gotoEntity = (AutoGotoEntity) intent.getSerializableExtra("goto");
                // A broadcast without a goto extra is ignored.
                if (gotoEntity == null) {
                    return;
                }
                opCollect();
            }
        }
    };

    class CollectCallback extends ApiRequestImpl<Data> {
        /**
         * The requested operation (1 favorite, 0 remove), which picks the toast text.
         */
        private final int isCollect;

        public CollectCallback(int isCollect) {
            this.isCollect = isCollect;
        }

        @Override
        public Type getType() {
            // TypeToken keeps the full generic type so the response parses as AlvoTraResponse of
            // Data.
            return new TypeToken<AlvoTraResponse<Data>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<Data> result) {
            if (mHandler == null) {
                return;
            }
            if (isCollect == 1) {
                showToast(getString(R.string.car_details_collect_succ));
            } else {
                showToast(getString(R.string.car_details_collect_succ_cancel));
            }
        }

        @Override
        public void onFailed(String e) {
            if (mHandler == null) {
                return;
            }

            String errorMsg = e;
            // An empty server message is replaced by a local one that matches the operation.
            if (Utils.isEmpty(errorMsg)) {
                errorMsg = isCollect == 1 ? getString(R.string.car_details_collect_failed) : getString(R.string.car_details_collect_failed_cancel);
            }
            showToast(errorMsg);
        }
    }

    class CarListCallback extends ApiRequestImpl<DataVehicleDreamCar> {
        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataVehicleDreamCar>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataVehicleDreamCar> result) {
            // Drops the result if this callback was replaced by a newer request.
            if (mHandler == null || mContext == null || mCarListCallback != this) {
                return;
            }
            List<DreamCar> vehicles = result.getData().getVehicles();
            if (Utils.isEmpty(vehicles)) {
                // An empty result still needs a list to hold the cover row; capacity 1 fits it.
                vehicles = new ArrayList<>(1);
            }
            // Page 1 gets a cover row at index 0, built from the response's cover photo and
            // description.
            if (mCurrentPage == 1) {
                DreamCar coverCar = new DreamCar();
                coverCar.setCoverPhoto(result.getData().getCoverPhoto());
                coverCar.setCarDesc(result.getData().getCoverDesc());
                coverCar.setShowType(DreamCarAdapter.TYPE_COVER);
                vehicles.add(0, coverCar);
            }
            mHandler.obtainMessage(HANDLER_REFRESH_CARS,
                    result.getData().getNextPage(),
                    0,
                    vehicles).sendToTarget();
            // Clearing marks the screen idle so onLoadMore can request the next page.
            mCarListCallback = null;
        }

        @Override
        public void onFailed(String e) {
            if (mHandler == null || mContext == null || mCarListCallback != this) {
                return;
            }
            String errorMsg = e;
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = ResourceUtil.getString(R.string.dreamcar_list_error);
            }
            showToast(errorMsg);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only a failed first page shows the error layout; a failed later page keeps
                    // the rows already shown.
                    if (mCurrentPage == 1) {
                        showError();
                    }
                }
            });
            // mNextPage is unchanged, so the next onLoadMore asks for the same page again.
            mCarListCallback = null;
        }
    }
}
