/*
 * Shows one image cell that fills its frame, with an optional close button in the top-end corner.
 * On init it works out a target pixel size from the cell's aspect ratio and the parent grid's
 * layout, then loads imgUrl through Glide at that size. Taps on the whole view are routed to the
 * cell, and the close button is shown only when the cell asks for it. Tapping close asks the home
 * fragment to remove the cell.
 */
package com.alvotra.android.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.common.view.RatioImageView;
import com.alvotra.android.fragment.HomeFragment;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.GridCard;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.TangramViewMetrics;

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
        this.mContext = context;

        mImageView = new RatioImageView(mContext);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView);

        mBtnClose = new ImageView(mContext);
        mBtnClose.setImageResource(R.drawable.ic_home_cell_cancel);

        LayoutParams lpBtn = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpBtn.gravity = Gravity.END;
        lpBtn.topMargin = Style.dp2px(6);
        lpBtn.rightMargin = Style.dp2px(6);
        addView(mBtnClose, lpBtn);
    }

    @Override
    public void cellInited(final BaseCell cell) {
        String imgUrl = cell.optStringParam("imgUrl");
        // NaN marks that no aspect ratio was given, and it selects the full-width fallback size
        // below.
        float aspectRatio = Float.NaN;

        // With a ratio, the image keeps its measured width and derives its height from it.
        if (cell.style != null && !Float.isNaN(cell.style.aspectRatio)) {
            aspectRatio = cell.style.aspectRatio;
            mImageView.setRatio(cell.style.aspectRatio, RatioImageView.MODE_WIDTH_FIXED);
        }
        Card card = cell.parent;
        int viewWidth, viewHeight;
        // Only a grid card with a known ratio gets a per-column size. For example, a 1080px screen
        // with 30px left and right margins, 2 columns and a 20px hGap gives (1080 − 60 − 20) / 2 =
        // 500px wide and, at ratio 1.5, 333px high.
        if (card instanceof GridCard && !Float.isNaN(aspectRatio)) {
            GridCard.GridStyle style = (GridCard.GridStyle) card.style;
            // margin[1] is the right margin, margin[3] the left one
            int cellWidth = (TangramViewMetrics.screenWidth() - style.margin[1] - style.margin[3] - (style.column - 1) * style.hGap) / style.column;
            viewWidth = cellWidth;
            viewHeight = (int) (cellWidth / aspectRatio);
        } else {
            viewWidth = TangramViewMetrics.screenWidth();
            viewHeight = TangramViewMetrics.screenWidth() * 2 / 3;
        }

        GlideApp.with(mContext).load(imgUrl).imgCommon(viewWidth, viewHeight, R.drawable.ic_car_wide).into(mImageView);
        // The cell itself is the click listener, so taps reach the cell's click handling rather
        // than being handled here.
        setOnClickListener(cell);
        // The button stays hidden unless the "cancelble" param is true.
        mBtnClose.setVisibility(cell.optBoolParam("cancelble") ? VISIBLE : GONE);
        mBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal works only inside AlvoTraActivity; in any other host the close tap
                // does nothing.
                if (mContext instanceof AlvoTraActivity) {
                    ((HomeFragment) ((AlvoTraActivity) mContext).getFragment(HomeFragment.class)).deleteCell(cell);
                }
            }
        });
    }

    /**
     * All binding happens in cellInited, so both post-bind hooks are left empty.
     */
    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
