/*
 * Shows a bottom-docked share sheet that offers invitation and sharing channels to a logged-in
 * user. onCreate passes a join point and a closure to TraceActivity's advice, and that closure
 * runs onCreateAroundBody. The body checks login, binds the layout and injects the intent extras.
 * Then initViews and initData run: the list of channels depends on mType, and mCode decides
 * between using the passed data and requesting it through MineRequest. Loaded data is stored in
 * the ShareFactory singleton, and the top tip, the invitation code row and every share action read
 * from there. A share-result RxBus event can close the sheet. The finish override turns off
 * transition animations.
 */
package com.alvotra.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.controller.ShareFactory;
import com.alvotra.android.mine.controller.WeiboManager;
import com.alvotra.android.mine.databinding.ActivityNewInvitationBinding;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.controller.third.WXManager;
import com.alvotra.common.model.ColorWord;
import com.alvotra.common.model.DataInvitationCode;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 分享有礼页面
 */
public class NewInvitationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the same key the injector reads into mCode.
     */
    public static final String EXTRA_CODE = "code";

    /**
     * Built once in the static initializer. Each onCreate call uses it to create its join point.
     */
    private static JoinPoint.StaticPart sOnCreateStaticPart;

    /**
     * These fields are package-private so the injector in the same package can assign them. They
     * are filled before initViews and initData read them.
     */
    String mValue;
    String mType;
    DataInvitationCode mCode;

    /**
     * Only assigned once the login check has passed. When onCreate returns early it stays null.
     */
    private ActivityNewInvitationBinding mBinding;
    /**
     * Filled once by initShareData. The adapter shows this same list.
     */
    private final List<ShareEntity> mShareList = new ArrayList<>();

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("NewInvitationActivity.java", NewInvitationActivity.class);
        // Describes onCreate(Bundle) as a method-execution join point for the trace aspect.
        sOnCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.NewInvitationActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 74);
    }

    /**
     * The real onCreate logic. It is reached only through NewInvitationActivity$AjcClosure1 when
     * the trace advice proceeds.
     */
    static final void onCreateAroundBody(NewInvitationActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // super.onCreate must run before any window or content-view work.
        activity.superOnCreate(savedInstanceState);
        // A guest is sent to the login screen and this sheet closes without ever inflating its
        // layout.
        if (!UserInfoController.get().isUserLogin()) {
            activity.startActivity(new Intent(activity, NewLoginActivity.class));
            activity.finish();
            return;
        }
        activity.mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_new_invitation);
        // Injection has to come after setContentView and before initViews and initData, because
        // initData reads mCode, mType and mValue.
        ARouter.getInstance().inject(activity);
        activity.initViews();
        activity.initData();
        // Widens the window to full width and docks it at the bottom, which gives the sheet
        // layout.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.getWindow().setAttributes(layoutParams);
        // The "other" default is set only after initData has run. Both the channel list and the
        // share request therefore see the raw extra.
        if (TextUtils.isEmpty(activity.mType)) {
            activity.mType = "other";
        }
        // Event EVENT_CODE_WEI_XIN_SHARE_RESULT closes this sheet only when its content is the Integer 0; other values
        // are ignored.
        RxBus.withActivity(activity).setEventCode(RxBusConstant.EVENT_CODE_WEI_XIN_SHARE_RESULT).onNext(activity::onCloseEvent).create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace advice gets a closure over this activity, the Bundle and the join point; the
        // closure runs onCreateAroundBody.
        try {
            // The real body runs through the APM trace aspect
            JoinPoint joinPoint = Factory.makeJP(sOnCreateStaticPart, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new NewInvitationActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the advice as it is, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Expects the event content to be an Integer.
     */
    private void onCloseEvent(RxEvent event) throws Exception {
        Integer isWay = (Integer) event.getContent();
        if (isWay == 0) {
            finish();
        }
    }

    /**
     * Passing 0, 0 turns off the exit animation on every close, including cancel, QR and
     * share-result closes.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void initViews() {
        mBinding.layoutInvitationCode.setOnClickListener(this);
        // The cancel button colour is set in code, not in the layout.
        mBinding.shareCancelBtn.setTextColor(getResources().getColor(R.color.common_font_color_3));
        mBinding.shareCancelBtn.setOnClickListener(this);
    }

    /**
     * initShareData runs first so the list is visible even while data loads. A passed mCode skips
     * the network entirely.
     */
    private void initData() {
        initShareData();
        if (mCode != null) {
            onHandleRefreshProgress(false);
            onHandleRefreshData(mCode);
        } else {
            getShareInfo();
        }
    }

    /**
     * Always adds WeChat friend, Moments and Weibo. A fourth QR-code entry is added only when
     * mType is exactly "car_detail".
     */
    @SuppressWarnings("unchecked")
    private void initShareData() {
        mShareList.add(new ShareEntity(R.drawable.ic_share_weixin, R.string.share_to_weixin));
        mShareList.add(new ShareEntity(R.drawable.ic_share_pengyou, R.string.share_to_pengyou));
        mShareList.add(new ShareEntity(R.drawable.ic_share_weibo, R.string.share_to_weibo));
        if ("car_detail".equals(mType)) {
            mShareList.add(new ShareEntity(R.drawable.ic_share_qrcode, R.string.share_to_qr_code));
        }
        ShareAdapter adapter = new ShareAdapter(mShareList);
        mBinding.rvShare.setAdapter(adapter);
        // Clicks are dispatched on the entity's string resource id, which is the only field that
        // tells the channels apart.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ShareEntity entity = adapter.getItem(position);
            if (entity == null) {
                return;
            }
            // Stays empty when no branch matches, and the tracking call below still sends it.
            String channel = "";
            if (entity.strRId == R.string.share_to_pengyou) {
                //分享朋友圈
                channel = "circle";
                // Share content comes from ShareFactory, so it reflects whatever
                // onHandleRefreshData last stored there.
                WXManager.getInstance().share2WXPengYou(ShareFactory.getInstance().getFriendShift(), null);
            } else if (entity.strRId == R.string.share_to_weixin) {
                //分享微信好友
                channel = "friend";
                WXManager.getInstance().share2Weixin(ShareFactory.getInstance().getWxShift(), null);
            } else if (entity.strRId == R.string.share_to_qr_code) {
                //分享二维码或图片
                channel = "car_picture";
                // The QR entry does not share anything itself. It returns RESULT_OK and closes,
                // and the caller acts on that result.
                setResult(RESULT_OK);
                finish();
            } else if (entity.strRId == R.string.share_to_weibo) {
                //分享到微博
                channel = "sina";
                WeiboManager.getInstance().share2Weibo(this,ShareFactory.getInstance().getWeiboShift());
            }
            // The click is tracked on every tap that reaches here. An empty mValue is reported as
            // "no_value".
            Map<String, String> params = new HashMap<>();
            params.put("car_id_pp", TextUtils.isEmpty(mValue) ? "no_value" : mValue);
            params.put("share_channel", channel);
            TrackingUtil.trackingClick("901545645064", PageType.SHORT_RENT_CAR_DETAIL, getClass().getSimpleName(), params);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The invitation-code row copies the code text that is currently shown.
        if (id == R.id.layout_invitation_code) {
            copyToClip(mBinding.tvInvitationCode.getText().toString());
        } else if (id == R.id.share_cancel_btn) {
            finish();
        }
    }

    /**
     * Hides the share content while the progress dialog is shown, and shows it again once loading
     * ends.
     */
    private void onHandleRefreshProgress(boolean show) {
        if (show) {
            mBinding.layoutShareContent.setVisibility(View.GONE);
            showProgressDialog();
        } else {
            mBinding.layoutShareContent.setVisibility(View.VISIBLE);
            hideProgressDialog();
        }
    }

    /**
     * The code is stored in ShareFactory first, because refreshTopWorld, getInvitationCode and the
     * share clicks all read it from there.
     */
    private void onHandleRefreshData(DataInvitationCode code) {
        ShareFactory.getInstance().setInvitation(code);
        //设置顶部文案
        refreshTopWorld();
        String invitationCodeStr = ShareFactory.getInstance().getInvitationCode();
        // If the factory has no invitation code, the copy row is hidden.
        if (Utils.isEmpty(invitationCodeStr)) {
            mBinding.layoutInvitationCode.setVisibility(View.GONE);
        } else {
            mBinding.layoutInvitationCode.setVisibility(View.VISIBLE);
            mBinding.tvInvitationCode.setText(invitationCodeStr);
        }
    }

    /**
     * Sends mType and mValue as they are at this point. On failure it shows the server's message,
     * or the local fallback string when that message is empty.
     */
    private void getShareInfo() {
        onHandleRefreshProgress(true);
        RXLifeCycleUtil.request(MineRequest.getInstance().share(mType, mValue), this, new RXLifeCycleUtil.RequestCallback3<DataInvitationCode>() {
            @Override
            public void onSuccess(DataInvitationCode data) {
                onHandleRefreshProgress(false);
                onHandleRefreshData(data);
            }

            @Override
            public void onFail(int code, String message) {
                onHandleRefreshProgress(false);
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.show(R.string.invitation_share_failed);
                } else {
                    ToastUtil.show(message);
                }
            }
        });
    }

    /**
     * Each row shows the entity's icon and its name string using the adapter_share layout.
     */
    private class ShareAdapter extends BaseQuickAdapter<ShareEntity, BaseViewHolder> {

        ShareAdapter(List<ShareEntity> list) {
            super(R.layout.adapter_share, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ShareEntity entity) {
            baseViewHolder.setImageResource(R.id.share_icon, entity.iconRId);
            baseViewHolder.setText(R.id.share_name, entity.strRId);
        }
    }

    /**
     * One share channel, described by an icon resource and a label resource.
     */
    private class ShareEntity {

        int iconRId;
        /**
         * The label id is final because the click handler uses it as the channel's identity.
         */
        final int strRId;

        ShareEntity(int iconRId, int strRId) {
            this.iconRId = iconRId;
            this.strRId = strRId;
        }
    }

    /**
     * Puts the code on the system clipboard as plain text, then confirms with a toast.
     */
    private void copyToClip(String code) {
        ClipboardManager cm = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("invitation code", code);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtil.show(R.string.invitation_code_copy_done);
    }

    /**
     * Builds the top tip from ShareFactory's text and colour map. With no text, the tip view is
     * hidden.
     */
    private void refreshTopWorld() {

        String original = ShareFactory.getInstance().getTop();
        if (TextUtils.isEmpty(original)) {
            mBinding.tvTip.setVisibility(View.GONE);
            return;
        }

        // Each key is matched as literal text and replaced with a font tag.
        // For example, top "Get 50 yuan" with key "50" and color ff0000 becomes "Get <font
        // color=#ff0000>…</font> yuan". Replacement order follows map iteration, so an earlier tag
        // can be matched by a later key.
        Map<String, ColorWord> colorWorldsList = ShareFactory.getInstance().getTopColorWorlds();
        if (colorWorldsList != null && !colorWorldsList.isEmpty()) {
            Set<String> keys = colorWorldsList.keySet();
            for (String key : keys) {
                ColorWord colorWord = colorWorldsList.get(key);
                original = original.replace(key, "<font color=#" + colorWord.getColor() + ">" + colorWord.getText() + "</font>");
            }
        }
        // Html.fromHtml turns the inserted font tags into coloured spans.
        mBinding.tvTip.setText(Html.fromHtml(original));
    }

    /**
     * The unchecked cast erases to Throwable, so checked exceptions escape without being declared.
     * The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body reach super.onCreate, which it cannot call directly.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
