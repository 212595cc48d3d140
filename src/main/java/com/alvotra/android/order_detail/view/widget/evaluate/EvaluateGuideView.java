/*
 * Builds a white start screen for writing an evaluation from an inflated layout, then fills its
 * content column with three guide rows once initView is called. The constructor inflates the
 * layout into this view and keeps references to the content container and two buttons. initView
 * creates each row as a GuideItemView, which places an icon beside a title and a two-line
 * description. The boolean passed to initView swaps which role icon and text appear in the first
 * two rows, while the third row is the same for both roles.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.utils.Utils;

/**
 * Description : 评价开始引导页
 */
public class EvaluateGuideView extends RelativeLayout {
    private LinearLayout mLayoutContent;
    /**
     * Public so code outside this class can reach the inflated start and back buttons directly;
     * the back button is looked up by the btn_guide_left id.
     */
    public View mBtnStart;
    public View mBtnGuideBack;

    public EvaluateGuideView(Context context) {
        this(context, null);
    }

    public EvaluateGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        LayoutInflater.from(context).inflate(R.layout.widget_evaluate_start_guide, this);
        mLayoutContent = findViewById(R.id.layout_content);
        mBtnStart = findViewById(R.id.btn_start);
        mBtnGuideBack = findViewById(R.id.btn_guide_left);
    }

    /**
     * Each call appends three rows without clearing mLayoutContent, so a second call leaves six.
     * One LayoutParams object is shared by all three rows, giving each the same 40dp top gap and
     * the same left margin.
     */
    public void initView(boolean isOwner) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lpItem = new LinearLayout.LayoutParams(layoutParams);
        lpItem.topMargin = Utils.dip2px(40);
        // Offsets each row by half the space left beside a 232dp width: if dip2px(232) gives 696
        // on a 1080-pixel-wide screen, the margin is (1080 - 696) / 2 = 192 pixels.
        lpItem.leftMargin = (Utils.getScreenWidth() - Utils.dip2px(232)) / 2;

        GuideItemView itemView1 = new GuideItemView(getContext());
        itemView1.setData(isOwner ? R.drawable.ic_evaluate_start_guide_owner : R.drawable.ic_evaluate_start_guide_renter,
                isOwner ? "车主受益" : "车友受益", isOwner ? "您真诚详尽的评价能帮助\n车主改善服务" : "您真诚详尽的评价能帮助\n车友改善用车习惯");
        mLayoutContent.addView(itemView1, lpItem);

        GuideItemView itemView2 = new GuideItemView(getContext());
        itemView2.setData(isOwner ? R.drawable.ic_evaluate_start_guide_renter : R.drawable.ic_evaluate_start_guide_owner,
                isOwner ? "车主互助" : "车友互助", isOwner ? "您的评价是其他车主分享\n爱车时的最佳参考" : "您真实的评价是其他车友\n用车时的最佳参考");
        mLayoutContent.addView(itemView2, lpItem);

        GuideItemView itemView3 = new GuideItemView(getContext());
        itemView3.setData(R.drawable.ic_evaluate_start_duide_benifit, "福利升级", "优质评价内容能帮您提前\n锁定今后更多平台福利");
        mLayoutContent.addView(itemView3, lpItem);
    }


    /**
     * Row laid out in a FrameLayout purely by margins: a 60dp square icon at the left, with the
     * title and the description both starting 72dp in, which leaves a 12dp gap after the icon. The
     * title sits 4dp and the description 30dp from the top.
     */
    private class GuideItemView extends FrameLayout {
        ImageView mImg;
        TextView mTvTitle;
        TextView mTvStatus;

        public GuideItemView(@NonNull Context context) {
            this(context, null);
        }

        public GuideItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            mImg = new ImageView(context);
            LayoutParams lpImg = new LayoutParams(Utils.dip2px(60), Utils.dip2px(60));
            addView(mImg, lpImg);
            mTvTitle = new TextView(context);
            mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.startblue));
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            LayoutParams lpTitle = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpTitle.leftMargin = Utils.dip2px(72);
            lpTitle.topMargin = Utils.dip2px(4);
            addView(mTvTitle, lpTitle);
            mTvStatus = new TextView(context);
            mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.startblue_50));
            mTvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LayoutParams lpStatus = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpStatus.leftMargin = Utils.dip2px(72);
            lpStatus.topMargin = Utils.dip2px(30);
            addView(mTvStatus, lpStatus);
        }

        public void setData(int resImg, String title, String status) {
            mImg.setImageResource(resImg);
            mTvTitle.setText(title);
            mTvStatus.setText(status);
        }
    }
}
