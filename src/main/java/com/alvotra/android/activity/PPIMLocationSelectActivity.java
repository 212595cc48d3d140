/*
 * Lets the user pick a point on an AMap map and hands it back to the calling activity as the
 * activity result. The map opens at the device's current fix, taken from LocationFactory or, when
 * none is cached, from a location-update event; a pin and the result fields are set from that fix.
 * Each time the camera stops, the map centre is reverse-geocoded asynchronously, and
 * onRegeocodeSearched overwrites the result fields and moves the pin while animMarker bounces it.
 * The my-location handler jumps back to the saved fix, and the confirm button packs the current
 * result plus a static-map URL into the returned Intent.
 */
package com.alvotra.android.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.alvotra.android.message.R;
import com.alvotra.android.message.databinding.ActivityPpImLocationBinding;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.utils.PermissionUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

public class PPIMLocationSelectActivity extends BaseActivity implements
        LocationSource, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnMapLoadedListener {
    private ActivityPpImLocationBinding mDataBinding;
    /**
     * Read once when the activity is constructed; may be null, and is replaced by the
     * location-update event when that path is taken.
     */
    private MapEntity mCurrentLocation = LocationFactory.getInstance().getCurrentLocation();
    private LocationSource.OnLocationChangedListener mLocationChangedListener;
    private AMap mAMap;
    private GeocodeSearch mGeocodeSearch;
    // marker 相关
    private ValueAnimator animator;
    /**
     * Reapplied to mMarker when each bounce ends.
     */
    private BitmapDescriptor mBitmapDescriptor;
    /**
     * Pin that tracks the picked point; null until addMyCurrentLocation runs, so camera callbacks
     * before then skip the bounce.
     */
    private Marker mMarker;
    // 地图范围
    private LatLngBounds.Builder mBuilder = new LatLngBounds.Builder();
    // 地址搜索相关
    private double mLatResult, mLngResult;
    private String mPoiResult;
    // My - 相关
    private String mMyPoi;
    private double mMyLat, mMyLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pp_im_location);
        // Confirm: the returned Intent carries the thumbnail URL, lat, lng and poi exactly as
        // currently held, without checking whether a fix ever arrived.
        findViewById(R.id.btn_location_ok).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("thumb", getMapUrl(mLatResult, mLngResult));
            data.putExtra("lat", mLatResult);
            data.putExtra("lng", mLngResult);
            data.putExtra("poi", mPoiResult);
            setResult(RESULT_OK, data);
            finish();
        });
        mDataBinding.setOption(new TitleBarOption(getString(R.string.rc_plugin_location)));
        // The MapView needs its lifecycle forwarded, and its onCreate must run before initMap
        // calls getMap.
        mDataBinding.rcExtAmap.onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {
        mAMap = mDataBinding.rcExtAmap.getMap();
        // activate only stores the listener; no location is pushed through it here, so the markers
        // are drawn by hand instead.
        mAMap.setLocationSource(this);
        mAMap.setMyLocationEnabled(true);
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // The built-in button is hidden; onMyLocationClick does the same jump, but without
        // triggering a reverse-geocode.
        uiSettings.setMyLocationButtonEnabled(false);
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.rc_ext_my_locator));
        locationStyle.strokeWidth(0);
        locationStyle.strokeColor(R.color.rc_main_theme);
        locationStyle.radiusFillColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(locationStyle);
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnCameraChangeListener(this);
        // Markers are only placed once location and phone-state permissions are granted.
        PermissionUtil.requestLocationAndPhoneStatePerms(this, () -> {
            // A null fix or a latitude below 0.1 (such as the default 0.0) counts as unusable, so
            // a fresh update is requested and the markers wait for the event.
            if (mCurrentLocation == null || mCurrentLocation.getLatitude() < 0.1) {
                LocationFactory.getInstance().updateLocation();
                RxBus.withActivity(PPIMLocationSelectActivity.this)
                        .setEventCode(RxBusConstant.EVENT_CODE_LOCATION_UPDATE)
                        .onNext((event) -> {
                            // The event content is cast straight to MapEntity.
                            mCurrentLocation = (MapEntity) event.getContent();
                            addMyCurrentLocation();
                        }).create();
            } else {
                addMyCurrentLocation();
            }
        });
    }

    public void onMyLocationClick(View view) {
        if (mMyPoi == null) {
            return;
        }
        // Detach the camera listener so this programmatic move does not start a reverse-geocode
        // that would overwrite the "my location" result set below. It is re-attached when the
        // animation finishes or is cancelled.
        mAMap.setOnCameraChangeListener(null);
        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(mMyLat, mMyLng));
        mAMap.animateCamera(cameraUpdate, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                mAMap.setOnCameraChangeListener(PPIMLocationSelectActivity.this);
            }

            @Override
            public void onCancel() {
                mAMap.setOnCameraChangeListener(PPIMLocationSelectActivity.this);
            }
        });
        // Result fields are set at once, not when the animation ends.
        mDataBinding.rcExtLocationMarker.setText(mMyPoi);
        mLatResult = mMyLat;
        mLngResult = mMyLng;
        mPoiResult = mMyPoi;
    }

    private void addMyCurrentLocation() {
        // Two markers go here: a fixed my-location icon and mMarker, which later follows the map
        // centre.
        LatLng latLng = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        mAMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_my)));
        mLatResult = mCurrentLocation.getLatitude();
        mLngResult = mCurrentLocation.getLongitude();
        mPoiResult = mCurrentLocation.getPlace();
        mMyLat = mLatResult;
        mMyLng = mLngResult;
        mMyPoi = mPoiResult;
        mBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_orange2);
        mMarker = mAMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_orange2)));
        mDataBinding.rcExtLocationMarker.setText(String.format("%s", mMyPoi));
        // The builder keeps every point ever included; with only this fix the bounds are a single
        // point, padded by 100dp converted to pixels.
        mBuilder.include(new LatLng(mMyLat, mMyLng));
        LatLngBounds mLatLngBounds = mBuilder.build();
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mLatLngBounds, Utils.dip2px(100)));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        // Only a null result is treated as failure; errorCode is not inspected.
        if (result != null) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            RegeocodeQuery regeocodeQuery = result.getRegeocodeQuery();
            // Coordinates come from the query, i.e. the camera centre that was looked up, not from
            // the address.
            mLatResult = regeocodeQuery.getPoint().getLatitude();
            mLngResult = regeocodeQuery.getPoint().getLongitude();
            // Strips the province, city and district names wherever they occur, e.g. "Prov A City
            // B Dist C Road 1" becomes "   Road 1", leaving only the street part for display and
            // return.
            mPoiResult = result.getRegeocodeAddress().getFormatAddress()
                    .replace(regeocodeAddress.getProvince(), "")
                    .replace(regeocodeAddress.getCity(), "")
                    .replace(regeocodeAddress.getDistrict(), "");
            mDataBinding.rcExtLocationMarker.setText(mPoiResult);
            LatLng latLng = new LatLng(mLatResult, mLngResult);
            // Only the pin moves; the camera is already centred on this point.
            if (mMarker != null) {
                mMarker.setPosition(latLng);
            }
        } else {
            // On failure the previous result fields are kept, so confirm still returns the last
            // good pick.
            Toast.makeText(this, getString(R.string.rc_location_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an AMap static-map request for the chosen point, used by the caller as a thumbnail.
     */
    private String getMapUrl(double latitude, double longitude) {
        String KEY = "YOUR_AMAP_WEB_API_KEY";
        // AMap expects longitude before latitude, e.g. lat 39.9, lng 116.4 gives
        // location=116.4,39.9.
        return "http://restapi.amap.com/v3/staticmap?" + "location=" +
                longitude + "," + latitude + "&zoom=16&scale=2&size=408*240&markers=mid,,A:" + longitude + "," + latitude + "&key=" + KEY;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Looks up addresses within 50 metres of the camera centre in AMap coordinates; the answer
        // arrives later in onRegeocodeSearched.
        LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(point, 50f, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
        if (mMarker != null) {
            animMarker();
        }
    }

    // Bounces the marker up by 30px and back at the map's horizontal center
    private void animMarker() {
        // After the first bounce the same animator is restarted, so its start and end values stay
        // those computed from the map height at that first call.
        if (this.animator != null) {
            this.animator.start();
            return;
        }
        // Integer division gives the midpoint, e.g. a 1000px-high map animates y from 500 to 470,
        // then back over another 150ms because of one REVERSE repeat.
        this.animator = ValueAnimator.ofFloat(mDataBinding.rcExtAmap.getHeight() / 2, mDataBinding.rcExtAmap.getHeight() / 2 - 30);
        this.animator.setInterpolator(new DecelerateInterpolator());
        this.animator.setDuration(150);
        this.animator.setRepeatCount(1);
        this.animator.setRepeatMode(ValueAnimator.REVERSE);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // Screen-pixel placement relative to the map view; x uses the map's current width,
                // keeping the pin horizontally centred.
                mMarker.setPositionByPixels(mDataBinding.rcExtAmap.getWidth() / 2, Math.round(value));
            }
        });
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the pin icon once the bounce has played out.
                mMarker.setIcon(mBitmapDescriptor);
            }
        });

        this.animator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.rcExtAmap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDataBinding.rcExtAmap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDataBinding.rcExtAmap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own destroy handling.
        mDataBinding.rcExtAmap.onDestroy();
        super.onDestroy();
    }
}
