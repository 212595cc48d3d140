/*
 * Shows a car's hand-over places on an AMap map and in a bottom-sheet list, and in select mode
 * returns the chosen index to the caller. The onCreate body injects the extras and quits when the
 * car has no places. It then calls initMap, which fills mLocationList and adds one numbered marker
 * per place, and after that initViews, which builds the list and shows the first selection. Marker
 * taps and list taps both set mSelectedLocation and call showSelectedLocation. Location events
 * from RxBus fill mCurrentLocation, which recentring and external navigation use.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.databinding.ActivityCarPayedLocationBinding;
import com.alvotra.android.create_order.view.adapter.CarPayedLocationAdapter;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.utils.PermissionUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Registered as the map's marker-click listener in initMap.
 */
public class CarPayedLocationActivity extends BaseActivity implements AMap.OnMarkerClickListener {
    /**
     * Values for mType: 0 only shows the places, and 1 also shows the confirm button that returns
     * the selected index.
     */
    public static final int TYPE_JUST_LOOK = 0;
    public static final int TYPE_SELECT_LOCATION = 1;
    /**
     * Static join point for onCreate, filled once by ajc$preClinit in the static initializer and
     * reused on every onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Set by the ARouter injector from "extra_car"; onCreate finishes the activity when it, its
     * send service info or its place list is missing or empty.
     */
    DataCarInfo mCarInfo;

    /**
     * 默认0：查看取车位置
     * 1：可以选择取车位置
     */
    int mType = TYPE_JUST_LOOK;

    /**
     * 当前选中的位置
     */
    int mSelectedLocation;

