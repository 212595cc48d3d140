/*
 * Base activity that hooks shared setup into the Android lifecycle. onCreate records the analytics
 * source page, registers with ActivityMangerHelper, listens for a foreground broadcast and
 * subscribes to role and user-sync events on RxBus, and onDestroy undoes the manager entry and the
 * receiver. setContentView drives a fixed initHeader, initViews, initData sequence, so subclasses
 * fill in their views after the standard header is bound. Toasts and alert dialogs go through a
 * Handler that holds the activity weakly, so callers on other threads reach the handler's queue,
 * and nothing queued runs once the activity is finishing. The permission helpers for calling,
 * contacts and location/phone state use request codes that onPermissionsDenied also reads, and
 * intents launched through startActivity or startActivityForResult inherit the auto-goto entity
 * unless they already carry one.
 */
package com.alvotra.android.activity.base;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alvotra.android.ActivityMangerHelper;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.entity.AutoGotoEntity;
import com.alvotra.android.dialog.WebViewAlertDialog;
import com.alvotra.android.manager.AnalyticsFactory;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.android.ui.common.other.CommonToast;
import com.alvotra.android.util.BusConstants;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.BaseActivity;
import com.alvotra.common.permission.AfterPermissionGranted;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.alvotra.common.permission.PPPermissions;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.RxEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

public class BasePPActivity extends BaseActivity {

    /**
     * Message what-codes handled by BaseHandler; showToast and showLongToast post them with the
     * text as obj.
     */
    public static final int HANDLER_SHOW_TOAST = 0x1111;
    public static final int HANDLER_SHOW_LONG_TOAST = 0x4444;

    protected BasePPActivity mContext = null;
    protected AlvoTraApplication mAlvoTraApplication = null;
    protected Gson mGson = null;

    protected boolean isActive = true;//当前是否激活

    protected int mCurrentRole = AlvoTraApplication.getContext().getCurrentRole();//当前角色

