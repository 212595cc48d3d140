/*
 * An image view that shows one banner's picture, filling its parent with centre-crop scaling, and
 * opens the banner's target in a web view when tapped. setBanner stores the banner and starts
 * loading its image. onClick reads the same stored banner, so a click before any banner is set
 * does nothing.
 */
package com.alvotra.android.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.manager.AnalyticsFactory;
import com.alvotra.android.net.json.DataBanner;
import com.alvotra.android.util.Utils;

public class BannerLayout extends AppCompatImageView implements View.OnClickListener {

    protected DataBanner.Banner mBanner = null;
    protected String category;
    protected String action;
    private Context mContext;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(true);
        setOnClickListener(this);
    }

    public void setBanner(DataBanner.Banner banner) {
        mBanner = banner;
        if (mBanner != null) {
            // The placeholder drawable shows until the image arrives. Passing null clears the
            // field but leaves the previous image on screen.
            GlideApp.with(this).load(mBanner.getImg()).placeholder(R.drawable.ic_car_wide).into(this);
        }
    }

    /**
     * 设置点击统计信息
     * @param category
     * @param action
     */
    public void setGAInfo(String category, String action) {
        this.category = category;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (mBanner != null) {
            // A jump happens only when the jump type is non-empty and the target passes
            // Utils.matchWebUrl. Any other target is ignored without feedback.
            if (!Utils.isEmpty(mBanner.getJumpType())) {
                String url = mBanner.getJumpTarget();
                Context context = getContext();
                if (!Utils.isEmpty(url) && Utils.matchWebUrl(url) && context != null) {
                    // The banner ID is set before toWebView, so it is already in place when the
                    // web view starts.
                    AnalyticsFactory.getInstance().setExtensionID(mBanner.getBannerID());
                    JumpCenter.getJumpHelper().toWebView(context, url, mBanner.getTitle());
                }
            }
        }
    }
}
