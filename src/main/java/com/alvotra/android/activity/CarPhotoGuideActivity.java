/*
 * Guide screen for taking one of four car photos. onCreate reads the photo type and car id from
 * the launching Intent and sends its body through the TraceActivity advice. It then fills the
 * title, guide and template images and tips for that type. The shoot button asks for camera
 * permission and opens CameraCarActivity, while the album button starts single-image selection
 * whose result, in onImgSelectCallback, goes to CarPhotoContrastActivity. The type and car id read
 * at creation are passed on under the same "index" and "car_id" extras to whichever screen comes
 * next.
 */
package com.alvotra.android.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.databinding.ActivityCarPhotoGuideBinding;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.alvotra.common.view.widget.TitleBarOption;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 拍车照引导页
 */
public class CarPhotoGuideActivity extends BaseImgSelectActivity implements View.OnClickListener {

    /**
     * Photo types carried in the "index" extra; initViews picks images and texts by these values,
     * and any other value keeps the layout's defaults and a title built from an empty string.
     */
    public static final int TYPE_PHOTO_GUIDE_LEFT_FRONT = 1; //左前45照片
    public static final int TYPE_PHOTO_GUIDE_LEFT_BEHIND = 2; //左后45照片
    public static final int TYPE_PHOTO_GUIDE_PANORAMA = 3; //车辆全景照片
    public static final int TYPE_PHOTO_GUIDE_BEHIND_CHAIR = 4; //车辆后排照片
    /**
     * Extra key under which the chosen album image's path is passed to CarPhotoContrastActivity.
     */
    public static final String EXTRA_PHOTO_PATH = "photo_path";

    /**
     * Static description of the onCreate execution, built once in ajc$preClinit and used by
     * onCreate to make each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Starts as left front and is overwritten in onCreateBody from the "index" extra, which falls
     * back to the same value.
     */
    private int photoGuideType = TYPE_PHOTO_GUIDE_LEFT_FRONT;
    private String carId;
    ImageView guideIv;
    TextView guideTv;
    ImageView templateIv;
    TextView templateTv;
    Button playBtn;
    Button albumBtn;

