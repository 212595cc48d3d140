/*
 * Lets the user pick a point on an AMap map and returns it to the caller as an activity result.
 * Setup configures the map, requests location permissions, and then seeds both the device-position
 * fields and the selected-result fields from LocationFactory, waiting for an RxBus location event
 * when no usable position is cached. Whenever the camera stops moving, its centre is
 * reverse-geocoded asynchronously; the callback overwrites the result coordinates and address, and
 * the centre marker plays a short bounce. The confirm button packs the latest result fields plus a
 * static-map thumbnail URL into the result intent, and the map view receives the activity's
 * lifecycle calls.
 */
package com.alvotra.android.activity.im;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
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
import com.alvotra.android.R;
import com.alvotra.android.databinding.ActivityPpImLocationBinding;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.utils.PermissionUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

import io.rong.imkit.plugin.location.LocationManager;

public class PPIMLocationSelectActivity extends BaseActivity implements LocationSource, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapLoadedListener {

    private ActivityPpImLocationBinding mDataBinding;
    private AMap mAMap;

    /**
     * Read once when the activity is constructed; it may be null here and is replaced later if the
     * location-update event arrives.
     */
    private MapEntity mCurrentLocation = LocationFactory.getInstance().getCurrentLocation();


    private Marker mMarker;
    private GeocodeSearch mGeocodeSearch;

    /**
     * The selection returned on confirm; written by addMyCurrentLocation, onMyLocationClick and
     * onRegeocodeSearched, and whichever ran last wins.
     */
    private double mLatResult;
    private double mLngResult;
    private String mPoiResult;

    /**
     * The device position, kept apart from the result so onMyLocationClick can restore it; a
     * non-null mMyPoi means it has been loaded.
     */
    private double mMyLat;
    private double mMyLng;
    private String mMyPoi;
    private LocationSource.OnLocationChangedListener mLocationChangedListener;
    private BitmapDescriptor mBitmapDescriptor;
    private ValueAnimator animator;

