/*
 * Runs a multi-step evaluation form for one order. onCreate reads the order id and role, builds
 * the pager, then asks the server to prepare the steps. Each step's modules are checked by
 * canGoNext before the Next button advances, and the last step collects every answer into one map
 * and submits it. On success it opens the NPS screen and returns the result to the caller.
 * onCreate and onBackPressed both route through TraceActivity advice, which reaches the real
 * bodies through the closure classes; all other methods share mDataBinding and mPagerAdapter.
 */
package com.alvotra.android.activity.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.EvaluateRequest;
import com.alvotra.android.order_detail.controller.OrderDetailPreference;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateWriteBinding;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare.EvaluateModule;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare.EvaluateStep;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare.ModuleLabels;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare.ModuleStar;
import com.alvotra.android.order_detail.view.widget.evaluate.PagerAdapterEvaluateWrite;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EvaluateWriteActivity extends BaseActivity {

    /**
     * Key under which the submit response is placed in the result intent on success.
     */
    public static final String EXTRA_COMMENT_RESULT = "extra_comment_result";
    //角色，取值为1或2
    public static final String EXTRA_ROLE = "role";

    /**
     * Built once in the static block; each onCreate or onBackPressed call makes a fresh join point
     * from these.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    private ActivityEvaluateWriteBinding mDataBinding;
    /**
     * Read from the "order_id" extra and passed unchanged to prepare, submit and the NPS screen.
     */
    private String mOrderId;
    //角色，1或2
    private int mRole;

    /**
     * Holds the step list from prepare; canGoNext, refreshGoNextBtn, saveEvaluate and back
     * handling all read its getData().
     */
    private PagerAdapterEvaluateWrite mPagerAdapter;

    static {
        // Runs before any instance exists, so the static parts are ready for the first onCreate.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EvaluateWriteActivity.java", EvaluateWriteActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.evaluate.EvaluateWriteActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 52);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed",
                        "com.alvotra.android.activity.evaluate.EvaluateWriteActivity", "", "", "", "void"), 260);
    }

    /**
     * The real onCreate body, reached only through the closure's run. setContentView must come
     * before initView, which uses mDataBinding. requestData comes last because its callback fills
     * the adapter that initView creates.
     */
    static final void onCreate_aroundBody0(EvaluateWriteActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.mOrderId = activity.getIntent().getStringExtra("order_id");
        // A role extra of 0 becomes 1 and any other value becomes 2; without the extra, the
        // current user's role is used. Example: extra 3 gives 2; no extra and current role 0 gives
        // 1.
        activity.mRole = activity.getIntent().getIntExtra(EXTRA_ROLE, UserInfoController.get().getCurrentRole())
                == 0 ? 1 : 2;
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_evaluate_write);
        activity.initView();
        activity.requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The activity is both this and target, with the bundle as the single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            // The body runs only if the advice proceeds through this closure.
            aspect.activityOnXXXAdvice(new EvaluateWriteActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ itself throws; the throw keyword only satisfies Java's rule that a
            // statement must complete the method.
            throw rethrow$(undeclared$);
        }
    }

    private void initView() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.evaluate_title))
                .setBackOpListener(view -> onBackPressed()));
        // Retry reruns the whole prepare request, which resets the skeleton state first.
        mDataBinding.skeletonLayout.setErrorRetryListener(view -> requestData());

        //角色为2时只显示一次开始引导
        if (mRole == 2 && OrderDetailPreference.get().getSharedPreferences
                ("key_evaluate_start_guide", false)) {
            // The guide is skipped only for role 2 once the flag is set; role 1 sees it on every
            // open.
            mDataBinding.layoutGuide.setVisibility(View.GONE);
        } else {
            // Passing true gives the role-2 variant of the guide.
            mDataBinding.layoutGuide.initView(mRole == 2);
            mDataBinding.layoutGuide.setVisibility(View.VISIBLE);
            // Start only hides the overlay, while the guide's back button leaves the screen.
            mDataBinding.layoutGuide.mBtnStart.setOnClickListener(view -> mDataBinding.layoutGuide.setVisibility(View.GONE));
            mDataBinding.layoutGuide.mBtnGuideBack.setOnClickListener(view -> finish());
            // The flag is written whenever the guide shows, including for role 1, but only role 2
            // reads it.
            OrderDetailPreference.get().setEditor("key_evaluate_start_guide", true);
        }

        //指示器不能被点击，左右滑动
        mDataBinding.viewpager.setCanScroll(false);
        // Gap and line height are given in dp and converted to pixels.
        mDataBinding.indicator.setDivideWidth(Utils.dip2px(4.0F));
        mDataBinding.indicator.setLineHeight(Utils.dip2px(3.0F));
        // With taps off, the indicator cannot jump between steps; only Next and back move the
        // pager.
        mDataBinding.indicator.setTouchable(false);
        mDataBinding.indicator.setShowText(false);


        mPagerAdapter = new PagerAdapterEvaluateWrite(mContext);
        // The adapter calls back whenever an answer changes, so the button color tracks whether
        // the step is complete.
        mPagerAdapter.setEvaluateWriteChangeListener(this::refreshGoNextBtn);

        mDataBinding.viewpager.setAdapter(mPagerAdapter);

        mDataBinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator counts from 1, so page 0 selects tick 1.
                mDataBinding.indicator.setSelectPosition(position + 1);
                DataEvaluatePrepare.EvaluateBtn btn = mPagerAdapter.getData().get(position).getEvaluateBtn();
                mDataBinding.btnNext.setText(btn.getTitle());
                refreshGoNextBtn();
            }
        });
    }

    private void requestData() {
        // Clears any earlier error state before showing loading, so a retry starts clean.
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.skeletonLayout.showLoading();

        // Passing this ties the request to the activity's lifecycle.
        RXLifeCycleUtil.request(EvaluateRequest.getInstance().prepare(mOrderId, mRole),
                this,
                new RXLifeCycleUtil.RequestCallback3<DataEvaluatePrepare>() {
                    @Override
                    public void onSuccess(DataEvaluatePrepare dataEvaluatePrepare) {
                        // Data must be set before refreshGoNextBtn, which reads the step at the
                        // current pager item.
                        mPagerAdapter.setData(dataEvaluatePrepare.getEvaluateSteps());
                        mDataBinding.layoutContent.setVisibility(View.VISIBLE);
                        // One tick per step; selecting 1 marks the first step.
                        mDataBinding.indicator.setTickCount(dataEvaluatePrepare.getEvaluateSteps().size());
                        mDataBinding.indicator.setSelectPosition(1);
                        refreshGoNextBtn();
                        mDataBinding.skeletonLayout.hideLoading();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // The server message is both toasted and shown as the error text; the
                        // retry listener from initView reloads.
                        mDataBinding.skeletonLayout.hideLoading();
                        ToastUtil.show(msg);
                        mDataBinding.skeletonLayout.setErrorText(msg);
                        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                    }
                });
    }

    /**
     * Checks the current step silently, without toasts: complete steps get purple_assist_dark and
     * incomplete ones startblue_25. The title comes from that step's button.
     */
    public void refreshGoNextBtn() {
        int position = mDataBinding.viewpager.getCurrentItem();
        mDataBinding.btnNext.setBackgroundColor(ContextCompat.getColor(mContext,
                canGoNext(position, false) ? R.color.purple_assist_dark : R.color.startblue_25));
        DataEvaluatePrepare.EvaluateBtn btn = mPagerAdapter.getData().get(position).getEvaluateBtn();
        mDataBinding.btnNext.setText(btn.getTitle());
    }

    /**
     * Scans modules in order and returns false at the first one that blocks. A labels module
     * blocks if it has a toast message but nothing selected. A star module blocks if any star is
     * unrated and has a toast message. An empty toast message therefore makes the module optional.
     */
    private boolean canGoNext(int position, boolean needToast) {
        EvaluateStep step = mPagerAdapter.getData().get(position);
        for (EvaluateModule module : step.getModules()) {
            if ("labels".equals(module.getType())) {
                if (!Utils.isEmpty(module.getModuleLabels().getToastMsg()) && Utils.isEmpty(module.getModuleLabels()
                        .getSelectPositions())) {
                    if (needToast) showToastMiddle(module.getModuleLabels().getToastMsg());
                    return false;
                }
            } else if ("star".equals(module.getType())) {
                for (ModuleStar moduleStar : module.getModuleStars()) {
                    // Below 0.1 counts as unrated. Example: a count of 0.0 with a message blocks,
                    // while 0.5 passes.
                    if (moduleStar.getCount() < 0.1f && !Utils.isEmpty(moduleStar.getToastMsg())) {
                        if (needToast) showToastMiddle(moduleStar.getToastMsg());
                        return false;
                    }
                }
            } else if ("comments".equals(module.getType()) && (module.getModuleComments().getSavedComment() == null || module
                    .getModuleComments().getSavedComment().length() == 0)) {
                // When clicked, an empty comment asks for confirmation instead of blocking
                // outright.
                if (needToast) {
                    showNoCommentsDialog();
                    return false;
                } else {
                    // In the silent check, an empty comment counts as acceptable and ends the
                    // scan, so later modules are not checked.
                    break;
                }
            }
        }
        return true;
    }

    private void showToastMiddle(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        //居中，纵向偏移屏幕高度的六分之一
        toast.setGravity(Gravity.CENTER, 0, Utils.getScreenHeight() / 6);
        toast.show();
    }

    /**
     * 保存当前界面的评价数据，按照模块分类，并上传服务器
     */
    private void saveEvaluate() {
        // Shown before building the map and hidden in both callbacks.
        showProgressDialog(getString(R.string.submiting), false);

        // Keys are each module's apiKey; a repeated key keeps the last value written.
        HashMap<String, String> map = new HashMap<>();
        for (EvaluateStep step : mPagerAdapter.getData()) {
            for (EvaluateModule module : step.getModules()) {
                if ("star".equals(module.getType())) {
                    for (ModuleStar moduleStar : module.getModuleStars()) {
                        // Counts are sent as float text, so a rating of 4 becomes "4.0".
                        map.put(moduleStar.getApiKey(), String.valueOf(moduleStar.getCount()));
                    }
                } else if ("labels".equals(module.getType())) {
                    ModuleLabels labels = module.getModuleLabels();
                    // Labels with no selection are left out of the map entirely.
                    if (!Utils.isEmpty(labels.getSelectPositions())) {
                        StringBuilder builder = new StringBuilder();
                        for (Integer i : labels.getSelectPositions()) {
                            // Labels are joined in selection order. Example: labels [A, B, C] with
                            // positions [0, 2] give "A,C,", and the trailing comma is then
                            // removed.
                            builder.append(labels.getLabels().get(i)).append(",");
                        }
                        // There is at least one entry here, so removing the last character is
                        // always a comma.
                        builder.deleteCharAt(builder.length() - 1);
                        map.put(labels.getApiKey(), builder.toString());
                    }
                } else if ("comments".equals(module.getType()) && module.getModuleComments()
                        .getSavedComment() != null) {
                    // Any non-null comment is sent, including an empty one reached through the
                    // no-comments dialog.
                    map.put(module.getModuleComments().getApiKey(), module.getModuleComments().getSavedComment());
                }
            }
        }
        // Sends everything collected from all steps together with the order id and role.
        RXLifeCycleUtil.request(EvaluateRequest.getInstance().submit(map, mOrderId, mRole), this,
                new RXLifeCycleUtil.RequestCallback3<DataEvaluatePrepare.DataEvaluateSubmit>() {
                    @Override
                    public void onSuccess(DataEvaluatePrepare.DataEvaluateSubmit dataEvaluateSubmit) {
                        hideProgressDialog();
                        //跳转NPS界面，并关闭当前界面
                        Intent intent = new Intent(mContext, EvaluateNPSActivity.class);
                        // The NPS screen needs only the order id.
                        intent.putExtra("order_id", mOrderId);
                        startActivity(intent);
                        //发送RxBus事件
                        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, null);
                        // Hands the submit response back to whoever started this screen for a
                        // result.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra(EXTRA_COMMENT_RESULT, dataEvaluateSubmit);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        hideProgressDialog();
                        // Falls back to a local message when the server gives none.
                        ToastUtil.show(TextUtils.isEmpty(message) ? getString(R.string.evaluate_submit_failed) : message);
                    }

                });
    }

    //退出对话框
    private void showNotSavedDialog() {
        // Cancel leaves the screen; the OK button is only given a label here.
        CommonTextDialog dialog = new CommonTextDialog(mContext);
        dialog.setContentTxt(R.string.evaluate_not_saved_dialog_content);
        dialog.setTitleTxt(R.string.dialog_title_tip);
        dialog.setBtnCancelText(R.string.evaluate_cancel_evaluate);
        dialog.setBtnCancelListener(view -> finish());
        dialog.setBtnOkText(R.string.evaluate_continue_evaluate);
        dialog.show();
    }

    //无评价对话框
    private void showNoCommentsDialog() {
        // Cancel submits even with no comment, from whichever step it was raised on, so this is
        // the only way to submit while a comment is empty.
        CommonTextDialog dialog = new CommonTextDialog(mContext);
        dialog.setTitleTxt(R.string.button_submit);
        dialog.setContentTxt(R.string.evaluate_no_comments_dialog_content);
        dialog.setBtnCancelText(R.string.evaluate_no_comments_dialog_cancel_btn);
        dialog.setBtnCancelListener(view -> saveEvaluate());
        dialog.setBtnOkText(R.string.evaluate_no_comments_dialog_ok_btn);
        dialog.show();
    }

    /**
     * On the first step with data loaded, back asks whether to abandon the form; without data it
     * behaves as a normal back. On a later step it goes back one page. Example: page 2 goes to
     * page 1.
     */
    static final void onBackPressed_aroundBody2(EvaluateWriteActivity activity, JoinPoint joinPoint) {
        int position = activity.mDataBinding.viewpager.getCurrentItem();
        if (position == 0) {
            if (activity.mPagerAdapter.getData() != null) {
                //有可能是输入过程中，点了back，提示
                activity.showNotSavedDialog();
            } else {
                activity.super$onBackPressed();
            }
        } else {
            activity.mDataBinding.viewpager.setCurrentItem(position - 1);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Built the same way as in onCreate, with no arguments.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityOnXXXAdvice(new EvaluateWriteActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Validates with toasts shown. If the step is complete it advances, and on the last page it
     * submits. Example with 3 steps: pages 0 and 1 advance, and page 2 submits.
     */
    public void onClickBtnNext(View view) {
        int position = mDataBinding.viewpager.getCurrentItem();
        if (canGoNext(position, true)) {
            if (position < mPagerAdapter.getCount() - 1) {
                mDataBinding.viewpager.setCurrentItem(position + 1);
            } else {
                saveEvaluate();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static aroundBody methods cannot use super, so these bridges reach the BaseActivity
     * implementations.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
