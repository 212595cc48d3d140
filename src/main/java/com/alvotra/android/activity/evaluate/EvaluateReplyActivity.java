/*
 * Presents a full-width reply box anchored to the bottom of the screen and posts the typed text
 * for the reply id and role taken from the intent. Submit stays disabled until the text watcher
 * reports at least one character. The keyboard opens shortly after creation. A successful post
 * hands the server's reply text back to the caller as a RESULT_OK result under EXTRA_REPLY_RESULT.
 */
package com.alvotra.android.activity.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.EvaluateRequest;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateReplyBinding;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.CommonTextWatcher;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;

/**
 * 回复评论页面
 */
public class EvaluateReplyActivity extends BaseActivity {
    /**
     * These are intent keys shared with callers: the id and role are read in onCreate, and the
     * result key carries the reply back.
     */
    public static final String EXTRA_REPLY_ID = "extra_reply_id";
    public static final String EXTRA_REPLY_ROLE = "extra_reply_role";
    public static final String EXTRA_REPLY_RESULT = "extra_reply_result";

    private ActivityEvaluateReplyBinding mDataBinding;
    private String mReplyId;
    private int mReplyRole;
    TextView mBtnCancel;
    TextView mBtnSubmit;
    EditText mEditText;
    TextView mTvCommentsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReplyId = getIntent().getStringExtra(EXTRA_REPLY_ID);
        // Falls back to the field's own value, 0, when the extra is absent.
        mReplyRole = getIntent().getIntExtra(EXTRA_REPLY_ROLE, mReplyRole);
        // Theme and the no-title feature are set before the content view; Android throws if
        // requestWindowFeature is called after content is set.
        setTheme(R.style.NoDisplayStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate_reply);

        // The window attributes are changed after the content is set, stretching the window to
        // full width and pinning it to the bottom centre.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(windowParams);

        // Focus and the soft keyboard are requested 100 ms later through the view's message queue
        // rather than immediately.
        mDataBinding.editText.postDelayed(() -> {
            mDataBinding.editText.setFocusable(true);
            Utils.showSoftInput(mDataBinding.editText);
        }, 100);

        // Submit starts disabled because the box is empty; the listener enables it at length 1 and
        // disables it again at 0.
        setBtnSubmitState(false);
        CommonTextWatcher commonTextWatcher = new CommonTextWatcher(mDataBinding.editText, mDataBinding.tvCommentsCount, 1000);
        commonTextWatcher.setOnTextChangedListener(length -> setBtnSubmitState(length > 0));
        mDataBinding.editText.addTextChangedListener(commonTextWatcher);
    }

    private void setBtnSubmitState(boolean enable) {
        // Colour and enabled state change together, so the faded startblue_25 look always means
        // the button cannot be clicked.
        mDataBinding.tvSubmit.setTextColor(ContextCompat.getColor(mContext, enable ? R.color.startblue : R.color.startblue_25));
        mDataBinding.tvSubmit.setEnabled(enable);
    }

    /**
     * 点击取消按钮
     */
    public void onCancelClick(@SuppressWarnings("unused") View v) {
        finish();
    }

    /**
     * 点击发表评论按钮
     */
    public void onSubmitClick(@SuppressWarnings("unused") View v) {
        // Whitespace-only text is rejected here even though the watcher may have enabled the
        // button.
        String content = mDataBinding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(R.string.evaluate_reply_empty_toast);
            return;
        }
        showProgressDialog(getString(R.string.submiting), false);
        // The untrimmed text is sent; the trimmed copy above only serves the emptiness check.
        RXLifeCycleUtil.request(EvaluateRequest.getInstance().reply(mReplyId, mReplyRole, mDataBinding.editText.getText().toString()),
                this, new RXLifeCycleUtil.RequestCallback3<DataEvaluateShow.DataEvaluateReply>() {
                    @Override
                    public void onSuccess(DataEvaluateShow.DataEvaluateReply data) {
                        hideProgressDialog();
                        ToastUtil.show(R.string.reply_success);
                        Intent intent = new Intent();
                        // The caller reads the server-returned reply from this extra in its
                        // activity result.
                        intent.putExtra(EXTRA_REPLY_RESULT, data.getReply());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        hideProgressDialog();
                        // The server's message is shown when present, otherwise the generic
                        // submit-failed string; the screen stays open for another try.
                        ToastUtil.show(TextUtils.isEmpty(msg) ? getString(R.string.evaluate_submit_failed) : msg);
                    }
                });
    }
}
