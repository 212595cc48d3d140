/*
 * Screen where the renter or owner of an order proposes a new price along with a reason. On
 * creation it reads the order id and role from the intent, attaches input watchers, then fetches a
 * tip message and a list of discussion items; a failed fetch shows an error state whose retry
 * repeats the fetch. Saving checks the price and reason locally and posts them with a pop-confirm
 * flag of "yes". Based on the popup text and type in the reply, it then either finishes with
 * RESULT_OK, asks the user to confirm and resubmits with "no", or only informs.
 */
package com.alvotra.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityDiscussPriceBinding;
import com.alvotra.android.order_detail.model.bean.DataDiscussPrice;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.List;

public class DiscussPriceActivity extends BaseActivity {

    /**
     * Intent key holding an int role; when it is absent, the current user's role from
     * UserInfoController is used instead.
     */
    public static final String EXTRA_ROLE = "role";

    /**
     * Typing past this limit is allowed but shown in red by the reason watcher; save() refuses to
     * submit it.
     */
    private static final int MAX_TEXT_INPUT_LENGTH = 140;  // 沟通价格输入内容,最大字数

    private ActivityDiscussPriceBinding mDataBinding;
    private String mOrderId = null;
    /**
     * Either "renter" or "owner"; sent with both the fetch and the save request.
     */
    private String mRole;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_discuss_price);
        mOrderId = getIntent().getStringExtra("order_id");
        // Any role value other than ROLE_RENTER, including an unknown one, maps to "owner".
        mRole = getIntent().getIntExtra(EXTRA_ROLE, UserInfoController.get().getCurrentRole())==RxBusConstant.ROLE_RENTER ? "renter" : "owner";
        // Views are set up before the first request so the retry listener and watchers already
        // exist when the response arrives.
        initViews();
        requestData();
    }

    private void initViews() {
        mDataBinding.setOption( new TitleBarOption( getString(R.string.discuss_price_title) ) );
        mDataBinding.skeletonLayout.setErrorRetryListener( view -> {requestData(); });
        mDataBinding.discussPriceTextLengthTip.setText( getString(R.string.discuss_price_tip1, MAX_TEXT_INPUT_LENGTH) );

        // Keeps the price to a plain decimal with at most two fractional digits and puts the
        // cursor back where it belongs after each rewrite.
        mDataBinding.edittextInputPrice.getEditText().addTextChangedListener(new TextWatcher() {

            private boolean isChange;
            private int location;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset on every call so the cursor is only moved when this call replaced the
                // text.
                isChange = false;
                // A leading dot gets a zero prepended, e.g. ".5" becomes "0.5" with the cursor at
                // position 3. The setText call re-enters this watcher with text that no longer
                // starts with a dot.
                if (s.length() >= 1 && String.valueOf(s.charAt(0)).equals(".")) {
                    String sTemp = "0" + s.toString();
                    mDataBinding.edittextInputPrice.getEditText().setText(sTemp);
                    isChange = true;
                    location = sTemp.length();
                }
                // 判断是否有小数点
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // True only when more than two characters follow the dot, e.g. "12.345": posDot 2,
                // length 6, 6 - 2 = 4 > 3, so it is cut to "12.34".
                if (posDot != -1 && temp.length() - posDot > 3) {
                    // The old cursor position is clamped into the shortened text so setSelection
                    // never gets an index past its end.
                    location = mDataBinding.edittextInputPrice.getEditText().getSelectionEnd();
                    String sTemp = temp.substring(0, posDot + 3);
                    if (location > sTemp.length()) {
                        location = sTemp.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    mDataBinding.edittextInputPrice.getEditText().setText(sTemp);
                    isChange = true;
                }
                // setText resets the cursor, so it is restored only after one of the rewrites
                // above.
                if (isChange) {
                    Selection.setSelection(mDataBinding.edittextInputPrice.getEditText().getText(), location);
                }
            }
        });

        mDataBinding.edittextInputReason.addTextChangedListener(new TextWatcher() {
            // Characters still allowed; it goes negative once the reason exceeds the limit.
            int Rest_Length = MAX_TEXT_INPUT_LENGTH;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current length rather than s, e.g. 150 characters gives 140 -
                // 150 = -10.
                Rest_Length = MAX_TEXT_INPUT_LENGTH - mDataBinding.edittextInputReason.getText().length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Zero or more shows the remaining count in gray. Below zero, the overflow is
                // shown as a positive number in red, e.g. -10 is shown as 10.
                if( Rest_Length >= 0) {
                    mDataBinding.discussPriceTextLengthTip.setText( getString(R.string.discuss_price_tip1, Rest_Length) );
                    mDataBinding.discussPriceTextLengthTip.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    mDataBinding.discussPriceTextLengthTip.setText(getString(R.string.discuss_price_tip3, Math.abs(Rest_Length)));
                    mDataBinding.discussPriceTextLengthTip.setTextColor(getResources().getColor(R.color.red));
                }
            }
        });
    }

    /**
     * Called on creation and from the error retry; the progress dialog cannot be cancelled while
     * the request runs.
     */
    private void requestData() {
        showProgressDialog("加载中...", false);
        hideErrorView();
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getDataDiscuss(mOrderId, mRole), this,new RXLifeCycleUtil.RequestCallback3<DataDiscussPrice.DiscussPrice>(){

            @Override
            public void onSuccess(DataDiscussPrice.DiscussPrice data) {
                hideProgressDialog();
                onGetDataSucceed(data);
            }

            @Override
            public void onFail(int errorCode, String errMsg) {
                hideProgressDialog();
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.show(errMsg);
                }
                // The error state is shown even when errMsg is empty, so the retry is always
                // reachable after a failure.
                showErrorView(errMsg);
            }
        });
    }

    private void showErrorView(String errMsg) {
        mDataBinding.skeletonLayout.setErrorText(errMsg);
        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
    }

    private void hideErrorView() {
        mDataBinding.skeletonLayout.hideState();
    }

    /**
     * Each item becomes a 1px divider indented 16dp, followed by a 48dp-high text row. A null or
     * empty list hides the whole section.
     */
    private void onGetDataSucceed(DataDiscussPrice.DiscussPrice data) {

        mDataBinding.tvTip.setText(data.getMessage());
        List<String> discussItems = data.getDiscussItems();
        if (Utils.isEmpty(discussItems)) {
            mDataBinding.layoutDiscussItems.setVisibility(View.GONE);
        } else {
            mDataBinding.layoutDiscussItems.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            for (String item : discussItems) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = Utils.dip2px(16.0F);
                View line = inflater.inflate(R.layout.layout_line, null);
                mDataBinding.layoutDiscussItems.addView(line, params);

                TextView textView = new TextView(mContext);
                textView.setHeight(Utils.dip2px(48.0F));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(Utils.dip2px(16.0F), 0, 0, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ResourceUtil.getColor(R.color.common_font_color_5));
                textView.setText(item);
                mDataBinding.layoutDiscussItems.addView(textView);
            }
        }
    }

    /**
     * Every user-started save asks the server with popConfirm "yes", so the server may answer with
     * a popup before applying it.
     */
    public void onSaveClick(View view) {
        save("yes");
    }

    /**
     * popConfirm is "yes" for the first attempt and "no" when resubmitting after the user
     * confirmed the server's popup.
     */
    private void save(String popConfirm) {
        String price = mDataBinding.edittextInputPrice.getText();

        if (TextUtils.isEmpty( price ) ) {
            ToastUtil.show(R.string.discuss_price_save_tip1);
            return;
        }
        try {
            // Input that cannot be parsed, such as a lone ".", throws and shows tip3. Any value
            // equal to zero, such as "0.00", shows tip4.
            if (Double.valueOf(price) == 0) {
                ToastUtil.show(R.string.discuss_price_save_tip4);
                return;
            }
        } catch (Exception e){
            ToastUtil.show(R.string.discuss_price_save_tip3);
            return;
        }

        String reason = mDataBinding.edittextInputReason.getText().toString();
        if (TextUtils.isEmpty( reason ) ) {
            ToastUtil.show(R.string.discuss_price_save_tip2);
            return;
        }
        // The length limit is enforced here because the reason watcher only warns.
        if (reason.length() > MAX_TEXT_INPUT_LENGTH) {
            ToastUtil.show(R.string.discuss_price_save_tip5);
            return;
        }
        showProgressDialog( getString( R.string.discuss_price_save_dialog_tip ), false );
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postDiscuss(mOrderId, mRole, price, reason, popConfirm), this, new RXLifeCycleUtil.RequestCallback3<DataDiscussPrice>(){

            @Override
            public void onSuccess(DataDiscussPrice data) {
                hideProgressDialog();
                onSaveSucceed(data);
            }

            @Override
            public void onFail(int errorCode, String errMsg) {
                hideProgressDialog();
                // Falls back to a generic failure text when the server sends no message.
                String msg = TextUtils.isEmpty(errMsg) ? getString(R.string.discuss_price_save_fail) : errMsg;
                ShowDialogUtil.showDefaultAlertDialog(DiscussPriceActivity.this, msg);
            }
        });
    }

    private void onSaveSucceed(DataDiscussPrice data) {
        String message = data.getPopText();
        String buttonType = data.getPopType();
        // When the popup text or type is missing, a generic success dialog is shown; its OK button
        // reports RESULT_OK and closes the screen. The later setContentTxt replaces the first one.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(buttonType)) {
            CommonTextDialog dialog = new CommonTextDialog( mContext );dialog.setContentTxt(message)
                    .setTitleTxt( R.string.dialog_title_tip )
                    .setContentTxt( R.string.discuss_price_save_success )
                    .setBtnOkText( R.string.button_got_it )
                    .setBtnOkListener( view -> {
                        setResult(RESULT_OK);
                        finishAndHideKeyboard();
                    } )
                    .show();
        } else {
            CommonTextDialog dialog  = new CommonTextDialog( mContext );
            dialog.setContentTxt(message)
                    .setTitleTxt( R.string.dialog_title_tip )
                    .setContentTxt(message);
            // For type "normal", confirming resubmits with "no" and cancelling leaves the screen
            // open. Any other type shows a single acknowledge button with no cancel.
            if ("normal".equals(buttonType)) {
                dialog.setBtnOkText( R.string.button_confirm )
                    .setBtnOkListener( view -> {
                        save("no");
                    } ).setBtnCancelText( R.string.button_cancel );
            } else {
                dialog.setBtnOkText( R.string.button_got_it ).setCancelVisible( false );
            }
            dialog.show();
        }
    }

    /**
     * Hides the soft keyboard through the focused view's window token before finishing, so it does
     * not linger over the previous screen.
     */
    private void finishAndHideKeyboard() {
        ( (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow( getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS );
        finish();
    }
}
