/*
 * Shows where the renter's order car is, together with the renter's own position. onCreate takes
 * the car id from the order extra and finishes at once if there is none; otherwise it requests the
 * car position and listens for location fixes. The position callback centres the map on the car,
 * adds its marker and opens the info window, which this class supplies with the server tip.
 * Location fixes replace the single my-location marker and feed the button that recentres on the
 * renter.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.DataPosition;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;

import java.io.Serializable;

/**
 * 车辆位置: the renter's view of the order car on the map, with the renter's own position.
 * Extra "order": the order detail, either model the order screens use.
 */
public class RenterCarLocationActivity extends BaseActivity implements AMap.InfoWindowAdapter {

    private AMap mAmap;
    private Marker mCarMarker;
    private Marker mMyMarker;
    private MapEntity mCurrentLocation;
    /**
     * Tip from the position response; null until it arrives, and while it is null or empty the car
     * marker gets no custom window.
     */
    private String mTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either order model may be passed; any other object, or an order without a car, yields
        // null.
        String carId = carIdOf(getIntent().getSerializableExtra("order"));
        if (TextUtils.isEmpty(carId)) {
            // Finishes before setContentView, so no map or request is set up for an order without
            // a car id.
            finish();
            return;
        }
        setContentView(R.layout.activity_renter_car_location);
        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.renter_car_map_title);
        findViewById(R.id.ib_my_location).setOnClickListener(this::onMyLocation);

        mAmap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        UiSettings uiSettings = mAmap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        mAmap.setInfoWindowAdapter(this);

        // The dialog is hidden in both callbacks.
        showProgressDialog(getString(R.string.ret_car_position_sync));
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getPosition(carId), this, new CarPositionCallback());
        // Listening starts right after the position request and does not wait for it, so the two
        // markers can appear in either order.
        listenCurrentLocation();
    }

    /** The car id of either order model; null when the order or its car is missing. */
    private static String carIdOf(Serializable order) {
        if (order instanceof DataOrderDetail) {
            DataOrderDetail.OrderDetailCommon common = ((DataOrderDetail) order).getCommon();
            return common == null || common.getCar() == null ? null : common.getCar().getCarId();
        }
        if (order instanceof com.alvotra.android.net.json.DataOrderDetail) {
            com.alvotra.android.net.json.DataOrderDetail.OrderDetailCommon common =
                    ((com.alvotra.android.net.json.DataOrderDetail) order).getCommon();
            return common == null || common.getCar() == null ? null : common.getCar().getCarId();
        }
        return null;
    }

    /** Keeps a single "my location" marker at the latest fix. */
    private void listenCurrentLocation() {
        LocationFactory.getInstance().updateLocation();
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_LOCATION_UPDATE)
                .onNext(event -> {
                    MapEntity location = (MapEntity) event.getContent();
                    if (location == null) {
                        return;
                    }
                    mCurrentLocation = location;
                    // The old marker is removed first, so there is never more than one my-location
                    // marker on the map.
                    if (mMyMarker != null) {
                        mMyMarker.destroy();
                    }
                    // Anchored at its centre, so the icon sits on the fix rather than above it.
                    mMyMarker = mAmap.addMarker(new MarkerOptions()
                            .position(new LatLng(location.getLatitude(), location.getLongitude()))
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_my)));
                }).create();
    }

    void onMyLocation(View view) {
        // Does nothing before the first fix arrives.
        if (mCurrentLocation == null) {
            return;
        }
        // Keeps the current zoom level, unlike the car centring, which sets zoom 14.
        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()), mAmap.getCameraPosition().zoom));
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Only the car marker with a non-empty tip gets the custom window; every other case
        // returns null.
        if (marker != mCarMarker || TextUtils.isEmpty(mTip)) {
            return null;
        }
        View window = getLayoutInflater().inflate(R.layout.window_car_position, null);
        ((TextView) window.findViewById(R.id.tv_tip)).setText(mTip);
        return window;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private class CarPositionCallback implements RXLifeCycleUtil.RequestCallback3<DataPosition> {

        @Override
        public void onSuccess(DataPosition position) {
            hideProgressDialog();
            // a position of zero or less means the car device reported none
            if (position.getLat() <= 0 || position.getLng() <= 0) {
                // Shows an alert and leaves the map without a car marker.
                ShowDialogUtil.showDefaultAlertDialog(RenterCarLocationActivity.this, R.string.ret_car_position_sync_failed_new);
                return;
            }
            mTip = position.getTip();
            LatLng latLng = new LatLng(position.getLat(), position.getLng());
            // Centres on the car at zoom 14 before adding the marker, so the window opened below
            // is in view.
            mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            mCarMarker = mAmap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_cardetail_location)));
            // Opened straight away, so the tip shows without a tap.
            mCarMarker.showInfoWindow();
        }

        @Override
        public void onFail(int code, String msg) {
            hideProgressDialog();
            // Falls back to a string resource when the server gives no message.
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.show(R.string.ret_car_position_sync_failed);
            } else {
                ToastUtil.show(msg);
            }
        }
    }
}
