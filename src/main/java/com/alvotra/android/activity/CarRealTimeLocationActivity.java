/*
 * Map screen that shows where a car is and lets the user open or close it. onCreate, routed
 * through the TraceActivity advice, injects the car id and finishes at once if it is empty.
 * Otherwise it inflates the layout, sets up the map, fetches the car position and asks for
 * location and phone-state permissions. CarPositionCallback moves the camera and places a marker
 * whose info window this class builds from the fetched tip; granted permissions start location
 * updates over RxBus, which redraw the user's own marker and feed onMyLocation. Opening and
 * closing share CarOperationCallback, which restyles the two buttons to mark the last successful
 * action.
 */
package com.alvotra.android.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivityCarRealTimeLocationBinding;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.DataPosition;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.alvotra.common.view.widget.TitleBarOption;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 车辆位置页面
 */
public class CarRealTimeLocationActivity extends BaseActivity implements AMap.InfoWindowAdapter {

    /**
     * Extra key with the same value as the one the ARouter injector reads into mCarId.
     */
    public static final String EXTRA_CAR_ID = "car_id";

    /**
     * Static part for the onCreate execution join point, set in ajc$preClinit before any instance
     * exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // filled by CarRealTimeLocationActivity$$ARouter$$Autowired
    String mCarId;

    /**
     * Map taken from the layout's SupportMapFragment in initViews; every later map call depends on
     * it being set.
     */
    private AMap mAmap;

    /**
     * User's own marker and the last location event behind it; both are replaced on each location
     * update, and a null mCurrentLocation makes onMyLocation do nothing.
     */
    private Marker mCurrentLocationMarker;
    private MapEntity mCurrentLocation;

    /**
     * Binding kept for the title bar and for restyling the open and close buttons after a door
     * call.
     */
    private ActivityCarRealTimeLocationBinding mBinding;

