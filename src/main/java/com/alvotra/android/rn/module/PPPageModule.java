/*
 * Lets JavaScript open native screens from the React activity held by PPModuleBridge and get their
 * outcome back. Some jumps are fire-and-forget. Others register a listener with PPModuleBridge,
 * either by activity request code (go2NativeClass) or by RxBus event code (location picker, login,
 * vehicle brand). When the result or event arrives, the inner listener classes turn it into a
 * refresh or broadcast event through CallRNModule, with a key that tells JavaScript which call it
 * answers.
 */
package com.alvotra.android.rn.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.handlercenter.JumpHelper;
import com.alvotra.android.handlercenter.UriHandler;
import com.alvotra.android.rn.PPModuleBridge;
import com.alvotra.android.rn.PPReactActivity;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataNewVehicles;
import com.alvotra.common.model.event.CarLocationEvent;
import com.alvotra.common.old.model.ParamsStartNativeClass;
import com.alvotra.common.utils.JumpUtil;
import com.alvotra.common.utils.RxEvent;

public class PPPageModule extends BasePPModule {
    public static final String NAME = "PPPageModule";

    /**
     * Used both as the request code given to JumpUtil and as the key of the result callback
     * registered with PPModuleBridge.
     */
    private static final int OLD_REQUEST_FOR_RESULT = 4097;
    /**
     * RxBus event codes. Each one is registered together with its listener and matched again in
     * StartRxBusResultListener.onResult, so both uses must name the same constant.
     */
    private static final int EVENT_CODE_CARDETAIL_TO_SETLOCATION = 10000001;
    private static final int EVENT_CODE_OPEN_SELECT_VEHICLE_BRAND = 10000027;
    private static final int EVENT_CODE_GO2LOGIN = 10000028;

    public PPPageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void back(boolean finish) {
        // When finish is true, the activity result is set to RESULT_OK first, so it is already in
        // place when onBack runs 100 ms later on the main thread through the decor view.
        if (finish) {
            PPModuleBridge.getInstance().getPPReactActivity().setResult(Activity.RESULT_OK);
        }
        PPModuleBridge.getInstance().getPPReactActivity().getWindow().getDecorView().postDelayed(() -> {
            PPModuleBridge.getInstance().getPPReactActivity().onBack();
        }, 100);
    }

    @ReactMethod
    public void go2NativeClass(String param, Promise promise) {
        final ParamsStartNativeClass.StartNativeClass startNativeClass = JumpUtil.toStartNativeClass(
                getCurrentActivity(), param, OLD_REQUEST_FOR_RESULT);
        // A null description means no native class was resolved, so no callback is registered.
        if (startNativeClass == null) return;

        // The listener keeps the promise and the class name; the class name becomes the key of the
        // refresh event sent when the result comes back.
        PPModuleBridge.getInstance().registActivityResultCallback(OLD_REQUEST_FOR_RESULT,
                new StartActivityForResultListener(promise, startNativeClass.getClassName()));
    }

    @ReactMethod
    public void go2Web(String url, String title) {
        JumpHelper.toWebView(PPModuleBridge.getInstance().getPPReactActivity(), url, title);
    }

    @ReactMethod
    public void go2CarSearchList(String params) {
        //{"searchType":1,"lat":"1",
        // search_place:"上海市",lng:"2",query:"ADADSADS"}
        JumpHelper.toSearchCarListByParams(PPModuleBridge.getInstance().getPPReactActivity(), params);
    }

    @ReactMethod
    public void go2Uri(String uri) {
        if (TextUtils.isEmpty(uri)) return;
        UriHandler uriHandler = new UriHandler(PPModuleBridge.getInstance().getPPReactActivity());
        uriHandler.handlerUri(Uri.parse(uri));
    }


    @ReactMethod
    public void showLocationPicker(double lat, double lng, String place) {
        DataCarModule.Location defaultLocation = null;
        // A preset location is passed only when both coordinates are positive and a place is
        // given. For example, lat 31.2, lng 121.4 with place "X" is preset, while lat 0 or an
        // empty place opens the picker with null.
        if (lat > 0 && lng > 0 && !TextUtils.isEmpty(place)) {
            defaultLocation = new DataCarModule.Location();
            defaultLocation.setLat(lat);
            defaultLocation.setLng(lng);
            defaultLocation.setAddress(place);
        }
        JumpHelper.toSetCarLocation(
                PPModuleBridge.getInstance().getPPReactActivity(),
                String.valueOf(System.currentTimeMillis()),
                defaultLocation,
                1);
        // The listener key matches the method name, so JavaScript receives the chosen location as
        // a broadcast with the key showLocationPicker.
        PPModuleBridge.getInstance().registerRxBusEventCallback(
                EVENT_CODE_CARDETAIL_TO_SETLOCATION,
                new StartRxBusResultListener("showLocationPicker")
        );
    }

