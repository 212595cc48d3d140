/*
 * Builds a travel card entirely in code as a vertical LinearLayout. The card holds a cover image,
 * a one-line label row, a two-line bold title, and a horizontal row with a read icon, read count,
 * like icon and like count. The constructor creates every view once and keeps references in
 * fields. setData then only updates text, images and the click target. The card's width is fixed
 * at 450px in onMeasure, which matches the image width.
 */
package com.alvotra.android.discovery.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.discovery.R;
import com.alvotra.android.discovery.model.SelfDriveItemModel;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.RatioImageView;

import java.util.List;

public class PPCellSelfDriveView extends LinearLayout {

    private Context mContext;
    /**
     * Child views are kept in fields so setData can update them without searching the tree.
     */
    private RatioImageView mImgCar;
    private TextView mTvLine1;
    private TextView mTvLine2;
    private TextView mTvReadNum;
    private TextView mTvLaudNum;
    private ImageView mIconReadView;
    private ImageView mIconLaudView;


    public PPCellSelfDriveView(Context context) {
        this(context, null);
    }

    public PPCellSelfDriveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContext = context;
        // Sizes here are raw pixels, not dp: 450 × 300 matches the 450px width forced in onMeasure
        // and the 1.5 ratio (450 / 1.5 = 300).
        LayoutParams imgParams = new LayoutParams(450, 300);
        // These are RecyclerView.LayoutParams, which fit a RecyclerView parent; the margins are
        // raw pixels, 50 on the left and 19 above and below.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(50, 19, 0, 19);
        setLayoutParams(layoutParams);

        mImgCar = new RatioImageView(mContext);
        // Width-fixed ratio 1.5 gives a 300px height for the 450px width.
        mImgCar.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        addView(mImgCar, imgParams);

        mTvLine1 = new TextView(mContext);
        // The labels line is one line with an ellipsis at the end, so a long joined label string
        // is cut off rather than wrapping.
        mTvLine1.setMaxLines(1);
        mTvLine1.setEllipsize(TextUtils.TruncateAt.END);
        mTvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvLine1.setTextColor(ContextCompat.getColor(mContext, R.color.startblue_50));
        LayoutParams tvParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvParams1.topMargin = Utils.dip2px(4);
        addView(mTvLine1, tvParams1);

        mTvLine2 = new TextView(mContext);
        mTvLine2.setMaxLines(2);
        mTvLine2.setEllipsize(TextUtils.TruncateAt.END);
        mTvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvLine2.setTextColor(ContextCompat.getColor(mContext, R.color.startblue));
        // Fake bold makes the title bold through the paint without needing a bold typeface.
        mTvLine2.getPaint().setFakeBoldText(true);
        LayoutParams tvParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvParams2.topMargin = Utils.dip2px(5);
        tvParams2.rightMargin = Utils.dip2px(8);
        addView(mTvLine2, tvParams2);


        LayoutParams layoutRead = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutRead.topMargin = Utils.dip2px(5);
        layoutRead.rightMargin = Utils.dip2px(6);
        LinearLayout readLayout = new LinearLayout(mContext);
        readLayout.setGravity(Gravity.CENTER_VERTICAL);
        readLayout.setOrientation(HORIZONTAL);
        mIconReadView = new ImageView(mContext);
        // Both row icons are 21dp squares, and their counts sit between and after them.
        LayoutParams iconReadParams = new LayoutParams(Utils.dip2px(21), Utils.dip2px(21));
        Drawable drawableRead = ContextCompat.getDrawable(mContext, R.drawable.icon_look);
        mIconReadView.setImageDrawable(drawableRead);
        readLayout.addView(mIconReadView, iconReadParams);

        LayoutParams paramsRead = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsRead.leftMargin = Utils.dip2px(4);
        paramsRead.rightMargin = Utils.dip2px(6);
        mTvReadNum = new TextView(mContext);
        // setTextSize with no unit uses sp, so this is the same 12sp as the labels line.
        mTvReadNum.setTextSize(12);
        mTvReadNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color));
        readLayout.addView(mTvReadNum, paramsRead);

        mIconLaudView = new ImageView(mContext);
        LayoutParams iconLaudParams = new LayoutParams(Utils.dip2px(21), Utils.dip2px(21));
        // Starts with the unliked icon; setData swaps it according to isLaud.
        Drawable drawableLaud = ContextCompat.getDrawable(mContext, R.drawable.ic_discovery_comment_unthumb);
        mIconLaudView.setImageDrawable(drawableLaud);
        readLayout.addView(mIconLaudView, iconLaudParams);

        LayoutParams paramsLaud = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsLaud.leftMargin = Utils.dip2px(3);
        paramsLaud.rightMargin = Utils.dip2px(6);
        mTvLaudNum = new TextView(mContext);
        mTvLaudNum.setTextSize(12);
        mTvLaudNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color));
        readLayout.addView(mTvLaudNum, paramsLaud);
        // This overrides the 5dp top margin set above, so the row sits 3dp below the title and has
        // 5dp below it.
        layoutRead.topMargin = Utils.dip2px(3);
        layoutRead.bottomMargin = Utils.dip2px(5);
        addView(readLayout, layoutRead);
    }


    public void setData(final SelfDriveItemModel selfDriveItemModel) {
        // Replaced on each bind and captures this model, so a tap opens the latest params URL.
        mImgCar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebViewHelper.Builder().setContext(mContext).setUrl(selfDriveItemModel.params).toWebView();
            }
        });

        GlideApp.with(PPCellSelfDriveView.this).load(selfDriveItemModel.coverPhoto).imageWithCorner(4).
                thumbnail(GlideApp.with(PPCellSelfDriveView.this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mImgCar);

        List<String> labels = selfDriveItemModel.labels;
        // Each label is followed by two spaces, including the last one: ["A", "B"] becomes "A  B
        // ", and a null list leaves the line empty.
        String strTv = "";
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                strTv = strTv + labels.get(i) + "  ";
            }
        }

        mTvLine1.setText(strTv);
        mTvLine2.setText(selfDriveItemModel.title);
        // Missing counts, as judged by Utils.isEmpty, show "0".
        mTvReadNum.setText(Utils.isEmpty(selfDriveItemModel.readNum) ? "0" : selfDriveItemModel.readNum);
        mTvLaudNum.setText(Utils.isEmpty(selfDriveItemModel.laudNum) ? "0" : selfDriveItemModel.laudNum);

        // Only zero means not liked here; any other value, negative included, shows the liked
        // icon.
        if (selfDriveItemModel.isLaud == 0) {
            Drawable drawableLaud = ContextCompat.getDrawable(mContext, R.drawable.ic_discovery_comment_unthumb);
            mIconLaudView.setImageDrawable(drawableLaud);
        } else {
            Drawable drawableLaud = ContextCompat.getDrawable(mContext, R.drawable.ic_discovery_comment_thumb);
            mIconLaudView.setImageDrawable(drawableLaud);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is forced EXACTLY to 450px whatever the parent offers, and the height spec is
        // passed through.
        super.onMeasure(MeasureSpec.makeMeasureSpec(450, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

}
