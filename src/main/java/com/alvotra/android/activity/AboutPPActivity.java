/*
 * Shows the About screen built from server data. onCreate hands its body to the TraceActivity
 * aspect, which calls back into doOnCreate through AboutPPOnCreateClosure. doOnCreate binds the
 * layout, sets the title and retry listener, then fetches grouped items. Each item becomes a
 * CommonListRowB appended to contentLayout, and a tap is handled by the item's operation type:
 * open a web page, check for updates, or offer to call the service hotline. The app_version row is
 * kept in mLayoutCheckUpdate so refreshVersion can mark a newer stored version, and a call passes
 * its number through mTmpPhone into a CALL_PHONE permission request.
 */
package com.alvotra.android.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MinePreference;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.databinding.ActivityAboutPpBinding;
import com.alvotra.android.mine.model.AboutData;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.alvotra.common.view.widget.CommonListRowB;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.upgrade.UpgradeManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AboutPPActivity extends BaseActivity {

    /**
     * Static join-point descriptor for onCreate, built once in the static initializer; each
     * onCreate call uses it to create the runtime JoinPoint passed to the aspect.
     */
    private static JoinPoint.StaticPart sOnCreatePart;

    private ActivityAboutPpBinding mBinding;
    /**
     * Row built for the item keyed app_version; it stays null until data arrives, which is why
     * refreshVersion checks it first.
     */
    private CommonListRowB mLayoutCheckUpdate;
    /**
     * Number waiting on the CALL_PHONE permission result; callPhone sets it and the subscriber in
     * requestCallPerm reads it.
     */
    private String mTmpPhone;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AboutPPActivity.java", AboutPPActivity.class);
        // Describes onCreate as a public void method taking one Bundle, so the tracing advice can
        // identify the method being run.
        sOnCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.AboutPPActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 49);
    }

    /**
     * Real onCreate body, reached through AboutPPOnCreateClosure.run; joinPoint is not used here.
     * mBinding must be set before initViews and initData, because both dereference it.
     */
    void doOnCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_pp);
        initViews();
        initData();
    }

    // onCreate body runs through the trace aspect
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The closure carries this activity, the bundle and the join point, and the aspect's
            // advice runs it to reach doOnCreate.
            JoinPoint joinPoint = Factory.makeJP(sOnCreatePart, this, this, savedInstanceState);
            TraceActivity trace = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            trace.activityOnXXXAdvice(new AboutPPOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, leave onCreate without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    private void initViews() {
        mBinding.setOption(new TitleBarOption(getString(R.string.more_about_pp_title)));

        // 封装错误重试接口
        mBinding.skeletonLayout.setErrorRetryListener(view -> initData());
    }

    /**
     * 拉取数据
     */
    private void initData() {
        // Clears any earlier error state before showing loading, so a retry from the error view
        // starts from a plain loading state.
        mBinding.skeletonLayout.hideState();
        mBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(MineRequest.getInstance().getItems(), this, new RXLifeCycleUtil.RequestCallback3<AboutData>() {
            @Override
            public void onSuccess(AboutData data) {
                mBinding.skeletonLayout.hideLoading();
                List<List<AboutData.Item>> items = data.getItems();
                // A null or empty result leaves contentLayout empty, with loading hidden and no
                // error state shown.
                if (null == items || items.isEmpty()) {
                    return;
                }
                // 动态组装
                for (int i = 0; i < items.size(); i++) {
                    // The outer list holds groups and each inner list holds one group's rows; null
                    // or empty groups are skipped and add no gap.
                    List<AboutData.Item> rowItems = items.get(i);
                    if (null == rowItems || rowItems.isEmpty()) {
                        continue;
                    }
                    for (int j = 0; j < rowItems.size(); j++) {
                        AboutData.Item item = rowItems.get(j);
                        CommonListRowB layoutRow = new CommonListRowB(AboutPPActivity.this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Only the first row of each group after the first gets a top margin. For
                        // groups [[a,b],[c]], only c gets the margin.
                        if (i > 0 && j == 0) {
                            layoutParams.topMargin = ResourceUtil.getDimen(R.dimen.common_margin_default);
                        }
                        // Every row except the last in its group shows a bottom divider; in [a,b]
                        // only a does.
                        if (j < rowItems.size() - 1) {
                            layoutRow.setFootDividerVisible(true);
                        }

                        // refreshVersion runs before the desc and title are set, so a non-empty
                        // item desc then overwrites the version status text it wrote.
                        if ("app_version".equals(item.getKey())) {
                            mLayoutCheckUpdate = layoutRow;
                            refreshVersion();
                        }

                        if (!TextUtils.isEmpty(item.getDesc())) {
                            layoutRow.setStatusText(item.getDesc());
                        }
                        layoutRow.setTitleText(item.getTitle());
                        // Rows without an operation get no click listener, and the operation type
                        // is read again on every click.
                        if (null != item.getOperation()) {
                            layoutRow.setOnClickListener(view -> {
                                if ("h5".equals(item.getOperation().getType())) {
                                    Intent intent = new Intent(AboutPPActivity.this, WebViewActivity.class);
                                    // The operation params are passed unchanged in the page_url
                                    // extra.
                                    intent.putExtra("page_url", item.getOperation().getParams());
                                    startActivity(intent);
                                } else if ("app_version".equals(item.getOperation().getType())) {
                                    // 版本检测更新
                                    onClickCheckUpdate();
                                } else if ("click_ServicePhone_About".equals(item.getOperation().getType())) {
                                    // The number shown and dialed comes from a string resource,
                                    // not from the item's params.
                                    String phone = getResources().getString(R.string.service_hotline);
                                    CommonTextDialog dialog = new CommonTextDialog(view.getContext());
                                    dialog.setTitleTxt(R.string.contact_customer_service)
                                            .setContentTxt(phone)
                                            .setBtnOkText(R.string.permission_call_phone)
                                            .setBtnOkListener(v -> callPhone(phone))
                                            .setBtnCancelText(R.string.button_cancel)
                                            .show();

                                }
                            });
                        }
                        // Rows are added in list order, group by group.
                        mBinding.contentLayout.addView(layoutRow, layoutParams);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Loading is hidden before the error state is shown, and the error view's retry
                // listener calls initData again.
                mBinding.skeletonLayout.hideLoading();
                // error state
                mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            }
        });
    }

    /**
     * 点击检测版本更新
     */
    private void onClickCheckUpdate() {
        // A new UpgradeManager is created on every click, and the version check and any resulting
        // UI are left to it.
        UpgradeManager manager = new UpgradeManager(this);
        manager.checkVersion(Constants.FILES_DIR, Utils.getVerName(), Constants.APP_ID, "123456", true);
    }

    /**
     * 查询更新结果，刷新UI
     */
    private void refreshVersion() {
        // Called from onSuccess only after the app_version row has been built; before that there
        // is nothing to update.
        if (null == mLayoutCheckUpdate) {
            return;
        }
        // An update is flagged only when the stored version code is strictly greater than the
        // installed one. Stored 42 against installed 41 shows the new badge, while 41 against 41
        // shows the version name.
        int currVerCode = Utils.getVerCode();
        // 有版本更新
        if (MinePreference.get().getVersionUpdate() > currVerCode) {
            mLayoutCheckUpdate.setStatusText(R.string.more_check_update_now);
            mLayoutCheckUpdate.getStatusView().setTextColor(ContextCompat.getColor(this, R.color.common_font_color_a));
            mLayoutCheckUpdate.setImageIcon1(R.drawable.ic_new);
            mLayoutCheckUpdate.getImageIcon1View().setVisibility(View.VISIBLE);
        } else {
            // 当前已经是最新版本
            mLayoutCheckUpdate.setStatusText(Utils.getVerName());
            mLayoutCheckUpdate.getImageIcon1View().setVisibility(View.GONE);
        }
    }

    /**
     * 拨打电话
     *
     * @param phone 手机号码
     */
    private void callPhone(String phone) {
        // Empty or null numbers are ignored; otherwise the number is stored so the permission
        // callback can read it.
        if (TextUtils.isEmpty(phone)) return;
        mTmpPhone = phone;
        requestCallPerm();
    }

    private void requestCallPerm() {
        // Does nothing when no number has been stored.
        if (mTmpPhone == null) return;
        RxPermissions rxPermissions = new RxPermissions(AboutPPActivity.this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .compose(bindUntil())
                .subscribe(granted -> {
                    // If granted, the number is dialed directly with ACTION_CALL, which requires
                    // CALL_PHONE. If denied, a toast and a dialog pointing to app settings are
                    // shown.
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTmpPhone));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(R.string.permission_need_call_phone);
                        new AppSettingsDialog.Builder(AboutPPActivity.this)
                                .setRationale(getString(com.alvotra.common.R.string.permission_need_certain_perms_never_ask, getString(com.alvotra.common.R.string.permission_call_phone)))
                                .build().show();
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown from a method that declares
        // none. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