    @ReactMethod
    public void go2CarDetail(String carId) {
        if (TextUtils.isEmpty(carId)) return;
        JumpHelper.toCarDetail(PPModuleBridge.getInstance().getPPReactActivity(), carId);
    }

    @ReactMethod
    public void go2OrderDetail(String orderId, boolean isOwner) {
        if (TextUtils.isEmpty(orderId)) return;
        if (!isOwner) {
            JumpHelper.toOwnerOrderDetail(PPModuleBridge.getInstance().getPPReactActivity(), orderId);
        } else {
            JumpHelper.toRenterOrderDetail(PPModuleBridge.getInstance().getPPReactActivity(), orderId);
        }

    }


    @ReactMethod
    public void go2Login() {
        Intent intent = new Intent(PPModuleBridge.getInstance().getPPReactActivity(), NewLoginActivity.class);
        PPModuleBridge.getInstance().getPPReactActivity().startActivity(intent);

        PPModuleBridge.getInstance().registerRxBusEventCallback(
                EVENT_CODE_GO2LOGIN,
                new StartRxBusResultListener("go2Login")
        );
    }

    @ReactMethod
    public void go2Main() {
        JumpHelper.toMain(PPModuleBridge.getInstance().getPPReactActivity());
    }


    @ReactMethod
    public void go2SelectVehicleBrand(String defautBrand) {
        DataNewVehicles.DataSelectCar selectcar = null;
        if (!TextUtils.isEmpty(defautBrand)) {
            try {
                selectcar = mGson.fromJson(defautBrand, DataNewVehicles.DataSelectCar.class);
            } catch (Exception e) {
                // malformed input: open without a preselected car
            }
        }

        JumpHelper.toSelectVehicleBrand(PPModuleBridge.getInstance().getPPReactActivity(),
                selectcar,
                2);
        PPModuleBridge.getInstance().registerRxBusEventCallback(
                EVENT_CODE_OPEN_SELECT_VEHICLE_BRAND,
                new StartRxBusResultListener("go2SelectVehicleBrand")
        );
    }


    @Override
    public String getName() {
        return NAME;
    }


    /**
     * Turns an RxBus event into a broadcast keyed by the name given at registration. value starts
     * empty, so the login event and a brand event with no content both broadcast "". Codes other
     * than the three constants send nothing.
     */
    class StartRxBusResultListener implements PPReactActivity.OnRxBusEventListener {
        private String key;


        public StartRxBusResultListener(String key) {
            this.key = key;
        }

        @Override
        public void onResult(RxEvent rxEvent) {
            int eventCode = rxEvent.getEventCode();
            String value = "";
            switch (eventCode) {
                case EVENT_CODE_CARDETAIL_TO_SETLOCATION:
                    //发布发车
                    CarLocationEvent carLocationEvent = (CarLocationEvent) rxEvent.getContent();
                    // Only the mSelectLocation field of the event is sent, as Gson JSON.
                    value = mGson.toJson(carLocationEvent.mSelectLocation);
                    new CallRNModule().broadcast(
                            key, value
                    );
                    break;

                case EVENT_CODE_OPEN_SELECT_VEHICLE_BRAND:
                    //选择车型 || 车型和车牌
                    DataNewVehicles.DataSelectCar dataSelectCar = (DataNewVehicles.DataSelectCar) rxEvent.getContent();
                    if (null != dataSelectCar) {
                        value = mGson.toJson(dataSelectCar);
                    }
                    new CallRNModule().broadcast(
                            key, value
                    );
                    break;

                case EVENT_CODE_GO2LOGIN:
                    //登录
                    new CallRNModule().broadcast(
                            key, value
                    );
                    break;

                default:
                    break;
            }


        }
    }


    /**
     * Relays an activity result in two ways. A refresh event keyed by the class name is sent for
     * every result. The promise is resolved with the code on RESULT_OK and rejected otherwise; for
     * example, a cancel (0) rejects with code "0".
     */
    class StartActivityForResultListener implements PPReactActivity.OnStartActivityForResultListener {
        private Promise promise;
        private String key;


        public StartActivityForResultListener(Promise promise, String key) {
            this.promise = promise;
            this.key = key;
        }

        @Override
        public void onResult(int resultCode) {
            new CallRNModule().refresh(
                    key, resultCode
            );

            if (resultCode == Activity.RESULT_OK) {
                promise.resolve(resultCode);
            } else {
                promise.reject(String.valueOf(resultCode), "result failed->" + resultCode);
            }
        }
    }
}