    static {
        // Runs when the class is initialised, before any instance exists, so ajc$tjp_0 is ready
        // for the first onCreate.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CarPhotoGuideActivity.java", CarPhotoGuideActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.CarPhotoGuideActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    /**
     * Body of onCreate, run through the TraceActivity advice.
     */
    static final void onCreateBody(CarPhotoGuideActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Uses super$onCreate because this static method cannot call super on the activity;
        // calling activity.onCreate here would enter the advice again.
        activity.super$onCreate(savedInstanceState);
        Intent intent = activity.getIntent();
        // A missing "index" gives type 1, left front; the value is not range-checked, so for
        // example 7 reaches initViews and matches no case.
        activity.photoGuideType = intent.getIntExtra("index", TYPE_PHOTO_GUIDE_LEFT_FRONT);
        activity.carId = intent.getStringExtra("car_id");
        // The layout must be set before initViews, which reaches its views through the returned
        // binding.
        ActivityCarPhotoGuideBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_car_photo_guide);
        activity.initViews(binding);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this activity as both this and target with the Bundle as
            // argument; the closure holds the same three values in its state array so its run can
            // call onCreateBody.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new CarPhotoGuideActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged instead of
            // being wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Builds the title bar with an empty title, then sets title, guide image and text, and
     * template image and text by photoGuideType; both buttons share this activity as their
     * listener.
     */
    private void initViews(ActivityCarPhotoGuideBinding binding) {
        TitleBarOption option = new TitleBarOption("");
        binding.setOption(option);

        // No default branch: an unmatched type keeps the empty title and whatever the layout
        // shows.
        switch (photoGuideType) {
            case TYPE_PHOTO_GUIDE_LEFT_FRONT: //左前
                option.setTitleText(getString(R.string.title_car_photo_guide_left_front));
                binding.ivGuideCarPhotoGuide.setImageResource(R.drawable.bg_car_left_front_guide);
                binding.tvGuideCarPhotoGuide.setText(R.string.car_photo_guide_left_front_tip);
                binding.ivTemplateCarPhotoGuide.setImageResource(R.drawable.bg_car_left_front_template);
                binding.tvTemplateCarPhotoGuide.setText(R.string.car_photo_guide_left_front_tip);
                break;
            case TYPE_PHOTO_GUIDE_LEFT_BEHIND: //左后
                option.setTitleText(getString(R.string.title_car_photo_guide_left_behind));
                binding.ivGuideCarPhotoGuide.setImageResource(R.drawable.bg_car_left_behind_guide);
                binding.tvGuideCarPhotoGuide.setText(R.string.car_photo_guide_left_behind_tip);
                binding.ivTemplateCarPhotoGuide.setImageResource(R.drawable.bg_car_left_hebind_template);
                binding.tvTemplateCarPhotoGuide.setText(R.string.car_photo_guide_left_behind_tip);
                break;
            case TYPE_PHOTO_GUIDE_PANORAMA: //全景
                option.setTitleText(getString(R.string.title_car_photo_guide_panorama));
                binding.ivGuideCarPhotoGuide.setImageResource(R.drawable.bg_car_panorama_guide);
                binding.tvGuideCarPhotoGuide.setText(R.string.car_photo_guide_panorama_tip);
                binding.ivTemplateCarPhotoGuide.setImageResource(R.drawable.bg_car_panorama_template);
                binding.tvTemplateCarPhotoGuide.setText(R.string.car_photo_guide_panorama_tip);
                break;
            case TYPE_PHOTO_GUIDE_BEHIND_CHAIR: //后排照
                option.setTitleText(getString(R.string.title_car_photo_guide_behind_chair));
                binding.ivGuideCarPhotoGuide.setImageResource(R.drawable.bg_car_behind_chair_guide);
                binding.tvGuideCarPhotoGuide.setText(R.string.car_photo_guide_behind_chair_tip);
                binding.ivTemplateCarPhotoGuide.setImageResource(R.drawable.bg_car_behind_chair_template);
                binding.tvTemplateCarPhotoGuide.setText(R.string.car_photo_guide_behind_chair_tip);
                break;
        }
        binding.btnPlayCarPhotoGuide.setOnClickListener(this);
        binding.btnAlbumCarPhotoGuide.setOnClickListener(this);
    }

    @Override
    protected void onImgSelectCallback(ArrayList<BaseMedia> medias) {
        // Album result: forwards the type, the first selected image's path and the car id; an
        // empty list would make get(0) throw IndexOutOfBoundsException.
        Intent intent = new Intent(this, CarPhotoContrastActivity.class);
        intent.putExtra("index", photoGuideType);
        intent.putExtra(EXTRA_PHOTO_PATH, medias.get(0).getPath());
        intent.putExtra("car_id", carId);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The two buttons are told apart by view id because they share this listener.
        if (id == R.id.btn_play_car_photo_guide) {
            // Asks for the camera permission; the result stream is composed with the base class's
            // bindUntil before the callback receives it.
            new RxPermissions(this).request(Manifest.permission.CAMERA).compose(this.<Boolean>bindUntil())
                    .subscribe(granted -> {
                        // Granted: the camera screen gets the same type and car id extras as the
                        // contrast screen, so the photo keeps the chosen guide's type either way.
                        if (granted) {
                            Intent intent = new Intent(this, CameraCarActivity.class);
                            intent.putExtra("index", photoGuideType);
                            intent.putExtra("car_id", carId);
                            startActivity(intent);
                        } else {
                            // Denied: a toast, then a settings dialog whose rationale asks to
                            // enable the camera, with a cancel button.
                            ToastUtil.show(R.string.permission_need_take_photo);
                            new AppSettingsDialog.Builder(this)
                                    .setNegativeButton("取消")
                                    .setRationale(getString(R.string.permission_need_open_camera))
                                    .build().show();
                        }
                    });
        } else if (id == R.id.btn_album_car_photo_guide) {
            // Starts image selection through the base class in single-image mode;
            // onImgSelectCallback reads only the first chosen item.
            toImgSelect(BoxingConfig.Mode.SINGLE_IMG, false, true, -1);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, leaves this method as it
     * is; the RuntimeException return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreateBody access to the superclass onCreate, which has to run first as
     * in any Activity.onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
