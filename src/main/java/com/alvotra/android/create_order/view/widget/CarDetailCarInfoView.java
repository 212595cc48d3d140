/*
 * One vertical, centred cell with an image above a title, used in the car detail card's
 * owner-limits row. setData loads the image with Glide: the bundled "more" drawable when the given
 * URL equals the NO_LIMIT marker, otherwise the URL itself, and then sets the title.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.glide.GlideApp;

public class CarDetailCarInfoView extends LinearLayout {
    private ImageView mIvImg;
    private TextView mTvTitle;

    /**
     * Marker passed in place of an image URL to ask for the bundled "more" icon; it is compared by
     * string equality in setData.
     */
    public static final String NO_LIMIT = "no_limit";

    public CarDetailCarInfoView(Context context) {
        this(context, null);
    }

    public CarDetailCarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_car_detail_car_info, this);
        mIvImg = (ImageView) this.findViewById(R.id.iv_img_car_detail_car_info);
        mTvTitle = (TextView) this.findViewById(R.id.tv_title_car_detail_car_info);
    }

    public void setData(String imgurl, String title) {
        // TextUtils.equals also handles a null URL, which simply falls through to the URL load.
        if (TextUtils.equals(NO_LIMIT, imgurl)) {
            GlideApp.with(this)
                    .load(R.drawable.ic_car_detail_label_more)
                    .into(mIvImg);
        } else {
            GlideApp.with(this)
                    .load(imgurl)
                    .into(mIvImg);
        }
        mTvTitle.setText(title);
    }
}