    /**
     * Car marker and the position it was placed from; getInfoWindow reads the tip from
     * mCarRealTimePosition.
     */
    private Marker mMarker;
    private DataPosition mCarRealTimePosition;
    /**
     * Info-window view inflated on the first request and returned as is for every later one.
     */
    private View mInfoWindow;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CarRealTimeLocationActivity.java", CarRealTimeLocationActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.CarRealTimeLocationActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 68);
    }

    /**
     * Body of onCreate, run through the TraceActivity advice.
     */
    static final void onCreateBody(CarRealTimeLocationActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Injection must come before the empty check, because it is what fills mCarId.
        activity.super$onCreate(savedInstanceState);
        ARouter.getInstance().inject(activity);
        // An empty or missing car id ends the screen without a layout, so none of the map or
        // request steps run.
        if (Utils.isEmpty(activity.mCarId)) {
            activity.finish();
        } else {
            // Order matters: the layout holds the map fragment that initViews looks up, and both
            // the position callback and the own-location marker use the mAmap that initViews sets.
            activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_car_real_time_location);
            activity.initViews();
            activity.getCarPosition();
            activity.requestLocationAndPhoneStatePerms();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this activity as this and target with the Bundle as argument;
            // the closure's state array carries the same values to onCreateBody.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new CarRealTimeLocationActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown unchanged, checked or not.
            throw rethrow$(throwable);
        }
    }

    /**
     * Sets the title, takes the map from the fragment and turns off zoom buttons, compass, the
     * my-location button, rotation and tilt; the built-in my-location layer stays off and the
     * user's position is drawn as a marker instead.
     */
    private void initViews() {
        TitleBarOption option = new TitleBarOption(getString(R.string.renter_car_map_title));
        mBinding.setOption(option);

        // If no fragment has this id, findFragmentById returns null and the getMap call throws a
        // NullPointerException.
        mAmap = ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_car_real_position)).getMap();
        UiSettings uiSettings = mAmap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        mAmap.setMyLocationEnabled(false);

        // This activity supplies marker info windows through getInfoWindow and getInfoContents.
        mAmap.setInfoWindowAdapter(this);
    }

    private void getCarPosition() {
        // The progress dialog stays up until CarPositionCallback hides it in onSuccess or onFail.
        showProgressDialog(getString(R.string.ret_car_position_sync));
        RXLifeCycleUtil.request(CarRequest.getInstance().getPosition(mCarId), this, new CarPositionCallback());
    }

    /**
     * Coarse and fine location and phone state are asked for together; RxPermissions emits one
     * Boolean, true only when all three are granted.
     */
    private void requestLocationAndPhoneStatePerms() {
        final String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        };
        new RxPermissions(this)
                .request(permissions)
                .compose(this.<Boolean>bindUntil())
                .subscribe(granted -> {
                    if (granted) {
                        // Starts a location update and listens for location events on RxBus bound
                        // to this activity; each event redraws the own-position marker.
                        LocationFactory.getInstance().updateLocation();
                        RxBus.withActivity(this)
                                .setEventCode(RxBusConstant.EVENT_CODE_LOCATION_UPDATE)
                                .onNext(rxEvent -> {
                                    // Assigned before the null check, so a null event also clears
                                    // mCurrentLocation and turns onMyLocation into a no-op.
                                    mCurrentLocation = (MapEntity) rxEvent.getContent();
                                    if (mCurrentLocation == null) {
                                        return;
                                    }
                                    if (mCurrentLocationMarker != null) {
                                        // The old marker is destroyed first so only one
                                        // own-position marker stays on the map.
                                        mCurrentLocationMarker.destroy();
                                    }
                                    // The PoiItem gets a random id and empty title and snippet;
                                    // only its point is read back for the marker.
                                    final PoiItem item = new PoiItem(
                                            UUID.randomUUID().toString(),
                                            new LatLonPoint(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()),
                                            "", "");
                                    // Anchor 0.5, 0.5 centres the icon on the point rather than
                                    // standing it on the point.
                                    mCurrentLocationMarker = mAmap.addMarker(new MarkerOptions()
                                            .position(new LatLng(
                                                    item.getLatLonPoint().getLatitude(),
                                                    item.getLatLonPoint().getLongitude()))
                                            .anchor(0.5f, 0.5f)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_my))
                                    );
                                }).create();
                    } else {
                        // Denied: a toast, then a settings dialog whose rationale names the
                        // location and phone-state permissions.
                        ToastUtil.show(R.string.permission_need_read_location_phone_state);
                        new AppSettingsDialog.Builder(this)
                                .setRationale(getString(R.string.permission_need_certain_perms_never_ask,
                                        getString(R.string.permission_location_phone_state)))
                                .build()
                                .show();
                    }
                });
    }

    public void onMyLocation(View view) {
        // No location yet, or the last event was null: nothing happens.
        if (mCurrentLocation == null) {
            return;
        }
        // Recentres on the user while keeping the current zoom; for example the zoom 14 set from
        // the car position stays 14.
        CameraPosition position = mAmap.getCameraPosition();
        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(
                        mCurrentLocation.getLatitude(),
                        mCurrentLocation.getLongitude()),
                position.zoom));
    }

    public void onOpen(View view) {
        // CarOperationCallback(true) selects the open messages and the open button styling when
        // the request ends.
        showProgressDialog(getString(R.string.ret_car_position_opening));
        RXLifeCycleUtil.request(CarRequest.getInstance().openDoor(mCarId), this, new CarOperationCallback(true));
    }

    public void onClose(View view) {
        showProgressDialog(getString(R.string.ret_car_position_closing));
        // Same flow as onOpen with isOpen false, so the close messages and styling apply.
        RXLifeCycleUtil.request(CarRequest.getInstance().closeDoor(mCarId), this, new CarOperationCallback(false));
    }

    /**
     * A resId of 0 falls back to the default marker icon; any other value is loaded as a drawable
     * resource.
     */
    private Marker addMarker(LatLng latlng, int resId) {
        return mAmap.addMarker(new MarkerOptions().position(latlng)
                .title("title")
                .snippet("snippet")
                .icon(resId == 0 ? BitmapDescriptorFactory.defaultMarker() : BitmapDescriptorFactory.fromResource(resId)));
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returns the cached view, so the tip text is set only when the window is first built and
        // a later position fetch does not change it.
        if (mInfoWindow != null) {
            return mInfoWindow;
        }
        mInfoWindow = getLayoutInflater().inflate(R.layout.window_car_position, null);
        TextView mTvTip = (TextView) mInfoWindow.findViewById(R.id.tv_tip);
        // Reads mCarRealTimePosition, which CarPositionCallback assigns before it opens the car
        // marker's window.
        mTvTip.setText(mCarRealTimePosition.getTip());
        return mInfoWindow;
    }

    /**
     * Returns null; the whole window comes from getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Erased cast lets any Throwable leave unchanged while callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Handles the position request: hides the progress dialog in both outcomes, then either places
     * the car or shows an alert.
     */
    private class CarPositionCallback implements RXLifeCycleUtil.RequestCallback3<DataPosition> {

        @Override
        public void onSuccess(DataPosition dataPosition) {
            hideProgressDialog();

            try {
                mCarRealTimePosition = dataPosition;
                // Only strictly positive coordinates count as a position; for example lat 0 and
                // lng 0, or any negative value, shows the sync-failed alert instead of a marker.
                if (mCarRealTimePosition.getLat() > 0 && mCarRealTimePosition.getLng() > 0) {
                    LatLng latLng = new LatLng(mCarRealTimePosition.getLat(), mCarRealTimePosition.getLng());
                    // Car view uses a fixed zoom level of 14.
                    mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                    // A previous car marker is removed so a refetch leaves only one.
                    if (mMarker != null) {
                        mMarker.destroy();
                    }
                    mMarker = addMarker(latLng, R.drawable.ic_cardetail_location);
                    // Opening the window calls getInfoWindow, which by now finds
                    // mCarRealTimePosition assigned above.
                    mMarker.showInfoWindow();
                } else {
                    ShowDialogUtil.showDefaultAlertDialog(CarRealTimeLocationActivity.this, R.string.ret_car_position_sync_failed);
                }
            } catch (Exception e) {
                // Any exception while placing the car, such as a null dataPosition failing at
                // getLat, shows a separate failure message.
                ShowDialogUtil.showDefaultAlertDialog(CarRealTimeLocationActivity.this, R.string.ret_car_position_sync_failed_new);
            }

        }

        @Override
        public void onFail(int i, String msg) {
            hideProgressDialog();
            // The server message is shown when present; a null or empty message falls back to the
            // generic sync failure text.
            if (TextUtils.isEmpty(msg)) {
                ShowDialogUtil.showDefaultAlertDialog(CarRealTimeLocationActivity.this, R.string.ret_car_position_sync_failed);
            } else {
                ShowDialogUtil.showDefaultAlertDialog(CarRealTimeLocationActivity.this, msg);
            }
        }
    }

    /**
     * Shared by open and close; isOpen chooses the messages and which button looks pressed.
     */
    private class CarOperationCallback implements RXLifeCycleUtil.RequestCallback3<Data> {

        private boolean isOpen;

        CarOperationCallback(boolean isOpen) {
            this.isOpen = isOpen;
        }

        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            // Open success: open icon pressed with a purple label, close icon normal with a grey
            // label; the else branch mirrors this for close.
            if (isOpen) {
                ShowDialogUtil.showDefaultAlertDialog(CarRealTimeLocationActivity.this, R.string.ret_car_position_open_success);
                mBinding.icOpenButton.setImageResource(R.drawable.ic_open_button_pressed);
                mBinding.icCloseButton.setImageResource(R.drawable.ic_open_button);
                mBinding.tvOpen.setTextColor(getResources().getColor(R.color.start_purple));
                mBinding.tvClose.setTextColor(getResources().getColor(R.color.grey_level_1));
            } else {
                ShowDialogUtil.showDefaultAlertDialog(CarRealTimeLocationActivity.this, R.string.ret_car_position_close_success);
                mBinding.icOpenButton.setImageResource(R.drawable.ic_open_button);
                mBinding.icCloseButton.setImageResource(R.drawable.ic_open_button_pressed);
                mBinding.tvClose.setTextColor(getResources().getColor(R.color.start_purple));
                mBinding.tvOpen.setTextColor(getResources().getColor(R.color.grey_level_1));
            }
        }

        @Override
        public void onFail(int code, String msg) {
            // Failure only shows the open or close failure alert; the buttons keep their look and
            // code and msg are not shown.
            hideProgressDialog();
            if (isOpen) {
                ShowDialogUtil.showDefaultAlertDialog(CarRealTimeLocationActivity.this, R.string.ret_car_position_open_failed);
            } else {
                ShowDialogUtil.showDefaultAlertDialog(CarRealTimeLocationActivity.this, R.string.ret_car_position_close_failed);
            }

        }
    }

    /**
     * Lets the static onCreateBody reach the superclass onCreate without going through this
     * class's onCreate and its advice again.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