    /**
     * Collects points for the camera bounds; each addMyCurrentLocation call adds the device
     * position to it.
     */
    LatLngBounds.Builder mBuilder = new LatLngBounds.Builder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pp_im_location);
        // Confirm returns whatever is currently selected; before any location arrives the
        // coordinates are 0.0 and the poi is null.
        findViewById(R.id.btn_location_ok).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("thumb", getMapUrl(mLatResult, mLngResult));
            intent.putExtra("lat", mLatResult);
            intent.putExtra("lng", mLngResult);
            intent.putExtra("poi", mPoiResult);
            setResult(RESULT_OK, intent);
            finish();
        });
        mDataBinding.setOption(new TitleBarOption(getString(R.string.rc_plugin_location)));
        // The map view must receive onCreate before initMap calls getMap on it.
        mDataBinding.rcExtAmap.onCreate(savedInstanceState);
        initMap();

    }

    private void initMap() {
        mAMap = mDataBinding.rcExtAmap.getMap();
        mAMap.setLocationSource(this);
        mAMap.setMyLocationEnabled(true);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.rc_ext_my_locator));
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.strokeColor(R.color.rc_main_theme);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(myLocationStyle);
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnCameraChangeListener(this);
        // All location seeding runs inside this callback, so no marker exists and mMarker stays
        // null until it runs.
        PermissionUtil.requestLocationAndPhoneStatePerms(this, () -> {
            // A missing location or a latitude below 0.1 forces a fresh update; the markers are
            // added only once the RxBus location-update event delivers a new MapEntity.
            if (mCurrentLocation == null || (mCurrentLocation != null && mCurrentLocation.getLatitude() < 0.1)) {
                LocationFactory.getInstance().updateLocation();
                RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_LOCATION_UPDATE).onNext(rxEvent -> {
                    mCurrentLocation = (MapEntity) rxEvent.getContent();
                    L.e(mCurrentLocation.getPlace());
                    addMyCurrentLocation();
                }).create();
            } else {
                addMyCurrentLocation();
            }
        });
    }

    /**
     * Makes the stored device position the selection directly, without a reverse geocode, and
     * falls back to a location refresh when none is loaded yet.
     */
    public void onMyLocationClick(View view) {
        if (mMyPoi != null) {
            // The camera listener is detached so the finished move does not trigger a reverse
            // geocode that would overwrite the restored address; both onFinish and onCancel
            // reattach it so later drags still geocode.
            mAMap.setOnCameraChangeListener(null);
            CameraUpdate cu = CameraUpdateFactory.changeLatLng(new LatLng(mMyLat, mMyLng));
            mAMap.animateCamera(cu, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    mAMap.setOnCameraChangeListener(PPIMLocationSelectActivity.this);
                }

                @Override
                public void onCancel() {
                    mAMap.setOnCameraChangeListener(PPIMLocationSelectActivity.this);
                }
            });
            mDataBinding.rcExtLocationMarker.setText(mMyPoi);
            mLatResult = mMyLat;
            mLngResult = mMyLng;
            mPoiResult = mMyPoi;
        } else {
            // No device position yet, so the IM kit's LocationManager is asked to refresh instead.
            LocationManager.getInstance().updateMyLocation();
        }
    }


    /**
     * Requires mCurrentLocation to be non-null. It places a fixed marker at the device position
     * and a second marker, mMarker, at the same point; mMarker is the one the camera callbacks
     * move.
     */
    private void addMyCurrentLocation() {
        LatLng latLng = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        mAMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_my)));
        // Chained assignments set the device fields and the result fields to the same values.
        mMyLat = mLatResult = mCurrentLocation.getLatitude();
        mMyLng = mLngResult = mCurrentLocation.getLongitude();
        mMyPoi = mPoiResult = mCurrentLocation.getPlace();
        // Kept so animMarker can reapply this icon at the end of every bounce.
        mBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_orange2);
        mMarker = mAMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_orange2)));
        mDataBinding.rcExtLocationMarker.setText(String.format("%s", mMyPoi));
        mBuilder.include(new LatLng(mMyLat, mMyLng));
        LatLngBounds bounds = mBuilder.build();
        // The bounds hold the device position, and the camera fits them with 100 dp of padding
        // converted to pixels.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, Utils.dip2px(100)));

    }

    /**
     * Longitude comes before latitude in both the location and markers parameters; for example,
     * lat 39.9 and lng 116.4 give location=116.4,39.9. The image is zoom 16, scale 2 and 408*240,
     * with a marker labelled A.
     */
    private String getMapUrl(double lat, double lng) {
        return "http://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat + "&zoom=16&scale=2&size=408*240&markers=mid,,A:" + lng + "," + lat + "&key=" + "YOUR_AMAP_KEY";
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A null result shows a toast and leaves the previous selection unchanged; rCode is not
        // checked.
        if (result != null) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            // The coordinates come from the query point, which is the camera target, not from the
            // address.
            mLatResult = result.getRegeocodeQuery().getPoint().getLatitude();
            mLngResult = result.getRegeocodeQuery().getPoint().getLongitude();
            // Removes every occurrence of the province, city and district names from the formatted
            // address. For example, "GuangdongShenzhenNanshanKeyuan Road" becomes "Keyuan Road".
            mPoiResult = result.getRegeocodeAddress().getFormatAddress().replace(regeocodeAddress.getProvince(), "").replace(regeocodeAddress.getCity(), "").replace(regeocodeAddress.getDistrict(), "");
            mDataBinding.rcExtLocationMarker.setText(mPoiResult);
            LatLng latLng = new LatLng(mLatResult, mLngResult);
            // mMarker is null until addMyCurrentLocation has run, so early geocode results update
            // only the text.
            if (mMarker != null) {
                mMarker.setPosition(latLng);
            }
        } else {
            Toast.makeText(this, getString(R.string.rc_location_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Stores the listener the map supplies when my-location is enabled.
        mLocationChangedListener = onLocationChangedListener;
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Only below Honeycomb does the marker follow the camera live; on newer levels animMarker
        // places it at the screen centre.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            mMarker.setPosition(cameraPosition.target);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // The query uses a radius of 50 and AMap coordinates; getFromLocationAsyn returns at once,
        // so the result arrives later in onRegeocodeSearched, after the bounce has started.
        RegeocodeQuery query = new RegeocodeQuery(point, 50, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
        if (mMarker != null) {
            animMarker();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animMarker() {
        // The check is strictly greater, so API level 11 itself gets no bounce.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // The animator is built once and restarted on later calls.
            if (animator != null) {
                animator.start();
                return;
            }
            // Runs from half the map height to 30 px above it; a 1000 px map gives 500 to 470,
            // with integer division on the height.
            animator = ValueAnimator.ofFloat(mDataBinding.rcExtAmap.getHeight() / 2, (mDataBinding.rcExtAmap.getHeight() / 2) - 30);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(150);
            // One repeat in REVERSE mode makes the marker rise and then fall back, about 300 ms in
            // total.
            animator.setRepeatCount(1);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float aFloat = (Float) animation.getAnimatedValue();
                    // Pins the marker to the horizontal centre in screen pixels, rounding the
                    // animated y value.
                    mMarker.setPositionByPixels(mDataBinding.rcExtAmap.getWidth() / 2, Math.round(aFloat));
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Reapplies the stored icon once the bounce completes.
                    mMarker.setIcon(mBitmapDescriptor);
                }
            });
            animator.start();
        }

    }

    @Override
    public void onMapLoaded() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs each activity lifecycle call forwarded to it.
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
        // The map is destroyed before the activity's own teardown runs.
        mDataBinding.rcExtAmap.onDestroy();
        super.onDestroy();
    }

}