    private ActivityCarPayedLocationBinding mDataBinding;
    private AMap mAmap;
    /**
     * Holds the markers in the same order as mLocationList, so index i of each list refers to the
     * same place; current-location markers are not added here.
     */
    private List<Marker> mMarkerList = new ArrayList<>();
    private BottomSheetBehavior mBehavior;
    private CarPayedLocationAdapter mAdapter;
    /**
     * Latest position from the location event; it is null until the first event, and while it is
     * null onMyLocation and jumpToMap only show a toast.
     */
    private MapEntity mCurrentLocation;
    /**
     * Assigned in initMap from the car's send-place list, so it is null until initMap runs, and
     * initViews must come after initMap.
     */
    private List<DataCarModule.LocationWithHandoverTime> mLocationList;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("CarPayedLocationActivity.java", CarPayedLocationActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.CarPayedLocationActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 79);
    }

    /**
     * Body of onCreate, made static so the closure can call it with the activity as an argument.
     * Injection must come before the check because the check reads mCarInfo. The early return
     * skips setContentView and the rest, so nothing below ever runs for a car without places.
     */
    static final void onCreate_aroundBody0(CarPayedLocationActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        ARouter.getInstance().inject(activity);
        if (activity.mCarInfo == null || activity.mCarInfo.getCarSendServiceInfo() == null || Utils.isEmpty(activity.mCarInfo.getCarSendServiceInfo().getSendCarPlaces())) {
            activity.finish();
            return;
        }
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_car_payed_location);
        // initMap must run first: it sets mLocationList and mAmap, which initViews hands to the
        // adapter and showSelectedLocation reads.
        activity.initMap();
        activity.initViews();

        // Location listening starts only from the permission callback.
        PermissionUtil.requestLocationAndPhoneStatePerms(activity, () -> activity.listenCurrentLocation());
    }

    // onCreate runs its body through the TraceActivity aspect
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this activity as both this and target, together with the
            // Bundle argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            // Array order must match the order in which CarPayedLocationActivity$AjcClosure1.run
            // reads it.
            Object[] state = {this, savedInstanceState, point};
            aspect.activityOnXXXAdvice(new CarPayedLocationActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Asks LocationFactory for a fresh location and subscribes, bound to this activity, to
     * EVENT_CODE_LOCATION_UPDATE. Each event replaces mCurrentLocation and adds an ic_location_my
     * marker at that position. These markers carry no object.
     */
    private void listenCurrentLocation() {
        LocationFactory.getInstance().updateLocation();
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_LOCATION_UPDATE)
                .onNext(event -> {
                    mCurrentLocation = (MapEntity) event.getContent();
                    LatLng config = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                    mAmap.addMarker(new MarkerOptions().position(config).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_my)));
                }).create();
    }

    /**
     * Sets the title, shows the confirm button only in TYPE_SELECT_LOCATION mode, and binds the
     * bottom-sheet list to mLocationList.
     */
    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.select_location_take_title)));
        if (mType == TYPE_SELECT_LOCATION) {
            mDataBinding.btnConfirm.setVisibility(View.VISIBLE);
            mDataBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Returns the index into the car's send-place list under the same key the
                    // injector reads.
                    intent.putExtra("extra_select_index", mSelectedLocation);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        // Reads the bottom sheet's behavior from its CoordinatorLayout params. initMap's gesture
        // listener and onMarkerClick also use mBehavior, which is only assigned here.
        mBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) mDataBinding.clBottomSheet.getLayoutParams()).getBehavior();
        mAdapter = new CarPayedLocationAdapter(this, new CarPayedLocationAdapter.ClickHandler() {
            @Override
            public void onItemClick(DataCarModule.LocationWithHandoverTime item) {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Rows are the mLocationList items themselves, so indexOf maps a tapped row back
                // to its marker index (the third row gives 2). Equal items resolve to the first
                // match.
                mSelectedLocation = mLocationList.indexOf(item);
                showSelectedLocation();
            }

            @Override
            public void onNavigationClick(DataCarModule.LocationWithHandoverTime item) {
                jumpToMap(item);
            }
        });
        mDataBinding.recyclerViewAllLocations.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerViewAllLocations.setAdapter(mAdapter);
        mAdapter.setNewData(mLocationList);
        // Shows the injected mSelectedLocation, which is 0 by default, once the adapter has its
        // data.
        showSelectedLocation();
    }

    /**
     * Configures the map, then adds one marker per send place and zooms out to fit them all.
     */
    private void initMap() {
        mAmap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        UiSettings uiSettings = mAmap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(true);
        // The built-in my-location layer stays off; the current position appears only as the
        // markers from listenCurrentLocation.
        mAmap.setMyLocationEnabled(false);
        mAmap.setOnMarkerClickListener(this);

        mAmap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDown(float x, float y) {
                // Any touch on the map collapses the bottom sheet.
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            @Override
            public void onUp(float x, float y) {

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
            public void onDoubleTap(float x, float y) {

            }

            @Override
            public void onMapStable() {

            }
        });

        mLocationList = mCarInfo.getCarSendServiceInfo().getSendCarPlaces();
        LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();

        for (int i = 0; i < mLocationList.size(); i++) {
            LatLng locationLatlng = new LatLng(mLocationList.get(i).getLat(), mLocationList.get(i).getLng());
            Marker marker = mAmap.addMarker(new MarkerOptions().position(locationLatlng).icon(BitmapDescriptorFactory.fromView(getMarkerView(i))));
            mMarkerList.add(marker);
            // Stores the list index on the marker; onMarkerClick reads it back as
            // mSelectedLocation.
            marker.setObject(i);
            boundBuilder.include(locationLatlng);
        }
        // Fits the camera to every place with 100 dp of padding. onCreate has already ensured
        // there is at least one place, so the bounds are never built from an empty set.
        mAmap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), Utils.dip2px(100)));
    }

    /**
     * The single path for a new selection: it recentres on the chosen place at the current zoom,
     * redraws the markers, updates the hand-over time and tells the adapter which row to mark.
     * mSelectedLocation must be a valid index into mLocationList here.
     */
    private void showSelectedLocation() {
        LatLng selectedLatLng = new LatLng(mLocationList.get(mSelectedLocation).getLat(), mLocationList.get(mSelectedLocation).getLng());
        mAmap.animateCamera(CameraUpdateFactory.changeLatLng(selectedLatLng));
        refreshMarkerIcon();
        showHandoverTime();
        mAdapter.setSelectedIndex(mSelectedLocation);
    }

    /**
     * Rebuilds every marker's icon because getMarkerView chooses the background from
     * mSelectedLocation, so both the old and the new selection change.
     */
    private void refreshMarkerIcon() {
        for (int i = 0; i < mMarkerList.size(); i++) {
            mMarkerList.get(i).setIcon(BitmapDescriptorFactory.fromView(getMarkerView(i)));
        }
    }

    /**
     * Marker i shows the 1-based label i + 1, so the first place reads "1". The selected place
     * gets ic_cardetail_location1 and the others get ic_cardetail_location2.
     */
    private View getMarkerView(int i) {
        TextView tv = new TextView(this);
        tv.setText(String.valueOf(i + 1));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.pp_font_10));
        tv.setPadding(0, 0, 0, Utils.dip2px(2));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ResourceUtil.getColor(R.color.white));
        tv.setBackgroundResource(i == mSelectedLocation ? R.drawable.ic_cardetail_location1 : R.drawable.ic_cardetail_location2);
        return tv;
    }

    private void showHandoverTime() {
        // An out-of-range index leaves the hand-over time views and the peek height unchanged.
        if (mSelectedLocation < 0 || mSelectedLocation > mLocationList.size() - 1) {
            return;
        }
        DataCarModule.LocationWithHandoverTime location = mLocationList.get(mSelectedLocation);
        if (Utils.isEmpty(location.getHandoverTime())) {
            mDataBinding.lineHandoverTime.setVisibility(View.GONE);
            mDataBinding.tvHandoverTime.setVisibility(View.GONE);
        } else {
            mDataBinding.lineHandoverTime.setVisibility(View.VISIBLE);
            mDataBinding.tvHandoverTime.setVisibility(View.VISIBLE);
            mDataBinding.tvHandoverTime.setText(location.getHandoverTime());
        }
        // Posted so it runs after layout, when the list's getTop is known. The peek height covers
        // the list top plus at most three rows: 5 places give top + 3 rows, and 2 places give top
        // + 2 rows.
        mDataBinding.tvHandoverTime.post(() -> {
            if (mLocationList.size() >= 3) {
                //底边栏初始可以展示3个位置 和 车主交车时间
                mBehavior.setPeekHeight(mDataBinding.recyclerViewAllLocations.getTop() + 3 * mAdapter.getItemHeight());
            } else {
                mBehavior.setPeekHeight(mDataBinding.recyclerViewAllLocations.getTop() + mLocationList.size() * mAdapter.getItemHeight());
            }
        });

    }

    /**
     * Recentres on the last known position and keeps the current zoom; with no position yet it
     * only shows a toast.
     */
    public void onMyLocation(View view) {
        if (mCurrentLocation == null) {
            ToastUtil.show(R.string.renter_order_gps_no_current_loaction);
            return;
        }
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        CameraPosition currentPosition = mAmap.getCameraPosition();
        CameraUpdate locationUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()), currentPosition.zoom);
        mAmap.animateCamera(locationUpdate);
    }


    /**
     * 去地图导航
     */
    private void jumpToMap(DataCarModule.Location location) {
        // Needs both a known current position and a target; each missing one gives its own toast.
        if (mCurrentLocation == null) {
            ToastUtil.show(R.string.renter_order_gps_no_current_loaction);
            return;
        }
        if (location == null) {
            ToastUtil.show(R.string.renter_order_gps_failed);
            return;
        }
        // Builds a geo URI from the current position, with the place as the query and its address
        // as the label. For example, current 30.1,120.2 and place 30.3,120.4 named Gate give
        // geo:30.1,120.2?q=30.3,120.4(Gate).
        String url = "geo:" + mCurrentLocation.getLatitude() + "," + mCurrentLocation.getLongitude() + "?q=" + location.getLat() + "," + location.getLng() + "(" + location.getAddress() + ")";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // 验证是否有匹配此隐式意图的Activity
        if (getPackageManager().queryIntentActivities(i, 0).isEmpty()) {
            ToastUtil.show(R.string.renter_order_gps_no_map);
            return;
        }
        // Reached only when some app can handle the intent; otherwise startActivity would throw
        // ActivityNotFoundException.
        startActivity(i);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only the place markers carry the index set in initMap; the location markers added by
        // listenCurrentLocation have no object and are left to the map.
        if (marker.getObject() == null) {
            // Returning false leaves the tap to the map's own handling.
            return false;
        }
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mSelectedLocation = (int) marker.getObject();
        showSelectedLocation();
        // Returning true marks the tap as consumed.
        return true;
    }

    /**
     * Throws any Throwable unchecked: T is erased, so the cast does nothing at runtime. The
     * RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreate body reach BaseActivity.onCreate, which a static method cannot call
     * through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
