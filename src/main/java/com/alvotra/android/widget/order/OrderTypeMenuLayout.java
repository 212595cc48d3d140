/*
 * A tab-style order category label made of a title, a count badge and a selection indicator. The
 * constructor inflates the inner layout detached, reads an optional text attribute from the
 * ICarsView styleable, applies it as the title outside edit mode, and then adds the inflated view
 * as its only child. After that, setSelected recolours the indicator and setBadge shows or hides
 * the count.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.PPBadgeTextView;
import com.alvotra.android.util.ResourceUtil;

/**
 * 订单条目标签视图
 */
public class OrderTypeMenuLayout extends LinearLayout {
    private TextView mTvTitle = null;
    private PPBadgeTextView mTvBadge = null;
    private ImageView mImSelected = null;

    private String mTitle = null;

    private Context mContext;

    public OrderTypeMenuLayout(Context context) {
        this(context, null);
    }

    public OrderTypeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Marked clickable so the label itself receives clicks, not just its children.
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);
        // The inflate call uses a null root, so the view is not attached here. It is added at the
        // end of the constructor with WRAP_CONTENT params.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_order_type_menu, null);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvBadge = (PPBadgeTextView) view.findViewById(R.id.tv_badge);
        mImSelected = (ImageView) view.findViewById(R.id.im_selected);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ICarsView);
        if (typedArray.hasValue(R.styleable.ICarsView_text)) {
            // If the attribute is absent, mTitle stays null and the title text is set to null.
            mTitle = typedArray.getString(R.styleable.ICarsView_text);
        }
        // In the layout editor the title is stored but never pushed to the TextView.
        if (!isInEditMode()) {
            setTitle(mTitle);
        }
        // Adding the view last means the title is already applied when the child first joins this
        // layout.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        this.mTitle = title;
        mTvTitle.setText(mTitle);
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The super implementation is not called, so only the indicator background changes. The
     * selected orange is a solid colour, and the unselected state is the bg_item drawable.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            mImSelected.setBackgroundColor(ResourceUtil.getColor(R.color.orange));
        } else {
            mImSelected.setBackgroundResource(R.drawable.bg_item);
        }
    }

    public void setBadge(int badgeCount) {
        // Zero or a negative count hides the badge. A positive count sets the number and
        // shows the badge.
        if (badgeCount > 0) {
            mTvBadge.setBadgeCount(String.valueOf(badgeCount));
            mTvBadge.setVisibility(VISIBLE);
        } else {
            mTvBadge.setVisibility(GONE);
        }
    }
}
