/*
 * Lets the user choose or cancel a car delivery address and a car pickup address for an order,
 * shows the fee for each, and returns both locations to the caller. Launch arguments come in as
 * intent extras built by toPage and are read in onCreate before the layout is bound. Each side
 * whose status is nonzero and that already has a location starts a fee request; only a successful
 * response stores that location and shows its fee text. New addresses arrive as RxBus car-location
 * events, and any new address or cancellation sets a modified flag. That flag shows the save
 * button and makes back press ask whether to save, and saving returns both locations as an OK
 * result.
 */
package com.alvotra.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.databinding.ActivityDeliverCarServiceChoiceBinding;
import com.alvotra.android.create_order.model.DataOrderDeliverCarFee;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.event.CarLocationEvent;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.dialog.WebViewAlertDialog;

public class DeliverCarServiceChoiceActivity extends BaseActivity {

    /**
     * Take-side tip and status from the launch intent; a status of 0 disables the take card in
     * initViews, and the tip is shown on the card when it is disabled or reset.
     */
    private String deliverTakeTip;
    private int deliverTakeStatus;
    /**
     * Place-side counterparts of the take tip and status, used the same way for the deliver card.
     */
    private String deliverPlaceTip;
    private int deliverPlaceStatus;
    private String startTime;
    private String endTime;
    private String[] tips;
    private String carId;
    /**
     * Origin coordinates sent with every fee request; it is dereferenced with no null check, so it
     * must be set whenever requestOrderDeliverCarFee runs.
     */
    private DataCarModule.Location sendPlaceLocation;
    /**
     * Chosen deliver and take locations; set from the intent, replaced on a successful fee
     * request, cleared on cancellation, and returned by returnFrontPage, where null means no
     * service on that side.
     */
    private MapEntity deliverLocation;
    private MapEntity takeLocation;

    private ActivityDeliverCarServiceChoiceBinding mDataBinding;

    /**
     * Fee-tip page URLs from the last successful response for each side; the fee views open them
     * only when they are non-empty.
     */
    private String deliverFeeTipUrl;
    private String takeFeeTipUrl;
    /**
     * Shared by both sides, so whichever fee response arrives last decides the tip shown on save.
     */
    private String limitTip;
    /**
     * Set by a location event or a confirmed cancellation and never cleared; it drives the save
     * button and the back-press prompt.
     */
    private boolean isModifed = false;

    public static final String EXTRA_DELIVER_TAKING_TIP = "deliver_taking_tip";
    public static final String EXTRA_DELIVER_TAKING_STATUS = "deliver_taking_status";
    public static final String EXTRA_DELIVER_PLACING_TIP = "deliver_placing_tip";
    public static final String EXTRA_DELIVER_PLACING_STATUS = "deliver_placing_status";
    public static final String EXTRA_START_TIME = "start_time";
    public static final String EXTRA_END_TIME = "end_time";
    public static final String EXTRA_TIPS = "tips";
    public static final String EXTRA_CAR_ID = "car_id";
    public static final String EXTRA_SEND_PLACE_LOCATION = "send_place_location";
    public static final String EXTRA_DELIVER_LOCATION = "deliver_location";
    public static final String EXTRA_TAKE_LOCATION = "take_location";
    //选择地址页面入口
    public static final int FROM_TAKE_CAR_SERVICE = 7;
    /**
     * Passed under the "from" extra to SetCarLocationActivity: 8 for the deliver address, 7 for
     * the take address.
     */
    public static final int FROM_DELIVER_CAR_SERVICE = 8;

