/*
 * Renders a Tangram cell as a center-cropped image with a close button pinned to its top-end
 * corner. When the cell is bound, cellInited reads the image URL and the aspect ratio from the
 * cell and works out a target size for the Glide load. It then routes clicks on the whole view to
 * the cell. The close button calls removeCell, which drops either the single cell or its whole
 * card from the owning TangramEngine.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvotra.common.R;
import com.alvotra.common.utils.glide.GlideApp;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.GridCard;
import com.tmall.wireless.tangram.structure.card.GridCard.GridStyle;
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

    public PPCellImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // The image is added first and the close button second, so the button draws above the
        // image.
        mImageView = new RatioImageView(mContext);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView);
        mBtnClose = new ImageView(mContext);
        mBtnClose.setImageResource(R.drawable.ic_home_cell_cancel);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        lp.topMargin = lp.rightMargin = Style.dp2px(6);
        addView(mBtnClose, lp);
    }

    @Override
    public void cellInited(final BaseCell cell) {
        String imgUrl = cell.optStringParam("imgUrl");
        float ratio = Float.NaN;
        // A missing style or a NaN aspectRatio leaves ratio as NaN, which later forces the
        // screen-based fallback size.
        if (cell.style != null && !Float.isNaN(cell.style.aspectRatio)) {
            ratio = cell.style.aspectRatio;
            mImageView.setRatio(cell.style.aspectRatio, 2);
        }
        Card card = cell.parent;
        int width;
        int height;
        // The column-width formula needs a GridCard with a style and a real ratio; any other card
        // takes the else branch.
        if (card instanceof GridCard && !Float.isNaN(ratio) && card.style != null) {
            GridStyle style = (GridStyle) card.style;
            // Example: screen 1080, margins at indices 1 and 3 of 30 each, 2 columns, hGap 20
            // gives (1080-30-30-20)/2 = 500, and a ratio of 2 then gives a height of 250.
            width = (TangramViewMetrics.screenWidth() - style.margin[1] -
                    style.margin[3] - (style.column - 1) * style.hGap) / style.column;
            height = (int) (width / ratio);
        } else {
            // Fallback example: a 1080 screen gives 1080x720, a fixed 3:2 size.
            width = TangramViewMetrics.screenWidth();
            height = TangramViewMetrics.screenWidth() * 2 / 3;
        }
        GlideApp.with(mContext).load(imgUrl).imgCommon(width, height,
                R.drawable.ic_car_wide).into(mImageView);
        // The cell is the click listener, so taps on the image are handled by the cell itself.
        setOnClickListener(cell);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCell(cell);
            }
        });
        // The "cancelble" key is read as written; when it is absent or false the button is GONE
        // and takes no space.
        mBtnClose.setVisibility(cell.optBoolParam("cancelble") ? VISIBLE : GONE);
    }

    /** Removes the cell from its Tangram list; the only cell of its card takes the card with it. */
    public static void removeCell(BaseCell cell) {
        if (cell.serviceManager instanceof TangramEngine) {
            TangramEngine engine = (TangramEngine) cell.serviceManager;
            // A card whose last cell goes is removed outright, so no empty card is left in the
            // list.
            if (cell.parent.getCells().size() == 1) {
                engine.removeData(cell.parent);
            } else {
                // The cell's index in the adapter's flat component list selects what to remove.
                engine.getGroupBasicAdapter().removeComponent(engine.getGroupBasicAdapter().getComponents().indexOf(cell));
            }
        }
    }

    /**
     * No work is done after binding or unbinding; all setup happens in cellInited.
     */
    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

}
