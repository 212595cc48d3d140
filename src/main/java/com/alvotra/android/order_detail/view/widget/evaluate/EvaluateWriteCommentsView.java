/*
 * Edit area for the written part of an evaluation, bound to a comments module. It has a help tip
 * that opens a web page, a text box with a hint, and a live length counter capped at 1000. Typed
 * text is copied into the module on every change and the registered change listener is told, and
 * setData restores that saved text when the view is bound again.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.common.utils.CommonTextWatcher;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.WebViewActivity;

/**
 * Description : 评价写作评论
 */
public class EvaluateWriteCommentsView extends LinearLayout {
    private IEvaluateWriteChangeListener mEvaluateWriteChangeListener;
    private TextView mTvCommentsTip;
    private TextView mTvCommentsCount;
    private EditText mEditText;
    private CommonTextWatcher mTextWatcher;

    public EvaluateWriteCommentsView(Context context) {
        this(context, null);
    }

    public EvaluateWriteCommentsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // RecyclerView.LayoutParams at full screen width, the params type a RecyclerView parent
        // uses for its children.
        setLayoutParams(new RecyclerView.LayoutParams(Utils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_comments, this);
        mTvCommentsTip = findViewById(R.id.tv_comments_tip);
        mEditText = findViewById(R.id.edittext_comments);
        mTvCommentsCount = findViewById(R.id.tv_comments_count);
    }

    public void setEvaluateWriteChangeListener(IEvaluateWriteChangeListener listener) {
        this.mEvaluateWriteChangeListener = listener;
    }

    /**
     * Replaces the text watcher of the previous call, so binding the same view twice keeps one
     * watcher.
     */
    public void setData(DataEvaluatePrepare.ModuleComments moduleComments) {
        mTvCommentsTip.setVisibility(Utils.isEmpty(moduleComments.getHelpWords()) ? GONE : VISIBLE);
        mTvCommentsTip.setText(moduleComments.getHelpWords());
        // Set even when the tip is hidden; the click opens WebViewActivity with the module's help
        // URL under the page_url extra.
        mTvCommentsTip.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("page_url", moduleComments.getHelpUrl());
            getContext().startActivity(intent);
        });

        mEditText.setHint(moduleComments.getPlaceholder());
        // The old watcher is removed before setText, so restoring the saved text does not write
        // into the previously bound module or fire the change listener.
        mEditText.removeTextChangedListener(mTextWatcher);
        String savedText = moduleComments.getSavedComment();
        mEditText.setText(savedText);
        // The counter is seeded by hand from the restored text: a 12-character draft shows 12/1000
        // and a null draft shows 0/1000. The 1000 here must match the limit given to the watcher.
        mTvCommentsCount.setText(String.valueOf((savedText != null ? savedText.length() : 0)) + "/" + 1000);
        CommonTextWatcher textWatcher = new CommonTextWatcher(mEditText, mTvCommentsCount, 1000);
        textWatcher.setOnTextChangedListener(length -> {
            moduleComments.setSavedComment(mEditText.getText().toString());
            if (mEvaluateWriteChangeListener != null) {
                mEvaluateWriteChangeListener.onEvaluateWriteChanged();
            }
        });
        mEditText.addTextChangedListener(textWatcher);
        mTextWatcher = textWatcher;
    }
}
