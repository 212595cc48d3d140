/*
 * Shows the cars around the map centre as markers, filtered by a price choice and a transmission
 * choice. Every finished camera move sends the centre, the selected city and both filters to
 * CreateOrderRequest.gMap, and the result replaces all markers through showCars. Picking a filter
 * reloads at the current camera position without moving the map. mCars and mMarkers are rebuilt
 * together, and the info-window adapter uses mCars to find the car behind a marker by the id
 * stored in its title. One tap on a marker opens its info window; a second tap on the same marker
 * opens the car detail route.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.alvotra.android.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.view.adapter.CarsInfoWindowAdapter;
import com.alvotra.android.create_order.view.widget.BasePopup;
import com.alvotra.android.create_order.view.widget.PricePopup;
import com.alvotra.android.create_order.view.widget.TransmissionPopup;
import com.alvotra.android.widget.search.SearchTabItemView;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找车: the cars around the map centre, filtered by price and transmission. Each camera move
 * reloads the cars around the new centre.
 */
public class CarMapActivity extends BaseActivity implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
        BasePopup.PopupSelectedListener {

    /**
     * Zoom level used by every moveTo: the first centring and the my-location button.
     */
    private static final float ZOOM = 14f;

    @BindView(R.id.ib_my_location) ImageButton mBtnMyLocation;
    @BindView(R.id.progressbar_map) ProgressBar mProgressBarMap;
    @BindView(R.id.layout_filter_price) SearchTabItemView mLayoutFilterPrice;
    @BindView(R.id.layout_filter_tran) SearchTabItemView mLayoutFilterTran;

    private AMap mAmap;
    private CarsInfoWindowAdapter mInfoWindowAdapter;
    /**
     * Holds only the cars that got a marker, in marker order; it is given to the info-window
     * adapter at creation and again after each reload.
     */
    private final List<DataVehicleGlist.Vehicle> mCars = new ArrayList<>();
    private final List<Marker> mMarkers = new ArrayList<>();
    /** The marker whose info window is open; a second tap on it opens the car. */
    private Marker mShownMarker;
    /** The device fix once one arrives; until then the selected city's default location. */
    private MapEntity mCurrentLocation;
    /**
     * Both filters stay null until the user picks one in its popup, and are then sent with every
     * reload.
     */
    private DataConfiguration.KeyValue mReservePrice;
    private DataConfiguration.KeyValue mTransmission;
    private PricePopup mPricePopup;
    private TransmissionPopup mTransmissionPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_map);
        ButterKnife.bind(this);
        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("地图找车");

        mAmap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        UiSettings uiSettings = mAmap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // With rotate and tilt gestures off, the map stays flat and north-up.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        mInfoWindowAdapter = new CarsInfoWindowAdapter(this, mCars);
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);
        mAmap.setOnMarkerClickListener(this);
        // Registered before the first moveTo, so that move is reported to this listener as well.
        mAmap.setOnCameraChangeListener(this);

        mCurrentLocation = LocationFactory.getDefaultLocation();
        moveTo(mCurrentLocation);
        // Requests a fresh fix; the result arrives through the RxBus subscription below, not as a
        // return value.
        LocationFactory.getInstance().updateLocation();
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_LOCATION_UPDATE)
                .onNext(event -> {
                    MapEntity location = (MapEntity) event.getContent();
                    // A null fix is ignored, so the my-location button keeps the last known
                    // position.
                    if (location != null) {
                        mCurrentLocation = location;
                    }
                }).create();
    }

    private void moveTo(MapEntity location) {
        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), ZOOM));
    }

    /**
     * Left empty so that no request is sent while the map is still moving; loading waits for
     * onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Only the camera target is used; the zoom level does not change the request.
        MapEntity center = new MapEntity();
        center.setLatitude(position.target.latitude);
        center.setLongitude(position.target.longitude);
        loadCars(center);
    }

    private void loadCars(MapEntity center) {
        // The spinner shows for every reload, and both callbacks hide it again.
        mProgressBarMap.setVisibility(View.VISIBLE);
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().gMap(CityFactory.getInstance().getSelectedCityCode(),
                mReservePrice, mTransmission, center, 0), this, new RXLifeCycleUtil.RequestCallback3<DataVehicleGlist>() {
            @Override
            public void onSuccess(DataVehicleGlist data) {
                mProgressBarMap.setVisibility(View.GONE);
                showCars(data.getVehicles());
            }

            @Override
            public void onFail(int code, String msg) {
                mProgressBarMap.setVisibility(View.GONE);
                ToastUtil.show(msg);
            }
        });
    }

    /** Replaces the car markers; each marker's title is the car id the info window looks up. */
    private void showCars(List<DataVehicleGlist.Vehicle> cars) {
        // Old markers are destroyed and the shown marker is reset first. A null or empty list
        // therefore leaves an empty map, and a later tap can never match a destroyed marker.
        for (Marker marker : mMarkers) {
            marker.destroy();
        }
        mMarkers.clear();
        mShownMarker = null;
        mCars.clear();
        if (cars == null) {
            return;
        }
        for (DataVehicleGlist.Vehicle car : cars) {
            try {
                // Example: lat "31.23" and lng "121.47" parse into a marker. A null or non-numeric
                // coordinate throws, and that car is left out of both lists, which keeps mCars and
                // mMarkers the same length.
                LatLng latLng = new LatLng(Double.parseDouble(car.getLat()), Double.parseDouble(car.getLng()));
                // The title carries the car id; onMarkerClick passes it as car_id to the detail
                // route.
                mMarkers.add(mAmap.addMarker(new MarkerOptions().position(latLng).title(car.getId())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_cardetail_location))));
                mCars.add(car);
            } catch (NumberFormatException | NullPointerException ignored) {
                // a car without a usable position is not shown
            }
        }
        // Skipped when cars is null, although mCars was still cleared above.
        mInfoWindowAdapter.setCars(mCars);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The first tap on a marker records it and shows its window. A second tap on that same
        // marker opens the detail page, while a tap on another marker moves the record to it.
        if (marker == mShownMarker) {
            ARouter.getInstance().build("/create_order/car_detail_new").withString("car_id", marker.getTitle()).navigation(this);
        } else {
            mShownMarker = marker;
            marker.showInfoWindow();
        }
        // Returning true tells AMap the click is handled, so its default marker handling does not
        // run.
        return true;
    }

    @OnClick(R.id.ib_my_location)
    void onClickBtnMyLocation() {
        // Before any fix this returns to the city default; the resulting camera move also reloads
        // the cars at that spot.
        moveTo(mCurrentLocation);
    }

    @OnClick(R.id.layout_filter_price)
    void onClickFilterPrice() {
        // Created on the first tap and reused; refreshSelectedIndex then marks the current choice
        // each time the popup opens.
        if (mPricePopup == null) {
            mPricePopup = new PricePopup(this, "popup_price");
            mPricePopup.setPopupSelectedListener(this);
        }
        mPricePopup.refreshSelectedIndex(mReservePrice);
        // The tab stays highlighted until onDismiss clears it.
        mLayoutFilterPrice.setIsSelect(true);
        mPricePopup.showAsDropDown(mLayoutFilterPrice);
    }

    @OnClick(R.id.layout_filter_tran)
    void onClickFilterTran() {
        if (mTransmissionPopup == null) {
            mTransmissionPopup = new TransmissionPopup(this, "popup_transmission");
            mTransmissionPopup.setPopupSelectedListener(this);
        }
        mTransmissionPopup.refreshSelectedIndex(mTransmission);
        mLayoutFilterTran.setIsSelect(true);
        mTransmissionPopup.showAsDropDown(mLayoutFilterTran);
    }

    @Override
    public void onSelected(BasePopup popup, String tag, Object param) {
        // Both popups deliver a DataConfiguration.KeyValue; the tag each was constructed with
        // tells them apart.
        DataConfiguration.KeyValue item = (DataConfiguration.KeyValue) param;
        if ("popup_price".equals(tag)) {
            // Example: a custom range with key "100,300" and an empty value is titled "100-300"; a
            // preset's value is used as the title unchanged.
            mReservePrice = item;
            // a custom range has only the key "begin,end"
            mLayoutFilterPrice.setTitle(TextUtils.isEmpty(item.getValue()) ? item.getKey().replace(",", "-") : item.getValue());
        } else {
            mTransmission = item;
            mLayoutFilterTran.setTitle(item.getValue());
        }
        // Reloads at the current camera position with the new filter, without moving the map.
        onCameraChangeFinish(mAmap.getCameraPosition());
    }

    /**
     * Any popup other than the price popup is taken as the transmission one when clearing the tab
     * highlight.
     */
    @Override
    public void onDismiss(BasePopup popup) {
        (popup == mPricePopup ? mLayoutFilterPrice : mLayoutFilterTran).setIsSelect(false);
    }
}
