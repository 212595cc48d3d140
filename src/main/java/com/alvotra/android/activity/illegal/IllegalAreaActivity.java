/*
 * Shows the violation-handling screen for one order. It loads the detail for mOrderId and fills in
 * the records list, up to two handle buttons, the flow tree, the car info list and the question
 * chips. A handle button submits its value, after a confirmation dialog if it has a tip, and then
 * reloads the whole screen. The title bar's right action, shown only when the response carries a
 * Declare, opens IllegalRecordsActivity. ARouter injection fills mOrderId and mRole, and it runs
 * before the first request because every request and outgoing intent reads them.
 */
package com.alvotra.android.activity.illegal;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.TakePictureActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.IllegalRequest;
import com.alvotra.android.order_detail.controller.OrderDetailPreference;
import com.alvotra.android.order_detail.databinding.ActivityIllegalAreaBinding;
import com.alvotra.android.order_detail.model.bean.illegal.DataIllegal;
import com.alvotra.android.order_detail.model.bean.illegal.Declare;
import com.alvotra.android.order_detail.model.bean.illegal.Handle;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalButton;
import com.alvotra.android.order_detail.model.bean.illegal.QuestionItem;
import com.alvotra.android.order_detail.model.bean.illegal.RecordItem;
import com.alvotra.android.order_detail.view.adapter.IllegalCarInfoItemAdapter;
import com.alvotra.android.order_detail.view.widget.illegal.IllegalRecordItem;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;

public class IllegalAreaActivity extends BaseActivity {
    /**
     * Key under which mDeclare goes to IllegalRecordsActivity; toIllegalSubmit passes it under the
     * literal "declare", which has the same value.
     */
    public static final String EXTRA_DECLARE = "declare";
    String mOrderId = null;
    /**
     * The initializer runs when the activity is constructed, before injection, so the current
     * user's role is the default whenever the intent has no "role" extra.
     */
    int mRole = UserInfoController.get().getCurrentRole();

