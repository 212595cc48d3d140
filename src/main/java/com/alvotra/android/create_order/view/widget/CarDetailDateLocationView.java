/*
 * Shows two sections of a car detail page: an unavailable-dates calendar with a tip label, and a
 * delivery-location block backed by a map fragment. setData stores the car info and then refreshes
 * both sections, hiding either one when its data is absent. Taps on the calendar area, the default
 * address or the map are forwarded to the operation callback. Markers are drawn and the camera is
 * fitted only after the map reports it has loaded, and that listener is registered only when at
 * least one delivery place exists.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.interfaces.RCarDetailInterface;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataFreeTime;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;

public class CarDetailDateLocationView extends LinearLayout implements View.OnClickListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener {
    private CarDetailNoRentView mNotRentCalendar;
    private TextView mNoRentTip;
    private View mNoRentViewGroup;
    private RCarDetailInterface mOperationCallback;
    private AMap mAmap;
    private SupportMapFragment mMapFragment;
    private View mLayoutLocaton;
    private TextView mTvLocationDisc, mTvDefalutLocation;
    private DataCarInfo mCarInfo;

    public CarDetailDateLocationView(Context context) {
        this(context, null);
    }

    public CarDetailDateLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(ResourceUtil.getColor(R.color.white));
        LayoutInflater.from(context).inflate(R.layout.layout_car_detail_date_location, this);
        mNoRentViewGroup = findViewById(R.id.layout_car_no_rent);
        mNoRentTip = findViewById(R.id.no_rent_tip);
        mNotRentCalendar = findViewById(R.id.no_rent_view);
        mNoRentViewGroup.setOnClickListener(this);

        mLayoutLocaton = findViewById(R.id.layout_location);
        // The context must be a FragmentActivity whose layout holds the map fragment with this id,
        // because the fragment is looked up through the activity's fragment manager and not inside
        // this view.
        mMapFragment = (SupportMapFragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.row_car_info_map);
        mTvLocationDisc = findViewById(R.id.tv_location_disc);
        mTvDefalutLocation = findViewById(R.id.tv_default_location);
        mTvDefalutLocation.setOnClickListener(this);
    }

    public void setData(DataCarInfo data) {
        mCarInfo = data;
        refreshDate();
        refreshLocation();
    }

    private void refreshDate() {
        DataFreeTime freetimes = mCarInfo.getFreetime();
        // Without free-time data the whole unavailable-dates group is hidden and the calendar is
        // not filled.
        if (freetimes == null) {
            mNoRentViewGroup.setVisibility(GONE);
            return;
        }
        String freetimeDesc = freetimes.getFreetimeLabel();
        // An empty label leaves the tip text as it is in the layout or as a previous call set it.
        if (!TextUtils.isEmpty(freetimeDesc))
            mNoRentTip.setText(freetimeDesc);

        // Prices stay null when the car has no price object; the calendar receives null in that
        // case.
        ArrayList prices = null;
        if (mCarInfo.getPrice() != null) {
            prices = mCarInfo.getPrice().getPriceList();
        }
        mNotRentCalendar.setData(freetimes, prices);
    }

    private void refreshLocation() {
        DataCarModule.CarSendServiceInfo info = mCarInfo.getCarSendServiceInfo();
        // Without send-service info the location block is hidden and the map is never obtained or
        // configured.
        if (info == null) {
            mLayoutLocaton.setVisibility(GONE);
            return;
        }
        Utils.setTextAndVisible(info.getSendCarCondition(), mTvLocationDisc);
        mAmap = mMapFragment.getMap();
        UiSettings uiSettings = mAmap.getUiSettings();
        // Zoom buttons and scroll and zoom gestures are disabled, so the map acts as a static
        // preview and any tap reaches onMapClick.
        uiSettings.setZoomControlsEnabled(false);//地图放大缩小按钮隐藏
        uiSettings.setScrollGesturesEnabled(false);//拖动地图手势不可用
        uiSettings.setZoomGesturesEnabled(false);//缩放地图手势不可用
        mAmap.setOnMapClickListener(this);
        ArrayList<DataCarModule.LocationWithHandoverTime> lives = info.getSendCarPlaces();
        // With no delivery places the method returns before registering the loaded listener, so
        // onMapLoaded never runs on an empty list.
        if (Utils.isEmpty(lives))
            return;
        Utils.setTextAndVisible(lives.get(0).getAddress(), mTvDefalutLocation);
        // Registering the listener last means onMapLoaded runs only after mAmap, the click
        // handling and the non-empty place list are all in place.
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

        // A tap is dispatched by view id; the unavailable-dates group passes itself and false, and
        // the default address opens the map action with null.
        if (view.getId() == R.id.layout_car_no_rent) {
            mOperationCallback.onActionClickNoRent(view, false);
        } else if (view.getId() == R.id.tv_default_location) {
            mOperationCallback.onActionClickMap(null);
        }

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Map taps reach the same callback as the default-address tap, also with a null argument.
        if (mOperationCallback != null){
            mOperationCallback.onActionClickMap(null);
        }
    }

    @Override
    public void onMapLoaded() {
        if (mAmap == null)
            return;
        // Reads the places again from mCarInfo, so it relies on the same car info that
        // refreshLocation checked as non-empty.
        ArrayList<DataCarModule.LocationWithHandoverTime> lives = mCarInfo.getCarSendServiceInfo().getSendCarPlaces();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i <  lives.size(); i++) {
            LatLng latLng = new LatLng(lives.get(i).getLat(), lives.get(i).getLng());
            builder.include(latLng);
            // The first place gets the first location icon, and every other place gets the second.
            MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                    .fromResource(( i == 0 ? R.drawable.ic_cardetail_location1 : R.drawable.ic_cardetail_location2)));
            mAmap.addMarker(options);
        }
        LatLngBounds bounds = builder.build();
        // The camera is fitted to the bounds of all places, with 45dp of padding converted to
        // pixels.
        mAmap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, Utils.dip2px(45)));
        // With a single place the bounds collapse to one point, so the camera is instead centred
        // on it at zoom level 14.
        if (lives.size() == 1) {
            mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lives.get(0).getLat(), lives.get(0).getLng()), 14));
        }

    }

}
