/*
 * Shows a car search list that can be filtered, sorted and paged, with an optional banner and a
 * brand subscription header. onCreateView injects the route arguments and wires the child views,
 * which call back through ISearchOperation. onViewCreated runs bindViews and then bindData, which
 * turns the URL-style parameter string into mode fields and a SiftEntity, fetches the search
 * config, and loads page 1. Child views change mSiftEntity and call performRefresh, which starts
 * the pull-to-refresh and so requestData(1). mSiftEntity and the SiftFactory cache singleton are
 * the shared state, and the cache is rewritten after every list request. In the default mode a
 * debounced stream also requests supply counts for the filter panel.
 */
package com.alvotra.android.create_order.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.create_order.statistic.EventIds;
import com.alvotra.android.create_order.view.widget.SearchTabsView;
import com.google.android.material.appbar.AppBarLayout;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.FullTextSuggestActivity;
import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.android.activity.SelectTimeActivity;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.controller.SiftFactory;
import com.alvotra.android.create_order.databinding.FragmentSearchCarBinding;
import com.alvotra.android.create_order.model.DataBrandGenre;
import com.alvotra.android.create_order.model.DataSearchCfg;
import com.alvotra.android.create_order.view.adapter.SearchCarListAdapter;
import com.alvotra.android.create_order.view.interfaces.ISearchOperation;
import com.alvotra.android.create_order.view.widget.BasePopDownView;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCity;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataSearchCars;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.StatusBarUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.dialog.CommonOperationDialog;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SearchCarFragment extends BaseFragment implements ISearchOperation {

    /**
     * Values for mExtensionId, which comes from the "origin" parameter. Only the Wander value
     * makes recheckParams start from the shared SiftFactory cache and makes saveSiftEntity write
     * the whole filter back to it. Every other value builds the filter from the URL parameters
     * alone.
     */
    private static final String EXTENSION_ID_DEFAULT = "Extension_Id_Default";
    private static final String EXTENSION_ID_WANDER = "Wander";

    /**
     * Values of the "filter_type" parameter. The default mode shows the tabs and requests the
     * banner and supply counts. no_filter and filter_empty hide the tab bar. filter_empty also
     * stops transUrlParams2Entity from starting with the cached pickup and return time.
     */
    private static final String SIFT_TYPE_DEFAULT = "default";
    private static final String SIFT_TYPE_NO_SENIOR = "no_filter";
    private static final String SIFT_TYPE_EMPTY = "filter_empty";

    private static final int EMPTY_TYPE_ERROR = 0;
    private static final int EMPTY_TYPE_EMPTY = 1;
    private static final int EMPTY_TYPE_NOT_SUPPORT = 2;
    private static final int EMPTY_TYPE_APPLIED = 3;

    /**
     * Request codes that onActivityResult matches to decide how to apply a child screen's result.
     */
    private static final int REQUEST_SET_CAR_LOCATION = 0x01;
    private static final int REQUEST_FULL_TEXT = 0x4411;
    private static final int REQUEST_TIME = 0x4412;

    /**
     * Extra key under which the location screen returns the chosen MapEntity.
     */
    private static final String EXTRA_CAR_LOCATION_SELECT = "extra_car_location_select";

    private FragmentSearchCarBinding mBinding;

    /**
     * Set by ARouter injection at the start of onCreateView from the "name" argument; bindViews
     * uses it as the title only when it is non-empty.
     */
    @Autowired(name = "name")
    String mTitleName;
    /**
     * Raw query-style string such as "a=1&b=2", parsed in bindData. onCreateView replaces it with
     * a fixed value when the host is not SearchCarActivity.
     */
    @Autowired(name = "search_params")
    String mSiftParams;

    /**
     * Mode fields that bindData overwrites from the "origin", "filter_type" and "api_name"
     * parameters; mSearchApi names the search API passed to the filter request.
     */
    private String mExtensionId = EXTENSION_ID_DEFAULT;
    private String mSiftShowType = SIFT_TYPE_DEFAULT;
    private String mSearchApi = "vehicle.search";

    /**
     * Subscription to the supply stream built in requestSupply; onDestroyView disposes it.
     */
    private Disposable mSupplySubscription;
    /**
     * Banner row stored by SearchBannerCallback and read by refreshData when the first page
     * arrives. The banner and list requests run in parallel, so a banner that lands after the list
     * is not shown for that load. refreshData clears it after each use.
     */
    private DataSearchCars.SearchCar mCacheBanner;
    /**
     * Copied from each response's next page field; a value of 0 means the server has no more
     * pages, and load-more then asks for it only if the adapter still fires.
     */
    private int mNextPage = 1; // 下一页页码 从1开始
    /**
     * Last supply result for the whole filter panel; showDialogContainer hands it to the panel
     * each time the panel opens.
     */
    private DataCarInfo.DataSearchSupply mDataSearchSupply;
    /**
     * Replaced as a whole by recheckParams and by the clone returned from transSiftLabels2Entity;
     * time, location and full-text results change it in place.
     */
    private SiftEntity mSiftEntity; // 当前的筛选条件

    private SearchCarListAdapter mSearchCarListAdapter;
    /**
     * References to the latest request callbacks; refreshData sets both to null once a page has
     * been applied.
     */
    private SearchCarsCallback mSearchCarsCallback;
    private SearchBannerCallback mSearchBannerCallback;
    /**
     * Set only inside requestSupply, so it stays null outside the default mode and performRefresh
     * then skips the supply request.
     */
    private FilterWatcher mFilterWatcher;

    /**
     * Lets child views push a filter change into the supply stream; each entity passed in becomes
     * one candidate supply request.
     */
    public interface FilterWatcher {
        void onFilterChanged(BasePopDownView.SupplyEntity entity);
    }

    @Override
    protected View fitSystemWindowsView() {
        // Root view that the base fragment uses for system window fitting.
        return mBinding.flSearchCarRoot;
    }

    /**
     * When the fragment becomes visible again, it reapplies the light status bar. If the cached
     * pickup and return time differs from this fragment's time, it adopts the cached time and
     * reloads, so a time chosen on another screen shows up here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBarLightMode(getActivity());
            SiftEntity cacheSift = SiftFactory.getInstance().getCacheSift();
            if (mSiftEntity != null && cacheSift != null && SiftEntity.SiftTime.compare(mSiftEntity.getSiftTime(), cacheSift.getSiftTime()) != 0) {
                mSiftEntity.setSiftTime(cacheSift.getSiftTime());
                performRefresh(false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before anything reads mTitleName or mSiftParams, which bindViews and bindData
        // do later.
        ARouter.getInstance().inject(this);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_car, container, false);

        // Inside SearchCarActivity the page gets a back button and no city label. Anywhere else it
        // shows the city picker and uses fixed parameters: origin switches to Wander mode, and
        // action_type stays in the map and is sent as an extra parameter with every request.
        if (getContext() instanceof SearchCarActivity) {
            mBinding.ibBackSearchCar.setVisibility(View.VISIBLE);
            mBinding.tvCitySearchCar.setVisibility(View.GONE);
        } else {
            mSiftParams = "origin=Wander&action_type=search_list";
            mBinding.ibBackSearchCar.setVisibility(View.INVISIBLE);
            mBinding.tvCitySearchCar.setVisibility(View.VISIBLE);

            mBinding.tvCitySearchCar.setOnClickListener(v -> startActivity(new Intent(mContext, SelectCityActivity.class)));
        }

        mBinding.ibBackSearchCar.setOnClickListener(this::onClickBack);
        mBinding.ibSearchSearchCar.setOnClickListener(this::onClickToFullText);
        mBinding.clSearchTitleQuickPreview.setOnClickListener(this::onClickToFullText);

        // The child views get this fragment as their ISearchOperation and call back into
        // performRefresh, toSelectTime, showDialogContainer and the others.
        mBinding.searchTimeAndAddress.setSearchOperation(this);
        mBinding.searchTabs.setSearchOperation(this);

        mBinding.siftDialogContainer.setSearchOperation(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first, because bindData starts requests whose callbacks use the
        // adapter and the refresh layout that bindViews sets up.
        bindViews();
        bindData();

        StatusBarUtil.setStatusBarLightMode(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The cache's extra parameters are cleared because in Wander mode saveSiftEntity copies
        // mSiftEntity, including parameters such as action_type, into the shared cache, and the
        // next screen that reads the cache would otherwise send them too.
        SiftFactory.getInstance().getCacheSift().setExtraParams(null);

        // Ends the debounced supply stream so no request result arrives after the views are gone.
        if (mSupplySubscription != null && !mSupplySubscription.isDisposed()) {
            mSupplySubscription.dispose();
        }
    }

    private void bindViews() {

        if (!TextUtils.isEmpty(mTitleName)) {
            mBinding.tvTitleSearchCar.setText(mTitleName);
        }

        mSearchCarListAdapter = new SearchCarListAdapter(mContext);
        // Load-more asks for mNextPage, the page number that refreshData copied from the previous
        // response.
        mSearchCarListAdapter.setOnLoadMoreListener(() -> requestData(mNextPage), mBinding.rvSearchCar);

        mSearchCarListAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<DataSearchCars.SearchCar> data = mSearchCarListAdapter.getData();
            // Guards against a position that no longer points into the adapter's data list.
            if (data.size() <= position || position < 0) {
                return;
            }

            DataSearchCars.SearchCar car = data.get(position);
            // For a car row, a click is tracked only when the id is non-empty. The detail page
            // then gets a new SiftEntity with the same location as the list. The pickup and return
            // time is added only when the car has no mask message, so a masked car opens without a
            // time.
            if (car.getShowType() == DataSearchCars.SearchItem.TYPE_CAR) {
                String carId = car.getId();
                if (!TextUtils.isEmpty(carId)) {

                    HashMap<String, String> params = new HashMap<>(1);
                    params.put("car_id_pp", carId);
                    params.put("city", CityFactory.getInstance().getSelectedCityCode());
                    TrackingUtil.trackingClick(EventIds.SEARCH_CAR_SHORT_RENT_CELL_CLICK,
                            PageType.SHORT_RENT_LIST_SEARCH, getClass().getSimpleName(), params);
                }

                DataCarInfo info = new DataCarInfo();
                info.setId(car.getId());

                SiftEntity siftEntity = new SiftEntity();
                // A new SiftTime holding the list's start and end values; when the list has no
                // time it stays empty.
                SiftEntity.SiftTime siftTime = new SiftEntity.SiftTime();
                if (mSiftEntity.getSiftTime() != null) {
                    siftTime.setStartTime(mSiftEntity.getSiftTime().getStartTime());
                    siftTime.setEndTime(mSiftEntity.getSiftTime().getEndTime());
                }

                if (Utils.isEmpty(car.getMaskMsg())) {
                    siftEntity.setSiftTime(siftTime);
                }

                info.setSiftEntity(siftEntity);
                if (car.getAddress() != null) {
                    info.setRequestAddressIndex(car.getAddress().getAddressIndex());
                }

                // This is set after setSiftEntity but still reaches the detail page, because info
                // holds a reference to this same entity.
                siftEntity.setSelectLocation(mSiftEntity.getSelectLocation());
                Intent intent = new Intent(mContext, CarDetailsNewActivity.class);
                intent.putExtra("extra_car", info);
                startActivity(intent);

            } else if (DataSearchCars.SearchItem.TYPE_BANNER == car.getShowType()) {
                String url = car.getBanner().getJumpTarget();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                new WebViewHelper.Builder()
                        .setContext(mContext)
                        .setUrl(url)
                        .toWebView();
            }
        });

        mBinding.rvSearchCar.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvSearchCar.setAdapter(mSearchCarListAdapter);

        // Pull-to-refresh always reloads page 1; performRefresh also ends up here through
        // autoRefresh.
        mBinding.ptrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(1);
            }
        });

        // Cross-fades the large title into the compact preview bar as the app bar collapses. For
        // example, with a scroll range of 200 px and an offset of -100, the percentage is 0.5. The
        // preview alpha is then 0.5 and the title alpha 0.5, the title moves up 8 dp, the search
        // button moves 16 dp right, and its width becomes 15 dp. When fully collapsed, the title
        // is invisible and the button width is 0.
        mBinding.smoothAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int totalScrollRange = mBinding.smoothAppBarLayout.getTotalScrollRange();
            float percentage = Math.abs(verticalOffset) * 1.0f / totalScrollRange;
            mBinding.clSearchTitleQuickPreview.setAlpha(Math.min(percentage, 1));
            float alpha = percentage > 1 ? 0 : 1 - percentage;
            mBinding.tvTitleSearchCar.setAlpha(alpha);

            float transY = Math.min(percentage, 1) * -Utils.dip2px(16);
            mBinding.tvTitleSearchCar.setTranslationY(transY);
            mBinding.ibSearchSearchCar.setTranslationX(transY * -2);
            mBinding.ibSearchSearchCar.getLayoutParams().width = Utils.dip2px(alpha * 30);
            mBinding.ibSearchSearchCar.requestLayout();
        });

        // Both the labels and the time texts open the time picker; true means the start time is
        // selected first.
        mBinding.tvSearchTitleTake.setOnClickListener(v -> toSelectTime(true));
        mBinding.tvSearchTitleGive.setOnClickListener(v -> toSelectTime(false));

        mBinding.tvSearchTitleStartTime.setOnClickListener(v -> toSelectTime(true));
        mBinding.tvSearchTitleEndTime.setOnClickListener(v -> toSelectTime(false));

        // The list stays hidden until the first list response; both SearchCarsCallback outcomes
        // make it visible.
        mBinding.ptrFrameLayout.setVisibility(View.GONE);

        // A city change triggers a reload: relabel the city and rebuild the filter and the
        // list from scratch.
        RxBus.withFragment(this)
                .setEventCode(RxBusConstant.EVENT_CODE_SELECT_CITY_CHANGED)
                .onNext(event -> {
                    // bindData runs again with the same mSiftParams, so the mode fields come out
                    // the same while the filter is rebuilt for the new city.
                    setCity();
                    bindData();
                }).create();

        setCity();
    }

    private void bindData() {
        // The default location is given to the SiftFactory cache before recheckParams or
        // autoLocation read the cache.
        MapEntity defaultLocation = LocationFactory.getDefaultLocation();
        SiftFactory.getInstance().setSiftCache(defaultLocation);

        // The progress dialog is shown only when the fragment is visible; a hidden tab reloads
        // without one.
        if (!isHidden()) {
            showProgressDialog();
        }

        // Routing keys are removed after being read, so only filter parameters are left in
        // allParams. For example, "origin=Wander&action_type=search_list" sets mExtensionId to
        // Wander and leaves {action_type=search_list}.
        HashMap<String, String> allParams = CommonRequest.filterParameterString(mSiftParams);
        if (!allParams.isEmpty()) {
            if (allParams.containsKey("origin")) {
                mExtensionId = allParams.get("origin");
                allParams.remove("origin");
            }
            if (allParams.containsKey("api_name")) {
                mSearchApi = allParams.get("api_name");
                allParams.remove("api_name");
            }
            if (allParams.containsKey("filter_type")) {
                mSiftShowType = allParams.get("filter_type");
                allParams.remove("filter_type");
            }
        }

        // no_filter and filter_empty both hide the tabs; only filter_empty also changes how the
        // time is chosen, in recheckParams.
        if (SIFT_TYPE_NO_SENIOR.equals(mSiftShowType)) {
            mBinding.searchTabs.setVisibility(View.GONE);
        }

        if (!SIFT_TYPE_DEFAULT.equals(mSiftShowType)) {
            if (SIFT_TYPE_EMPTY.equals(mSiftShowType)) {
                mBinding.searchTabs.setVisibility(View.GONE);
            }
        }

        // The first pass shows the time straight away, before the config arrives. It works on a
        // clone because transUrlParams2Entity removes every key it recognises, and the second pass
        // in fetchSearchCfg needs the untouched map.
        recheckParams(allParams, true);
        refreshTime();

        fetchSearchCfg(allParams);

        // The supply stream exists only in the default mode, which is also the only mode that
        // creates mFilterWatcher.
        if (SIFT_TYPE_DEFAULT.equals(mSiftShowType)) {
            requestSupply();
        }
    }

    /**
     * On success it stores the style and "more" option maps in SiftFactory, then parses the
     * parameters again so keys that only those maps recognise become filters. It then builds the
     * tabs and the panel and loads page 1. On failure the dialog offers a retry of the whole
     * fetch, or a cancel that parses and loads with whatever maps SiftFactory already holds.
     */
    private void fetchSearchCfg(HashMap<String, String> allParams) {
        String cityCode = CityFactory.getInstance().getSelectedCityCode();
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().fetchSearchCfg(cityCode), this,
                new RXLifeCycleUtil.RequestCallback3<DataSearchCfg>() {
                    @Override
                    public void onSuccess(DataSearchCfg result) {
                        SiftFactory.getInstance().setStyleAndMoreMap(result.getSearchTabStyle(), result.getSearchTabMore());
                        recheckParams(allParams, false);
                        mBinding.searchTabs.fillDataWithMoreMapData(mContext);
                        mBinding.siftDialogContainer.constructViews();
                        requestData(1);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        hideProgressDialog();
                        new CommonTextDialog(mContext)
                                .setTitleTxt("提示")
                                .setContentTxt("获取筛选失败")
                                .setBtnOkText("重试")
                                .setBtnOkListener(v -> fetchSearchCfg(allParams))
                                .setBtnCancelText("取消")
                                .setBtnCancelListener(v -> {
                                    recheckParams(allParams, false);
                                    requestData(1);
                                }).show();
                    }
                });
    }

    /**
     * In Wander mode the filter starts from a clone of the shared cache, and every leftover
     * parameter is attached as an extra. Otherwise the filter is built from the parameters alone,
     * with the cached time only when the mode is not filter_empty, and the default location when
     * the parameters give none.
     */
    private void recheckParams(HashMap<String, String> allParams, boolean isFirst) {

        if (isFirst) {
            // A clone keeps the caller's map intact for the second pass; later passes with isFirst
            // false consume allParams itself.
            allParams = Utils.cloneTo(allParams);
        }

        if (EXTENSION_ID_WANDER.equals(mExtensionId)) {
            mSiftEntity = Utils.cloneTo(SiftFactory.getInstance().getCacheSift());
            mSiftEntity.setExtraParams(allParams);
            MapEntity mapEntity = autoLocation();
            mSiftEntity.setSelectLocation(mapEntity);
        } else {
            mSiftEntity = this.transUrlParams2Entity(allParams, !SIFT_TYPE_EMPTY.equals(mSiftShowType));
            if (mSiftEntity.getSelectLocation() == null) {
                mSiftEntity.setSelectLocation(LocationFactory.getDefaultLocation());
            }
        }
    }

    /**
     * Leaves the current label unchanged when no city is selected.
     */
    private void setCity() {
        DataCity selectedCity = CityFactory.getInstance().getSelectedCity();
        if (selectedCity != null) {
            mBinding.tvCitySearchCar.setText(selectedCity.getName());
        }
    }

    private void onClickBack(View view) {
        // Finishes the host only when the context is an Activity that is not already finishing.
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                ((Activity) mContext).finish();
            }
        }
    }

    private void onClickToFullText(View view) {
        TrackingUtil.trackingClick(EventIds.SEARCH_CAR_SEARCH_CLICK,
                PageType.SHORT_RENT_LIST_SEARCH, getClass().getSimpleName());
        // The filter panel is closed before leaving; the chosen text comes back under
        // REQUEST_FULL_TEXT.
        hideDialogContainer();
        startActivityForResult(new Intent(getActivity(), FullTextSuggestActivity.class), REQUEST_FULL_TEXT);
    }

    /**
     * Returns true when the press was used by the filter panel. The panel first gets its own back
     * handling, through hideDialogContainer(false), and hides only if it did not use the press.
     * Returns false when the panel is not showing.
     */
    public boolean onBackPressed() {
        if (mBinding.siftDialogContainer.getVisibility() == View.VISIBLE) {
            hideDialogContainer(false);
            return true;
        }

        return false;
    }

    @Override
    public SiftEntity getSiftEntity() {
        return mSiftEntity;
    }

    /**
     * With no complete start and end time, the header shows the placeholder labels and the prompt
     * texts. Otherwise it shows each date's weekday with the pickup or return suffix and the times
     * in "MM-dd HH:mm". Both branches use the same text colour.
     */
    private void refreshTime() {
        if (mSiftEntity == null) return;
        mBinding.searchTimeAndAddress.setTimeAndLocation(mSiftEntity);
        SiftEntity.SiftTime siftTime = mSiftEntity.getSiftTime();
        if (siftTime == null || siftTime.getStartTime() == null || siftTime.getEndTime() == null) {
            mBinding.tvSearchTitleTake.setText("取车");
            mBinding.tvSearchTitleGive.setText("还车");
            mBinding.tvSearchTitleStartTime.setText(ResourceUtil.getString(R.string.search_sift_time_take));
            mBinding.tvSearchTitleEndTime.setText(ResourceUtil.getString(R.string.search_sift_time_give));
            mBinding.tvSearchTitleStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.purple_assist_dark));
            mBinding.tvSearchTitleEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.purple_assist_dark));
        } else {
            mBinding.tvSearchTitleTake.setText(String.format(Locale.CHINA, "%s取", DateUtil.getWeek(siftTime.getStartTime().getTime())));
            mBinding.tvSearchTitleGive.setText(String.format(Locale.CHINA, "%s还", DateUtil.getWeek(siftTime.getEndTime().getTime())));
            mBinding.tvSearchTitleStartTime.setText(DateUtil.toTime(siftTime.getStartTime(), "MM-dd HH:mm"));
            mBinding.tvSearchTitleEndTime.setText(DateUtil.toTime(siftTime.getEndTime(), "MM-dd HH:mm"));
            mBinding.tvSearchTitleStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.purple_assist_dark));
            mBinding.tvSearchTitleEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.purple_assist_dark));
        }
    }

    private void setFilterWatcher(FilterWatcher filterWatcher) {
        mFilterWatcher = filterWatcher;
    }

    @Override
    public SearchCarFragment.FilterWatcher getFilterWatcher() {
        return mFilterWatcher;
    }

    /**
     * The city is taken when the stream is built, from the filter's city code or else the selected
     * city, so later city changes do not affect this stream.
     */
    private void requestSupply() {
        String cityCode;
        if (!Utils.isEmpty(mSiftEntity.getCityCode())) {
            cityCode = mSiftEntity.getCityCode();
        } else {
            cityCode = CityFactory.getInstance().getSelectedCityCode();
        }

        // On subscribe, the watcher is pointed at this emitter and an initial request for the
        // whole panel is sent (no view, index -1).
        mSupplySubscription = Observable.create((ObservableEmitter<BasePopDownView.SupplyEntity> emitter) -> {
            setFilterWatcher(entity -> emitter.onNext(entity));
            emitter.onNext(new BasePopDownView.SupplyEntity(null, -1, null));
        }).debounce(600, TimeUnit.MILLISECONDS)
                .switchMap(entity -> {
                    // A pop-down view builds its own trial filter from a clone of mSiftEntity, so
                    // the counts it asks for never change the real filter.
                    SiftEntity siftEntity = entity.popDownView == null ? Utils.cloneTo(mSiftEntity) : entity.popDownView.getSupplyTmpSearchEntity(Utils.cloneTo(mSiftEntity));
                    return RequestUtil.request(CreateOrderRequest.getInstance().supply(cityCode, generateApiParams(siftEntity)))
                            .compose(bindUntil())
                            .map(s -> {
                                entity.dataSearchSupply = s;
                                return entity;
                            }).onErrorReturn(throwable -> entity);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity != null) {
                        // A whole-panel result is stored and pushed to the panel. A per-view
                        // result is applied only if its requestIndex still equals the view's
                        // current secure index, which drops answers to older selections.
                        if (entity.popDownView == null) {
                            mDataSearchSupply = entity.dataSearchSupply;
                            mBinding.siftDialogContainer.setSupplyMsgs(mDataSearchSupply);
                        } else {
                            if (entity.requestIndex == entity.popDownView.getSupplySecureIndex()) {
                                entity.popDownView.setSupplyMsg(entity.dataSearchSupply);
                            }
                        }
                    }
                });
    }

    @Override
    public void deleteLabelsAndPerformRefresh(int index) {
        // Reloads with the current mSiftEntity.
        performRefresh(false);
    }

    @Override
    public void refreshLocation(MapEntity location) {
        // Only stores the location; the caller needs to call performRefresh for the list to use
        // it.
        mSiftEntity.setSelectLocation(location);
    }

    @Override
    public void performRefresh(boolean resetAll) {
        // The time labels are refreshed first, then a whole-panel supply request is pushed if a
        // watcher exists, then autoRefresh starts the pull-to-refresh, whose listener calls
        // requestData(1).
        refreshTime();

        if (mFilterWatcher != null) {
            mFilterWatcher.onFilterChanged(new BasePopDownView.SupplyEntity(null, -1, null));
        }

        mBinding.ptrFrameLayout.autoRefresh();
    }

    @Override
    public void toSelectTime(boolean isSelectedFirst) {
        Intent intent = new Intent(mContext, SelectTimeActivity.class);
        // The picker gets the whole current filter; its result is applied under REQUEST_TIME.
        intent.putExtra("extra_sift_entity", mSiftEntity);
        intent.putExtra("is_selected_first", isSelectedFirst);
        startActivityForResult(intent, REQUEST_TIME);
        hideDialogContainer();
    }

    @Override
    public void toLocationPage() {
        Intent intent = new Intent(getContext(), SetCarLocationActivity.class);
        intent.putExtra("from", SetCarLocationActivity.FROM_SEARCH);
        // The current location is passed only when one is set; the result returns under
        // REQUEST_SET_CAR_LOCATION.
        if (mSiftEntity.getSelectLocation() != null) {
            intent.putExtra("car_location", mSiftEntity.getSelectLocation());
        }
        startActivityForResult(intent, REQUEST_SET_CAR_LOCATION);
    }

    @Override
    public void showDialogContainer(int type) {
        // The app bar is collapsed so the panel can sit just below the tab bar, at 42 dp plus the
        // tab height from the top.
        mBinding.smoothAppBarLayout.setExpanded(false, true);

        FrameLayout.LayoutParams localParams = (FrameLayout.LayoutParams) mBinding.siftDialogContainer.getLayoutParams();
        localParams.topMargin = Utils.dip2px(42) + mBinding.searchTabs.getTabHeight();

        // The panel is synced with the current filter and the last whole-panel supply before it is
        // made visible.
        mBinding.siftDialogContainer.setSelect(mSiftEntity);
        mBinding.siftDialogContainer.setSupplyMsgs(mDataSearchSupply);

        mBinding.siftDialogContainer.setVisibility(View.VISIBLE);
        mBinding.siftDialogContainer.showSiftLayoutByType(type);
    }

    @Override
    public void hideDialogContainer() {
        hideDialogContainer(true);
    }

    private void hideDialogContainer(boolean forceHide) {
        // With forceHide true the panel always closes. With false it closes only when its own
        // onBackPress reports it did not handle the press. Closing also clears the selected tab.
        if (mBinding.siftDialogContainer.getVisibility() == View.VISIBLE && (forceHide || !mBinding.siftDialogContainer.onBackPress())) {
            mBinding.siftDialogContainer.setVisibility(View.GONE);
            mBinding.searchTabs.clearSelectTab();
        }
    }

    /**
     * 更新缓存的筛选实体
     */
    private void saveSiftEntity() {
        // In Wander mode the whole filter is cloned into the cache, without its full text.
        // Otherwise only the time is shared. The sort is always cleared in the cache, so another
        // screen that reads it starts without this sort.
        if (EXTENSION_ID_WANDER.equals(mExtensionId)) {
            SiftFactory.getInstance().setSiftCache(Utils.cloneTo(mSiftEntity));
            SiftFactory.getInstance().getCacheSift().setFullText(null);
        } else {
            SiftFactory.getInstance().getCacheSift().setSiftTime(mSiftEntity.getSiftTime());
        }
        SiftFactory.getInstance().getCacheSift().setSelectSort(null);
    }

    private void requestData(int page) {
        // Keeps the sort tab label in step with the filter, using the fixed default label when no
        // sort is chosen.
        if (mSiftEntity != null) {
            SiftEntity.SiftSort selectSort = mSiftEntity.getSelectSort();
            if (selectSort != null) {
                mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_ORDER, selectSort.getValue());
            } else {
                mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_ORDER, "综合排序");
            }
        }

        // The filter's own city code wins; otherwise the selected city is used.
        String cityCode = mSiftEntity != null && !TextUtils.isEmpty(mSiftEntity.getCityCode()) ? mSiftEntity.getCityCode()
                : CityFactory.getInstance().getSelectedCityCode();

        HashMap<String, String> params = generateApiParams(mSiftEntity);
        // The banner is requested only for page 1 in the default mode, in parallel with the list,
        // and is stored for refreshData.
        if (checkNeedBanner(page)) {
            mSearchBannerCallback = new SearchBannerCallback();
            RXLifeCycleUtil.request(CreateOrderRequest.getInstance().searchBanner(cityCode, params), this, mSearchBannerCallback);
        }

        mSearchCarsCallback = new SearchCarsCallback(page);
        // Pages hold 15 items. saveSiftEntity runs after the request is sent, so the cache holds
        // the filter that was just used.
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().filter(mSearchApi, cityCode, params, page, 15), this, mSearchCarsCallback);
        saveSiftEntity();
    }

    private boolean checkNeedBanner(int page) {
        // Used both when the banner is requested and when it is placed, so a banner only ever
        // appears on page 1 of the default mode.
        return mSiftShowType.equals(SIFT_TYPE_DEFAULT) && page == 1;
    }

    /**
     * A location the user chose by hand is kept from the cache; a missing or auto location is
     * replaced by the default one.
     */
    private static MapEntity autoLocation() {
        MapEntity selectLocation = SiftFactory.getInstance().getCacheSift().getSelectLocation();
        if (selectLocation == null || selectLocation.isAutoLocation()) {
            return LocationFactory.getDefaultLocation();
        } else {
            return selectLocation;
        }
    }

    private void showCommonDialog(DataCommonDialog dialog) {
        // A dialog is passed on only when it exists and its key is empty.
        if (dialog == null) {
            return;
        }
        if (!Utils.isEmpty(dialog.getKey())) {
            return;
        }

        CommonOperationDialog.showCommonDialog(mContext, dialog, true);
    }

    /**
     * Page 1 replaces the adapter data with the cached banner, if it has one, followed by the
     * cars. Later pages append. For example, a banner and 15 cars give 16 rows. Then the load-more
     * state, the empty view, the subscription header and the paging state are updated in turn.
     */
    private void refreshData(DataSearchCars searchCars, int page) {
        if (searchCars == null) {
            return;
        }

        showCommonDialog(searchCars.getDialog());

        List<DataSearchCars.SearchCar> cars = searchCars.getCars();
        List<DataSearchCars.SearchCar> tempCars = new ArrayList<>();

        if (1 == page) {
            if (checkNeedBanner(page)) {
                if (mCacheBanner != null && mCacheBanner.getBanner() != null) {
                    tempCars.add(mCacheBanner);
                }
            }

            if (!Utils.isEmpty(cars)) {
                tempCars.addAll(cars);
            }

            mSearchCarListAdapter.setNewData(tempCars);
        } else {
            if (cars != null) {
                mSearchCarListAdapter.addData(cars);
            }
        }

        // A next page of 0 ends load-more; any other value re-enables it.
        if (searchCars.getNextPage() == 0) {
            mSearchCarListAdapter.loadMoreEnd();
        } else {
            mSearchCarListAdapter.loadMoreComplete();
        }

        // showErrorOrEmpty acts only when the adapter is empty. An unsupported city shows the
        // apply state or the already-applied state; otherwise it shows the plain empty state.
        if (searchCars.getCitySupport() == 0) {
            if (searchCars.getHasApplied() == 0) {
                showErrorOrEmpty(EMPTY_TYPE_NOT_SUPPORT, null, null);
            } else {
                showErrorOrEmpty(EMPTY_TYPE_APPLIED, null, null);
            }
        } else {
            showErrorOrEmpty(EMPTY_TYPE_EMPTY, null, null);
        }

        checkIfCanSubscribe(searchCars.getCanSubscribe() == 1);

        // The server's next page becomes the page for the following load-more, and the banner is
        // used only once.
        mNextPage = searchCars.getNextPage();
        mSearchCarsCallback = null;
        mSearchBannerCallback = null;
        mCacheBanner = null;
    }

    private void showErrorOrEmpty(@ErrorType int type, String img, String message) {

        // Only an empty adapter data list shows the empty view; with any rows, the list is shown
        // and the rest is skipped.
        boolean isAdapterDataEmpty = mSearchCarListAdapter.getData().isEmpty();

        if (isAdapterDataEmpty) {
            mBinding.lvEmptyView.setVisibility(View.VISIBLE);
            mBinding.rvSearchCar.setVisibility(View.GONE);

            String title = "获取数据失败";
            String content = "点击重试按钮重试";
            String buttonText = "重试";
            // The defaults are the error texts. The error case keeps the default title and button
            // but shows the server message as the hint.
            switch (type) {
                case EMPTY_TYPE_ERROR: {
                    content = message;
                    break;
                }
                case EMPTY_TYPE_EMPTY: {
                    title = "获取数据为空";
                    content = "点击重试按钮可以清除筛选条件重新获取";
                    break;
                }
                case EMPTY_TYPE_NOT_SUPPORT: {
                    title = "当前城市未开通";
                    content = "点击申请开通按钮可以提交开通申请";
                    buttonText = "申请开通";
                    break;
                }
                case EMPTY_TYPE_APPLIED: {
                    title = "已提交城市开通申请";
                    content = "请耐心等待您申请的城市开通服务";
                    buttonText = "已申请开通";
                    break;
                }
            }

            if (!TextUtils.isEmpty(img)) {
                GlideApp.with(this).load(img).placeholder(R.drawable.ic_no_content).into(mBinding.ivNoContent);
            }

            Utils.setTextAndVisible(title, mBinding.tvNoCarTitle);
            Utils.setTextAndVisible(content, mBinding.tvNoCarTip);
            mBinding.btnNoTip.setVisibility(View.VISIBLE);
            // The button is disabled only in the applied state.
            mBinding.btnNoTip.setEnabled(type != EMPTY_TYPE_APPLIED);
            mBinding.btnNoTip.setText(buttonText);

            mBinding.btnNoTip.setOnClickListener(v -> {
                // Retry reloads. In the empty case it first clears every filter set since the full
                // text, so the reload can return cars. Apply tracks the city and then switches
                // locally to the applied state.
                if (type == EMPTY_TYPE_ERROR || type == EMPTY_TYPE_EMPTY) {
                    if (EMPTY_TYPE_EMPTY == type) {
                        mSiftEntity.clearSiftSinceFulltext();
                    }
                    performRefresh(true);
                } else if (type == EMPTY_TYPE_NOT_SUPPORT) {
                    String city;
                    if (!Utils.isEmpty(mSiftEntity.getCityCode())) {
                        city = mSiftEntity.getCityCode();
                    } else {
                        city = CityFactory.getInstance().getSelectedCityCode();
                    }
                    Map<String, String> params = new HashMap<>(1);
                    params.put("city", city);
                    TrackingUtil.trackingClick(EventIds.SEARCH_CAR_APPLY_CITY_CLICK,
                            PageType.SHORT_RENT_LIST_SEARCH, getClass().getSimpleName(), params);

                    showErrorOrEmpty(EMPTY_TYPE_APPLIED, null, null);
                }
            });
        } else {
            mBinding.lvEmptyView.setVisibility(View.GONE);
            mBinding.rvSearchCar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The header appears only when the server allows a subscription and a brand is chosen;
     * otherwise any header is removed.
     */
    private void checkIfCanSubscribe(boolean canSubscribe) {

        SiftEntity.SelectVehicle selectBrand = mSiftEntity.getSelectBrand();
        SiftEntity.SelectVehicle selectGenre = mSiftEntity.getSelectGenre();

        if (!canSubscribe || selectBrand == null) {
            mSearchCarListAdapter.removeAllHeaderView();
            return;
        }

        // An existing header is only relabelled. This relies on the layout's first child being a
        // ConstraintLayout whose first child is the title TextView.
        if (mSearchCarListAdapter.getHeaderLayoutCount() > 0) {
            ViewGroup headerView = mSearchCarListAdapter.getHeaderLayout();
            ConstraintLayout constraintLayout = (ConstraintLayout) headerView.getChildAt(0);
            TextView titleValue = (TextView) constraintLayout.getChildAt(0);
            // The title is the subscribe word followed by the brand name and, when set, the genre
            // name.
            titleValue.setText("订阅 " + selectBrand.getValue() + (selectGenre != null ? selectGenre.getValue() : ""));
            return;
        }

        ConstraintLayout headerView = (ConstraintLayout) LayoutInflater.from(mContext).inflate(
                R.layout.layout_search_car_subscribe_brand, mBinding.rvSearchCar, false);

        TextView titleValue = headerView.findViewById(R.id.tv_search_car_subscribe_title);
        titleValue.setText("订阅 " + selectBrand.getValue() + (selectGenre != null ? selectGenre.getValue() : ""));

        TextView pushSelect = headerView.findViewById(R.id.tv_search_car_subscribe_send);
        pushSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("正在订阅", false);
                if (mContext instanceof Activity) {
                    // Brand and genre are read again at click time, so the subscription uses the
                    // filter as it is then, not as it was when the header was built.
                    SiftEntity.SelectVehicle selectBrand = mSiftEntity.getSelectBrand();
                    SiftEntity.SelectVehicle selectGenre = mSiftEntity.getSelectGenre();
                    RXLifeCycleUtil.request(
                            CreateOrderRequest.getInstance().addCarSubscription(selectBrand == null ? "" : selectBrand.getId(), selectGenre == null ? "" : selectGenre.getId())
                            , SearchCarFragment.this, new OpAddSubCallback());
                }
            }
        });

        mSearchCarListAdapter.setHeaderView(headerView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, so cancelling a picker leaves the filter
        // unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case REQUEST_TIME: {
                // A returned time replaces the filter's time; the list reloads even when no time
                // came back.
                SiftEntity.SiftTime siftTime = (SiftEntity.SiftTime) data.getSerializableExtra("extra_result_time");
                if (siftTime != null) {
                    mSiftEntity.setSiftTime(siftTime);
                }
                performRefresh(false);
                break;
            }
            case REQUEST_SET_CAR_LOCATION: {
                MapEntity location = (MapEntity) data.getSerializableExtra(EXTRA_CAR_LOCATION_SELECT);
                // The location goes to the time-and-address view only; this case does not reload.
                mBinding.searchTimeAndAddress.setSelectedLocation(location);
                break;
            }
            case REQUEST_FULL_TEXT: {
                String fullText = data.getStringExtra("full_text");
                // A new full-text search clears the filters set since the full text. An empty text
                // leaves them cleared and reloads without a text.
                mSiftEntity.clearSiftSinceFulltext();
                if (!Utils.isEmpty(fullText)) {
                    mSiftEntity.setFullText(fullText);
                }
                performRefresh(false);
                break;
            }
        }
    }

    /**
     * Walks the origin map in its insertion order and emits one label for each selected value of
     * every key present in cacheMap. For example, an origin {seat, gear} with seat selected as [5,
     * 7] gives two seat labels. A null origin map gives no labels.
     */
    private List<DataSearchCars.SiftLabel> getLabelsFromOriginMoreAndStyleMap(
            LinkedHashMap<String, SiftEntity.SiftItem> originMap, HashMap<String, SiftEntity.SiftItem> cacheMap) {
        List<DataSearchCars.SiftLabel> labels = new ArrayList<>();
        if (originMap == null) {
            return labels;
        }
        for (Map.Entry<String, SiftEntity.SiftItem> entry : originMap.entrySet()) {
            String key = entry.getKey();
            if (cacheMap.containsKey(key)) {
                SiftEntity.SiftItem siftItem = cacheMap.get(key);
                if (siftItem != null && !Utils.isEmpty(siftItem.getSelect())) {
                    for (DataConfiguration.KeyValue select : siftItem.getSelect()) {
                        labels.add(new DataSearchCars.SiftLabel(key, select.getKey(), select.getValue()));
                    }
                }
            }
        }
        return labels;
    }

    /**
     * Syncs the search bar and the brand, price and style tabs with the entity. The clear button
     * sets the full text on this same entity to null and reloads.
     */
    private List<DataSearchCars.SiftLabel> transEntity2SiftLabels(SiftEntity siftEntity) {
        List<DataSearchCars.SiftLabel> siftLabels = new ArrayList<>();
        if (siftEntity == null) {
            return siftLabels;
        }

        String fullText = siftEntity.getFullText();
        if (!Utils.isEmpty(fullText)) {
            mBinding.tvSearchCarFullText.setText(fullText);
            mBinding.ivSearchCarTextClear.setVisibility(View.VISIBLE);
            mBinding.ivSearchCarTextClear.setOnClickListener(v -> {
                siftEntity.setFullText(null);
                mBinding.tvSearchCarFullText.setText("搜索车型/品牌");
                mBinding.ivSearchCarTextClear.setVisibility(View.GONE);
                performRefresh(false);
            });
        } else {
            mBinding.tvSearchCarFullText.setText("搜索车型/品牌");
            mBinding.ivSearchCarTextClear.setVisibility(View.GONE);
            mBinding.ivSearchCarTextClear.setOnClickListener(null);
        }

        SiftEntity.SelectVehicle selectBrand = siftEntity.getSelectBrand();
        if (selectBrand != null) {
            new DataSearchCars.SiftLabel("search_brand_id", selectBrand.getId(), selectBrand.getValue());
            mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_BRAND, "品牌");
            SiftEntity.SelectVehicle selectGenre = siftEntity.getSelectGenre();
            if (selectGenre != null) {
                new DataSearchCars.SiftLabel("search_genre_id", selectGenre.getId(), selectGenre.getValue());
                mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_BRAND, "品牌");
            }
        } else {
            mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_BRAND, null);
        }

        SiftEntity.SiftItem priceItem = siftEntity.getPriceItem();
        if (priceItem != null) {
            if (!Utils.isEmpty(priceItem.getCustomValue())) {
                // A custom price such as "100,300" is shown on the tab as "100-300"; a preset
                // price shows its first option's title.
                DataSearchCars.SiftLabel label = new DataSearchCars.SiftLabel("reserve_price", priceItem.getCustomValue(), priceItem.getCustomValue().replace(",", "-"));
                mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_PRICE, label.getTitle());
            } else if (!Utils.isEmpty(priceItem.getSelect())) {
                DataSearchCars.SiftLabel label = new DataSearchCars.SiftLabel("reserve_price",
                        priceItem.getSelect().get(0).getKey(),
                        priceItem.getSelect().get(0).getValue());
                mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_PRICE, label.getTitle());
            } else {
                mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_PRICE, null);
            }
        } else {
            mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_PRICE, null);
        }

        HashMap<String, SiftEntity.SiftItem> styleMap = siftEntity.getStyleMap();
        // The style tab shows a count, namely the number of selected values found in the style
        // origin map.
        if (!Utils.isEmpty(styleMap)) {
            LinkedHashMap<String, SiftEntity.SiftItem> originStyleMap = SiftFactory.getInstance().getOriginStyleMap();
            List<DataSearchCars.SiftLabel> labels = getLabelsFromOriginMoreAndStyleMap(originStyleMap, styleMap);
            mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_STYLE, "类型",
                    labels.size());
        } else {
            mBinding.searchTabs.updateSelectTab(SearchTabsView.TYPE_STYLE, null);
        }

        mBinding.searchTabs.updateMainFilter();

        return siftLabels;
    }

    /**
     * Merges the labels returned by the server into a clone of the filter; if cloning fails, the
     * original is returned unchanged. reset starts from a cleared filter and empty option maps.
     * The labels are applied in list order, and each key is checked against price, brand, genre,
     * full text, the "more" map, the style map and the use type, in that order.
     */
    private SiftEntity transSiftLabels2Entity(SiftEntity siftEntity, List<DataSearchCars.SiftLabel> labels, boolean reset) {

        if (siftEntity == null) return null;

        SiftEntity cloneSiftEntity = null;
        try {
            cloneSiftEntity = (SiftEntity) siftEntity.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (cloneSiftEntity == null) {
            return siftEntity;
        }

        if (reset) {
            cloneSiftEntity.clearSiftSinceFulltext();
        }

        SiftEntity.SiftItem priceItem = null;
        int brandIndex = -1;
        int genreIndex = -1;

        HashMap<String, SiftEntity.SiftItem> allMoreSelected = cloneSiftEntity.getMoreMap();
        if (allMoreSelected == null || reset) {
            allMoreSelected = new HashMap<>();
        }
        HashMap<String, SiftEntity.SiftItem> allStyleSelected = cloneSiftEntity.getStyleMap();
        if (allStyleSelected == null || reset) {
            allStyleSelected = new HashMap<>();
        }
        HashMap<String, SiftEntity.SiftItem> allUseCarSelected = cloneSiftEntity.getLongRentUseItem();
        if (allUseCarSelected == null || reset) {
            allUseCarSelected = new HashMap<>();
        }

        LinkedHashMap<String, SiftEntity.SiftItem> originMoreMap = SiftFactory.getInstance().getOriginMoreMap();
        LinkedHashMap<String, SiftEntity.SiftItem> originStyleMap = SiftFactory.getInstance().getOriginStyleMap();
        LinkedHashMap<String, SiftEntity.SiftItem> tempOriginUseType = new LinkedHashMap<>();
        tempOriginUseType.put("use_type", SiftFactory.getInstance().getUseCar());

        boolean hasFullText = false;
        for (DataSearchCars.SiftLabel label : labels) {
            // Keeps the preset price when the first preset option's key equals the label's value;
            // any other value, or no preset, becomes a custom price.
            if ("reserve_price".equals(label.getKey())) {
                priceItem = new SiftEntity.SiftItem();
                List<DataConfiguration.KeyValue> select = null;
                if (siftEntity.getPriceItem() != null) {
                    select = siftEntity.getPriceItem().getSelect();
                }
                if (select != null && select.size() > 0) {

                    DataConfiguration.KeyValue keyValue = select.get(0);

                    if (keyValue == null || TextUtils.isEmpty(label.getValue()) || !label.getValue().equals(keyValue.getKey())) {
                        priceItem.setCustomValue(label.getValue());
                    } else {
                        priceItem.setSelect(select);
                    }
                } else {
                    priceItem.setCustomValue(label.getValue());
                }
                priceItem.setApiParam("reserve_price");
                cloneSiftEntity.setPriceItem(priceItem);

            } else if ("search_brand_id".equals(label.getKey())) {
                // Only a brand found in the brand list is applied. A new brand clears the genre,
                // so a genre label must come after its brand label in the same list to be kept.
                brandIndex = getIndexOfBrands(label.getValue());
                if (brandIndex > -1) {
                    cloneSiftEntity.setSelectGenre(null);
                    SiftEntity.SelectVehicle selectVehicle = new SiftEntity.SelectVehicle();
                    selectVehicle.setId(label.getValue());
                    selectVehicle.setValue(label.getTitle());
                    selectVehicle.setIndex(brandIndex);
                    cloneSiftEntity.setSelectBrand(selectVehicle);
                }
            } else if ("search_genre_id".equals(label.getKey())) {
                if (brandIndex > -1) {
                    genreIndex = getIndexOfGenre(brandIndex, label.getValue());
                    if (genreIndex > -1) {
                        SiftEntity.SelectVehicle selectVehicle = new SiftEntity.SelectVehicle();
                        selectVehicle.setId(label.getValue());
                        selectVehicle.setValue(label.getTitle());
                        selectVehicle.setIndex(genreIndex);
                        cloneSiftEntity.setSelectGenre(selectVehicle);
                    }
                }
            } else if ("search_full_text".equals(label.getKey())) {
                // A full text survives only when a full-text label is present; after the loop, its
                // absence clears it.
                hasFullText = true;
                cloneSiftEntity.setFullText(label.getTitle());
            } else if (isSiftItemFromOriginMap(SiftFactory.getInstance().getOriginMoreMap(), label.getKey(), label.getValue())) {
                SiftEntity.SiftItem cacheSiftItem = allMoreSelected.get(label.getKey());
                SiftEntity.SiftItem originSiftItem = originMoreMap.get(label.getKey());

                if (cacheSiftItem == null) {
                    cacheSiftItem = new SiftEntity.SiftItem();
                    cacheSiftItem.setSelect(new ArrayList<>());
                    allMoreSelected.put(label.getKey(), cacheSiftItem);
                }

                DataConfiguration.KeyValue selectItem = new DataConfiguration.KeyValue(label.getValue(), label.getTitle());
                if (originSiftItem != null) {
                    // Multi-select options collect distinct values, while single-select options
                    // keep only the latest value. Duplicate detection relies on KeyValue's
                    // contains check.
                    if ("type_multi".equals(originSiftItem.getType())) {
                        if (!cacheSiftItem.getSelect().contains(selectItem)) {
                            cacheSiftItem.getSelect().add(selectItem);
                        }
                    } else {
                        cacheSiftItem.getSelect().clear();
                        cacheSiftItem.getSelect().add(selectItem);
                    }
                }

            } else if (isSiftItemFromOriginMap(SiftFactory.getInstance().getOriginStyleMap(), label.getKey(), label.getValue())) {
                SiftEntity.SiftItem cacheSiftItem = allStyleSelected.get(label.getKey());
                SiftEntity.SiftItem originSiftItem = originStyleMap.get(label.getKey());

                if (cacheSiftItem == null) {
                    cacheSiftItem = new SiftEntity.SiftItem();
                    cacheSiftItem.setSelect(new ArrayList<>());
                    allStyleSelected.put(label.getKey(), cacheSiftItem);
                }

                DataConfiguration.KeyValue selectItem = new DataConfiguration.KeyValue(label.getValue(), label.getTitle());
                if (originSiftItem != null) {
                    if ("type_multi".equals(originSiftItem.getType())) {
                        if (!cacheSiftItem.getSelect().contains(selectItem)) {
                            cacheSiftItem.getSelect().add(selectItem);
                        }
                    } else {
                        cacheSiftItem.getSelect().clear();
                        cacheSiftItem.getSelect().add(selectItem);
                    }
                }
            } else if (isSiftItemFromOriginMap(tempOriginUseType, label.getKey(), label.getValue())) {
                SiftEntity.SiftItem cacheSiftItem = allUseCarSelected.get(label.getKey());
                SiftEntity.SiftItem originSiftItem = SiftFactory.getInstance().getUseCar();
                if (cacheSiftItem == null) {
                    cacheSiftItem = new SiftEntity.SiftItem();
                    cacheSiftItem.setSelect(new ArrayList<>());
                    allUseCarSelected.put(label.getKey(), cacheSiftItem);
                }
                DataConfiguration.KeyValue selectItem = new DataConfiguration.KeyValue(label.getValue(), label.getTitle());
                if ("type_multi".equals(originSiftItem.getType())) {
                    if (!cacheSiftItem.getSelect().contains(selectItem)) {
                        cacheSiftItem.getSelect().add(selectItem);
                    }
                } else {
                    cacheSiftItem.getSelect().clear();
                    cacheSiftItem.getSelect().add(selectItem);
                }
            }
        }

        cloneSiftEntity.setMoreMap(allMoreSelected);
        cloneSiftEntity.setStyleMap(allStyleSelected);
        cloneSiftEntity.setLongRentUseItem(allUseCarSelected);

        if (!hasFullText) {
            cloneSiftEntity.setFullText(null);
        }

        return cloneSiftEntity;
    }

    /**
     * Reads each recognised key and then removes it, so what is left at the end becomes extra
     * parameters. With fromCache the entity starts with the cached time, and later date keys can
     * replace it.
     */
    private SiftEntity transUrlParams2Entity(HashMap<String, String> allParams, boolean fromCache) {

        SiftEntity siftEntity = new SiftEntity();
        if (fromCache) {
            siftEntity.setSiftTime(SiftFactory.getInstance().getCacheSift().getSiftTime());
        }

        if (Utils.isEmpty(allParams)) {
            return siftEntity;
        }

        if (allParams.containsKey("search_full_text")) {
            String fullText = allParams.get("search_full_text");
            if (!Utils.isEmpty(fullText)) {
                siftEntity.setFullText(fullText);
            }
            allParams.remove("search_full_text");
        }

        if (allParams.containsKey("reserve_price")) {
            String price = allParams.get("reserve_price");
            if (!Utils.isEmpty(price)) {
                SiftEntity.SiftItem priceItem = new SiftEntity.SiftItem();
                priceItem.setApiParam("reserve_price");
                priceItem.setCustomValue(price);
                siftEntity.setPriceItem(priceItem);
            }
            allParams.remove("reserve_price");
        }

        // The genre is looked at only when the brand is known. With an unknown brand,
        // search_genre_id stays in the map and can end up as an extra parameter.
        if (allParams.containsKey("search_brand_id")) {
            String brandId = allParams.get("search_brand_id");
            int brandIndexInAllBrands = getIndexOfBrands(brandId);
            if (brandIndexInAllBrands > -1) {
                DataBrandGenre.Brand selectBrand = SiftFactory.getInstance().getDataBrandGenre().get(brandIndexInAllBrands);
                siftEntity.setSelectBrand(new SiftEntity.SelectVehicle(brandId, selectBrand.getValue(), brandIndexInAllBrands));
                if (allParams.containsKey("search_genre_id")) {
                    String genreId = allParams.get("search_genre_id");
                    int genreIndexInSlBrand = getIndexOfGenre(brandIndexInAllBrands, genreId);
                    if (genreIndexInSlBrand > -1) {
                        String value = selectBrand.getModules().get(genreIndexInSlBrand).getValue();
                        siftEntity.setSelectGenre(new SiftEntity.SelectVehicle(genreId, value, genreIndexInSlBrand));
                    }
                    allParams.remove("search_genre_id");
                }
            }
            allParams.remove("search_brand_id");
        }

        if (allParams.containsKey("sort")) {
            String sort = allParams.get("sort");
            int sortIndex = getIndexOfSiftSort(sort);
            if (sortIndex > -1) {
                siftEntity.setSelectSort(SiftFactory.sOriginSiftSortItems.get(sortIndex));
            }
            allParams.remove("sort");
        }

        // Both date keys must be present, in "yyyy-MM-dd HH:mm:ss". If either is empty the time is
        // cleared.
        if (allParams.containsKey("date_begin") && allParams.containsKey("date_end")) {
            String dateStart = allParams.get("date_begin");
            String dateEnd = allParams.get("date_end");
            SiftEntity.SiftTime siftTime = new SiftEntity.SiftTime();
            if (Utils.isEmpty(dateStart) || Utils.isEmpty(dateEnd)) {
                siftTime.setStartTime(null);
                siftTime.setEndTime(null);
            } else {
                siftTime.setStartTime(DateUtil.string2Calendar(dateStart, "yyyy-MM-dd HH:mm:ss"));
                siftTime.setEndTime(DateUtil.string2Calendar(dateEnd, "yyyy-MM-dd HH:mm:ss"));
            }
            siftEntity.setSiftTime(siftTime);
            allParams.remove("date_begin");
            allParams.remove("date_end");
        }

        // remove_time=1 is checked after the dates, so it clears the time even when dates were
        // given.
        if (allParams.containsKey("remove_time")) {
            String removeTime = allParams.get("remove_time");
            if ("1".equals(removeTime)) {
                SiftEntity.SiftTime siftTime = new SiftEntity.SiftTime();
                siftTime.setStartTime(null);
                siftTime.setEndTime(null);
                siftEntity.setSiftTime(siftTime);
            }
            allParams.remove("remove_time");
        }

        // Both keys must be present; a missing value counts as 0. A non-numeric value throws, the
        // location is left unset, and all three keys are still removed.
        if (allParams.containsKey("lng") && allParams.containsKey("lat")) {
            String lng = allParams.get("lng");
            String lat = allParams.get("lat");
            String place = allParams.get("address");
            try {
                double lngDouble = lng == null ? 0 : Double.valueOf(lng);
                double latDouble = lat == null ? 0 : Double.valueOf(lat);

                MapEntity selectLocation = new MapEntity();
                selectLocation.setLatitude(latDouble);
                selectLocation.setLongitude(lngDouble);
                selectLocation.setPlace(place);
                selectLocation.setAutoLocation(false);

                siftEntity.setSelectLocation(selectLocation);
            } catch (Exception e) {
                // empty
            }
            allParams.remove("lng");
            allParams.remove("lat");
            allParams.remove("address");
        }

        if (!allParams.isEmpty()) {
            LinkedHashMap<String, SiftEntity.SiftItem> originMoreMap = SiftFactory.getInstance().getOriginMoreMap();
            LinkedHashMap<String, SiftEntity.SiftItem> originStyleMap = SiftFactory.getInstance().getOriginStyleMap();
            HashMap<String, SiftEntity.SiftItem> moreMap = new HashMap<>();
            HashMap<String, SiftEntity.SiftItem> styleMap = new HashMap<>();

            // A key found in an origin map is removed even when none of its values match, so it is
            // dropped rather than sent as an extra. Before the config has loaded the maps may lack
            // the key, and it then stays as an extra.
            for (Iterator<Map.Entry<String, String>> iterator = allParams.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();

                if (originMoreMap != null && originMoreMap.containsKey(key)) {
                    SiftEntity.SiftItem siftItem = getSelectKvsByUrlParamValue(originMoreMap, key, value);
                    if (siftItem != null) {
                        moreMap.put(key, siftItem);
                    }
                    iterator.remove();
                } else if (originStyleMap != null && originStyleMap.containsKey(key)) {
                    SiftEntity.SiftItem siftItem = getSelectKvsByUrlParamValue(originStyleMap, key, value);
                    if (siftItem != null) {
                        styleMap.put(key, siftItem);
                    }
                    iterator.remove();
                }
            }

            siftEntity.setMoreMap(moreMap);
            siftEntity.setStyleMap(styleMap);
        }

        if (!allParams.isEmpty()) {
            siftEntity.setExtraParams(allParams);
        }

        return siftEntity;
    }

    /**
     * Linear search of the genres under the brand at index; returns -1 for an empty id or when no
     * genre matches.
     */
    private int getIndexOfGenre(int index, String genreId) {
        if (Utils.isEmpty(genreId)) {
            return -1;
        }
        List<DataBrandGenre.Genre> modules = SiftFactory.getInstance().getDataBrandGenre().get(index).getModules();
        for (int i = 0; i < modules.size(); i++) {
            if (genreId.equals(modules.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An item with no option list is a switch: the value "1" selects it, titled with the item's
     * title. Otherwise the comma-separated ids are matched in the origin list's order and unknown
     * ids are dropped. For example, "7,5" against options 5, 7, 9 gives [5, 7]. Returns null when
     * nothing matched.
     */
    private SiftEntity.SiftItem getSelectKvsByUrlParamValue(LinkedHashMap<String, SiftEntity.SiftItem> tempOriginMap, String key, String value) {
        SiftEntity.SiftItem originSiftItem = tempOriginMap.get(key);
        List<DataConfiguration.KeyValue> originKVs = originSiftItem.getList();
        List<DataConfiguration.KeyValue> selectedKVs = new ArrayList<>();

        if (Utils.isEmpty(originKVs) && "1".equals(value)) {
            selectedKVs.add(new DataConfiguration.KeyValue("1", originSiftItem.getTitle()));
        } else if (!Utils.isEmpty(originKVs)) {
            String[] ids = value.split(",");
            for (DataConfiguration.KeyValue origin : originKVs) {
                for (String id : ids) {
                    if (id.equals(origin.getKey())) {
                        selectedKVs.add(new DataConfiguration.KeyValue(origin.getKey(), origin.getValue()));
                        break;
                    }
                }
            }
        }

        if (!selectedKVs.isEmpty()) {
            SiftEntity.SiftItem siftItem = new SiftEntity.SiftItem();
            siftItem.setApiParam(key);
            siftItem.setSelect(selectedKVs);
            return siftItem;
        }

        return null;
    }

    /**
     * True when the key exists and the value is one of its option keys, or, for an item without
     * options, when its API parameter equals the key whatever the value.
     */
    private boolean isSiftItemFromOriginMap(Map<String, SiftEntity.SiftItem> originMap, String key, String value) {
        SiftEntity.SiftItem originSiftItem = originMap.get(key);
        if (originSiftItem != null) {
            List<DataConfiguration.KeyValue> showList = originSiftItem.getList();
            if (!Utils.isEmpty(showList)) {
                for (DataConfiguration.KeyValue keyValue : showList) {
                    if (value.equals(keyValue.getKey())) {
                        return true;
                    }
                }
            } else {
                if (originSiftItem.getApiParam() != null && originSiftItem.getApiParam().equals(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Index into SiftFactory's static sort list; -1 when the key is empty or not found.
     */
    private int getIndexOfSiftSort(String siftSortKey) {
        if (Utils.isEmpty(siftSortKey)) {
            return -1;
        }
        List<SiftEntity.SiftSort> siftSorts = SiftFactory.sOriginSiftSortItems;
        for (int i = 0; i < siftSorts.size(); i++) {
            if (siftSortKey.equals(siftSorts.get(i).getKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index into SiftFactory's brand list by id; -1 when the id is empty or not found.
     */
    private int getIndexOfBrands(String brand) {
        if (Utils.isEmpty(brand)) {
            return -1;
        }
        List<DataBrandGenre.Brand> allBrands = SiftFactory.getInstance().getDataBrandGenre();
        for (int i = 0; i < allBrands.size(); i++) {
            if (brand.equals(allBrands.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Later puts overwrite earlier ones, and the extra parameters go in last, so an extra with the
     * same name as a filter key wins.
     */
    private HashMap<String, String> generateApiParams(SiftEntity siftEntity) {
        HashMap<String, String> params = new HashMap<>();

        SiftEntity.SiftTime siftTime = siftEntity.getSiftTime();
        if (siftTime != null && siftTime.getStartTime() != null && siftTime.getEndTime() != null) {
            params.put("date_begin", DateUtil.toTime(siftTime.getStartTime(), null));
            params.put("date_end", DateUtil.toTime(siftTime.getEndTime(), null));
        }

        SiftEntity.SiftSort selectSort = siftEntity.getSelectSort();
        if (selectSort != null) {
            params.put("sort", selectSort.getKey());
        }

        MapEntity selectLocation = siftEntity.getSelectLocation();
        if (selectLocation != null) {
            params.put("lat", String.valueOf(selectLocation.getLatitude()));
            params.put("lng", String.valueOf(selectLocation.getLongitude()));
        }

        if (!Utils.isEmpty(siftEntity.getFullText())) {
            params.put("search_full_text", siftEntity.getFullText());
        }

        params.putAll(generateApiParams4StyleAndMore(siftEntity.getStyleMap()));
        params.putAll(generateApiParams4StyleAndMore(siftEntity.getMoreMap()));
        params.putAll(generateApiParams4StyleAndMore(siftEntity.getLongRentUseItem()));

        SiftEntity.SiftItem priceItem = siftEntity.getPriceItem();
        if (priceItem != null) {
            // A custom price wins over a preset option; of the preset options, only the first key
            // is sent.
            if (!Utils.isEmpty(priceItem.getCustomValue())) {
                params.put("reserve_price", priceItem.getCustomValue());
            } else if (!Utils.isEmpty(priceItem.getSelect())) {
                params.put("reserve_price", priceItem.getSelect().get(0).getKey());
            }
        }

        if (siftEntity.getSelectBrand() != null) {
            params.put("search_brand_id", siftEntity.getSelectBrand().getId());
        }

        if (siftEntity.getSelectGenre() != null) {
            params.put("search_genre_id", siftEntity.getSelectGenre().getId());
        }

        if (siftEntity.getExtraParams() != null) {
            params.putAll(siftEntity.getExtraParams());
        }

        return params;
    }

    /**
     * Each key is sent with its selected option keys joined by commas; an entry with an empty
     * selection is sent with a null value.
     */
    private HashMap<String, String> generateApiParams4StyleAndMore(HashMap<String, SiftEntity.SiftItem> cacheItems) {
        HashMap<String, String> result = new HashMap<>();
        if (cacheItems == null || cacheItems.isEmpty()) {
            return result;
        }

        Set<Map.Entry<String, SiftEntity.SiftItem>> entries = cacheItems.entrySet();
        Iterator<Map.Entry<String, SiftEntity.SiftItem>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SiftEntity.SiftItem> next = iterator.next();
            List<DataConfiguration.KeyValue> itemSelect = next.getValue().getSelect();
            result.put(next.getKey(), generateApiValue(itemSelect));
        }
        return result;
    }

    /**
     * Joins the keys in list order, so [5, 7] becomes "5,7"; an empty or null list gives null.
     */
    private String generateApiValue(List<DataConfiguration.KeyValue> itemSelect) {
        if (Utils.isEmpty(itemSelect)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < itemSelect.size(); i++) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(itemSelect.get(i).getKey());
        }
        return builder.toString();
    }

    /**
     * When the request fails or the banner has no image, an empty SearchCar is stored; its banner
     * is null, so refreshData leaves it out.
     */
    private class SearchBannerCallback implements RXLifeCycleUtil.RequestCallback3<DataBanner.Banner> {

        @Override
        public void onSuccess(DataBanner.Banner result) {
            DataSearchCars.SearchCar searchCar = new DataSearchCars.SearchCar();
            if (result != null && !TextUtils.isEmpty(result.getImg())) {
                searchCar.setShowType(DataSearchCars.SearchItem.TYPE_BANNER);
                searchCar.setBanner(result);
            }
            mCacheBanner = searchCar;
        }

        @Override
        public void onFail(int code, String message) {
            mCacheBanner = new DataSearchCars.SearchCar();
        }
    }

    /**
     * Carries the page number of its own request, so a reply updates the list for that page even
     * if another request has started since.
     */
    private class SearchCarsCallback implements RXLifeCycleUtil.RequestCallback3<DataSearchCars> {

        private int mSearchPage;

        SearchCarsCallback(int searchPage) {
            mSearchPage = searchPage;
        }

        @Override
        public void onSuccess(DataSearchCars result) {
            hideProgressDialog();
            mBinding.ptrFrameLayout.setVisibility(View.VISIBLE);
            if (1 == mSearchPage) {
                mBinding.ptrFrameLayout.refreshComplete();
            }

            // In the default mode, labels from the server are merged into mSiftEntity, the tabs
            // are resynced and the cache is saved; without labels, only the tabs are resynced.
            if (SIFT_TYPE_DEFAULT.equals(mSiftShowType)) {
                if (!Utils.isEmpty(result.getSiftLabels())) {
                    mSiftEntity = transSiftLabels2Entity(mSiftEntity, result.getSiftLabels(), false);
                    result.setSiftLabels(transEntity2SiftLabels(mSiftEntity));
                    saveSiftEntity();
                } else {
                    result.setSiftLabels(transEntity2SiftLabels(mSiftEntity));
                }
            }

            refreshData(result, mSearchPage);
        }

        @Override
        public void onFail(int code, String message) {
            hideProgressDialog();
            mBinding.ptrFrameLayout.setVisibility(View.VISIBLE);
            // An empty server message is replaced by the string resource.
            if (Utils.isEmpty(message)) {
                message = getString(R.string.browse_car_get_cars_error);
            }

            // A failed page 1 ends the refresh and shows the error view, which appears only when
            // the list is empty. A failed later page marks load-more as failed and shows a toast.
            if (1 == mSearchPage) {
                mBinding.ptrFrameLayout.refreshComplete();

                showErrorOrEmpty(EMPTY_TYPE_ERROR, null, message);
            } else {
                mSearchCarListAdapter.loadMoreFail();
                ToastUtil.show(message);
            }
        }
    }

    private class OpAddSubCallback implements RXLifeCycleUtil.RequestCallback3<Data> {

        @Override
        public void onSuccess(Data result) {
            hideProgressDialog();
            ToastUtil.show("添加订阅成功");
            // Reloads so the list and its header reflect the new subscription.
            performRefresh(false);
        }

        @Override
        public void onFail(int code, String message) {
            hideProgressDialog();
            ToastUtil.show(TextUtils.isEmpty(message) ? "添加订阅失败" : message);
        }
    }

    /**
     * Limits showErrorOrEmpty's type argument to the four empty-view constants.
     */
    @IntDef({EMPTY_TYPE_ERROR, EMPTY_TYPE_EMPTY, EMPTY_TYPE_NOT_SUPPORT, EMPTY_TYPE_APPLIED})
    private @interface ErrorType {
    }
}