    /**
     * Uses the same "goto" key that startActivity and startActivityForResult write into outgoing
     * intents.
     */
    @SavedInstanceState("goto")
    public AutoGotoEntity mAutoGotoEntity = null;
    /**
     * Created during field initialization, so it is bound to the Looper of the thread constructing
     * the activity, and it holds the activity only weakly.
     */
    private BaseHandler mHandler = new BaseHandler(this);
    private String mFrom = null;
    /**
     * The request codes are distinct because onPermissionsDenied picks its rationale text by code,
     * and each request method is annotated with its own code.
     */
    protected static final int RC_PHONE_PERM = 0x7802;
    /**
     * Number saved by callPhone so that requestCallPerm, which takes no arguments, can dial it
     * after the permission prompt; it is not cleared after the call.
     */
    private String mTmpPhone;
    protected static final int RC_CONTRACT_PERM = 0x7803;
    protected static final int RC_LOCATION_PHONESTATE_PERM = 0x7804;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // Consumes the source left by the previous page, then resets it to "FromNative" so the
        // next page gets that value unless it is overridden before launch; onResume replays mFrom
        // each time this page returns to the front.
        mFrom = AnalyticsFactory.getInstance().getNextPageFrom();
        AnalyticsFactory.getInstance().setNextPageFrom("FromNative");
        mAlvoTraApplication = AlvoTraApplication.getContext();
        mGson = mAlvoTraApplication.provideGson();
        // Both this registration and the receiver below are undone in onDestroy, so the two calls
        // must stay paired with that cleanup.
        ActivityMangerHelper.getInstance().addActivity(mContext);
        // Every live instance registers, so one ACTION_APP_FOREGROUND broadcast reaches
        // runForeground on all of them, including the sender.
        registerReceiver(activeReceiver, new IntentFilter(ACTION_APP_FOREGROUND));
        RxBus.withActivity(this).setEventCode(BusConstants.EVENTCODE_ROLE_CHANGED)
                .onNext(new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {
                        // EVENTCODE_ROLE_CHANGED carries the new role as an int; onRoleChanged runs only
                        // when it differs from the role cached at construction.
                        int role = (int) rxEvent.getContent();
                        if (mCurrentRole != role) {
                            mCurrentRole = role;
                            onRoleChanged();
                        }
                    }
                }).create();
        RxBus.withActivity(this).setEventCode(BusConstants.EVENTCODE_SYNC_USER_ME)
                .onNext(new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {
                        // EVENTCODE_SYNC_USER_ME carries an action id: 0 means login status changed, 1 means
                        // user data changed, other values are ignored.
                        int actionId = (int) rxEvent.getContent();
                        if (actionId == BusConstants.USER_LOGIN_STATUS_CHANGED) {
                            onLoginStatusChanged();
                        } else if (actionId == BusConstants.USER_DATA_CHANGED) {
                            onUserDataChanged();
                        }
                    }
                }).create();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Order matters: initHeader binds the shared header views first, so subclass initViews and
        // initData can already call setHeaderTitle or the header getters. Only this layout-id
        // overload runs the hooks; setContentView(View) does not.
        super.setContentView(layoutResID);
        initHeader();
        initViews();
        initData();
    }

    private ImageButton mHeaderLeft;
    private Button mHeaderRight;
    private TextView mHeaderTitle;

    protected void initHeader() {
        // Each header view is optional; a layout without these ids leaves the fields null, the
        // setters do nothing and the getters return null.
        mHeaderLeft = (ImageButton) findViewById(R.id.btn_left);
        if (mHeaderLeft != null) {
            mHeaderLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hideSoftInput(v);
                    onBackPressed();
                }
            });
        }

        mHeaderRight = (Button) findViewById(R.id.btn_right);
        if (mHeaderRight != null) {
            // The right button and the title start INVISIBLE, which keeps their layout space;
            // setHeaderTitle or setEmptyTitle makes the title visible.
            mHeaderRight.setVisibility(View.INVISIBLE);
        }

        mHeaderTitle = (TextView) findViewById(R.id.tv_title);
        if (mHeaderTitle != null) {
            mHeaderTitle.setVisibility(View.INVISIBLE);
        }
    }

    protected void translucentStatusBar() {
        int statusBarHeight = Utils.getStatusBarHeight(mContext);
        // The translucent flag is applied only from KITKAT and only when Utils reports a non-zero
        // status bar height; in that case alone the shared state factory also gets
        // setCanTransluteBar(true).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && statusBarHeight != 0) {
            AlvoTraApplication.getContext().provideUniqueStateFactory().setCanTransluteBar(true);
            Window window = mContext.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // OR-ing keeps every flag already set on the window.
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
    }

    protected void setTranslucentStausBar() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected Button getHeaderRightButton() {
        return mHeaderRight;
    }

    protected ImageButton getHeaderLeftButton() {
        return mHeaderLeft;
    }

    protected TextView getHeaderTitleView() {
        return mHeaderTitle;
    }

    protected void setHeaderTitle(int id) {
        // Non-positive ids are ignored, so passing 0 leaves the current title untouched.
        if (id <= 0) {
            return;
        }

        if (mHeaderTitle != null) {
            mHeaderTitle.setVisibility(View.VISIBLE);
            mHeaderTitle.setText(id);
        }
    }

    protected void setHeaderTitle(String title) {
        // Null or empty text is ignored and does not clear the title; setEmptyTitle is the way to
        // show a blank title.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (mHeaderTitle != null) {
            mHeaderTitle.setVisibility(View.VISIBLE);
            mHeaderTitle.setText(title);
        }
    }

    protected void setEmptyTitle() {
        if (mHeaderTitle == null) {
            return;
        }

        mHeaderTitle.setVisibility(View.VISIBLE);
        mHeaderTitle.setText("");
    }

    public static final String ACTION_APP_FOREGROUND = "com.alvotra.android.ACTION_APP_FOREGROUND";

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // isActive is cleared only in onStop when the whole app has gone to the background, so the
        // broadcast goes out when an activity stopped in that state resumes, not on ordinary moves
        // between screens.
        if (!isActive) {
            isActive = true;
            L.i("base : pp is running foreground");
            sendBroadcast(new Intent(ACTION_APP_FOREGROUND));
        }
        // Each later page sets its own source in onResume, so this restores this page's value
        // whenever it becomes visible again.
        AnalyticsFactory.getInstance().setFrom(mFrom);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!Utils.isAppOnForeGround()) {
            L.i("base : pp is running background");
            isActive = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy; a receiver registered in onCreate and never removed
        // leaks the activity.
        ActivityMangerHelper.getInstance().delActivity(mContext);
        unregisterReceiver(activeReceiver);
        super.onDestroy();
    }

    private final BroadcastReceiver activeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mContext == null) {
                return;
            }

            String action = intent.getAction();
            // Only this action is handled; runForeground is an empty hook here.
            if (ACTION_APP_FOREGROUND.equals(action)) {
                runForeground();
            }
        }
    };

    protected void runForeground() {

    }

    /**
     * Unlike startActivity, this attaches mAutoGotoEntity even when it is null, so a "goto" key is
     * present on every intent started for a result through this method.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        //Intent中未带goto时，附加当前的自动跳转信息
        if (!intent.hasExtra("goto"))
            intent.putExtra("goto", mAutoGotoEntity);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Intent intent) {
        //Intent中未带goto且存在自动跳转信息时才附加
        if (!intent.hasExtra("goto") && mAutoGotoEntity != null)
            intent.putExtra("goto", mAutoGotoEntity);
        super.startActivity(intent);
    }

    public Handler getHandler() {
        return mHandler;
    }


    /**
     * Static with a WeakReference, so queued messages do not keep a finished activity reachable.
     */
    public static class BaseHandler extends Handler {

        final WeakReference<BasePPActivity> outer;

        public BaseHandler(BasePPActivity baseActivity) {
            outer = new WeakReference<BasePPActivity>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final BasePPActivity activity = outer.get();
            // isDestroyed is queried only above JELLY_BEAN. Once the activity is gone or
            // finishing, every pending message and posted Runnable on this handler is dropped,
            // including queued dialogs.
            if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && activity.isDestroyed())) {
                removeCallbacksAndMessages(null);
                return;
            }

            // Other what-codes are ignored; text sent by showToast and showLongToast is already
            // known to be non-empty.
            switch (msg.what) {
                case HANDLER_SHOW_TOAST:
                    CommonToast.show(activity, msg.obj.toString(), Toast.LENGTH_SHORT);
                    break;
                case HANDLER_SHOW_LONG_TOAST:
                    CommonToast.show(activity, msg.obj.toString(), Toast.LENGTH_LONG);
                    break;
            }

        }

    }

    public void showToast(int resId) {
        if (mContext == null) {
            return;
        }
        showToast(mContext.getString(resId));
    }

    public void showToast(String text) {
        if (TextUtils.isEmpty(text) || mHandler == null || mContext == null) {
            return;
        }
        // Going through the handler lets other threads call this; the toast appears when the
        // handler's Looper processes the message, and not at all if the activity is finishing by
        // then.
        mHandler.obtainMessage(HANDLER_SHOW_TOAST, text).sendToTarget();
    }

    public void showLongToast(int resId) {
        if (mContext == null) {
            return;
        }
        showLongToast(mContext.getString(resId));
    }

    public void showLongToast(String text) {
        if (TextUtils.isEmpty(text) || mHandler == null || mContext == null) {
            return;
        }
        mHandler.obtainMessage(HANDLER_SHOW_LONG_TOAST, text).sendToTarget();
    }

    public void showDefaultWebviewDialog(String url) {
        // Shown right away on the calling thread, unlike the alert dialogs, which are posted to
        // the handler.
        WebViewAlertDialog dialog = new WebViewAlertDialog(mContext);
        dialog.setUrl(url);
        dialog.show();
    }

    public void showDefaultAlertDialog(int resId) {
        // Uses the default tip title and got-it button text, with no click listener.
        showDefaultAlertDialog(R.string.dialog_title_tip, resId, R.string.button_got_it);
    }

    public void showDefaultAlertDialog(String bodyText) {
        showDefaultAlertDialog(R.string.dialog_title_tip, bodyText, R.string.button_got_it);
    }

    public void showDefaultAlertDialog(int titleResId, int bodyResId, int btnTextResId, CommonBaseDialog.CommonDialogListener listener) {
        showDefaultAlertDialog(getResources().getString(titleResId), getResources().getString(bodyResId), getResources().getString(btnTextResId), listener);
    }

    public void showDefaultAlertDialog(int titleResId, String bodyText, int btnTextResId, CommonBaseDialog.CommonDialogListener listener) {
        showDefaultAlertDialog(getResources().getString(titleResId), bodyText, getResources().getString(btnTextResId), listener);
    }

    public void showDefaultAlertDialog(int titleResId, String bodyText, int btnTextResId) {
        showDefaultAlertDialog(getResources().getString(titleResId), bodyText, getResources().getString(btnTextResId));
    }

    public void showDefaultAlertDialog(int titleResId, int bodyResId, int btnTextResId) {
        showDefaultAlertDialog(getResources().getString(titleResId), getResources().getString(bodyResId), getResources().getString(btnTextResId));
    }

    public void showDefaultAlertDialog(final String title, final String bodyText, final String btnText) {
        // Posted rather than shown directly so it can be called from other threads;
        // isActivityAlive is checked when the Runnable runs because the activity may have finished
        // after the post.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isActivityAlive(BasePPActivity.this)) {
                    return;
                }
                CommonDialog dialog = new CommonDialog(BasePPActivity.this, title, bodyText);
                dialog.getBtnOk().setTextColor(ResourceUtil.getColor(R.color.startblue_50));
                dialog.setBtnOkText(btnText, null).show();
            }
        });
    }

    /**
     * Same flow as the three-argument version, except that the listener is attached to the OK
     * button.
     */
    public void showDefaultAlertDialog(final String title, final String bodyText, final String btnText, final CommonBaseDialog.CommonDialogListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isActivityAlive(BasePPActivity.this)) {
                    return;
                }
                CommonDialog dialog = new CommonDialog(BasePPActivity.this, title, bodyText);
                dialog.getBtnOk().setTextColor(ResourceUtil.getColor(R.color.startblue_50));
                dialog.setBtnOkText(btnText, listener).show();
            }
        });
    }

    public void callPhone(String phoneNum) {
        // Empty numbers return before mTmpPhone is touched, so any number stored earlier stays in
        // place.
        if (Utils.isEmpty(phoneNum)) {
            return;
        }
        mTmpPhone = phoneNum;
        requestCallPerm();
    }

    @AfterPermissionGranted(RC_PHONE_PERM)
    public void requestCallPerm() {
        // Null means callPhone has not supplied a number yet, so nothing is dialed.
        if (mTmpPhone == null) {
            return;
        }

        String gpermission = Manifest.permission.CALL_PHONE;
        if (PPPermissions.hasPermissions(mContext, gpermission)) {
            // ACTION_CALL places the call directly and needs CALL_PHONE; startActivity here also
            // attaches the "goto" entity when one is set.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTmpPhone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // The prompt carries a rationale, and the result comes back under RC_PHONE_PERM, the
            // same code this method is annotated with.
            PPPermissions.requestPermissions(
                    mContext,
                    getString(R.string.permission_need_call_phone),
                    RC_PHONE_PERM,
                    gpermission);
        }
    }

    @AfterPermissionGranted(RC_CONTRACT_PERM)
    public void requestContractPerm() {
        String permission = Manifest.permission.READ_CONTACTS;
        if (PPPermissions.hasPermissions(mContext, permission)) {
            // The granted path continues in excuteContractPerm, which is empty here.
            excuteContractPerm();
        } else {
            PPPermissions.requestPermissions(
                    mContext,
                    getString(R.string.permission_need_read_contract),
                    RC_CONTRACT_PERM,
                    permission);
        }
    }

    protected void excuteContractPerm() {
    }

    @AfterPermissionGranted(RC_LOCATION_PHONESTATE_PERM)
    public void requestLocationAndPhoneStatePerms() {
        // The three permissions are checked and requested together under one request code.
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
        if (PPPermissions.hasPermissions(mContext, permissions)) {
            excuteLocationAndPhoneStatePerms();
        } else {
            PPPermissions.requestPermissions(
                    mContext,
                    getString(R.string.permission_need_read_location_phone_state),
                    RC_LOCATION_PHONESTATE_PERM,
                    permissions);
        }
    }

    protected void excuteLocationAndPhoneStatePerms() {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        String rationale = null;
        // Example: a contacts denial arrives as RC_CONTRACT_PERM and the never-ask text is
        // formatted with the contacts label; if some perm was permanently denied, the app-settings
        // dialog is shown. Any other code leaves rationale null and falls through to super.
        if (requestCode == RC_LOCATION_PHONESTATE_PERM) {
            rationale = getString(R.string.permission_need_certain_perms_never_ask, getString(R.string.permission_location_phone_state));
        } else if (requestCode == RC_CONTRACT_PERM) {
            rationale = getString(R.string.permission_need_certain_perms_never_ask, getString(R.string.permission_read_contract));
        } else if (requestCode == RC_PHONE_PERM) {
            rationale = getString(R.string.permission_need_certain_perms_never_ask, getString(R.string.permission_call_phone));
        }
        if (rationale != null && PPPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale(rationale).build().show();
        } else {
            super.onPermissionsDenied(requestCode, perms);
        }
    }

    /**
     * 实现双击滚动到顶部的效果
     *
     * @param head     滚动到顶部的view
     * @param scroller 需要滚动的view，如ListView， ScrollView等
     */
    public void setScroll2TopView(View head, final View scroller) {
        // Both views are required; if either is null, no listener is installed.
        if (scroller == null || head == null) {
            return;
        }
        final GestureDetector mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown makes onTouch consume ACTION_DOWN, so the head view
                // keeps receiving the later events the detector needs to recognise a double tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scroller instanceof ScrollView) {
                    ((ScrollView) scroller).fullScroll(ScrollView.FOCUS_UP);
                } else if (scroller instanceof ListView) {
                    // Empty ListView and RecyclerView adapters are skipped instead of scrolled,
                    // and a WebView is moved at once with scrollTo(0, 0).
                    if (((ListView) scroller).getAdapter().getCount() > 0) {
                        ((ListView) scroller).smoothScrollToPosition(0);
                    }
                } else if (scroller instanceof RecyclerView) {
                    if (((RecyclerView) scroller).getAdapter().getItemCount() > 0) {
                        ((RecyclerView) scroller).smoothScrollToPosition(0);
                    }
                } else if (scroller instanceof WebView) {
                    scroller.scrollTo(0, 0);
                }
                // Any other scroller type is left where it is, and the double tap is not reported
                // as consumed.
                return false;
            }

        });

        head.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }


    /**
     * 当前页面是否可操作
     *
     * @return 当前页面可操作
     */
    public static <T extends BasePPActivity> boolean isActivityAlive(T activity) {
        // Called by the posted dialog Runnables; a null activity counts as not alive.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Hooks called by the RxBus subscribers registered in onCreate; all are empty here, so a
     * subclass that does not override them ignores these events.
     */
    protected void onRoleChanged() {
    }

    protected void onLoginStatusChanged() {
    }

    protected void onUserDataChanged() {
    }
}
