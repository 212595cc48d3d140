/*
 * Shows the shared part of an order detail screen: the counterpart's avatar or the car's cover,
 * names, pickup and return times, duration and address, with phone, chat and photo buttons. The
 * constructor reads an owner flag from XML attributes, inflates one of two layouts by it and
 * caches the child views. setData stores the order and fills the views, taking the user branch or
 * the car branch by that same flag. The click handlers read the order stored by setData at the
 * moment they fire. The static setTextDrawableFromNet loads an image through Glide with
 * AutoFillBitmapTransformation and puts it on the right side of a TextView.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.activity.TakePictureActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.common.controller.CallManager;
import com.alvotra.common.controller.LoginManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataIMAssist;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.utils.CallPhoneUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.PPBorderImageView;

import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class PPOrderCommonView extends FrameLayout {

    /**
     * Defaults to false and is set only from the order_common_is_owner attribute; it picks the
     * inflated layout, the branch taken in setData and the extra_role value ("1" or "0") sent to
     * the chat page.
     */
    private boolean mIsOwnerOrder = false;

    /**
     * Replaced only when setData receives data with a non-null common part; a call with invalid
     * data keeps the previous order.
     */
    private DataOrderDetail mDataOrder;

    /**
     * Created on the first IVR contact and reused for later calls.
     */
    private CallManager mCallManager;

    /**
     * Looked up from whichever layout was inflated; setData writes the avatar only in owner mode,
     * and writes the cover, brand and plate only in the other mode.
     */
    PPBorderImageView mImgAvatar;

    TextView mTvName;

    ImageView mImgCover;

    TextView mTvBrand;

    TextView mTvPlate;

    TextView mTvRoleAndCredit;

    TextView mTvTimeBegin;

    TextView mTvTimeEnd;

    TextView mTvDuration;

    TextView mTvAddress;

    public PPOrderCommonView(Context context) {
        // Views created in code get no attributes, so they stay in renter mode and inflate
        // widget_order_common_renter.
        this(context, null);
    }

    public PPOrderCommonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The flag must be read before inflation because it decides which layout is inflated;
            // the TypedArray is recycled as soon as it has been read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PPOrderCommonView);
            mIsOwnerOrder = typedArray.getBoolean(R.styleable.PPOrderCommonView_order_common_is_owner, mIsOwnerOrder);
            typedArray.recycle();
        }
        // Inflates into this FrameLayout, so the layout's root views become its children.
        LayoutInflater.from(context).inflate(mIsOwnerOrder ? R.layout.widget_order_common : R.layout.widget_order_common_renter, this);
        mImgAvatar = findViewById(R.id.img_avatar);
        mTvName = findViewById(R.id.tv_name);
        mImgCover = findViewById(R.id.img_cover);
        mTvBrand = findViewById(R.id.tv_brand);
        mTvPlate = findViewById(R.id.tv_plate);
        mTvRoleAndCredit = findViewById(R.id.tv_role_credit);
        mTvTimeBegin = findViewById(R.id.tv_time_begin);
        mTvTimeEnd = findViewById(R.id.tv_time_end);
        mTvDuration = findViewById(R.id.tv_time_duration);
        mTvAddress = findViewById(R.id.tv_address);

        findViewById(R.id.btn_phone).setOnClickListener(v -> contactOther());
        // Passes checkRole as false, so the role dialogs are skipped and only the uid and login
        // checks apply.
        findViewById(R.id.btn_im).setOnClickListener(v -> toIMDetailActivity(mDataOrder, false));
        // Does nothing until an order with a common part has been set; the order id is passed
        // under the "order_id" extra.
        findViewById(R.id.btn_photo).setOnClickListener(v -> {       // 照片
            if (mDataOrder != null && mDataOrder.getCommon() != null) {
                Intent intent = new Intent(getContext(), TakePictureActivity.class);
                intent.putExtra("order_id", mDataOrder.getCommon().getOrderId());
                getContext().startActivity(intent);
            }
        });

        findViewById(R.id.btn_phone).setOnClickListener(v -> contactOther());
    }

    /**
     * Null data or a null common part is ignored. Owner mode shows the user's avatar, name, a
     * fixed role label, VIP and credit icons and the address with a coloured prefix. The other
     * mode shows the car's cover, make, plate and owner name, and the plain address. Both modes
     * then set the duration, the pickup and return times and the address click.
     */
    public void setData(DataOrderDetail data) {
        if (data != null && data.getCommon() != null) {
            mDataOrder = data;
            if (mIsOwnerOrder) {
                DataOrderDetail.OrderDetailUser user = mDataOrder.getCommon().getUser();
                // With no user, owner mode leaves the avatar, name, role and address as they were.
                if (user != null) {
                    GlideApp.with(this).load(user.getAvatar())
                            .imgAvatar().into(mImgAvatar);
                    // Opens the user centre for this user's uid with show status 3.
                    mImgAvatar.setOnClickListener(v -> ARouter.getInstance().build("/mine/mine_user_center")
                            .withString("extra_user_id", user.getUid())
                            .withInt("extra_show_status", 3)
                            .navigation(getContext()));
                    mTvName.setText(user.getName());
                    mTvRoleAndCredit.setText("车友"); // 车主方
                    // The VIP icon goes right of the name and the credit icon right of the role
                    // label; an empty URL leaves that view without an icon.
                    setTextDrawableFromNet(mTvName, user.getImgVip());
                    setTextDrawableFromNet(mTvRoleAndCredit, user.getCredit());
                    mTvAddress.setText(getModifyFontSpan("地址:  ",mDataOrder.getCommon().getAddress()));
                }
            } else {
                DataOrderDetail.OrderDetailCar car = mDataOrder.getCommon().getCar();
                // With no car, the cover, brand, plate and owner line stay unchanged, but the
                // address below is still set.
                if (car != null) {
                    GlideApp.with(this).load(car.getCover())
                            .imgCarList().into(mImgCover);
                    mImgCover.setOnClickListener(v -> ARouter.getInstance().build("/create_order/car_detail_new")
                            .withString("car_id", car.getCarId())
                            .navigation(getContext()));
                    mTvBrand.setText(car.getRcMake());
                    mTvPlate.setText(car.getPlate());
                    // 租客方
                    DataOrderDetail.OrderDetailUser user = mDataOrder.getCommon().getUser();
                    if (user != null) {
                        mTvRoleAndCredit.setText("车主:  " + user.getName());
                    }
                }
                mTvAddress.setText(data.getCommon().getAddress());
            }
            mTvDuration.setText(data.getCommon().getTimeDuration());
            // Each time is formatted with the pattern "M月d日 HH:mm" and then prefixed. Example:
            // prefix "取车:  " (5 chars) and time "3月5日 09:30" give "取车:  3月5日 09:30" with its first
            // 5 characters coloured.
            mTvTimeBegin.setText(getModifyFontSpan("取车:  ",DateUtil.string2Time("M月d日 HH:mm", mDataOrder.getCommon().getTimeBegin())));
            mTvTimeEnd.setText(getModifyFontSpan("还车:  ",DateUtil.string2Time("M月d日 HH:mm", mDataOrder.getCommon().getTimeEnd())));
            // The listener reads mDataOrder when tapped, so a later setData changes what it opens.
            // The car id is added only when the order has a car.
            mTvAddress.setOnClickListener(v -> {
                DataCarInfo carInfo = new DataCarInfo();
                carInfo.setCarSendServiceInfo(mDataOrder.getCommon().getCarSendServiceInfo());
                // The car id is set only when the order has a car.
                DataOrderDetail.OrderDetailCar orderCar = mDataOrder.getCommon().getCar();
                if (orderCar != null) {
                    carInfo.setId(orderCar.getCarId());
                }
                ARouter.getInstance().build("/create_order/car_paid_location")
                        .withSerializable("extra_car", carInfo).navigation(getContext());
            });
        }
    }

    /**
     * Builds pre+str and colours only the range from 0 to pre.length() with startblue_50. A null
     * str is appended by Java string concatenation as the text "null".
     */
    private SpannableString getModifyFontSpan(String pre,String str){
        SpannableString sp = new SpannableString(pre+str);
        // Because the span is inclusive at both ends, text inserted at either end of the prefix
        // would also take the colour.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.startblue_50)),0,pre.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return sp;
    }

    /**
     * Returns at once for an empty URL or a null view. The view is held weakly so the pending load
     * does not keep it alive; if it has been collected, the loaded drawable is dropped.
     */
    public static void setTextDrawableFromNet(TextView textView, String urlString) {
        if (TextUtils.isEmpty(urlString) || textView == null) return;

        final WeakReference<TextView> outer = new WeakReference<>(textView);

        GlideApp.with(textView.getContext()).load(urlString)
                .transform(new AutoFillBitmapTransformation())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        TextView tv = outer.get();
                        if (tv != null) {
                            // setCompoundDrawables draws nothing without bounds, so the bounds are
                            // set to the drawable's minimum size, which comes from the already
                            // rescaled bitmap.
                            resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                            tv.setCompoundDrawables(null, null, resource, null);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Do nothing
                    }
                });
    }

    private void contactOther() {
        // Contact type 1 places a forced IVR call for this order id, type 2 asks before dialing
        // the user's number, and any other value shows a can't-call notice.
        if (mDataOrder.getCommon().getContactType() == 1) { // IVR
            if (mCallManager == null) {
                mCallManager = new CallManager(getContext());
            }
            mCallManager.setIsForceIVR(true);
            mCallManager.contactOwner(mDataOrder.getCommon().getOrderId());
        } else if (mDataOrder.getCommon().getContactType() == 2) {
            showCallDialog();
        } else {
            showCanNotCallDialog();
        }
    }

    private void showCallDialog() {
        final DataOrderDetail.OrderDetailUser user = mDataOrder.getCommon().getUser();
        // Fills the tip string with the user's name and phone number.
        String text = getContext().getString(R.string.owner_order_detail_call_tip, user.getName(), user.getHp());
        new CommonTextDialog(getContext())
                .setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(text)
                .setBtnOkText(R.string.button_ok)
                .setBtnOkListener(v -> {
                    Context context = getContext();
                    // CallPhoneUtil needs a FragmentActivity; with any other context, tapping OK
                    // places no call.
                    if (context instanceof FragmentActivity) {
                        CallPhoneUtil.callPhone((FragmentActivity) context, user.getHp());
                    }
                })
                .show();
    }

    /**
     * Offers only a "got it" button, because the cancel button is hidden.
     */
    private void showCanNotCallDialog() {
        String text = getContext().getString(R.string.owner_order_detail_can_not_call_tip);
        new CommonTextDialog(getContext())
                .setTitleTxt(R.string.dialog_title_tip)
                .setContentTxt(text)
                .setBtnOkText(R.string.button_got_it)
                .setCancelVisible(false)
                .show();
    }

    private void toIMDetailActivity(DataOrderDetail item, boolean checkRole) {
        // Opens a chat only when the user and the car are both present; the chat is opened with
        // page type 0 and no header.
        if (item != null && item.getCommon() != null && item.getCommon().getUser() != null && item.getCommon().getCar() != null) {
            toIMDetailActivity(item.getCommon().getUser().getUid(), item.getCommon().getUser().getName(),
                    item.getCommon().getUser().getAvatar(), item.getCommon().getCar().getCarId(),
                    item.getCommon().getOrderId(), item.getCommon().getCar().getRcMake(),0, checkRole, null);

        }
    }

    private void toIMDetailActivity(String uid, String name, String avatar, String carId, String orderId, String carMake, int pageType, boolean checkRole, DataIMAssist.BaseIMAssistHeader header) {
        // A literal "null" string counts as a missing uid.
        if (TextUtils.isEmpty(uid) || "null".equals(uid)) {
            return;
        }
        DataUserMe dataUserMe = UserInfoController.get().getUser();
        // Without a logged-in user, the login screen opens and the chat does not.
        if (dataUserMe == null) {
            Context context = getContext();
            context.startActivity(new Intent(context, NewLoginActivity.class));
            return;
        }
        // Roles are checked only when checkRole is true and page type is 0. A newbie is asked to
        // verify, and pending or rejected users see an alert; each of these stops here. Other
        // roles fall through into case 1 and go on to the chat.
        if (checkRole) {
            switch (pageType) {
                case 0: {
                    switch (dataUserMe.getRole()) {
                        case "newbie": {
                            new CommonTextDialog(getContext())
                                    .setTitleTxt(ResourceUtil.getString(R.string.dialog_title_tip))
                                    .setContentTxt("为了让车主更放心的把车交给您，咱们先去认证下吧？")
                                    .setBtnOkText("去认证")
                                    .setBtnOkListener(view -> toLicenseAuthenticationPage())
                                    .show();
                            return;
                        }
                        case "pending": {
                            ShowDialogUtil.showDefaultAlertDialog(getContext(), "您的车友身份正在审核中，请再稍等片刻。审核通过后即可开始对话了");
                            return;
                        }
                        case "rejected": {
                            ShowDialogUtil.showDefaultAlertDialog(getContext(), "您的车友身份未通过平台认证，暂不能使用私信功能");
                            return;
                        }
                        default:
                            break;
                    }
                }
                case 1:
                    break;
            }
        }
        // The conversation type is the lowercased name of PRIVATE; the role is "1" in owner mode
        // and "0" otherwise; the rent type is the page type.
        ARouter.getInstance().build("/message/im_detail")
                .withString("extra_im_conversation_type", Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .withString("extra_title", name)
                .withString("extra_im_target_id", uid)
                .withSerializable("extra_im_header", header)
                .withString("extra_portrait", avatar)
                .withString("extra_car_id", carId)
                .withString("order_id", orderId)
                .withString("extra_make", carMake)
                .withString("extra_role", String.valueOf(mIsOwnerOrder ? 1 : 0))
                .withInt("extra_rent_type", pageType)
                .navigation(getContext());
    }

    /**
     * Requires the view's context to be a BaseActivity, because it is cast directly.
     */
    private void toLicenseAuthenticationPage() {
        LoginManager loginManager = new LoginManager();
        loginManager.gotoApplyRenter((BaseActivity) getContext());
    }


    /**
     * Rescales a bitmap so that an image made for screen density 3 keeps the same physical size on
     * the current screen. Instances hold no state, so all of them are equal and share one cache
     * key, and Glide caches their results together.
     */
    public static final class AutoFillBitmapTransformation extends BitmapTransformation {
        /**
         * Used for both the disk cache key and hashCode; changing it makes previously cached
         * transformed images miss.
         */
        private static final String ID = "com.alvotra.android.AutoFillBitmapTransformation";

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Ignores the pool and the requested size; the output depends only on the screen
            // density.
            return handleImage(toTransform);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof AutoFillBitmapTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        public static Bitmap handleImage(Bitmap bitmap) {
            float scaleRatio = Utils.getScreenDensity();
            // At density 3 the bitmap is returned unchanged. Otherwise the scale is density/3: at
            // density 2 a 90x30 bitmap becomes 60x20.
            if (scaleRatio == 3) return bitmap;
            scaleRatio /= 3;
            int bW = bitmap.getWidth();
            int bH = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleRatio, scaleRatio);
            try {
                // Creates a filtered, scaled copy; if creation throws, the original bitmap is
                // returned.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bW, bH, matrix, true);
            } catch (Exception ignored) {
            }
            return bitmap;
        }
    }
}
