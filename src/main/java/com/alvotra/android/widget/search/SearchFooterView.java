/*
 * Shows the footer of the search results: an icon, a title, a message and an optional action
 * button, in a full-width row 300 dp tall. setData fills it from a footer object. The setters
 * change the message and button directly and return this for chaining.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.net.json.DataSearchCars;
import com.alvotra.android.ui.common.button.CommonBtnA;
import com.alvotra.android.util.Utils;

public class SearchFooterView extends FrameLayout {

    private Context mContext;

    public ImageView mImageView;
    public TextView mTvDesc;
    public CommonBtnA mButton;
    public TextView mTvTitle;

    public SearchFooterView(Context context) {
        this(context, null);
    }

    public SearchFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.layout_few_cars, this);
        mImageView = (ImageView) findViewById(R.id.iv_no_content);
        mTvDesc = (TextView) findViewById(R.id.tv_footer_desc);
        mButton = (CommonBtnA) findViewById(R.id.button_no_tip);
        mTvTitle = (TextView) findViewById(R.id.tv_footer_title);
        // The view sets its own RecyclerView layout params, so the row is 300 dp tall whatever
        // holds it.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.dip2px(300)));
    }

    public void setData(final DataSearchCars.SearchFooter footer) {

        // A null footer returns early and leaves whatever the view last showed.
        if(null == footer) return;
        GlideApp.with(this).load(footer.getIcon()).placeholder(R.drawable.ic_no_content).into(mImageView);
        Utils.setTextAndVisble(footer.getTitle(), mTvTitle);
        Utils.setTextAndVisble(footer.getMessage(), mTvDesc);
        if(null != footer.getButton()) {
            mButton.setVisibility(VISIBLE);
            mButton.setText(footer.getButton().getTitle());
            // The action runs only when the view's context is a SearchCarActivity, through its
            // getImpSearchOp; in any other context the click does nothing. The footer is read
            // again at click time from the anonymous class, which requires the parameter to be
            // final.
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mContext instanceof SearchCarActivity){
                        ((SearchCarActivity) mContext).getImpSearchOp().oprateByType(footer.getButton().getAction());
                    }
                }
            });
        } else {
            mButton.setVisibility(View.GONE);
        }

    }

    public SearchFooterView setFooterDesc(String desc) {
        mTvDesc.setText(desc);
        return this;
    }

    /**
     * Replaces any listener set by setData, since a view holds only one click listener.
     */
    public SearchFooterView setBtnClickListener(OnClickListener clickListener) {
        mButton.setOnClickListener(clickListener);
        return this;
    }

    public SearchFooterView setBtnVisiblity(int visible) {
        mButton.setVisibility(visible);
        return this;
    }

    public SearchFooterView setBtnText(String text) {
        mButton.setText(text);
        return this;
    }
}
