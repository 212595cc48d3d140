/*
 * Shows the car's unavailable-dates calendar and, on a small map, the places where the car can be
 * handed over. setData fills the calendar from the car's free-time data and prices, then sets up a
 * static map: no zoom controls, no scroll or zoom gestures. The markers and camera are added only
 * in onMapLoaded, which reads the same car info again. Taps on the no-rent area and on the map are
 * passed to an optional callback. Detaching from the window destroys the MapView and drops the map
 * reference.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.alvotra.android.R;
import com.alvotra.android.interfaces.RCarDetailInterface;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataCarModule;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;

/**
 * This class is its own listener for view clicks, map clicks and map loading; the handlers below
 * route these events.
 */
public class CarDetailDateLocationView extends LinearLayout implements View.OnClickListener, AMap
        .OnMapClickListener, AMap.OnMapLoadedListener {

    private View mNoRentViewGroup;
    private CarDetailNoRentView mNotRentCalendar;
    private View mLayoutLocaton;
    private MapView mMapFragment;
    private TextView mTvLocationDisc;
    private TextView mNoRentTip;
    private UiSettings mUiSettings;
    private AMap mAmap;

    private DataCarInfo mCarInfo;
    private RCarDetailInterface mOperationCallback;
    private Context mContext;

    public CarDetailDateLocationView(Context context) {
        this(context, null);
    }

    public CarDetailDateLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mAmap is cleared first so that an onMapLoaded arriving after detach returns early.
        mAmap = null;
        if (mMapFragment != null) {
            mMapFragment.onDestroy();
        }
    }

    private void initView(Context context) {
        this.mContext = context;
        setOrientation(VERTICAL);
        setBackgroundColor(ResourceUtil.getColor(R.color.white));
        LayoutInflater.from(mContext).inflate(R.layout.layout_car_detail_date_location, this);
        mNoRentViewGroup = findViewById(R.id.layout_car_no_rent);
        mNoRentTip = (TextView) findViewById(R.id.no_rent_tip);
        mNotRentCalendar = (CarDetailNoRentView) findViewById(R.id.no_rent_view);
        mNoRentViewGroup.setOnClickListener(this);

        mLayoutLocaton = findViewById(R.id.layout_location);
        mMapFragment = (MapView) findViewById(R.id.row_car_info_map);
        // The MapView gets onCreate with no saved state right after lookup; getMap in
        // refreshLocation relies on it having been created.
        mMapFragment.onCreate(null);
        mTvLocationDisc = (TextView) findViewById(R.id.tv_location_disc);
        mTvDefalutLocation = (TextView) findViewById(R.id.tv_defalut_location);
    }

    public void setData(DataCarInfo carInfo) {
        mCarInfo = carInfo;
        refreshDate();
        refreshLocation();
    }

    private void refreshDate() {
        DataFreeTime data = mCarInfo.getFreetime();
        // With no free-time data the whole calendar group is hidden and the calendar is not
        // updated.
        if (data == null) {
            mNoRentViewGroup.setVisibility(View.GONE);
            return;
        }

        String freetimeLabel = data.getFreetimeLabel();
        // An empty label leaves whatever text the tip view already has.
        if (!TextUtils.isEmpty(freetimeLabel)) {
            mNoRentTip.setText(freetimeLabel);
        }

        // Stays null when the car has no price, so the calendar receives a null price list in that
        // case.
        ArrayList priceList;
        if (mCarInfo.getPrice() == null) {
            priceList = null;
        } else {
            priceList = mCarInfo.getPrice().getPriceList();
        }
        mNotRentCalendar.setData(data, priceList);
    }

    private TextView mTvDefalutLocation;

    private void refreshLocation() {
        DataCarModule.CarSendServiceInfo info = mCarInfo.getCarSendServiceInfo();
        // Without send-service info the location section is hidden and no map setup or marker
        // loading takes place.
        if (info == null) {
            mLayoutLocaton.setVisibility(GONE);
            return;
        }
        Utils.setTextAndVisble(info.getSendCarCondition(), mTvLocationDisc);
        // The map is configured on every setData call. The load listener is registered only when
        // there is at least one place, so an empty list gives a map with no markers.
        mAmap = mMapFragment.getMap();
        mMapFragment.setOnClickListener(this);
        mUiSettings = mAmap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);
        mAmap.setOnMapClickListener(this);

        ArrayList<DataCarModule.LocationWithHandoverTime> sendCarPlaces = info.getSendCarPlaces();
        if (Utils.isEmpty(sendCarPlaces)) {
            return;
        }
        // The first place is shown as the default address and also gets its own marker icon in
        // onMapLoaded.
        Utils.setTextAndVisble(sendCarPlaces.get(0).getAddress(), mTvDefalutLocation);
        mAmap.setOnMapLoadedListener(this);
    }

    public void setOperationCallback(RCarDetailInterface operationCallback) {
        mOperationCallback = operationCallback;
    }

    @Override
    public void onClick(View view) {
        if (mOperationCallback == null) {
            return;
        }
        // Only the no-rent group is matched by id; a click on the MapView passes the null check
        // but triggers no action here.
        if (view.getId() == R.id.layout_car_no_rent) {
            mOperationCallback.onActionClickNoRent(view);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mOperationCallback != null) {
            // The tapped coordinates are dropped; the callback always receives null.
            mOperationCallback.onActionClickMap(null);
        }
    }

    @Override
    public void onMapLoaded() {
        // Returns early if the map reference was cleared on detach or the view is no longer
        // attached, since the map may finish loading after the view leaves the screen.
        if (mAmap == null || !isAttachedToWindow()) {
            return;
        }
        // Reads the places through mCarInfo again, so it uses the car info stored at the time the
        // map finishes loading.
        ArrayList<DataCarModule.LocationWithHandoverTime> sendCarPlaces = mCarInfo.getCarSendServiceInfo().getSendCarPlaces();
        // 让镜头包含所有位置
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < sendCarPlaces.size(); i++) {
            // 添加定位图标
            LatLng latLng = new LatLng(sendCarPlaces.get(i).getLat(),
                    sendCarPlaces.get(i).getLng());
            builder.include(latLng);
            // The place at index 0 gets ic_cardetail_location1 and every later one gets
            // ic_cardetail_location2.
            mAmap.addMarker(new MarkerOptions().position(latLng).icon(
                    BitmapDescriptorFactory.fromResource(i == 0 ? R.drawable.ic_cardetail_location1 :
                            R.drawable.ic_cardetail_location2)));
        }

        LatLngBounds latLngBounds = builder.build();
        // The camera is fitted so every marker is visible, with a 20dp margin around the bounds.
        mAmap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, Utils.dip2px(20)));
        // A single place gives bounds of zero size, so the camera is then centered on it at a
        // fixed zoom of 14.
        if (sendCarPlaces.size() == 1) {
            mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(sendCarPlaces.get(0)
                    .getLat(), sendCarPlaces.get(0).getLng()), 14f));// 14f地图缩放级别
        }
    }
}
