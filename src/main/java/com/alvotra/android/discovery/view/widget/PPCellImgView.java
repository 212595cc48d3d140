/*
 * Tangram cell view for one carousel image: a center-cropped, ratio-locked image with an optional
 * close button pinned to the top end corner. All binding happens in cellInited. It sizes the image
 * request from the cell's aspect ratio and its parent grid layout, loads the image with Glide,
 * makes the cell itself the click listener for the whole view, and wires the close button to
 * remove the cell. The post-bind and unbind callbacks do nothing.
 */
package com.alvotra.android.discovery.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvotra.common.R;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.RatioImageView;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.GridCard;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.TangramViewMetrics;

/**
 * 展示轮播图View
 */
public class PPCellImgView extends FrameLayout implements ITangramViewLifeCycle {

    private Context mContext;
    private RatioImageView mImageView;
    private ImageView mBtnClose;

    public PPCellImgView(Context context) {
        this(context, null);
    }

    public PPCellImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPCellImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mImageView = new RatioImageView(mContext);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is added first, so the close button added next is drawn above it.
        addView(mImageView);

        mBtnClose = new ImageView(mContext);
        mBtnClose.setImageResource(R.drawable.ic_home_cell_cancel);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        lp.topMargin = Style.dp2px(6);
        lp.rightMargin = Style.dp2px(6);
        addView(mBtnClose, lp);
    }

    @Override
    public void cellInited(final BaseCell cell) {
        float ratio = Float.NaN;
        String url = cell.optStringParam("imgUrl");
        // The ratio stays NaN when the cell has no style or no aspect ratio, which forces the
        // full-width fallback size below.
        if (null != cell.style && !Float.isNaN(cell.style.aspectRatio)) {
            ratio = cell.style.aspectRatio;
            mImageView.setRatio(cell.style.aspectRatio, RatioImageView.MODE_WIDTH_FIXED);
        }

        int imgWidth, imgHeight;
        Card card = cell.parent;
        // In a grid, each column's width is the screen width minus the left and right margins and
        // the gaps between columns, divided by the column count. For example, a 1080 px screen
        // with 32 px margins, 2 columns and a 16 px gap gives (1080−64−16)/2 = 500 px wide, and
        // 500/1.78 rounds down to 280 px high.
        if (card instanceof GridCard && !Float.isNaN(ratio) && card.style != null) {
            GridCard.GridStyle style = (GridCard.GridStyle) card.style;
            // margin order: top, right, bottom, left
            imgWidth = (TangramViewMetrics.screenWidth() - style.margin[1] - style.margin[3]
                    - (style.column - 1) * style.hGap) / style.column;
            imgHeight = (int) (imgWidth / ratio);
        } else {
            // Without a grid parent and a known ratio, the request uses the full screen width and
            // two thirds of it as height; a 1080 px screen gives 1080 × 720.
            imgWidth = TangramViewMetrics.screenWidth();
            imgHeight = TangramViewMetrics.screenWidth() * 2 / 3;
        }
        GlideApp.with(mContext).load(url).imgCommon(imgWidth, imgHeight, R.drawable.ic_car_wide).into(mImageView);
        setOnClickListener(cell);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is delegated to the static removeCell of the common-module
                // PPCellImgView, a different class that shares this simple name.
                com.alvotra.common.view.widget.PPCellImgView.removeCell(cell);
            }
        });
        // The close button is hidden unless the cell's "cancelble" flag is true.
        mBtnClose.setVisibility(cell.optBoolParam("cancelble") ? VISIBLE : GONE);
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