    private ActivityIllegalAreaBinding mDataBinding;
    private TitleBarOption mTitleBarOption;
    /**
     * Replaced on every successful load. A null value hides the right title action and is passed
     * unchanged to the records and submit screens.
     */
    private Declare mDeclare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_illegal_area);
        // Injection has to happen before initData, because requestDetailData and every intent read
        // mOrderId and mRole.
        ARouter.getInstance().inject(this);

        initViews();
        initData();
    }

    private void initViews() {
        mTitleBarOption = new TitleBarOption(getString(R.string.illegal_area_title))
                .setRightOpText(getString(R.string.illegal_area_records))
                .setRightTextColor(ResourceUtil.getColor(R.color.grey_level_2))
                .setRightOpListener(v -> {
                    Intent intent = new Intent(IllegalAreaActivity.this, IllegalRecordsActivity.class);
                    intent.putExtra("order_id", mOrderId);
                    intent.putExtra("role", mRole);
                    intent.putExtra(EXTRA_DECLARE, mDeclare);
                    startActivity(intent);
                });
        mDataBinding.setOption(mTitleBarOption);

        // Retrying after an error reloads with the loading skeleton, the same as the first load.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> requestDetailData(true));
    }

    private void initData() {
        requestDetailData(true);
        // Resets the stored "key_illegal_dialog" flag to false each time this screen is created.
        OrderDetailPreference.get().setEditor("key_illegal_dialog", false);
    }

    /**
     * Called on first load, on error retry and after a successful handle submission. With
     * showLoading true it shows the loading skeleton and clears any earlier error state; with
     * false the skeleton is left as it is.
     */
    public void requestDetailData(boolean showLoading) {

        if (showLoading) {
            mDataBinding.skeletonLayout.showLoading();
            mDataBinding.skeletonLayout.hideState();
        }

        RXLifeCycleUtil.request(IllegalRequest.getInstance().getNewPeccancyInfo(mOrderId), this, new RXLifeCycleUtil.RequestCallback3<DataIllegal>() {
            @Override
            public void onSuccess(DataIllegal data) {
                onGetDetailDataSucceed(data);
                // Loading is hidden only after the data is bound, so the skeleton covers the
                // content until it is filled in.
                mDataBinding.skeletonLayout.hideLoading();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // The toast appears only for a non-empty message, but the error text is set either
                // way, so it may be empty.
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.show(errMsg);
                }

                mDataBinding.skeletonLayout.setErrorText(errMsg);
                // error state of the skeleton layout
                mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                mDataBinding.skeletonLayout.hideLoading();
            }
        });
    }

    /**
     * Each section of the response is null-checked on its own. A section that is missing or empty
     * leaves its views unchanged, because a container is cleared only when new items are about to
     * be added.
     */
    private void onGetDetailDataSucceed(DataIllegal illegal) {
        mDataBinding.setIllegal(illegal);
        mDataBinding.scrollView.setVisibility(View.VISIBLE);
        DataIllegal.Record record = illegal.getRecord();
        if (record != null) {
            ArrayList<RecordItem> recordList = record.getList();
            if (recordList != null && !recordList.isEmpty()) {
                // Old rows are removed first because this runs again after every submission;
                // without this the records would be appended twice.
                mDataBinding.recordList.removeAllViews();
                for (int i = 0; i < recordList.size(); i++) {
                    View itemView = IllegalRecordItem.buildView(IllegalAreaActivity.this, recordList.get(i));
                    mDataBinding.recordList.addView(itemView);
                }
            }
        }

        Handle handle = illegal.getHandle();
        if (handle != null) {
            ArrayList<IllegalButton> button = handle.getButton();
            if (button != null && !button.isEmpty()) {
                // With one button the second slot is hidden. With two or more, only the first two
                // are shown; for example, a list of three shows items 0 and 1 and drops item 2.
                if (button.size() < 2) {
                    mDataBinding.handleBtn2.setVisibility(View.GONE);
                    initHandleButton(button.get(0), mDataBinding.handleBtn1, mDataBinding.tvHandle1);
                } else {
                    initHandleButton(button.get(0), mDataBinding.handleBtn1, mDataBinding.tvHandle1);
                    initHandleButton(button.get(1), mDataBinding.handleBtn2, mDataBinding.tvHandle2);
                    // The second slot is made visible again because an earlier load with a single
                    // button may have hidden it.
                    mDataBinding.handleBtn2.setVisibility(View.VISIBLE);
                }
            }
        }
        mDeclare = illegal.getDeclare();
        // The right title action is shown only when the response has a Declare.
        mTitleBarOption.setRightVisible(mDeclare != null);
        if (illegal.getFlow() != null) {
            mDataBinding.layoutIllegalTree.refreshView(illegal.getFlow());
        }
        if (illegal.getCar() != null && illegal.getCar().getIllegalCarItems() != null) {
            IllegalCarInfoItemAdapter adapter = new IllegalCarInfoItemAdapter();
            adapter.setData(illegal.getCar().getIllegalCarItems());
            mDataBinding.lvCarInfo.setAdapter(adapter);
        }
        if (illegal.getQuestion() != null && illegal.getQuestion().getQuestionItems() != null) {
            mDataBinding.layoutQuestions.removeAllViews();
            // A single LayoutParams object is shared by all chips. Each chip is 27dp tall, wraps
            // its text, and is capped at the screen width minus 70dp (35dp on each side). Longer
            // titles stay on one line and end in an ellipsis.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(27));
            int maxWidth = Utils.getScreenWidth() - Utils.dip2px(35 * 2);
            int padding = Utils.dip2px(12);
            for (QuestionItem item : illegal.getQuestion().getQuestionItems()) {
                TextView textView = new TextView(IllegalAreaActivity.this);
                textView.setLayoutParams(lp);
                textView.setMaxWidth(maxWidth);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(padding, 0, padding, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                textView.setTextColor(getResources().getColor(R.color.purple_assist_dark));
                textView.setBackgroundResource(R.drawable.shape_bg_semi_purple_10);
                textView.setText(item.getTitle());
                // Each chip opens its own item's url in WebViewActivity under the "page_url" key.
                textView.setOnClickListener(v -> {
                    Intent intent = new Intent(IllegalAreaActivity.this, WebViewActivity.class);
                    intent.putExtra("page_url", item.getUrl());
                    startActivity(intent);
                });
                mDataBinding.layoutQuestions.addView(textView);
            }
        }
    }

    /**
     * Public with a View parameter so that it can act as a click handler. It opens
     * TakePictureActivity with the order id and the class "order".
     */
    public void onTakePicClick(View view) {
        // 拍照
        Intent intent = new Intent(IllegalAreaActivity.this, TakePictureActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra("class", "order");
        startActivity(intent);
    }

    /**
     * Draws one of three looks. A nonzero isChecked gives the purple gradient, the checked icon
     * and bold white text. With isChecked 0, isClick 0 gives the disabled background and no icon,
     * while a nonzero isClick gives the white background and the unchecked icon.
     */
    private void initHandleButton(IllegalButton btn, View view, TextView textView) {
        textView.setText(btn.getTitle());
        if (btn.getIsChecked() == 0) {
            if (btn.getIsClick() == 0) {
                view.setBackgroundResource(R.drawable.bg_alert_button_disable);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                view.setBackgroundResource(R.drawable.bg_alert_button_white);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_box_new_normal2, 0, 0, 0);
            }
            textView.setTextColor(getResources().getColor(R.color.grey_level_1));
            textView.setTypeface(null, Typeface.NORMAL);
        } else {
            view.setBackgroundResource(R.drawable.shape_gradient_purple_corner);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_box_new_checked2, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTypeface(null, Typeface.BOLD);
        }
        view.setOnClickListener(v -> {
            // Taps do nothing when the button is not clickable or is already checked (isChecked
            // 1).
            if (btn.getIsClick() == 0 || btn.getIsChecked() == 1) {
                return;
            }

            String dialog = btn.getDialogTip();
            // With no dialog tip the value is submitted at once. Otherwise it is submitted only
            // after the user confirms in the alert dialog; Cancel submits nothing.
            if (TextUtils.isEmpty(dialog)) {
                handleType(btn.getValue());
            } else {
                CommonTextDialog commonTextDialog = new CommonTextDialog(IllegalAreaActivity.this);
                commonTextDialog.setTitleTxt(R.string.dialog_title_alert)
                        .setContentTxt(dialog)
                        .setBtnOkText(R.string.button_confirm)
                        .setBtnOkListener(v1 -> {
                            handleType(btn.getValue());
                        })
                        .setBtnCancelText(R.string.button_cancel)
                        .show();
            }
        });
    }

    /**
     * Submits the chosen handle value for mOrderId while a progress dialog is shown. The dialog is
     * hidden on both success and failure.
     */
    private void handleType(int type) {
        // 提交辩护类型
        showProgressDialog(getString(R.string.wait), false);
        RXLifeCycleUtil.request(IllegalRequest.getInstance().postPenccancyHandleType(mOrderId, type), IllegalAreaActivity.this, new RXLifeCycleUtil.RequestCallback3<Data>() {
            @Override
            public void onSuccess(Data data) {
                hideProgressDialog();
                ToastUtil.show(R.string.illegal_area_submit_success);
                // RESULT_OK tells a caller that started this screen for a result that a submission
                // happened. The reload then redraws the buttons in their new states.
                setResult(RESULT_OK);
                requestDetailData(true);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                hideProgressDialog();
                // Falls back to the generic submit-failed string when the server sends no message.
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? ResourceUtil.getString(R.string.illegal_area_submit_fail) : errMsg);
            }
        });
    }

    public void onClickAddIllegal(View view) {
        toIllegalSubmit();
    }

    /**
     * Opens the submit screen with the current order, declare and role, and sets "from_area" to
     * true to mark that it was started from this screen.
     */
    private void toIllegalSubmit() {
        Intent intent = new Intent(IllegalAreaActivity.this, IllegalSubmitActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra("declare", mDeclare);
        intent.putExtra("from_area", true);
        intent.putExtra("role", mRole);
        startActivity(intent);
    }

}
