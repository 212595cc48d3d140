/*
 * Draws one evaluation cell in a list row. It has an optional title with a tip button, an optional
 * inner header with a round avatar or a car image, an optional star row, and coloured labels in a
 * flow layout that starts capped at two lines. The nested delegate creates this view for each row
 * and binds it by calling the private setData with the adapter position. When labels are cut off,
 * tapping expand sets the cell's label-expand flag and asks the RecyclerView adapter to rebind
 * that position, which draws the labels again without the two-line cap.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.FlowLayout;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataEvaluateShow;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

public class EvaluateShowCellView extends LinearLayout {

    private Context mContext;
    /**
     * Screen density, used to turn the label padding from dp into pixels.
     */
    private static final float DP = Utils.getSceenDensity();
    private View mLayoutTitle;
    private TextView mTvTitle;
    private View mBtnTip;
    private EvaluateWriteStarsView mEvaluateWriteStarsView;
    private FlowLayout mFlowLayout;
    private View mLayoutHeader;
    private View mLayoutExpand;
    private ImageView mImgCar;
    private ImageView mImgAvatar;
    private TextView mTvHeaderTitle;

    // 此view当前在RecyclerView 下的position， 用于修改labelExpand字段 来刷新view
    private int mPositionInRecylerView;

    public EvaluateShowCellView(Context context) {
        this(context, null);
    }

    public EvaluateShowCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, 0, 0, Utils.dip2px(20));
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_show_cell, this);
        mLayoutTitle = findViewById(R.id.cell_layout_title);
        mTvTitle = (TextView) findViewById(R.id.title_tv_title);
        mBtnTip = findViewById(R.id.title_btn_tip);
        mEvaluateWriteStarsView = (EvaluateWriteStarsView) findViewById(R.id.cell_layout_stars);
        mEvaluateWriteStarsView.setPadding(Utils.dip2px(16), Utils.dip2px(8), Utils.dip2px(16), 0);
        mFlowLayout = (FlowLayout) findViewById(R.id.cell_flowlayout);
        mLayoutExpand = findViewById(R.id.cell_layout_expend);
        mLayoutHeader = findViewById(R.id.cell_layout_header);
        mImgCar = (ImageView) findViewById(R.id.img_header_car);
        mImgAvatar = (ImageView) findViewById(R.id.img_header_avator);
        mTvHeaderTitle = (TextView) findViewById(R.id.header_tv_title);
    }

    /**
     * Every section is reset on each bind because row views are recycled. A section whose data is
     * empty or null is hidden, so it does not keep showing an earlier cell's content.
     */
    private void setData(final DataEvaluateShow.EvaluateCell evaluateCell, int positionInRecyclerView) {
        mPositionInRecylerView = positionInRecyclerView;
        if (Utils.isEmpty(evaluateCell.getTitle())) {
            mLayoutTitle.setVisibility(GONE);
        } else {
            mLayoutTitle.setVisibility(VISIBLE);
            mTvTitle.setText(evaluateCell.getTitle());
            mBtnTip.setVisibility(Utils.isEmpty(evaluateCell.getTip()) ? GONE : VISIBLE);
            // The tip dialog opens only when the Context is a BasePPActivity; otherwise the tap
            // does nothing.
            mBtnTip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof BasePPActivity) {
                        ((BasePPActivity) mContext).showDefaultAlertDialog(evaluateCell.getTipTitle(), evaluateCell.getTip(), ResourceUtil.getString(R.string.button_got_it));
                    }
                }
            });
        }

        if (evaluateCell.getInnerHeader() == null) {
            mLayoutHeader.setVisibility(GONE);
        } else {
            mLayoutHeader.setVisibility(VISIBLE);
            mTvHeaderTitle.setText(evaluateCell.getInnerHeader().getAvatarDesc());
            // An isRound value of 1 shows the avatar image with Glide's avatar options. Any other
            // value shows the car image instead, so only one of the two header images is visible.
            if (evaluateCell.getInnerHeader().getIsRound() == 1) {
                mImgAvatar.setVisibility(VISIBLE);
                mImgCar.setVisibility(GONE);
                GlideApp.with(this).load(evaluateCell.getInnerHeader().getAvatar()).imgAvatar().into(mImgAvatar);
            } else {
                mImgAvatar.setVisibility(GONE);
                mImgCar.setVisibility(VISIBLE);
                GlideApp.with(this).load(evaluateCell.getInnerHeader().getAvatar()).imgCarList().into(mImgCar);
            }
        }

        if (Utils.isEmpty(evaluateCell.getStars())) {
            mEvaluateWriteStarsView.setVisibility(GONE);
        } else {
            mEvaluateWriteStarsView.setVisibility(VISIBLE);
            mEvaluateWriteStarsView.setDataJustShow(evaluateCell.getStars());
        }

        // Labels are cleared first so a recycled view does not keep the previous cell's labels.
        mFlowLayout.removeAllViews();
        if (Utils.isEmpty(evaluateCell.getLabels())) {
            mFlowLayout.setVisibility(GONE);
            mLayoutExpand.setVisibility(GONE);
        } else {
            mFlowLayout.setVisibility(VISIBLE);
            mLayoutExpand.setVisibility(VISIBLE);
            int labelColor = Color.parseColor(evaluateCell.getLabelColor());
            for (int i = 0; i < evaluateCell.getLabels().size(); i++) {
                TextView labelTextView = generateLabelView(i, evaluateCell.getLabels().get(i), labelColor);
                mFlowLayout.addView(labelTextView);
            }
        }
        // Expanded cells pass -1 instead of the two-line cap.
        mFlowLayout.setMaxLines(evaluateCell.islabelExpand() ? -1 : 2);
        // The cut-off check is posted to run after the current message, once the flow layout has
        // had the chance to apply the new line limit. Until then, the expand button keeps the
        // visibility set above.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // 仅当labels显示为收拢状态 且截断时展示展开按钮
                mLayoutExpand.setVisibility(mFlowLayout.getVisibility() == VISIBLE && mFlowLayout.isCutOff() ? VISIBLE : GONE);
            }
        });
        // Expanding works only when this view is a direct child of a RecyclerView. The flag is
        // stored on the data cell, so it survives recycling, and the rebind picks up the -1 limit.
        mLayoutExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParent() instanceof RecyclerView) {
                    evaluateCell.setIslabelExpand(true);
                    ((RecyclerView) getParent()).getAdapter().notifyItemChanged(mPositionInRecylerView);
                }
            }
        });
    }

    /**
     * Builds one label chip. It has 10sp text in the label colour, a 12dp left margin, a 1-pixel
     * stroke in the same colour over a fill derived from that colour, and 12dp by 8dp padding. For
     * example, at a density of 3 the padding is 36 by 24 pixels. The tag holds the label's index
     * in the list.
     */
    private TextView generateLabelView(int labelIndex, String labelString, int labelColor) {
        TextView labelTextView = new TextView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = Utils.dip2px(12);
        labelTextView.setLayoutParams(params);
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        labelTextView.setTag(labelIndex);
        labelTextView.setTextColor(labelColor);
        labelTextView.setText(labelString);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0x15000000 + labelColor);
        shape.setStroke(1, labelColor);
        labelTextView.setBackground(shape);
        labelTextView.setPadding((int) (12 * DP), (int) (8 * DP), (int) (12 * DP), (int) (8 * DP));
        return labelTextView;
    }

    public static class DelegateEvaluateShowCell implements ItemViewDelegate<DataEvaluateShow.EvaluateCell> {

        private Context mContext;

        public DelegateEvaluateShowCell(Context context) {
            mContext = context;
        }

        /**
         * Returns a new view instead of a layout resource, so each created holder gets its own
         * EvaluateShowCellView.
         */
        @Override
        public Object getItemViewLayout() {
            return new EvaluateShowCellView(mContext);
        }

        @Override
        public boolean isForViewType(DataEvaluateShow.EvaluateCell data, int position) {
            return data.getModuleHeader() == null && data.getComment() == null;
        }

        @Override
        public void convert(ViewHolder holder, DataEvaluateShow.EvaluateCell data, int position) {
            if (holder.getConvertView() instanceof EvaluateShowCellView) {
                ((EvaluateShowCellView) holder.getConvertView()).setData(data, position);
            }
        }
    }
}
