/*
 * Main tabbed screen that builds a bottom tab bar and a matching set of fragments for the user's
 * current role, then switches between them by route path, hiding the old fragment and adding or
 * showing the new one. Route paths are the shared keys: they index both the fragment and tab maps
 * and are also the fragment-manager tags that selectedMenu compares. RxBus events select tabs,
 * rebuild the set on a role change and react to login changes. Launch and new intents are passed
 * to the push and URI handlers, and a logged-in user is checked for a pending user protocol on
 * each start.
 */
package com.alvotra.android.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.databinding.ActivityContentBinding;
import com.alvotra.android.handlercenter.PushHandler;
import com.alvotra.android.handlercenter.UriHandler;
import com.alvotra.android.manager.GetuiPushFactory;
import com.alvotra.android.message.PPIMContext;
import com.alvotra.android.widget.PPTabView;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.arouter.MessageService;
import com.alvotra.common.model.DataUserProtocol;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RXLifeCycleUtil.RequestCallback3;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.WebViewAlertDialog;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.alvotra.upgrade.UpgradeManager;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import tech.cylavik.component.network.DeviceId;
import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * Back presses only leave the activity when two arrive within 2000 ms of each other.
 */
public class AlvoTraActivity extends BaseActivity {

    /**
     * Fragments keyed by route path in insertion order; cleared and refilled by initFragments,
     * read by getFragment.
     */
    private LinkedHashMap<String, Fragment> mFragments = new LinkedHashMap<>();
    /**
     * Tab views keyed by the same route paths; selectedMenu walks every entry to set each tab's
     * selected state.
     */
    private LinkedHashMap<String, PPTabView> mTabs = new LinkedHashMap<>();
    /**
     * Fragment now shown in layout_content, or null right after initFragments so the next
     * selectedMenu hides nothing.
     */
    private Fragment mCurrentFragment;
    private ActivityContentBinding mBinding;
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private long mExitTime = 0;
    private PushHandler mPushHandler = new PushHandler(this);
    private UriHandler mUriHandler = new UriHandler(this);
    /**
     * Kept so onStart can tell whether a protocol dialog is already on screen.
     */
    private WebViewAlertDialog mWebViewDialog;
    /**
     * Set when the message tab is tapped while logged out; a later login then jumps straight to
     * that tab.
     */
    private boolean wantMessageFragmentAndNotLogin;

    /**
     * Filled by the ARouter inject call in onCreate, which runs before onResume first uses it.
     */
    @Autowired
    MessageService messageService;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("splash","main start: "+System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        initPermissions();
        ARouter.getInstance().inject(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_content);
        initFragments();
        registerEvent();

        // 处理个推推送
        Intent intent = getIntent();
        // An activity relaunched from recents gets its old intent back, so push and URI handling
        // are skipped there to avoid replaying a stale notification or link.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            mPushHandler.handlerClickPush(intent.getExtras());
            mUriHandler.handlerIntent(intent);
        }
        ((AlvoTraApplication) getApplication()).initThirdPartySdk();
        //初始化推送
        GetuiPushFactory.getInstance().bindPush();
        // 初始化即时通讯连接
        PPIMContext.getInstance().connect(null);

        // 如果后台关闭推送，则重新打开
        if (!PushManager.getInstance().isPushTurnedOn(this)) {
            // Unbinds first, turns push back on and binds again when push has been switched off.
            GetuiPushFactory.getInstance().unBindPush();
            PushManager.getInstance().turnOnPush(this);
            GetuiPushFactory.getInstance().bindPush();
        }