    /**
     * Puts the place pair under the deliver-placing keys and the take pair under the
     * deliver-taking keys. The argument order is place before take, so callers must not swap them;
     * the returned intent is not started here.
     */
    public static Intent toPage(Context context, String deliverPlaceTip, int deliverPlaceStatus,
                                String deliverTakeTip, int deliverTakeStatus, String startTime, String endTime,
                                String[] tips, String carId, DataCarModule.Location sendPlaceLocation, MapEntity deliverLocation, MapEntity takeLocation) {
        Intent intent = new Intent(context, DeliverCarServiceChoiceActivity.class);
        intent.putExtra(EXTRA_DELIVER_PLACING_TIP, deliverPlaceTip);
        intent.putExtra(EXTRA_DELIVER_PLACING_STATUS, deliverPlaceStatus);
        intent.putExtra(EXTRA_DELIVER_TAKING_TIP, deliverTakeTip);
        intent.putExtra(EXTRA_DELIVER_TAKING_STATUS, deliverTakeStatus);
        intent.putExtra(EXTRA_START_TIME, startTime);
        intent.putExtra(EXTRA_END_TIME, endTime);
        intent.putExtra(EXTRA_TIPS, tips);
        intent.putExtra(EXTRA_CAR_ID, carId);
        intent.putExtra(EXTRA_SEND_PLACE_LOCATION, sendPlaceLocation);
        intent.putExtra(EXTRA_DELIVER_LOCATION, deliverLocation);
        intent.putExtra(EXTRA_TAKE_LOCATION, takeLocation);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParameters();
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_deliver_car_service_choice);
        // Subscription tied to this activity's lifetime. The flag in each event picks the side.
        // The location is stored only if its fee request succeeds, but the modified flag and save
        // button are set at once, even if the request later fails.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_CAR_LOCATION).onNext(event -> {
            isModifed = true;
            CarLocationEvent locationEvent = (CarLocationEvent) event.getContent();
            MapEntity location = locationEvent.mSelectLocation;
            location.setAutoLocation(false);
            mDataBinding.tvSave.setVisibility(View.VISIBLE);
            requestOrderDeliverCarFee(location, locationEvent.isFromTakeCarService);
        }).create();
        // true selects the deliver card and false the take card in showCancelServiceDialog.
        mDataBinding.viewDeliverDeliverCarService.getCancelServiceBtn().setOnClickListener(v -> showCancelServiceDialog(true));
        mDataBinding.viewTakeDeliverCarService.getCancelServiceBtn().setOnClickListener(v -> showCancelServiceDialog(false));
        // Before any fee response the URL is null, so tapping the fee view does nothing.
        mDataBinding.viewDeliverDeliverCarService.getFeeView().setOnClickListener(v -> {
            if (!Utils.isEmpty(deliverFeeTipUrl)) {
                showDefaultWebviewDialog(deliverFeeTipUrl);
            }
        });
        mDataBinding.viewTakeDeliverCarService.getFeeView().setOnClickListener(v -> {
            if (!Utils.isEmpty(takeFeeTipUrl)) {
                showDefaultWebviewDialog(takeFeeTipUrl);
            }
        });
        // Must run after the binding is created, because it adds views to the binding and may
        // start fee requests that update it.
        initViews();
    }

    private void initParameters() {
        deliverTakeTip = getIntent().getStringExtra(EXTRA_DELIVER_TAKING_TIP);
        // The default is the field's own value, which is 0 on a fresh instance, so a missing
        // status extra disables that side.
        deliverTakeStatus = getIntent().getIntExtra(EXTRA_DELIVER_TAKING_STATUS, deliverTakeStatus);

        deliverPlaceTip = getIntent().getStringExtra(EXTRA_DELIVER_PLACING_TIP);
        deliverPlaceStatus = getIntent().getIntExtra(EXTRA_DELIVER_PLACING_STATUS, deliverPlaceStatus);

        startTime = getIntent().getStringExtra(EXTRA_START_TIME);
        endTime = getIntent().getStringExtra(EXTRA_END_TIME);
        tips = getIntent().getStringArrayExtra(EXTRA_TIPS);
        carId = getIntent().getStringExtra(EXTRA_CAR_ID);
        // These casts require the sender to have stored these exact types, as toPage does.
        sendPlaceLocation = (DataCarModule.Location) getIntent().getSerializableExtra(EXTRA_SEND_PLACE_LOCATION);
        deliverLocation = (MapEntity) getIntent().getSerializableExtra(EXTRA_DELIVER_LOCATION);
        takeLocation = (MapEntity) getIntent().getSerializableExtra(EXTRA_TAKE_LOCATION);
    }

    public void showDefaultWebviewDialog(String url) {
        WebViewAlertDialog webViewAlertDialog = new WebViewAlertDialog(mContext);
        webViewAlertDialog.setUrl(url);
        webViewAlertDialog.show();
    }

    /**
     * Adds one bulleted line per tip to llTip, then sets each card to disabled (status 0), priced
     * (has a location) or reset with its tip (no location).
     */
    private void initViews() {
        if (tips != null) {
            for (String tip : tips) {
                TextView view = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                view.setTextColor(ContextCompat.getColor(this, R.color.startblue_50));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_point_small);
                // setCompoundDrawables draws using the drawable's current bounds, so without this
                // the bullet would have zero size and not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(drawable, null, null, null);
                // This padding is in raw pixels, not dp.
                view.setCompoundDrawablePadding(20);
                view.setText(tip);
                mDataBinding.llTip.addView(view);
            }
        }
        // For example, a take status of 1 with a take location sends a fee request with
        // isFromTakeCarService true, while status 1 with a null location only resets the card.
        if (deliverTakeStatus == 0) {
            mDataBinding.viewTakeDeliverCarService.disable(deliverTakeTip);
        } else {
            if (takeLocation != null) {
                requestOrderDeliverCarFee(takeLocation, true);
            } else {
                mDataBinding.viewTakeDeliverCarService.reset(deliverTakeTip);
            }
        }
        if (deliverPlaceStatus == 0) {
            mDataBinding.viewDeliverDeliverCarService.disable(deliverPlaceTip);
        } else {
            if (deliverLocation != null) {
                requestOrderDeliverCarFee(deliverLocation, false);
            } else {
                mDataBinding.viewDeliverDeliverCarService.reset(deliverPlaceTip);
            }
        }
    }

    /**
     * Shows a progress dialog and sends the car id, origin, destination, rental window and side
     * flag. At startup both sides may request at once, and each success updates only its own
     * side's fields and card.
     */
    private void requestOrderDeliverCarFee(MapEntity location, boolean isFromTakeCarService) {
        showProgressDialog(getString(R.string.loading), false);
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().orderDeliverCarFee(carId, sendPlaceLocation.getLng(), sendPlaceLocation.getLat(),
                location.getLongitude(), location.getLatitude(), startTime, endTime, isFromTakeCarService), this, new RXLifeCycleUtil.RequestCallback3<DataOrderDeliverCarFee>() {

            @Override
            public void onSuccess(DataOrderDeliverCarFee data) {
                hideProgressDialog();
                limitTip = data.getPreCheckLimitTip();
                // Each side takes its address from the chosen location and its fee text from the
                // left title followed directly by the right description, for example "Fee" + "¥30"
                // shown as "Fee¥30".
                if (isFromTakeCarService) {
                    takeLocation = location;
                    takeFeeTipUrl = data.getTakeCarItem().getMessageTip();
                    String rightDesc = data.getTakeCarItem().getLeftTitle() + data.getTakeCarItem().getRightDesc();
                    mDataBinding.viewTakeDeliverCarService.setAddressInfo(location.getPlace(), rightDesc);
                } else {
                    deliverLocation = location;
                    deliverFeeTipUrl = data.getDeliverCarItem().getMessageTip();
                    String rightDesc = data.getDeliverCarItem().getLeftTitle() + data.getDeliverCarItem().getRightDesc();
                    mDataBinding.viewDeliverDeliverCarService.setAddressInfo(location.getPlace(), rightDesc);
                }
            }

            // On failure only the dialog is hidden; the previous location, tip URL and card state
            // stay as they were.
            @Override
            public void onFail(int type, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Nothing changes unless the user confirms. Confirming resets the card with a null tip and
     * clears its location, so the result will carry null for that side.
     */
    private void showCancelServiceDialog(boolean isFromDeliver) {
        new CommonTextDialog(this).setTitleTxt(R.string.dialog_title_tip).setContentTxt(isFromDeliver ?
                R.string.submit_order_deliver_service_tip_cancel_deliver : R.string.submit_order_deliver_service_tip_cancel_take)
                .setBtnOkText(R.string.btn_cancel_service).setBtnOkListener(v -> {
                    isModifed = true;
                    if (isFromDeliver) {
                        mDataBinding.viewDeliverDeliverCarService.reset(null);
                        deliverLocation = null;
                    } else {
                        mDataBinding.viewTakeDeliverCarService.reset(null);
                        takeLocation = null;
                    }
                    mDataBinding.tvSave.setVisibility(View.VISIBLE);
                }).setBtnCancelText(R.string.button_back).show();
    }

    /**
     * The view argument is not used, which lets the back-press dialog call this with null. A
     * non-empty limit tip must be acknowledged before the result is returned.
     */
    public void onSaveClick(View view) {
        if (!Utils.isEmpty(limitTip)) {
            new CommonTextDialog(this).setTitleTxt(R.string.dialog_title_tip).setContentTxt(limitTip).
                    setBtnOkText(R.string.button_got_it).setBtnOkListener(view1 -> returnFrontPage()).show();
        } else {
            returnFrontPage();
        }
    }

    /**
     * Builds a placeholder car whose id is the current time in milliseconds. It seeds the map with
     * the chosen deliver location, or the device's current location if none is chosen; if both are
     * null, no location is set.
     */
    public void toChooseDeliverAddressPage(View view) {
        DataOwnerCarInfo.OwnerCar car = new DataOwnerCarInfo.OwnerCar();
        car.setId(String.valueOf(System.currentTimeMillis()));
        MapEntity location = deliverLocation == null ? LocationFactory.getInstance().getCurrentLocation() : deliverLocation;
        if (location != null) {
            DataCarModule.Location location1 = new DataCarModule.Location();
            location1.setAddress(location.getPlace());
            location1.setLat(location.getLatitude());
            location1.setLng(location.getLongitude());
            car.setLocation(location1);
        }
        Intent intent = new Intent(this, SetCarLocationActivity.class);
        intent.putExtra("owner_car", car);
        intent.putExtra("from", FROM_DELIVER_CAR_SERVICE);
        startActivity(intent);
    }

    /**
     * Same as toChooseDeliverAddressPage, but uses the take location and FROM_TAKE_CAR_SERVICE.
     */
    public void toChooseTakeAddressPage(View view) {
        DataOwnerCarInfo.OwnerCar car = new DataOwnerCarInfo.OwnerCar();
        car.setId(String.valueOf(System.currentTimeMillis()));
        MapEntity location = takeLocation == null ? LocationFactory.getInstance().getCurrentLocation() : takeLocation;
        if (location != null) {
            DataCarModule.Location location1 = new DataCarModule.Location();
            location1.setAddress(location.getPlace());
            location1.setLat(location.getLatitude());
            location1.setLng(location.getLongitude());
            car.setLocation(location1);
        }
        Intent intent = new Intent(this, SetCarLocationActivity.class);
        intent.putExtra("owner_car", car);
        intent.putExtra("from", FROM_TAKE_CAR_SERVICE);
        startActivity(intent);
    }

    /**
     * With unsaved changes, Save follows the save path, including any limit tip, and No Save
     * finishes without setting a result.
     */
    @Override
    public void onBackPressed() {
        if (isModifed) {
            new CommonTextDialog(this).setTitleTxt(R.string.dialog_title_tip).setContentTxt(R.string.content_tip_save_modify).
                    setBtnOkText(R.string.button_save).setBtnOkListener(view -> onSaveClick(null)).
                    setBtnCancelText(R.string.button_no_save).setBtnCancelListener(view -> finish()).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Uses the same location keys as toPage, so the caller reads the result with
     * EXTRA_DELIVER_LOCATION and EXTRA_TAKE_LOCATION.
     */
    private void returnFrontPage() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DELIVER_LOCATION, deliverLocation);
        intent.putExtra(EXTRA_TAKE_LOCATION, takeLocation);
        setResult(RESULT_OK, intent);
        finish();
    }

}
