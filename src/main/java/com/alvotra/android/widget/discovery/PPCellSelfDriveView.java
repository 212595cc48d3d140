/*
 * Builds, entirely in code, a vertical card for one self-drive item: a cover image, a one-line
 * label row, a two-line title, and a row of read and like counters with icons. The constructor
 * creates and lays out every child once. Tangram then calls cellInited with a BaseCell whose
 * params fill those children. The same instance can therefore show many cells, and each call
 * overwrites all the text and the like icon.
 */
package com.alvotra.android.widget.discovery;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.RatioImageView;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.common.utils.Utils;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

import org.json.JSONArray;

/**
 * 自驾
 */
public class PPCellSelfDriveView extends LinearLayout implements ITangramViewLifeCycle {
    /**
     * The context is kept for the drawable lookups in cellInited. The view references are set only
     * in the constructor.
     */
    private Context mContext;
    private RatioImageView mImgCar;
    private TextView mTvLine1, mTvLine2, mTvReadNum, mTvLaudNum;
    private ImageView mIconReadView, mIconLaudView;

    public PPCellSelfDriveView(Context context) {
        this(context, null);
    }

    /**
     * Children are added in display order, which the vertical orientation turns into top-to-bottom
     * stacking. attrs is only passed to the superclass.
     */
    public PPCellSelfDriveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.mContext = context;
        mImgCar = new RatioImageView(mContext);
        // The width comes from MATCH_PARENT and the height follows from the 1.5 ratio, so the
        // cover keeps one shape whatever the image size. CENTER_CROP fills that box and crops any
        // overflow.
        mImgCar.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        mImgCar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImgCar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvLine1 = new TextView(mContext);
        mTvLine1.setMaxLines(1);
        mTvLine1.setEllipsize(TextUtils.TruncateAt.END);
        mTvLine1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvLine1.setTextColor(ContextCompat.getColor(context, R.color.startblue_50));
        LayoutParams tvLine1LayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLine1LayoutParams.topMargin = Style.dp2px(8);
        tvLine1LayoutParams.rightMargin = Style.dp2px(8);
        addView(mTvLine1, tvLine1LayoutParams);
        mTvLine2 = new TextView(mContext);
        // Exactly two lines are reserved even for short titles, so every card keeps the same title
        // height. Longer titles end in an ellipsis.
        mTvLine2.setLines(2);
        mTvLine2.setEllipsize(TextUtils.TruncateAt.END);
        mTvLine2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvLine2.setTextColor(ContextCompat.getColor(context, R.color.startblue));
        mTvLine2.getPaint().setFakeBoldText(true);
        LayoutParams tvLine2LayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLine2LayoutParams.topMargin = Style.dp2px(5);
        tvLine2LayoutParams.rightMargin = Style.dp2px(8);
        addView(mTvLine2, tvLine2LayoutParams);

        // These params belong to the counter row. Its top margin is set again further down before
        // the row is added.
        LayoutParams llLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llLayoutParams.topMargin = Style.dp2px(5);
        llLayoutParams.rightMargin = Style.dp2px(6);
        LinearLayout ll = new LinearLayout(mContext);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setOrientation(HORIZONTAL);

        mIconReadView = new ImageView(mContext);
        LayoutParams iconReadViewLayoutParams = new LayoutParams(Style.dp2px(21), Style.dp2px(21));
        mIconReadView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_look));
        ll.addView(mIconReadView, iconReadViewLayoutParams);

        LayoutParams tvReadNumLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvReadNumLayoutParams.leftMargin = Style.dp2px(4);
        tvReadNumLayoutParams.rightMargin = Style.dp2px(6);
        mTvReadNum = new TextView(mContext);
        // setTextSize with one argument uses scaled pixels, matching the 12sp of the label line.
        mTvReadNum.setTextSize(12);
        mTvReadNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color));
        ll.addView(mTvReadNum, tvReadNumLayoutParams);

        mIconLaudView = new ImageView(mContext);
        LayoutParams iconLaudViewLayoutParams = new LayoutParams(Style.dp2px(21), Style.dp2px(21));
        // Starts with the not-liked icon; cellInited replaces it according to is_laud.
        mIconLaudView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_discovery_comment_unthumb));
        ll.addView(mIconLaudView, iconLaudViewLayoutParams);

        LayoutParams tvLaudViewLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLaudViewLayoutParams.leftMargin = Style.dp2px(3);
        tvLaudViewLayoutParams.rightMargin = Style.dp2px(6);
        mTvLaudNum = new TextView(mContext);
        mTvLaudNum.setTextSize(12);
        mTvLaudNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color));
        ll.addView(mTvLaudNum, tvLaudViewLayoutParams);

        // These values are the ones in effect when the row is added: 3dp above, 5dp below and 6dp
        // on the right.
        llLayoutParams.topMargin = Style.dp2px(3);
        llLayoutParams.bottomMargin = Style.dp2px(5);

        addView(ll, llLayoutParams);
    }

    /**
     * Every child is reset on each call, because this view may have shown a different cell before.
     */
    @Override
    public void cellInited(BaseCell cell) {
        // The BaseCell itself is the click listener, so a tap anywhere on the card goes to the
        // cell.
        setOnClickListener(cell);
        String coverUrl = ImageCacheManager.resizeImage(cell.optStringParam("cover_photo"), 3);
        ImageUtils.doLoadImageUrl(mImgCar, coverUrl);
        String carTitle = "";
        // Each label is followed by two spaces, so ["A","B"] becomes "A  B  ". A missing labels
        // array leaves the line empty.
        JSONArray labelList = cell.optJsonArrayParam("labels");
        if (labelList != null) {
            for (int i = 0; i < labelList.length(); i++) {
                carTitle += labelList.optString(i) + "  ";
            }
        }
        mTvLine1.setText(carTitle);
        mTvLine2.setText(cell.optStringParam("title"));
        // An empty or missing count shows as 0 rather than as blank text.
        mTvReadNum.setText(Utils.isEmpty(cell.optStringParam("read_num")) ? "0" : cell.optStringParam("read_num"));
        mTvLaudNum.setText(Utils.isEmpty(cell.optStringParam("laud_num")) ? "0" : cell.optStringParam("laud_num"));
        // Any nonzero is_laud shows the liked icon; 0 shows the default icon.
        if (cell.optIntParam("is_laud") == 0) {
            mIconLaudView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_discovery_comment_unthumb));
        } else {
            mIconLaudView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_discovery_comment_thumb));
        }
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
