/*
 * Shows a paged list of featured cars for one label, fetched through SearchApi for the selected
 * city and the current location. The list can start with an optional cover banner and always ends
 * with a footer row. initData turns the saved parameter string into the selected label, initLayout
 * builds the list and the refresh header and footer, and reloadData starts again from page 1. Each
 * response comes back through CarListCallback and goes through DreamCarHandler to
 * onHandleRefreshCars on the main thread, and onLoadMore then asks for the next page the server
 * reported. Picking a sort or a label restarts from page 1, and a login broadcast replays a
 * pending collect toggle through VehicleApi.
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
import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.DreamCarAdapter;
import com.alvotra.android.activity.adapter.FeaturedCarListAdapter;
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
import com.alvotra.android.manager.SiftFactory;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.PPApi;
import com.alvotra.android.net.api.SearchApi;
import com.alvotra.android.net.api.VehicleApi;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataConfiguration.KeyValue;
import com.alvotra.android.net.json.DataVehicleDreamCar;
import com.alvotra.android.net.json.DataVehicleDreamCar.DreamCar;
import com.alvotra.android.net.json.SiftEntity.SiftSort;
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

public class FeaturedCarListActivity extends BasePPMaterialActivity implements OnItemClickListener,
    View.OnClickListener, DreamCarLabelFragment.OnOperationCallback,
    FeaturedCarListAdapter.OnFeaturedCarOpCallback {

  public static final String EXTRA_FEATURED_CAR_PARAMS = "extra_featuredcar_params";

  /**
   * Message code for a fetched page: arg1 carries the next page number and obj carries the list of
   * cars to show.
   */
  private final static int HANDLER_REFRESH_CARS = 1;

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.status_bar_dreamcar) View mLayoutTitleBar;
  @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
  @BindView(R.id.ptr_frame_layout) PtrFrameLayout mPtrFrameLayout;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.layout_progress) PageLoadingView mLayoutprogress;
  @BindView(R.id.error_panel) LinearLayout mLayoutError;
  @BindView(R.id.error_refresh) Button mErrorRefresh;
  @BindView(R.id.tv_label) TextView mTvLabel;

  private FeaturedCarListAdapter featuredCarListAdapter;
  private String iconUrl;
  private CarListCallback mCarListCallback;
  /**
   * The car whose collect flag opCollect toggles, paired with mCollectView, whose icon shows that
   * flag; opCollect does nothing while either of them is null.
   */
  private DreamCar mCollectCar;
  private ImageView mCollectView;
  private DreamCarLabelFragment mDreamCarLabelFragment;
  private DreamCar mFooterCar;

  /**
   * Query-style string whose labels and name entries initData turns into mSelectLabel.
   */
  @BaseActivity.SavedInstanceState(EXTRA_FEATURED_CAR_PARAMS)
  private String mDreamCarParams;
  private SiftSort mSelectSiftSort;
  private SearchSortPopUp mSearchSortPopUp;
  private KeyValue mSelectLabel = null;
  /**
   * The page most recently requested. A value of 1 means the list is being rebuilt from scratch,
   * and both onHandleRefreshCars and onFailed branch on it.
   */
  private int mCurrentPage = 1;
  /**
   * The next page the server reported. A value of 0 means there are no more pages, so onLoadMore
   * does nothing.
   */
  private int mNextPage = 0;
  /**
   * Built while the activity is constructed on the main thread, so its posts and messages run
   * there.
   */
  private DreamCarHandler mHandler = new DreamCarHandler(this);
  private MenuItem mMenuSort = null, mMenuApply = null;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    setContentView(R.layout.activity_featuredcar_list);
    ButterKnife.bind(this);
    setTranslucentStausBar();
    initLayout();
    // reloadData uses the adapter that initLayout creates, so these two calls must stay in this
    // order.
    reloadData();
    // The receiver registered here is unregistered in onDestroy.
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.alvotra.android.ACTION_LOGIN_BEFORE_COLLECT");
    registerReceiver(mDreamcarReceiver, intentFilter);
  }

  @Override protected void setTranslucentStausBar() {
    super.setTranslucentStausBar();
    // From KitKat on, the placeholder view under the translucent status bar is shown and given the
    // status bar's height, so the toolbar sits below the bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      int statusBarHeight = Utils.getStatusBarHeight();
      mLayoutTitleBar.setVisibility(View.VISIBLE);
      ViewGroup.LayoutParams layoutParams = mLayoutTitleBar.getLayoutParams();
      layoutParams.height = statusBarHeight;
    }

    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
  }

  private void reloadData() {
    showProgress();
    // Emptying the adapter and resetting both counters sends the next response down the page-1
    // path, which rebuilds the footer row.
    featuredCarListAdapter.setData(new ArrayList<DreamCar>());
    mRecyclerView.smoothScrollToPosition(0);
    mCurrentPage = 1;
    mNextPage = 0;
    loadDatas(mCurrentPage);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mDreamcarReceiver != null) {
      unregisterReceiver(mDreamcarReceiver);
    }
  }

  @Override protected void initData() {
    // Reads the label key and its display name from the saved parameters. Each value is
    // URL-decoded and removed once taken; a value that decodes to empty is left in the parameters
    // and that part of the KeyValue stays unset.
    ApiParameters parameters = PPApi.filterParameterString(mDreamCarParams);
    KeyValue keyValue = new KeyValue();
    if (parameters.containsKey("labels")) {
      String key = URLDecoder.decode(parameters.get("labels"));
      if (!Utils.isEmpty(key)) {
        keyValue.setKey(key);
        parameters.remove("labels");
      }
    }

    if (parameters.containsKey("name")) {
      String name = parameters.get("name");
      name = URLDecoder.decode(name);
      if (!Utils.isEmpty(name)) {
        keyValue.setObjectValue(name);
        parameters.remove("name");
      }
    }
    // initLayout and loadDatas both dereference mSelectLabel, so this must run before either of
    // them.
    mSelectLabel = keyValue;
  }

  protected void initLayout() {
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    mPtrFrameLayout.setResistance(1.7f);
    mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
    mPtrFrameLayout.setDurationToClose(200);
    mPtrFrameLayout.setDurationToCloseHeader(1000);
    mPtrFrameLayout.setPullToRefresh(false);
    mPtrFrameLayout.setKeepHeaderWhenRefresh(true);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    featuredCarListAdapter = new FeaturedCarListAdapter(this, new ArrayList<DreamCar>());
    mRecyclerView.setAdapter(featuredCarListAdapter);
    featuredCarListAdapter.setOnItemClickListener(this);
    featuredCarListAdapter.setOnFeaturedCarOpCallback(this);

    // Header and footer share one color scheme and padding, and each is added as a UI handler so
    // it follows the frame's refresh state.
    final MaterialHeader header = new MaterialHeader(this);
    int colors[] = getResources().getIntArray(R.array.google_colors);
    header.setColorSchemeColors(colors);
    header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    header.setPadding(0, Utils.dip2px(15), 0, Utils.dip2px(10));
    header.setPtrFrameLayout(mPtrFrameLayout);
    mPtrFrameLayout.setHeaderView(header);
    mPtrFrameLayout.addPtrUIHandler(header);

    final MaterialHeader footerHeader = new MaterialHeader(this);
    footerHeader.setColorSchemeColors(colors);
    footerHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    footerHeader.setPadding(0, Utils.dip2px(15), 0, Utils.dip2px(10));
    footerHeader.setPtrFrameLayout(mPtrFrameLayout);
    mPtrFrameLayout.setFooterView(footerHeader);
    mPtrFrameLayout.addPtrUIHandler(footerHeader);

    mPtrFrameLayout.setMode(PtrFrameLayout.Mode.NONE);

    mErrorRefresh.setOnClickListener(this);
    mTvLabel.setOnClickListener(this);

    // The shown text is the decoded name; the cast expects getObjectValue to hold a String.
    mTvLabel.setText((String) mSelectLabel.getObjectValue());
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.dreamcar_list, menu);
    mMenuSort = menu.findItem(R.id.menu_sort);
    mMenuApply = menu.findItem(R.id.menu_help);
    // The help item is inflated but hidden, so only the sort item shows.
    mMenuApply.setVisible(false);

    // Applies a sort that was chosen before the menu existed; nothing happens while
    // mSelectSiftSort is null.
    refreshFilterSort(mSelectSiftSort);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_sort) {
      if (mSearchSortPopUp == null) {
        mSearchSortPopUp = new SearchSortPopUp(mContext);
      }
      View viewPopUp = findViewById(R.id.menu_sort);
      if (!isFinishing()) {
        mSearchSortPopUp.setSelectSort(mSelectSiftSort);
        // Anchored to the sort item, shifted right by half the screen width and up by 7 dp;
        // skipped while the activity is finishing so no popup opens on a closing window.
        mSearchSortPopUp.showAsDropDown(viewPopUp, Utils.getScreenWidth() / 2, -Utils.dip2px(
            7));
      }

      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.btn_error_refresh) {
      reloadData();
    }
  }

  @Override public void onBackPressed() {
    // Back first hides a visible label fragment; only when none is showing does it leave the
    // activity.
    if (mDreamCarLabelFragment != null && mDreamCarLabelFragment.isVisible()) {
      onClose();
      return;
    }
    super.onBackPressed();
  }

  /**
   * Stores the sort and refetches from page 1 with its key.
   */
  public void selectSort(SiftSort sort) {
    refreshFilterSort(sort);
    reloadData();
  }

  private void refreshFilterSort(SiftSort sort) {
    if (sort == null)
      return;
    mSelectSiftSort = sort;
    refreshSortIcon(mSelectSiftSort);
  }

  private void refreshSortIcon(SiftSort siftSort) {
    if (siftSort == null)
      return;
    int resId = SiftFactory.getInstance().getCurrentUncheckImageRes(siftSort);
    // When getCurrentUncheckImageRes returns 0, the generic unchecked sort icon is used instead.
    mMenuSort.setIcon(resId == 0 ? R.drawable.ic_sort_all_un : resId);
  }

  @Override public void onItemClick(ViewGroup parent, View view, Object item, int position) {
    DreamCar dreamCar = (DreamCar) item;
    // Car rows open the details screen with the car id and, when the car has an address, its
    // address index. Cover rows open their link in a web view only when a link is set. Footer rows
    // fall through and do nothing.
    if (dreamCar.getShowType() == DreamCarAdapter.TYPE_CAR) {

      Intent intent = new Intent(this, CarDetailsNewActivity.class);
      DataCarInfo carInfo = new DataCarInfo();
      carInfo.setId(String.valueOf(dreamCar.getId()));
      if (dreamCar.getAddress() != null) {
        carInfo.setRequestAddressIndex(dreamCar.getAddress().getAddressIndex());
      }
      intent.putExtra("extra_car", carInfo);
      JumpUtil.toActivity(this, intent);
    } else if (dreamCar.getShowType() == DreamCarAdapter.TYPE_COVER) {
      if (!TextUtils.isEmpty(dreamCar.getCoverLinkUrl())) {
        JumpCenter.getJumpHelper().toWebView(mContext, dreamCar.getCoverLinkUrl(), null,
            1111);
      }
    }
  }

  @Override public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
    return false;
  }

  private void loadDatas(int page) {
    // A new callback replaces the old one, so a reply still pending from an earlier request fails
    // the identity check in CarListCallback and is dropped. The sort key is sent as null when no
    // sort is chosen.
    mCarListCallback = new CarListCallback();
    MapEntity location = LocationFactory.getInstance().getCurrentLocation();

    new SearchApi().dreamCar(CityFactory.getInstance().getSelectedCityCode(), location, page,
        mSelectLabel.getKey(), mSelectSiftSort == null ? null : mSelectSiftSort.getKey(),
        mCarListCallback);
  }

  private void onHandleRefreshCars(int strNextPage, List<DreamCar> strCars) {
    showContent();
    // Page 1 rebuilds the whole list and ends it with a new footer. For example, nextPage 2 gives
    // a footer reading the loading text, while nextPage 0 gives the no-more text.
    if (mCurrentPage == 1) {
      if (Utils.isEmpty(strCars)) {
        strCars = new ArrayList<DreamCar>();
      }
      mFooterCar = new DreamCar();
      mFooterCar.setCarDesc(strNextPage > 0 ? getString(R.string.loading) : getString(
          R.string.featured_car_list_no_more));
      mFooterCar.setShowType(DreamCarAdapter.TYPE_FOOTER);
      strCars.add(mFooterCar);
      featuredCarListAdapter.resetAndAddData(strCars);
    } else {
      // On later pages the same footer object is taken off the tail and appended after the new
      // cars, so it stays last. Its text changes only when no further page follows.
      featuredCarListAdapter.removeData(mFooterCar);
      strCars.add(mFooterCar);
      if (strNextPage == 0)
        mFooterCar.setCarDesc(getString(R.string.featured_car_list_no_more));
      featuredCarListAdapter.addDatasFromTail(strCars);
    }
    // Recording the server's next page is what enables the next onLoadMore.
    mNextPage = strNextPage;
  }

  class CarListCallback extends ApiRequestImpl<DataVehicleDreamCar> {

    @Override public Type getType() {
      return new TypeToken<AlvoTraResponse<DataVehicleDreamCar>>() {
      }.getType();
    }

    @Override public void onSuccess(AlvoTraResponse<DataVehicleDreamCar> response) {
      // Replies that arrive after a newer request has replaced this callback are ignored.
      if (mHandler == null || mContext == null || mCarListCallback != this) {
        return;
      }

      List<DreamCar> dreamCarList = response.getData().getVehicles();
      // A null or empty list is replaced with a mutable one, so the cover and footer rows can
      // still be added.
      if (Utils.isEmpty(dreamCarList)) {
        dreamCarList = new ArrayList<>(1);
      }
      // Only page 1 gets a cover row, placed first and built from the response's cover photo and
      // link.
      if (mCurrentPage == 1 && !TextUtils.isEmpty(response.getData().getCoverPhoto())) {
        DreamCar dreamCar = new DreamCar();
        dreamCar.setCoverPhoto(response.getData().getCoverPhoto());
        dreamCar.setCoverLinkUrl(response.getData().getCoverLinkUrl());
        dreamCar.setShowType(DreamCarAdapter.TYPE_COVER);
        dreamCarList.add(0, dreamCar);
      }
      // The result reaches the main thread through the handler. Clearing mCarListCallback
      // afterwards lets onLoadMore start another request.
      mHandler.obtainMessage(HANDLER_REFRESH_CARS, response.getData().getNextPage(), 0,
          dreamCarList).sendToTarget();
      mCarListCallback = null;
    }

    @Override public void onFailed(String errorMessage) {
      if (mHandler == null || mContext == null || mCarListCallback != this) {
        return;
      }
      String strError = TextUtils.isEmpty(errorMessage) ? ResourceUtil.getString(
          R.string.dreamcar_list_error) : errorMessage;
      // On a later page a failure only shows a toast and keeps the list as it is. mNextPage is
      // left unchanged, so the next onLoadMore asks for the same page again.
      showToast(strError);
      mHandler.post(new Runnable() {
        @Override public void run() {
          if (mCurrentPage == 1)
            showError();
        }
      });

      mCarListCallback = null;
    }
  }

  /**
   * showProgress, showContent and showError post to the handler, so their changes take effect on
   * the main thread whichever thread calls them. Each one shows one of the three panels and hides
   * the other two.
   */
  private void showProgress() {
    mHandler.post(new Runnable() {
      @Override public void run() {
        mLayoutprogress.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mPtrFrameLayout.setVisibility(View.GONE);
      }
    });
  }

  private void showContent() {
    mHandler.post(new Runnable() {
      @Override public void run() {
        mPtrFrameLayout.setVisibility(View.VISIBLE);
        mLayoutprogress.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
      }
    });
  }

  private void showError() {
    mHandler.post(new Runnable() {
      @Override public void run() {
        mLayoutError.setVisibility(View.VISIBLE);
        mLayoutprogress.setVisibility(View.GONE);
        mPtrFrameLayout.setVisibility(View.GONE);
      }
    });
  }

  @Override public void onClose() {
    // commitAllowingStateLoss lets the hide go through even after the activity state has been
    // saved.
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.hide(mDreamCarLabelFragment);
    ft.commitAllowingStateLoss();
  }

  @Override public void onSelect(KeyValue keyValue) {
    // A newly chosen label replaces the current one, updates the shown name and restarts from page
    // 1.
    mSelectLabel = keyValue;
    mTvLabel.setText((String) mSelectLabel.getObjectValue());
    reloadData();
  }

  @SuppressLint("HandlerLeak")
  static class DreamCarHandler extends Handler {
    final WeakReference<FeaturedCarListActivity> mOuter;

    DreamCarHandler(FeaturedCarListActivity dreamCarListActivity) {
      mOuter = new WeakReference<>(dreamCarListActivity);
    }

    @SuppressWarnings("unchecked") @Override public void handleMessage(Message msg) {
      FeaturedCarListActivity activity = mOuter.get();
      if (activity == null) {
        return;
      }
      switch (msg.what) {
        case HANDLER_REFRESH_CARS:
          activity.onHandleRefreshCars(msg.arg1, (List<DreamCar>) msg.obj);
          break;
      }
    }
  }

  @Override public void onLoadMore() {
    // Fetches more only when a next page exists and no list request is in flight, so repeated
    // scroll triggers do not stack requests.
    if (mNextPage > 0 && mCarListCallback == null) {
      mCurrentPage = mNextPage;
      loadDatas(mCurrentPage);
    }
  }

  // Resumes a pending collect operation once the user has logged in
  private final BroadcastReceiver mDreamcarReceiver = new BroadcastReceiver() {
    // The collect is replayed only when the broadcast carries a goto extra; beyond that null check
    // the extra's content is not used.
    @Override public void onReceive(Context context, Intent intent) {
      if (mHandler == null || mContext == null) {
        return;
      }
      String action = intent.getAction();
      if ("com.alvotra.android.ACTION_LOGIN_BEFORE_COLLECT".equals(action)) {
        AutoGotoEntity autoGotoEntity = (AutoGotoEntity) intent.getSerializableExtra(
            "goto");
        if (autoGotoEntity == null) {
          return;
        }
        opCollect();
      }
    }
  };

  /**
   * Flips the flag: 0 becomes 1 and any other value becomes 0. The car and its icon are updated at
   * once, without waiting for the server's reply.
   */
  private void opCollect() {
    if (mCollectCar == null || mCollectView == null) {
      return;
    }
    int isCollect = 0;
    if (mCollectCar.getIsCollect() == 0) {
      isCollect = 1;
    }
    mCollectCar.setIsCollect(isCollect);
    new VehicleApi().collect(mCollectCar.getId(), isCollect, new CollectCallback(isCollect));
    final int operation = isCollect;

    runOnUiThread(new Runnable() {
      @Override public void run() {
        mCollectView.setImageResource(
            operation == 0 ? R.drawable.ic_dreamcar_favorite_none : R.drawable.ic_dreamcar_favorited);
      }
    });
  }

  class CollectCallback extends ApiRequestImpl<Data> {
    /**
     * The target state that was sent, 1 for collect and 0 for cancel; it picks which toast text to
     * show.
     */
    private final int isCollect;

    public CollectCallback(int isCollect) {
      this.isCollect = isCollect;
    }

    @Override public Type getType() {
      return new TypeToken<AlvoTraResponse<Data>>() {
      }.getType();
    }

    @Override public void onSuccess(AlvoTraResponse<Data> response) {
      if (mHandler == null) {
        return;
      }
      if (isCollect == 1) {
        showToast(getString(R.string.car_details_collect_succ));
      } else {
        showToast(getString(R.string.car_details_collect_succ_cancel));
      }
    }

    @Override public void onFailed(String errorMessage) {
      if (mHandler == null) {
        return;
      }
      // When the server gives no message, a default matching the attempted operation is used.
      if (Utils.isEmpty(errorMessage)) {
        errorMessage =
            isCollect == 1 ? getString(R.string.car_details_collect_failed) : getString(
                R.string.car_details_collect_failed_cancel);
      }
      showToast(errorMessage);
    }
  }
}