        UpgradeManager upgradeManager = new UpgradeManager(this);
        upgradeManager.checkVersion(Constants.FILES_DIR, Utils.getVerName(), Constants.APP_ID, UserInfoController.get().getOriginUserID(), false);
    }

    private void initPermissions() {
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        };
        RxPermissions rxPermissions = new RxPermissions(this);
        // Requesting several permissions at once emits a single boolean that is true only when
        // every one was granted.
        rxPermissions.request(perms)
                .compose(this.<Boolean>bindUntil())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        DeviceId.clear();
                        // After a grant, the cached device ID is cleared and read again into
                        // PhoneInfoHelper.IMEI; any denial opens the app settings dialog instead.
                        PhoneInfoHelper.IMEI = DeviceId.get(AlvoTraActivity.this);
                    } else {
                        // Oups permission denied
                        new AppSettingsDialog.Builder(AlvoTraActivity.this).build().show();
                    }
                });
    }

    private void registerEvent() {
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_NOTIFY_HOME_TO_SHORT_RENT)
                .onNext(rxEvent -> selectedMenu("/create_order/search_car_fragment"))
                .create();

        // Home-screen shortcuts for short and long rent arrive as these two events and just select
        // the matching tab.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_NOTIFY_HOME_TO_LONG_RENT).onNext(rxEvent -> selectedMenu("/long_rent/long_rent_fragment")).create();

        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_MESSAGE_ARRIVED)
                .onNext(rxEvent -> {
                    // Only event type 1 refreshes the badge; other types are ignored here.
                    int eventType = (int) rxEvent.getContent();
                    if (eventType == 1) {
                        refreshRedDot();
                    }
                })
                .create();

        // A role change rebuilds the whole tab and fragment set, since renters and owners get
        // different tabs.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_ROLE_CHANGED)
                .onNext(rxEvent -> initFragments())
                .create();

        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_SYNC_USER_ME)
                .onNext(rxEvent -> onLoginStatusChanged())
                .create();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity receives later pushes and links here instead of in onCreate.
        mPushHandler.handlerClickPush(intent.getExtras());
        mUriHandler.handlerIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshRedDot reads whatever counts the service holds right after the request is
        // started.
        messageService.requestUnreadMessage();
        refreshRedDot();
    }

    /**
     * 显示小红点数量
     */
    public void refreshRedDot() {
        // The badge is the sum of private and system unread counts, e.g. 3 private plus 2 system
        // shows 5; nothing happens while the message tab is absent.
        PPTabView tabView = mTabs.get("/message/message_fragment");
        if (tabView != null) {
            int count = messageService.getPrivateUnreadCount()+messageService.getSystemUnreadCount();
            tabView.setBadgeCount(count);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skipping the check while the dialog is showing keeps a second protocol dialog from
        // stacking on the first.
        if (UserInfoController.get().isUserLogin() && (mWebViewDialog == null || !mWebViewDialog.isShowing())) {
            checkUserProtocol();
        }
    }

    /**
     * 用户协议
     */
    private void checkUserProtocol() {
        RequestCallback3<DataUserProtocol> callback3 = new RequestCallback3<DataUserProtocol>() {
            @Override
            public void onSuccess(DataUserProtocol protocol) {
                // The dialog only appears when the server says so; a null response or a failure
                // (ignored in onFail) shows nothing.
                if (protocol != null && protocol.isShowUserProtocol()) {
                    showUserProtocolDialog(protocol.getProtocolDialog(), protocol.getUserProtocolVer());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        };
        // RXLifeCycleUtil runs the request with this activity passed in alongside the callback.
        RXLifeCycleUtil.request(CommonRequest.getInstance().userProtocol(), this, callback3);
    }

    private void showUserProtocolDialog(DataUserProtocol.ProtocolDialog dialogInfo, final String version) {
        if (dialogInfo == null) {
            return;
        }
        // Index 0 is the decline button and index 1 the accept button, matching the index checks
        // in the click listener.
        ArrayList<String> mButton = new ArrayList<>();
        mButton.add("不同意");
        mButton.add("同意");

        mWebViewDialog = new WebViewAlertDialog(mContext);
        mWebViewDialog.setTitle(dialogInfo.getTitle());
        mWebViewDialog.setUrl(dialogInfo.getUrl());
        mWebViewDialog.setButtons(mButton);
        // Not cancelable, so the user must pick a button to close it.
        mWebViewDialog.setCancelable(false);
        mWebViewDialog.setOnIndexClickListener((dialog, index) -> {
            if (index == 1) {
                // Accepting stores the protocol version locally and reports the agreement to the
                // server, ignoring that request's result.
                PreferenceManager.get().setUserProtocolVer(version);
                RequestUtil.request(CommonRequest.getInstance().agreeProtocol())
                        .subscribe(new RequestUtil.IgnoreObserver());
            } else {
                // Declining finishes the activity and exits the process 500 ms later from the main
                // looper.
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 500);
                finish();
            }
            mWebViewDialog.dismiss();
        });
        mWebViewDialog.show();
    }

    /**
     * Runs on event EVENT_CODE_SYNC_USER_ME. On logout the badge is cleared and the view goes back to the home
     * tab.
     */
    protected void onLoginStatusChanged() {

        // After a login, the message tab opens only if an earlier tap on it was sent to the login
        // screen; the flag is then reset.
        if (UserInfoController.get().isUserLogin()) {
            if (wantMessageFragmentAndNotLogin) {
                selectedMenu("/message/message_fragment");
                wantMessageFragmentAndNotLogin = false;
            }
        } else {
            // On logout the message badge is zeroed and the home tab is selected.
            PPTabView tabView = mTabs.get("/message/message_fragment");
            if (tabView != null) {
                tabView.setBadgeCount(0);
            }
            selectedMenu("/home/home_fragment");
        }
    }

    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Called both at startup and on event EVENT_CODE_ROLE_CHANGED; every fragment from the previous tab set
        // is removed so a role switch does not leave stale fragments attached to layout_content.
        for (Map.Entry<String, Fragment> entry : mFragments.entrySet()) {
            transaction.remove(entry.getValue());
        }
        // commitAllowingStateLoss lets this run even after state has been saved, since the role
        // event can arrive while the activity is stopped.
        transaction.commitAllowingStateLoss();
        mFragments.clear();

        mBinding.layoutTabs.removeAllViews();
        // Resetting this stops selectedMenu from hiding a removed fragment or returning early
        // because the new default tag matches the old current one.
        mCurrentFragment = null;
        // Renters get five tabs starting with home; any other role gets four starting with the car
        // tab, and both sets share the message and mine tabs.
        int role = UserInfoController.get().getCurrentRole();
        if (role == RxBusConstant.ROLE_RENTER) {
            initCertainFragment("/home/home_fragment");
            initCertainFragment("/create_order/search_car_fragment");
            initCertainFragment("/long_rent/long_rent_fragment");
            initCertainFragment("/message/message_fragment");
            initCertainFragment("/mine/mine_fragment");
        } else {
            initCertainFragment("/car/car_fragment");
            initCertainFragment("/order/order_fragment");
            initCertainFragment("/message/message_fragment");
            initCertainFragment("/mine/mine_fragment");
        }
        selectedMenu(role != RxBusConstant.ROLE_RENTER ? "/car/car_fragment" :
                "/home/home_fragment");
    }

    private void initCertainFragment(final String fragmentTag) {
        // mFragments was just cleared, so getFragment always builds a new fragment through ARouter
        // here.
        mFragments.put(fragmentTag, getFragment(fragmentTag));
        Drawable unselectDrawable = null;
        Drawable selectDrawable = null;
        // A tag outside these seven leaves both icons and the title null for the tab view.
        String title = null;
        if ("/home/home_fragment".equals(fragmentTag)) {
            unselectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_find_car);
            selectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_find_car_pressed);
            title = "首页";
        } else if ("/create_order/search_car_fragment".equals(fragmentTag)) {
            unselectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_short_rent);
            selectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_short_rent_pressed);
            title = "短租";
        } else if ("/long_rent/long_rent_fragment".equals(fragmentTag)) {
            unselectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_long_rent);
            selectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_long_rent_pressed);
            title = "长租";
        } else if ("/car/car_fragment".equals(fragmentTag)) {
            unselectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_owner_car);
            selectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_owner_car_pressed);
            title = "车辆";
        } else if ("/mine/mine_fragment".equals(fragmentTag)) {
            unselectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_more);
            selectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_more_pressed);
            title = "我的";
        } else if ("/message/message_fragment".equals(fragmentTag)) {
            unselectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_message);
            selectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_message_pressed);
            title = "消息";
        } else if ("/order/order_fragment".equals(fragmentTag)) {
            unselectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_owner_order);
            selectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_menu_owner_order_pressed);
            title = "订单";
        }
        PPTabView tabView = new PPTabView(mContext, unselectDrawable, selectDrawable, title);
        mTabs.put(fragmentTag, tabView);
        // Zero width with weight 1 gives every tab an equal share of the bar, e.g. a fifth each
        // for the renter set.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        mBinding.layoutTabs.addView(tabView, lp);
        tabView.setOnClickListener(v -> {
            // A logged-out tap on the message tab opens the login screen and remembers the wish;
            // any other tap clears it and selects the tab.
            if (fragmentTag.equals("/message/message_fragment")&&!UserInfoController.get().isUserLogin()){
                startActivity(new Intent(mContext,NewLoginActivity.class));
                wantMessageFragmentAndNotLogin=true;
            }else {
                wantMessageFragmentAndNotLogin=false;
                selectedMenu(fragmentTag);
            }
        });
    }

    /**
     * Returns the cached fragment for the tag, or asks ARouter to build one without caching it;
     * the caller decides whether to store it.
     */
    public Fragment getFragment(String fragmentTag) {
        Fragment fragment = mFragments.get(fragmentTag);
        if (null == fragment) {
            fragment = (Fragment) ARouter.getInstance().build(fragmentTag).navigation();
        }
        return fragment;
    }

    /**
     * Synchronized because taps, RxBus events and rebuilds all call it, and each call hides, adds
     * or shows a fragment in one transaction.
     */
    public synchronized void selectedMenu(String fragmentTag) {
        //状态改变
        for (Map.Entry<String, PPTabView> en : mTabs.entrySet()) {
            // Tab highlights are updated before the early return, so reselecting the current tab
            // still sets its highlight.
            en.getValue().setStatus(fragmentTag.equals(en.getKey()));
        }
        // 改变fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (null != mCurrentFragment) {
            // The tag given to add below is the route path, so this detects that the requested tab
            // is already shown and skips the transaction.
            if (fragmentTag.equals(mCurrentFragment.getTag())) {
                return;
            }
            transaction.hide(mCurrentFragment);
        }
        mCurrentFragment = getFragment(fragmentTag);
        // A fragment is added to layout_content under its route tag the first time, and only shown
        // on later visits so its state is kept.
        if (!mCurrentFragment.isAdded()) {
            transaction.add(R.id.layout_content, mCurrentFragment, fragmentTag);
        } else {
            transaction.show(mCurrentFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a press at 10000 ms with mExitTime 0 shows the toast and stores 10000; a press
        // at 11500 is 1500 ms later and exits, while one at 12500 would toast again.
        if ((currentTimeMillis - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = currentTimeMillis;
        } else {
            super.onBackPressed();
        }
    }
}
