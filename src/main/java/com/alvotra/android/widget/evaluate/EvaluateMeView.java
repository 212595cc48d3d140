/*
 * Shows the user's own evaluation when one exists. Otherwise it shows a reminder footer whose
 * button asks the hosting EvaluateShowActivity to send a reminder, and setBtnRemindEnable lets the
 * host turn that button on or off.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alvotra.android.R;
import com.alvotra.android.activity.evaluate.EvaluateShowActivity;
import com.alvotra.android.net.json.DataEvaluateShow;
import com.alvotra.android.widget.search.SearchFooterView;

public class EvaluateMeView extends FrameLayout {

    private Context mContext;
    private EvaluateShowCommentView mEvaluateShowCommentView;
    private SearchFooterView mRemindView;

    public EvaluateMeView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The footer is set up once for reminder use: its description is hidden, its button is shown
     * and the no-comment image is set.
     */
    public EvaluateMeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_me, this);
        mEvaluateShowCommentView = (EvaluateShowCommentView) findViewById(R.id.me_view_comment);
        mRemindView = (SearchFooterView) findViewById(R.id.me_view_remind);
        mRemindView.mTvDesc.setVisibility(GONE);
        mRemindView.mButton.setVisibility(VISIBLE);
        mRemindView.mImageView.setImageResource(R.drawable.ic_evaluate_no_comment);
    }

    /**
     * Afterwards exactly one of the comment view and the reminder view is visible, depending on
     * whether the comment is null. The comment is shown with -1 as its position argument because
     * it is not an adapter row. The click listener is reset on every call and does nothing unless
     * the Context is an EvaluateShowActivity.
     */
    public void setData(DataEvaluateShow.EvaluateMe evaluateMe) {
        DataEvaluateShow.ModuleComment moduleComment = evaluateMe.getComment();
        if (moduleComment == null) {
            mEvaluateShowCommentView.setVisibility(GONE);
            mRemindView.setVisibility(VISIBLE);
            mRemindView.mTvTitle.setText(evaluateMe.getRemindTip());
            mRemindView.mButton.setText(evaluateMe.getRemindBtnText());
        } else {
            mEvaluateShowCommentView.setVisibility(VISIBLE);
            mRemindView.setVisibility(GONE);
            mEvaluateShowCommentView.setData(moduleComment, -1);
        }
        mRemindView.mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof EvaluateShowActivity) {
                    ((EvaluateShowActivity) mContext).requestRemind();
                }
            }
        });
    }

    public void setBtnRemindEnable(boolean enable) {
        mRemindView.mButton.setEnabled(enable);
    }
}
