/*
 * Compound header view that inflates its layout into itself and offers setters for a main title,
 * an optional subtitle and a read-more icon, each changing the text or visibility of child views
 * looked up once at construction.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.home.R;

@SuppressWarnings("all")
public class TitleView extends RelativeLayout {

    private Context mContext;
    private ImageView ivReadMore;
    private TextView tvMainTitle;
    private TextView tvSubTitle;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated children directly, so the findViewById
        // lookups below succeed; every setter relies on these fields being set here.
        LayoutInflater.from(mContext).inflate(R.layout.widget_home_title, this);
        tvMainTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_small_title);
        ivReadMore = (ImageView) findViewById(R.id.iv_title_read_more);

    }

    public void setTitle(String title) {
        tvMainTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        // A null or empty subtitle uses GONE, so the text view takes no layout space instead of
        // leaving a blank gap.
        if (TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(GONE);
        } else {
            tvSubTitle.setVisibility(VISIBLE);
            tvSubTitle.setText(subTitle);
        }
    }

    public void setTitle(String title, String subTitle) {
        setTitle(title);
        setSubTitle(subTitle);
    }

    public void hideIcon() {
        ivReadMore.setVisibility(GONE);
    }

    public void showIcon() {
        ivReadMore.setVisibility(VISIBLE);
    }
}
