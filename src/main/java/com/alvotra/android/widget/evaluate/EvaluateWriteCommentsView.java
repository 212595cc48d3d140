/*
 * Shows the free-text comment box of the write-evaluation screen, with an optional help tip that
 * opens a web page and a live character counter capped at 1000. Typed text is kept in the
 * ModuleComments object, so rebinding a recycled view restores it, and each change asks a hosting
 * EvaluateWriteActivity to refresh its next button. The nested delegate picks modules whose type
 * is "comments" and binds them only when the comments payload is present.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.CommonTextWatcher;
import com.alvotra.android.R;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.net.json.DataEvaluatePrepare;
import com.alvotra.android.util.Utils;

/**
* @desc 留下您的评语
*/

public class EvaluateWriteCommentsView extends LinearLayout {
    private Context mContext;
    private TextView mTvCommentsTip;
    private EditText mEditText;
    private TextView mTvCommentsCount;
    /**
     * The watcher attached by the last setData call, kept so the next bind can detach it.
     */
    private CommonTextWatcher mWatcher;

    public EvaluateWriteCommentsView(@NonNull Context context) {
        this(context, null);
    }

    public EvaluateWriteCommentsView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Full screen width, with height wrapping the inflated content.
        setLayoutParams(new RecyclerView.LayoutParams(Utils.getScreenWidth(), RecyclerView.LayoutParams.WRAP_CONTENT));
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_comments, this);
        mTvCommentsTip = (TextView) findViewById(R.id.tv_comments_tip);
        mEditText = (EditText) findViewById(R.id.edittext_comments);
        mTvCommentsCount = (TextView) findViewById(R.id.tv_comments_count);
    }

    public void setData(final DataEvaluatePrepare.ModuleComments moduleComments) {
        // An empty help text hides the tip; the click listener is set either way and opens the
        // help URL in a web view.
        mTvCommentsTip.setVisibility(Utils.isEmpty(moduleComments.getHelpWords()) ? GONE : VISIBLE);
        mTvCommentsTip.setText(moduleComments.getHelpWords());
        mTvCommentsTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenter.toWebView(mContext, moduleComments.getHelpUrl());
            }
        });
        mEditText.setHint(moduleComments.getPlaceholder());
        // Detaching before setText matters, because otherwise the old watcher would treat the
        // restored text as an edit, write it into the previous module and refresh the activity.
        if (mWatcher != null) {
            mEditText.removeTextChangedListener(mWatcher);
        }
        String savedComment = moduleComments.getSavedComment();
        mEditText.setText(savedComment);
        // The counter is set by hand because setText runs while no watcher is attached; a null
        // saved comment counts as 0, so 12 stored characters show as 12/1000.
        mTvCommentsCount.setText((savedComment == null ? 0 : savedComment.length()) + "/" + 1000);
        // The watcher receives the edit box, the counter view and the 1000 limit; the callback
        // reads the full text from the edit box rather than using the length argument.
        CommonTextWatcher watcher = new CommonTextWatcher(mEditText, mTvCommentsCount, 1000);
        watcher.setOnTextChangedListener(new CommonTextWatcher.OnTextChangedListener() {
            @Override
            public void onTextChanged(int length) {
                //记录编辑框内容,ItemDelegate的onBindViewHolder每次变化都会用到。
                moduleComments.setSavedComment(mEditText.getText().toString());
                if (mContext instanceof EvaluateWriteActivity) {
                    ((EvaluateWriteActivity) mContext).refreshGoNextBtn();
                }
            }
        });
        // The watcher from the previous bind is removed above, so only one watcher is attached
        // when a recycled view is bound again.
        mEditText.addTextChangedListener(watcher);
        mWatcher = watcher;

    }

    public static class DelegateEvaluateComments implements ItemViewDelegate<DataEvaluatePrepare.EvaluateModule> {
        private Context mContext;

        public DelegateEvaluateComments(Context context) {
            mContext = context;
        }

        @Override
        public Object getItemViewLayout() {
            return new EvaluateWriteCommentsView(mContext);
        }

        @Override
        public boolean isForViewType(DataEvaluatePrepare.EvaluateModule item, int position) {
            // Requires a non-null type, because equals is called on it; only the exact string
            // "comments" matches.
            return item.getType().equals("comments");
        }

        @Override
        public void convert(ViewHolder holder, DataEvaluatePrepare.EvaluateModule evaluateModule, int position) {
            // A comments module with no comments payload is left unbound, so the view keeps
            // whatever it showed before.
            if (holder.getConvertView() instanceof EvaluateWriteCommentsView && evaluateModule.getModuleComments() != null) {
                ((EvaluateWriteCommentsView) holder.getConvertView()).setData(evaluateModule.getModuleComments());
            }
        }
    }
}
