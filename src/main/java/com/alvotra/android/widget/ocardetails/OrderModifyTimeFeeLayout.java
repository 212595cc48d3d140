/*
 * Horizontal row view that shows a title, an original text and a new text, each taken from its own
 * TextView in an inflated layout. All constructors lead to the three-argument one, which stores
 * the context and inflates the layout. The setters pass strings straight to the TextViews found at
 * that point, so they only work once construction has finished.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;

public class OrderModifyTimeFeeLayout extends LinearLayout {
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvOriginal;
    private TextView mTvNew;

    public OrderModifyTimeFeeLayout(Context context) {
        this(context, null);
    }

    public OrderModifyTimeFeeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OrderModifyTimeFeeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        // With this view as root, inflate attaches the layout's children directly to this view and
        // returns this view, so the findViewById calls below search those children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_modify_time_fee, this);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title_order_modify_time_fee);
        mTvOriginal = (TextView) view.findViewById(R.id.tv_original_order_modify_time_fee);
        mTvNew = (TextView) view.findViewById(R.id.tv_new_order_modify_time_fee);
    }

    public void setTitleText(String text){
        mTvTitle.setText(text);
    }

    public void setOriginalText(String text){
        mTvOriginal.setText(text);
    }

    public void setNewText(String text){
        mTvNew.setText(text);
    }
}
