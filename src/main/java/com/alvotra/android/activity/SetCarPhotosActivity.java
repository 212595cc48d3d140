package com.alvotra.android.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetCarPhotosBinding;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.UploadPhotoView;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * Owner's car photo editor: four photo slots, each picked through the image selector and uploaded
 * at once under its slot number as the label.
 */
public class SetCarPhotosActivity extends BaseImgSelectActivity {

    private String mCarId;
    private UploadPhotoView[] mSlots;
    // The slot the running pick belongs to.
    private int mPickIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCarId = getIntent().getStringExtra("car_id");
        ActivitySetCarPhotosBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_set_car_photos);
        binding.setOption(new TitleBarOption("车辆照片"));
        mSlots = new UploadPhotoView[]{binding.imCarPhoto1, binding.imCarPhoto2, binding.imCarPhoto3, binding.imCarPhoto4};
        for (int i = 0; i < mSlots.length; i++) {
            final int index = i;
            mSlots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPickIndex = index;
                    toImgSelect();
                }
            });
        }
    }

    @Override
    protected void onImgSelectCallback(ArrayList<BaseMedia> medias) {
        String path = medias.get(0).getPath();
        final UploadPhotoView slot = mSlots[mPickIndex];
        slot.setImageBitmap(BitmapFactory.decodeFile(path));
        slot.setUploadStatus(1);
        RXLifeCycleUtil.request(CarRequest.getInstance().uploadCarImage(mCarId, String.valueOf(mPickIndex + 1), path),
                this, new RXLifeCycleUtil.RequestCallback3<DataAttachmentImage>() {
                    @Override
                    public void onSuccess(DataAttachmentImage data) {
                        slot.setUploadStatus(2);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        slot.setUploadStatus(3);
                        ToastUtil.show(msg);
                    }
                });
    }
}
