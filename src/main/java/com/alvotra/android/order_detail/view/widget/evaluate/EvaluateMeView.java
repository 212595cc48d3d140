/*
 * Shows the user's own evaluation. When the data holds a comment, it is shown in the comment view.
 * Otherwise a remind panel shows a tip and a button that asks the hosting EvaluateShowActivity to
 * send a reminder. setBtnRemindEnable lets the host switch that button on or off.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alvotra.android.activity.evaluate.EvaluateShowActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.common.view.widget.CommonFooterView;

public class EvaluateMeView extends FrameLayout {

    private Context mContext;
    private EvaluateShowCommentView mEvaluateShowCommentView;
    private CommonFooterView mRemindView;

    public EvaluateMeView(@NonNull Context context) {
        this(context, null);
    }

    public EvaluateMeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_me, this);
        mEvaluateShowCommentView = findViewById(R.id.me_view_comment);
        mRemindView = findViewById(R.id.me_view_remind);
        // The remind panel is set up once here: no description, a visible button and the
        // no-comment image; setData later fills only its title and button text.
        mRemindView.mTvDesc.setVisibility(GONE);
        mRemindView.mButton.setVisibility(VISIBLE);
        mRemindView.mImageView.setImageResource(R.drawable.ic_evaluate_no_comment);
    }

    public void setData(DataEvaluateShow.EvaluateMe evaluateMe) {
        DataEvaluateShow.ModuleComment comment = evaluateMe.getComment();
        // Only one of the two panels is visible at a time, chosen by whether the comment is null.
        if (comment == null) {//没评论过，就显示催评论页面
            mEvaluateShowCommentView.setVisibility(GONE);
            mRemindView.setVisibility(VISIBLE);

            mRemindView.mTvTitle.setText(evaluateMe.getRemindTip());
            mRemindView.mButton.setText(evaluateMe.getRemindBtnText());
        } else {
            mEvaluateShowCommentView.setVisibility(VISIBLE);
            mRemindView.setVisibility(GONE);

            mEvaluateShowCommentView.setData(comment, -1);
        }
        // The listener is attached on every setData call in both branches. A tap acts only when
        // this view's context is an EvaluateShowActivity instance, and does nothing for any other
        // context.
        mRemindView.mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof EvaluateShowActivity) {
                    ((EvaluateShowActivity) mContext).requestRemind();
                }
            }
        });
    }

    /**
     * Changes only the enabled state; the button keeps its text and listener.
     */
    public void setBtnRemindEnable(boolean enable) {
        mRemindView.mButton.setEnabled(enable);
    }
}
