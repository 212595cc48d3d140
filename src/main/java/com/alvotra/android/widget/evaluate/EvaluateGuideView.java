/*
 * Start screen for writing an evaluation: it inflates a guide layout, and setData appends three
 * rows, each with an icon, a title and a description, into its content column. The type argument
 * picks between two sets of wording and swaps the icons of the first two rows; the third row is
 * the same for every type. The start and back buttons are public fields, and no listeners are set
 * on them here.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class EvaluateGuideView extends RelativeLayout {

    private Context mContext;
    private LinearLayout mLayoutContent;
    public View mBtnStart;
    public View mBtnGuideBack;

    public EvaluateGuideView(@NonNull Context context) {
        this(context, null);
    }

    public EvaluateGuideView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        LayoutInflater.from(mContext).inflate(R.layout.widget_evaluate_start_guide, this);
        mLayoutContent = (LinearLayout) findViewById(R.id.layout_content);
        mBtnStart = findViewById(R.id.btn_start);
        mBtnGuideBack = findViewById(R.id.btn_guide_left);
    }

    /**
     * This method appends rather than replaces, so calling it twice adds six rows. All rows share
     * one LayoutParams with 40dp above each row and a left margin that centres a 232dp-wide block.
     * For example, if dip2px(232) gives 696 on a 1080-pixel screen, the margin is (1080 - 696) / 2
     * = 192.
     */
    public void setData(int type) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Utils.dip2px(40);
        params.leftMargin = (Utils.getScreenWidth() - Utils.dip2px(232)) / 2;
        GuideItemView view1 = new GuideItemView(mContext);
        // Type 1 gets one wording and icon; every other value, including unknown types, gets the
        // alternative.
        view1.setData(type == 1 ? R.drawable.ic_evaluate_start_guide_owner : R.drawable.ic_evaluate_start_guide_renter,
                type == 1 ? "车主受益" : "车友受益",
                type == 1 ? "您真诚详尽的评价能帮助\n车主改善服务" : "您真诚详尽的评价能帮助\n车友改善用车习惯");
        mLayoutContent.addView(view1, params);
        GuideItemView view2 = new GuideItemView(mContext);
        // The icon condition is the reverse of the one for view1, so the first two rows always
        // show different icons for the same type.
        view2.setData(type != 1 ? R.drawable.ic_evaluate_start_guide_owner : R.drawable.ic_evaluate_start_guide_renter,
                type == 1 ? "车友互助" : "车主互助",
                type == 1 ? "您真实的评价是其他车友\n用车时的最佳参考" : "您的评价是其他车主分享\n爱车时的最佳参考");
        mLayoutContent.addView(view2, params);
        GuideItemView view3 = new GuideItemView(mContext);
        view3.setData(R.drawable.ic_evaluate_start_duide_benifit,
                "福利升级",
                "优质评价内容能帮您提前\n锁定今后更多平台福利");
        mLayoutContent.addView(view3, params);
    }

    /**
     * One guide row built in code. A 60dp square image sits at the top left. The title and
     * description share the same FrameLayout but are pushed 72dp right, which leaves them 12dp
     * clear of the image, and 4dp and 30dp down so they stack beside it.
     */
    class GuideItemView extends FrameLayout {
        ImageView mImg;
        TextView mTvTitle;
        TextView mTvStatus;

        public GuideItemView(@NonNull Context context) {
            this(context, null);
        }

        public GuideItemView(@NonNull Context context, AttributeSet attrs) {
            super(context, attrs);
            mImg = new ImageView(context);
            LayoutParams imgParam = new LayoutParams(Utils.dip2px(60), Utils.dip2px(60));
            addView(mImg, imgParam);
            mTvTitle = new TextView(context);
            mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.startblue));
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            LayoutParams titleParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParam.leftMargin = Utils.dip2px(72);
            titleParam.topMargin = Utils.dip2px(4);
            addView(mTvTitle, titleParam);
            mTvStatus = new TextView(context);
            mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.startblue_50));
            mTvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LayoutParams statusParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            statusParam.leftMargin = Utils.dip2px(72);
            statusParam.topMargin = Utils.dip2px(30);
            addView(mTvStatus, statusParam);
        }

        public void setData(int imgRes, String title, String status) {
            mImg.setImageResource(imgRes);
            mTvTitle.setText(title);
            mTvStatus.setText(status);
        }
    }
}
