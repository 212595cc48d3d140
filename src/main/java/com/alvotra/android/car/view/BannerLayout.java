/*
 * Shows one banner image cropped to fill its parent and, when tapped, opens the banner's jump
 * target in a web view. setBanner stores the banner and starts an asynchronous Glide load with a
 * placeholder. onClick reads that same stored banner, so taps do nothing until a banner is set. A
 * tap only goes ahead when the jump type is non-empty and the whole target matches the web URL
 * pattern.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvotra.android.car.R;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.utils.Patterns;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.regex.Matcher;

public class BannerLayout extends AppCompatImageView implements View.OnClickListener {
    private Context mContext;
    protected DataBanner.Banner mBanner = null;
    protected String category, action;

    public BannerLayout(Context context) {
        this(context, null);
    }

    /**
     * Both constructors reach this method, so every instance fills its parent, crops centered and
     * handles its own clicks.
     */
    private void init(Context context) {
        mContext = context;
        setScaleType(ScaleType.CENTER_CROP);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(true);
        setOnClickListener(this);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * A null banner keeps whatever image was loaded before; only a non-null banner starts a new
     * load.
     */
    public void setBanner(DataBanner.Banner banner) {
        mBanner = banner;
        if (mBanner != null) {
            GlideApp.with(this).load(mBanner.getImg()).placeholder(R.drawable.ic_car_wide).into(this);
        }
    }

    public void setGAInfo(String category,String action){
        this.category=category;
        this.action=action;
    }

    @Override
    public void onClick(View v) {
        if (mBanner != null) {
            String type = mBanner.getJumpType();
            // The type only has to be non-empty; its value is never compared, so any type with a
            // matching web URL opens the web view.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            String url = mBanner.getJumpTarget();
            Context context = getContext();
            if (!TextUtils.isEmpty(url)) {
                if (matchWebUrl(url) && context != null) {
                    //为H5
                    new WebViewHelper.Builder().setContext(mContext).setUrl(url).setTitle(mBanner.getTitle()).toWebView();
                }
            }
        }
    }

    /**
     * Uses matches() rather than find(), so the entire input must be a web URL; a URL surrounded
     * by other text fails.
     */
    public static boolean matchWebUrl(CharSequence input) {
        Matcher matcher=Patterns.WEB_URL.matcher(input);
        return matcher.matches();
    }

}
