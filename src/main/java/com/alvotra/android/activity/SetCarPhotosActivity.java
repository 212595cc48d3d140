/*
 * Shows four car photo slots, sends each slot's tap to the guide screen with its slot number and
 * the car id, and refills the slots from the car detail whenever the car refresh event arrives.
 * mCarId is shared by the tap handlers and requestPhotos and is read at call time, so a car id
 * delivered later through onNewIntent is used by both.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetCarPhotosBinding;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.UploadPhotoView;

/**
 * Owner's car photo editor: four photo slots showing the car's uploaded photos; a slot opens its angle's
 * CarPhotoGuideActivity, whose contrast screen uploads under the slot number, sends the car refresh event
 * (the photos are read again) and brings this screen back (singleTask in the manifest) with no extras, so
 * the car is kept.
 */
public class SetCarPhotosActivity extends BaseActivity {

    /**
     * Set from the launching intent and replaced only by a later intent that carries car_id.
     */
    private String mCarId;
    private UploadPhotoView[] mSlots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCarId = getIntent().getStringExtra("car_id");
        ActivitySetCarPhotosBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_set_car_photos);
        binding.setOption(new TitleBarOption("车辆照片"));
        // The order of this array fixes both the numbers sent to the guide and which photo from
        // the list goes into which slot.
        mSlots = new UploadPhotoView[]{binding.imCarPhoto1, binding.imCarPhoto2, binding.imCarPhoto3, binding.imCarPhoto4};
        for (int i = 0; i < mSlots.length; i++) {
            // Slots are numbered from 1, so the first slot sends 1 and the fourth sends 4.
            final int index = i + 1; // CarPhotoGuideActivity.TYPE_PHOTO_GUIDE_*
            mSlots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SetCarPhotosActivity.this, CarPhotoGuideActivity.class);
                    intent.putExtra("index", index);
                    intent.putExtra("car_id", mCarId);
                    startActivity(intent);
                }
            });
        }
        // The contrast screen's upload sends this before bringing the screen back.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_CAR_INFO_REFRESH).onNext(event -> requestPhotos()).create();
        // First fill; later fills come from the refresh event.
        requestPhotos();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Coming back to this instance with no extras keeps the current car; only a new car_id
        // switches it.
        if (intent.hasExtra("car_id")) mCarId = intent.getStringExtra("car_id");
    }

    /** Shows the car's uploaded photos in their slots. */
    private void requestPhotos() {
        RXLifeCycleUtil.request(CarRequest.getInstance().carDetail(mCarId), this, new RXLifeCycleUtil.RequestCallback3<DataOwnerCarInfo>() {
            @Override
            public void onSuccess(DataOwnerCarInfo data) {
                // No details or no photo string leaves the slots as they are.
                if (data.getCarDetails() == null || TextUtils.isEmpty(data.getCarDetails().getPhotos())) return;
                // One URL a slot, in slot order, empty where the slot has none.
                String[] photos = data.getCarDetails().getPhotos().split(",", mSlots.length);
                for (int i = 0; i < photos.length; i++) {
                    if (TextUtils.isEmpty(photos[i])) continue;
                    // Status 2 is set on the slot before the image loads into the slot's own image
                    // view.
                    mSlots[i].setUploadStatus(2);
                    GlideApp.with(SetCarPhotosActivity.this).load(photos[i]).into(mSlots[i].getImageView());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the slots keep whatever they already show.
                ToastUtil.show(msg);
            }
        });
    }
}
