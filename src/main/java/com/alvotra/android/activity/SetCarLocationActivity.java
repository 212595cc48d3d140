/*
 * Lets the user pick a car's location on a map and hands the choice back. Starting points (the
 * car's saved location, the intent's selection, the device location, the my-location button, a
 * search result or a map drag) mostly go through getFromLocationAsync, which puts a placeholder
 * item for that point at the top of the list, starts a reverse geocode when no place text is
 * known, and runs a nearby POI search whose results fill ICarsMapAdapter and size the bottom
 * sheet. Tapping an item returns the selection with setResult, posts a CarLocationEvent on RxBus,
 * or saves it to the server for mCar first, depending on the "from" extra. mStatus blocks taps
 * while a search runs. onCreate and onActivityResult run their bodies through TraceActivity advice
 * via the closure classes.
 */
package com.alvotra.android.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.common.R;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.DataCarInfoUpdate;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.event.CarLocationEvent;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.PermissionUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.SetCarLocationSearchActivity;
import com.alvotra.common.view.adapter.ICarsMapAdapter;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;

import java.util.List;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The activity is its own listener for clicks, marker clicks, geocode and POI search callbacks,
 * map loading and camera changes, so all of them run on this instance and share its fields.
 */
@SuppressWarnings("ALL")
public class SetCarLocationActivity extends BaseActivity
        implements View.OnClickListener,
        AMap.OnMarkerClickListener,
        GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener,
        AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener {

    /**
     * Key of the Serializable OwnerCar read in onCreate; when it is present and the caller is not
     * one of the result-returning sources, a tapped location is saved to the server for this car.
     */
    public static final String EXTRA_OWNER_CAR = "owner_car";
    /**
     * Key under which the chosen MapEntity goes back to the caller through setResult, for
     * FROM_SUBMIT_CAR and FROM_SEARCH.
     */
    public static final String EXTRA_CAR_LOCATION_SELECT = "extra_car_location_select";
    /**
     * Key of the Serializable MapEntity used as the initial selection; onMapLoaded centres on it
     * when no car is given, and a tapped item's coordinates are written into that same object.
     */
    public static final String EXTRA_CAR_LOCATION = "car_location";
    /**
     * Request code for SetCarLocationSearchActivity; onActivityResult_aroundBody2 acts only on
     * results with this code and RESULT_OK.
     */
    public static final int REQUEST_CODE_SEARCH = 1;

    /**
     * 从搜索框返回
     */
    public final static int FROM_SEARCH = 1;

    /**
     * 从拒绝订单返回
     */
    public final static int FROM_REJECT_ORDER = 4;

    /**
     * 从提交车辆信息返回
     */
    public final static int FROM_SUBMIT_CAR = 5;

    /**
     * 从取车服务返回
     */
    public final static int FROM_TAKE_CAR_SERVICE = 7;

    /**
     * 从送车服务返回
     */
    public final static int FROM_DELIVER_CAR_SERVICE = 8;

    /**
     * 从Home返回
     */
    public final static int FROM_HOME = 9;

    /**
     * Static join point descriptions filled by ajc$preClinit and passed to Factory.makeJP in
     * onCreate and onActivityResult.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private TextView mTvSearch;
    private SkeletonLayout skeletonLayout;
    private RecyclerView mRecyclerView;
    private ImageButton mBtnMyLocation;
    private ImageView mIvMapCenter;
    /**
     * Taken from the layout params of cl_bottom_sheet; its peek height is recomputed as the
     * recycler's top plus the item height times the number of rows shown, at most four.
     */
    private BottomSheetBehavior mBehavior;

    private AMap mAMap;
    private GeocodeSearch geocoderSearch;
    private DataOwnerCarInfo.OwnerCar mCar;
    /**
     * Receives the coordinates and label of the tapped item; created when the intent gave none,
     * then returned, broadcast or saved.
     */
    private MapEntity mSelectLocation;
    /**
     * 规划的地点
     */
    private PoiItem mSelectedPoiItem;
    /**
     * Label of the last tapped item, kept so the confirmation retry in EditLocationCallback
     * resends exactly the same text.
     */
    private String mPlaceSnippet;
    /**
     * Placeholder item from getCustomPoiItem; onRegeocodeSearched compares the adapter's first
     * item against it by identity before filling in the address.
     */
    private PoiItem mCurrentPoiItem;
    private ICarsMapAdapter mMapAdapter;

    /**
     * Device location from the latest location update event; null until the first event, and while
     * null the my-location button only shows a toast.
     */
    private MapEntity mCurrentLocation;

    /**
     * 判断是否为手势在拖动地图，如果是，需要逆地址编码获取地址
     */
    private boolean haveTouchedMap = false;

    /**
     * Baseline camera position; onCameraChangeFinish compares the settled camera's zoom and target
     * against it to decide whether a new search is needed.
     */
    private CameraPosition mLastPosition;

    /**
     * Device marker; addMyLocationMarker destroys it before adding a new one, so only the latest
     * marker is tracked here.
     */
    private Marker mCurrentLocationMarker = null;

    /**
     * Value of the "from" extra, compared with the FROM_ constants; a missing extra gives 0, which
     * matches none of them.
     */
    private int isFrom = 0;

    /**
     * Search state set by refreshStatus; while it is STATUS_SEARCHING the my-location button is
     * disabled, the list is hidden and onItemClick refuses taps until onPoiSearched switches back
     * to idle.
     */
    private static final int STATUS_IDLE = 65536;
    private static final int STATUS_SEARCHING = 65538;
    private int mStatus = STATUS_IDLE;

    static {
        // Fills the join point descriptions when the class is initialised, before any instance's
        // onCreate can use them.
        ajc$preClinit();
    }

    // Join point descriptions for the methods routed through the TraceActivity aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("SetCarLocationActivity.java", SetCarLocationActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.SetCarLocationActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 128);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.alvotra.android.activity.SetCarLocationActivity",
                        "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 337);
    }

    /**
     * Real onCreate body, run when the TraceActivity advice proceeds through
     * SetCarLocationActivity$AjcClosure1. The order matters: setContentView must come before
     * initViews, which looks views up by id, and initViews before initData, which uses the mAMap
     * that initViews obtains.
     */
    static final void onCreate_aroundBody0(SetCarLocationActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        // A static method cannot call super itself, so it goes through the private bridge
        // super$onCreate.
        activity.super$onCreate(savedInstanceState);
        Intent intent = activity.getIntent();
        activity.mCar = (DataOwnerCarInfo.OwnerCar) intent.getSerializableExtra(EXTRA_OWNER_CAR);
        activity.mSelectLocation = (MapEntity) intent.getSerializableExtra(EXTRA_CAR_LOCATION);
        activity.isFrom = activity.getIntent().getIntExtra("from", 0);
        // geocoderSearch has to exist before getFromLocationAsync runs, which later map and
        // location callbacks can trigger.
        activity.geocoderSearch = new GeocodeSearch(activity);//初始化
        activity.geocoderSearch.setOnGeocodeSearchListener(activity);//注册监听地址反编译
        activity.setContentView(R.layout.activity_set_car_location);
        activity.initViews();
        activity.initData();
    }

    /**
     * Packs this, the bundle and a join point into a closure and passes it to TraceActivity's
     * advice, which reaches onCreate_aroundBody0 through SetCarLocationActivity$AjcClosure1.run;
     * the array order must match the indexes run unpacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] closureState = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(
                    new SetCarLocationActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Anything the advice throws, checked or unchecked, is rethrown unchanged rather than
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Looks up the views, takes the AMap from the map fragment and wires list selection and the
     * bottom sheet.
     */
    private void initViews() {
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mTvSearch.setOnClickListener(this);
        mIvMapCenter = (ImageView) findViewById(R.id.iv_map_center);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_car_location);
        mAMap = mapFragment.getMap();

        // Only onDown does anything: it flags that the user moved the map, so onCameraChangeFinish
        // treats the next settle as a drag, and it collapses the sheet without changing the peek
        // height.
        mAMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float x, float y) {

            }

            @Override
            public void onSingleTap(float x, float y) {

            }

            @Override
            public void onFling(float x, float y) {

            }

            @Override
            public void onScroll(float x, float y) {

            }

            @Override
            public void onLongPress(float x, float y) {

            }

            @Override
            public void onDown(float x, float y) {
                haveTouchedMap = true;
                collapsedSheet(false);
            }

            @Override
            public void onUp(float x, float y) {

            }

            @Override
            public void onMapStable() {

            }
        });
        skeletonLayout = (SkeletonLayout) findViewById(R.id.skeleton_layout);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mMapAdapter = new ICarsMapAdapter(this, new ICarsMapAdapter.ClickHandler() {
            @Override
            public void onItemClick(PoiItem item) {
                mSelectedPoiItem = item;
                // Taps are refused while a search runs, because the list is about to be replaced.
                if (mStatus == STATUS_SEARCHING) {
                    ToastUtil.show("正在搜索");
                    return;
                }

                if (mSelectedPoiItem == null) {
                    ToastUtil.show("请先选择一个地点");
                    return;
                }

                if (mSelectLocation == null) {
                    mSelectLocation = new MapEntity();
                }

                double lat = mSelectedPoiItem.getLatLonPoint().getLatitude();
                double lng = mSelectedPoiItem.getLatLonPoint().getLongitude();

                mSelectLocation.setLatitude(lat);
                mSelectLocation.setLongitude(lng);
                // Marks the location as chosen by the user rather than taken from positioning.
                mSelectLocation.setAutoLocation(false);
                String place = mSelectedPoiItem.getTitle();
                // The placeholder title set by getCustomPoiItem is dropped so it never reaches the
                // saved label.
                if ("[位置]".equals(place)) place = "";
                // Label rule: use the snippet if it is non-empty; otherwise use the type
                // description when there is no place, or an empty string when there is one; then
                // prefix "place-" when place is non-empty. For example, title "A" with snippet "B"
                // gives "A-B", title "A" with no snippet gives "A-", and the placeholder with an
                // empty snippet gives its reverse-geocoded address.
                String title = mSelectedPoiItem.getSnippet();
                if (TextUtils.isEmpty(title)) {
                    if (TextUtils.isEmpty(place)) {
                        title = mSelectedPoiItem.getTypeDes();
                    } else {
                        title = "";
                    }
                }
                if (!Utils.isEmpty(place)) {
                    title = place + "-" + title;
                }
                mSelectLocation.setPlace(title);

                Intent intent = new Intent();
                // For callers in this list, or when no car was passed, the selection is handed
                // back without a server call; otherwise it is first saved for mCar.
                if (isFrom == FROM_SEARCH || isFrom == FROM_SUBMIT_CAR
                        || isFrom == FROM_DELIVER_CAR_SERVICE || isFrom == FROM_TAKE_CAR_SERVICE
                        || mCar == null) {
                    if (isFrom == FROM_SUBMIT_CAR) {
                        intent.putExtra(EXTRA_CAR_LOCATION_SELECT, mSelectLocation);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (isFrom == FROM_SEARCH) {
                        intent.putExtra(EXTRA_CAR_LOCATION_SELECT, mSelectLocation);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (isFrom == FROM_HOME) {
                        finish();
                    } else {
                        // Remaining cases, the take-car and deliver-car services or no car with
                        // another source, post the selection on RxBus and finish.
                        sendResultBroadcast();
                    }
                } else {
                    mPlaceSnippet = title;
                    // The final false sends without confirmation; if the server then answers with
                    // code 120951, the dialog's retry sends the same data with true.
                    editLocation(mCar.getId(), mSelectLocation.getLatitude(),
                            mSelectLocation.getLongitude(), mPlaceSnippet,
                            CityFactory.getInstance().getSelectedCityCode(),
                            false);
                }
            }
        });
        mRecyclerView.setAdapter(mMapAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mBtnMyLocation = (ImageButton) findViewById(R.id.ib_my_location);
        mBtnMyLocation.setOnClickListener(this);

        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        ConstraintLayout clSheet = findViewById(R.id.cl_bottom_sheet);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                clSheet.getLayoutParams();
        mBehavior = (BottomSheetBehavior) params.getBehavior();

        // Posted so the peek height is computed after the recycler has been laid out and getTop is
        // meaningful; for example, a top of 200 px and items 60 px high give 200 + 60 * 4 = 440
        // px.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                int peekHeight = mRecyclerView.getTop() + mMapAdapter.getItemHeight() * 4;
                mBehavior.setPeekHeight(peekHeight);
            }
        });
    }

    /**
     * Sets up the map UI and listeners, and subscribes to location updates once permissions are
     * granted.
     */
    private void initData() {
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);

        // The built-in location layer stays off; the device position is drawn by
        // addMyLocationMarker instead.
        mAMap.setMyLocationEnabled(false);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMapLoadedListener(this);

        // Runs after the location and phone-state permissions are granted: it asks LocationFactory
        // for a fresh location and registers, through RxBus.withActivity(this), a handler for
        // location update events.
        PermissionUtil.requestLocationAndPhoneStatePerms(this, () -> {
            LocationFactory.getInstance().updateLocation();

            RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_LOCATION_UPDATE)
                    .onNext(event -> {
                        mCurrentLocation = (MapEntity) event.getContent();
                        addMyLocationMarker();

                        // Centres on the device only when there is no selection from the intent
                        // and no usable car location (none, or latitude exactly 0). The check runs
                        // on every update event, so the camera follows each new fix for as long as
                        // it holds.
                        if (mSelectLocation == null &&
                                (mCar == null || mCar.getLocation() == null ||
                                        mCar.getLocation().getLat() == 0D)) {
                            LatLng ll = new LatLng(mCurrentLocation.getLatitude(),
                                    mCurrentLocation.getLongitude());
                            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 14));
                            getFromLocationAsync(new LatLonPoint(ll.latitude, ll.longitude),
                                    mCurrentLocation.getPlace());
                        }
                    })
                    .create();
        });

        // For callers coming from a rejected order, shows the reason's extra text when it has one.
        if (isFrom == FROM_REJECT_ORDER) {
            DataConfiguration.RejectReason rejectReason = (DataConfiguration.RejectReason) getIntent()
                    .getSerializableExtra("reject_reason");
            if (rejectReason != null && !Utils.isEmpty(rejectReason.getExtra())) {
                ToastUtil.show(rejectReason.getExtra());
            }
        }
    }

    /**
     * Handles the search box, the my-location button and cancel; the soft keyboard is hidden first
     * in every case.
     */
    @Override
    public void onClick(View v) {
        Utils.hideSoftInput(v);
        int i = v.getId();
        if (i == R.id.tv_search) {
            Intent intent = new Intent(this, SetCarLocationSearchActivity.class);
            intent.putExtra("keyword", mTvSearch.getText().toString());
            // The search screen returns either free text or a chosen PoiItem;
            // onActivityResult_aroundBody2 handles both.
            startActivityForResult(intent, REQUEST_CODE_SEARCH);

        } else if (i == R.id.ib_my_location) {
            // Restores the four-row peek height before new results replace the list.
            collapsedSheet(true);

            if (mCurrentLocation != null) {
                getFromLocationAsync(new LatLonPoint(mCurrentLocation.getLatitude(),
                        mCurrentLocation.getLongitude()), mCurrentLocation.getPlace());
            } else {
                ToastUtil.show("还没定位到您当前的位置，再等等");
            }

        } else if (i == R.id.btn_cancel) {
            finish();

        }
    }

    /**
     * Body of onActivityResult, run by SetCarLocationActivity$AjcClosure3 through the advice. Free
     * text takes precedence and starts a keyword POI search in the selected city. Otherwise a
     * PoiItem starts a nearby search at its point with its title as the place text, so the reverse
     * geocode is skipped when that title is non-empty.
     */
    static final void onActivityResult_aroundBody2(SetCarLocationActivity activity, int requestCode,
            int resultCode, Intent data, JoinPoint joinPoint) {
        activity.super$onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == RESULT_OK && data != null) {
            String search = data.getStringExtra("searching_str");
            if (search != null) {
                activity.collapsedSheet(true);
                activity.mTvSearch.setText(search);
                activity.getFromLocationNameAsyn(search);
            } else {
                PoiItem poiItem = data.getParcelableExtra("searching_poi");
                if (poiItem != null) {
                    activity.collapsedSheet(true);
                    activity.mTvSearch.setText(poiItem.getTitle());
                    activity.getFromLocationAsync(poiItem.getLatLonPoint(), poiItem.getTitle());
                }
            }
        }
    }

    /**
     * The int arguments are boxed for both the join point and the closure; the order this,
     * requestCode, resultCode, data, joinPoint must match the indexes
     * SetCarLocationActivity$AjcClosure3.run unpacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] closureState = {this, Conversions.intObject(requestCode),
                    Conversions.intObject(resultCode), data, joinPoint};
            traceActivity.activityOnXXXAdvice(
                    new SetCarLocationActivity$AjcClosure3(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * With scrollUp the peek is first reset to four rows, which also undoes the smaller peek that
     * onPoiSearched sets for short lists.
     */
    private void collapsedSheet(boolean scrollUp) {
        if (scrollUp) {
            mBehavior.setPeekHeight(mRecyclerView.getTop() + mMapAdapter.getItemHeight() * 4);
        }
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * 在地图上选中的点
     */
    private void showSelectedPoiItem(PoiItem poiItem) {
        if (mAMap == null) {
            return;
        }
        mSelectedPoiItem = poiItem;
        // clear removes every overlay, including the device marker, which is why
        // addMyLocationMarker runs again at the end.
        mAMap.clear();
        // Keeps the current zoom, or uses 0 if the map has no camera position, so only the target
        // changes.
        float zoom = mAMap.getCameraPosition() != null ?
                mAMap.getCameraPosition().zoom : 0;

        LatLng latLng = new LatLng(mSelectedPoiItem.getLatLonPoint().getLatitude(),
                mSelectedPoiItem.getLatLonPoint().getLongitude());
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng).zoom(zoom).tilt(0).build();
        mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        addMyLocationMarker();
    }

    /**
     * 添加自己的位置
     * 每次加载都手动更新
     */
    private void addMyLocationMarker() {
        // Does nothing until the first location update has arrived.
        if (mCurrentLocation == null) {
            return;
        }

        // Removes the previous marker so repeated updates do not leave stale markers on the map.
        if (mCurrentLocationMarker != null) {
            mCurrentLocationMarker.destroy();
        }

        // The location is wrapped in a throwaway PoiItem with a random id only so addMarker can be
        // reused.
        mCurrentLocationMarker = addMarker(new PoiItem(UUID.randomUUID().toString(),
                new LatLonPoint(mCurrentLocation.getLatitude(),
                        mCurrentLocation.getLongitude()), "", ""),
                R.drawable.ic_location_my);
    }

    /**
     * Adds a marker centred on the point (anchor 0.5, 0.5); an icon resource of 0 falls back to
     * the default marker.
     */
    private Marker addMarker(PoiItem myLatLonPoint, int iconRes) {
        return mAMap.addMarker(new MarkerOptions()
                .position(new LatLng(myLatLonPoint.getLatLonPoint().getLatitude(),
                        myLatLonPoint.getLatLonPoint().getLongitude()))
                .anchor(0.5f, 0.5f)
                .icon((iconRes == 0) ?
                        BitmapDescriptorFactory.defaultMarker() :
                        BitmapDescriptorFactory.fromResource(iconRes)));
    }

    /**
     * Builds the placeholder list item for a searched point: a fresh random id, the title "[位置]"
     * that onItemClick strips, and place as the snippet. It is stored for the identity check in
     * onRegeocodeSearched.
     */
    private PoiItem getCustomPoiItem(LatLonPoint llp, String place) {
        mCurrentPoiItem = new PoiItem(UUID.randomUUID().toString(),
                llp, "[位置]", place);
        return mCurrentPoiItem;
    }

    /**
     * Shows a progress dialog and sends the location through CommonRequest; the answer arrives in
     * EditLocationCallback, which hides the dialog on both success and failure.
     */
    private void editLocation(String id, double lat, double lng, String place,
                              String city, boolean confirm) {
        showProgressDialog("正在保存...");
        RXLifeCycleUtil.request(CommonRequest.getInstance()
                .editLocation(id, lat, lng, place, city, confirm), this,
                new EditLocationCallback());
    }

    /**
     * On success, copies any returned progress and the selection, as a DataCarModule.Location,
     * into mCar, then posts the event and finishes.
     */
    private class EditLocationCallback implements RXLifeCycleUtil.RequestCallback3<DataCarInfoUpdate> {
        @Override
        public void onSuccess(DataCarInfoUpdate data) {
            hideProgressDialog();
            if (mCar != null) {
                // The stored progress is replaced only when the server returned one.
                if (data.getPercent() != null) {
                    mCar.setApplyProgress(data.getPercent());
                }
                DataCarModule.Location loc = new DataCarModule.Location();
                loc.setAddress(mSelectLocation.getPlace());
                loc.setLat(mSelectLocation.getLatitude());
                loc.setLng(mSelectLocation.getLongitude());
                mCar.setLocation(loc);
                sendResultBroadcast();
            }
        }

        @Override
        public void onFail(int code, String msg) {
            if (TextUtils.isEmpty(msg)) {
                msg = "保存地点出错";
            }
            hideProgressDialog();
            if (Utils.isEmpty(msg)) {
                return;
            }
            // These two codes only inform the user: one acknowledge button and no cancel.
            if (120950 == code
                    || 120952 == code) {
                new CommonTextDialog(mContext)
                        .setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt(msg)
                        .setBtnOkText(getResources().getString(R.string.button_got_it))
                        .setCancelVisible(false)
                        .show();
            } else if (120951 == code) {
                // Server asks for confirmation; resubmit with confirm set
                new CommonTextDialog(mContext)
                        .setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt(msg)
                        .setBtnOkText(R.string.button_confirm)
                        .setBtnOkListener((view) -> editLocation(mCar.getId(),
                                mSelectLocation.getLatitude(),
                                mSelectLocation.getLongitude(), mPlaceSnippet,
                                CityFactory.getInstance().getSelectedCityCode(),
                                true))
                        .setBtnCancelText("我再想想")
                        .show();
            } else {
                ToastUtil.show(msg);
            }
        }
    }

    /**
     * 执行POI搜索
     */
    private void getFromLocationNameAsyn(String search) {
        // Blank text is ignored and leaves the current list as it is.
        if (TextUtils.isEmpty(search)) {
            return;
        }
        // Clears the previous selection and list and enters the searching state, so taps are
        // rejected until onPoiSearched returns.
        mSelectedPoiItem = null;
        mMapAdapter.setNewData(null);
        refreshStatus(STATUS_SEARCHING);
        // Keyword search in the selected city's map key with no type filter, at most 100 results
        // from the first page.
        PoiSearch.Query query = new PoiSearch.Query(search, "",
                CityFactory.getInstance().getSelectedCity().getMapCityKey());//keyword, type, cityCode
        query.setPageSize(100);
        query.setPageNum(0);//从第一页开始搜索

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 响应逆地理编码
     */
    private void getFromLocationAsync(LatLonPoint llp, String place) {
        // Resets the list to just the placeholder for llp, so it sits first and any POI results
        // are appended after it.
        mSelectedPoiItem = null;
        mMapAdapter.setNewData(null);
        mMapAdapter.addData(getCustomPoiItem(llp, place));
        refreshStatus(STATUS_SEARCHING);

        // The reverse geocode runs only when the caller has no place text; its answer fills the
        // placeholder's type description.
        if (TextUtils.isEmpty(place)) {
            RegeocodeQuery quert = new RegeocodeQuery(llp, 5000f, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(quert);
        }

        // Empty keyword with a type filter of many categories and no city; the area limit comes
        // from the bound set below.
        PoiSearch.Query query = new PoiSearch.Query("",
                "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|生活服务|体育休闲服务|医疗保健服务|" +
                        "住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|" +
                        "道路附属设施|地名地址信息|公共设施", null);//keyword, type, cityCode
        query.setPageSize(100);
        query.setPageNum(0);//从第一页开始搜索

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits the search to 2000 m around llp, with results ordered by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(llp, 2000, true));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Updates only the placeholder: if a later search has replaced the list, the first item is a
     * different object and a late answer is ignored.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (result == null || result.getRegeocodeAddress() == null ||
                mMapAdapter.getData().isEmpty()) {
            return;
        }

        if (mMapAdapter.getData().get(0) == mCurrentPoiItem) {
            mCurrentPoiItem.setTypeDes(result.getRegeocodeAddress().getFormatAddress());
            mMapAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Leaves the searching state first, so both success and failure unblock the list. Results are
     * appended after any placeholder, the first entry is shown on the map, and the peek is sized
     * to min(4, item count) rows; a placeholder plus two POIs, for example, gives three rows.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        refreshStatus(STATUS_IDLE);
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                List<PoiItem> poiList = result.getPois(); // 取得第一页的poiitem数据，页数从数字0开始

                if (poiList != null && poiList.size() > 0) {
                    skeletonLayout.hideState();
                    mMapAdapter.addData(poiList);
                    mRecyclerView.scrollToPosition(0);
                    // get(0) is the placeholder when getFromLocationAsync started the search, or
                    // the first POI after a keyword search.
                    showSelectedPoiItem(mMapAdapter.getData().get(0));
                    if (mMapAdapter.getData().size() >= 4) {
                        mBehavior.setPeekHeight(mRecyclerView.getTop() + mMapAdapter.getItemHeight() * 4);
                    } else {
                        mBehavior.setPeekHeight(mRecyclerView.getTop() +
                                mMapAdapter.getItemHeight() * mMapAdapter.getData().size());
                    }
                } else {
                    // With no POIs, the empty state appears only if the list is empty; when the
                    // placeholder is there, it stays and the peek shrinks to fit it.
                    if (mMapAdapter.getData().isEmpty()) {
                        skeletonLayout.setEmptyText("没有搜索到任何结果");
                        skeletonLayout.showState(SkeletonLayout.EMPTY);
                    } else {
                        if (mMapAdapter.getData().size() >= 4) {
                            mBehavior.setPeekHeight(mRecyclerView.getTop() + mMapAdapter.getItemHeight() * 4);
                        } else {
                            mBehavior.setPeekHeight(mRecyclerView.getTop() +
                                    mMapAdapter.getItemHeight() * mMapAdapter.getData().size());
                        }
                    }
                }
            } else {
                skeletonLayout.setEmptyText("没有搜索到任何结果");
                skeletonLayout.showState(SkeletonLayout.EMPTY);
            }
        } else {
            // Any result code other than 1000 is shown as the error state.
            skeletonLayout.setErrorText("搜索失败");
            skeletonLayout.showState(SkeletonLayout.ERROR);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Sets the starting point once the map is ready. A car location with positive latitude and
     * longitude is used first; the intent's selection is used only when no car was passed.
     */
    @Override
    public void onMapLoaded() {
        if (mAMap == null) {
            return;
        }

        if (mCar != null) {
            DataCarModule.Location loc = mCar.getLocation();
            if (loc != null && loc.getLat() > 0D && loc.getLng() > 0D) {
                LatLng ll = new LatLng(loc.getLat(), loc.getLng());
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 14));
                getFromLocationAsync(new LatLonPoint(ll.latitude, ll.longitude),
                        loc.getAddress());
            }
        } else if (mSelectLocation != null) {
            LatLng ll = new LatLng(mSelectLocation.getLatitude(), mSelectLocation.getLongitude());
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 14));
            getFromLocationAsync(new LatLonPoint(ll.latitude, ll.longitude),
                    mSelectLocation.getPlace());
        }
    }

    /**
     * Sets the button, list visibility and skeleton loading for the two states; any other value
     * only updates mStatus.
     */
    private void refreshStatus(int newStatus) {
        mStatus = newStatus;
        switch (mStatus) {
            case STATUS_IDLE:
                mBtnMyLocation.setEnabled(true);
                mRecyclerView.setVisibility(View.VISIBLE);
                skeletonLayout.hideLoading();
                break;
            case STATUS_SEARCHING:
                mBtnMyLocation.setEnabled(false);
                mRecyclerView.setVisibility(View.GONE);
                skeletonLayout.showLoading();
                break;
        }
    }

    /**
     * The result leaves through RxBus under EVENT_CODE_CAR_LOCATION instead of setResult; the
     * event carries a flag for take-car-service callers, and the screen then closes.
     */
    private void sendResultBroadcast() {
        CarLocationEvent event = new CarLocationEvent();
        event.mSelectLocation = mSelectLocation;
        event.mCar = mCar;
        event.isFromTakeCarService = isFrom == FROM_TAKE_CAR_SERVICE;
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_CAR_LOCATION, event);
        finish();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Decides whether a settled camera needs a new nearby search. The first call only records a
     * baseline. A zoom change always searches at the new centre. After a drag the centre pin
     * bounces, and a search runs only if the target moved more than 20 m; a 15 m nudge, for
     * example, bounces the pin but keeps the old list and baseline.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (mLastPosition == null) {
            mLastPosition = cameraPosition;
        }

        if (cameraPosition.zoom != mLastPosition.zoom) {
            mLastPosition = cameraPosition;
            // A null place forces a reverse geocode for the new centre.
            getFromLocationAsync(new LatLonPoint(mLastPosition.target.latitude,
                            mLastPosition.target.longitude),
                    null);
        } else if (haveTouchedMap) {
            // The centre pin rises 30 px and comes back over 500 ms.
            ObjectAnimator oa = ObjectAnimator.ofFloat(mIvMapCenter, "translationY",
                    0, -30, 0);
            oa.setDuration(500);
            oa.start();
            haveTouchedMap = false;
            // calculateLineDistance gives metres between the baseline target and the new one.
            if (AMapUtils.calculateLineDistance(mLastPosition.target, cameraPosition.target)
                    > 20) {
                collapsedSheet(true);
                mLastPosition = cameraPosition;
                getFromLocationAsync(new LatLonPoint(mLastPosition.target.latitude,
                                mLastPosition.target.longitude),
                        null);
            }
        } else {
            // A move with the same zoom and no touch just becomes the new baseline, so it never
            // starts a search.
            mLastPosition = cameraPosition;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without wrapping; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }

    /**
     * Bridge that lets the static onCreate_aroundBody0 reach the superclass onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Bridge that lets the static onActivityResult_aroundBody2 reach the superclass
     * onActivityResult.
     */
    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
