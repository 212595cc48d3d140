/*
 * Displays a task-progress cell with a coupon amount, a message, a countdown, and a percentage
 * with a proportional progress bar. Construction inflates the layout and sizes the progress and
 * coupon blocks as fixed fractions of the screen width. cellInited only wires the click, and
 * postBindView fills in all the data each time the cell is bound.
 */
package com.alvotra.android.widget.home;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.Utils;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.TangramViewMetrics;

public class PPCellTaskView extends FrameLayout implements ITangramViewLifeCycle {

    private TextView mTvCouponCount;

    private TextView mTvTaskTip;

    private TextView mTvRemainTime;

    private TextView mTvPercent;

    private View mViewProgress;

    private View mViewProgressUn;

    /**
     * Stored from task_end_time on each bind and turned into the countdown text by DateUtil.
     */
    private long remainTime;

    /**
     * Captured once at construction; every width in this view is a fraction of it.
     */
    private final int SCREEN_WIDTH = TangramViewMetrics.screenWidth();

    private Context mContext;

    public PPCellTaskView(Context context) {
        this(context, null);
    }

    public PPCellTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.widget_home_task, this);
        mTvCouponCount = findViewById(R.id.tv_coupon_count);
        mTvTaskTip = findViewById(R.id.tv_task_tip);
        mTvRemainTime = findViewById(R.id.tv_time_remain);
        mTvPercent = findViewById(R.id.tv_percent);
        mViewProgress = findViewById(R.id.view_progress);
        mViewProgressUn = findViewById(R.id.view_progress_un);

        // 右侧优惠券调整
        int marginPrice = (int)(SCREEN_WIDTH * 0.293);
        // The progress block starts at 29.3% of the screen width and spans 46.8%, for example a
        // 316px margin and a 505px width on a 1080px screen.
        RelativeLayout.LayoutParams lpTask = (RelativeLayout.LayoutParams) findViewById(R.id.layout_task_progress).getLayoutParams();
        lpTask.leftMargin = marginPrice;
        lpTask.width = (int) (SCREEN_WIDTH * 0.468);

        // The coupon block sits 6% from the right and is 16% wide, for example 64px and 172px on a
        // 1080px screen.
        RelativeLayout.LayoutParams lpCoupon = (RelativeLayout.LayoutParams) findViewById(R.id.layout_task_coupon).getLayoutParams();
        lpCoupon.rightMargin = (int) (SCREEN_WIDTH * 0.060);
        lpCoupon.width = (int) (SCREEN_WIDTH * 0.160);


    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        int count = cell.optIntParam("task_amount");
        SpannableString ss = new SpannableString(count + "元");
        // The digits get the larger size and the trailing "元" the smaller. Amounts above 99 shrink
        // the digits and enlarge the unit, so 120 gives "120" at 22dp and "元" at 14dp.
        ss.setSpan(new AbsoluteSizeSpan(Utils.dip2px(count > 99 ? 22 : 24)), 0, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(Utils.dip2px(count > 99 ? 14 : 12)), ss.length() - 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCouponCount.setText(ss);

        mTvTaskTip.setText(cell.optStringParam("task_message"));

        remainTime = cell.optLongParam("task_end_time");
        mTvRemainTime.setText("活动倒计时：" + DateUtil.parserTimeRemain(remainTime));

        double float_p = cell.optDoubleParam("task_rate");
        // The cast truncates toward zero, so a rate of 0.456 shows "45%".
        int p = (int) (float_p * 100);
        String percent = p + "%";
        mTvPercent.setText(percent);

        ViewGroup.LayoutParams lp = mViewProgress.getLayoutParams();
        // The fill width is the progress block width (the same 0.468 fraction), minus 8dp, minus
        // the drawn width of the percent text, times the rate. For example, at 1080px and density
        // 3 with 60px of text: (505.4 − 24 − 60) × 0.45 ≈ 189px.
        lp.width = (int) ((SCREEN_WIDTH * 0.468 - Style.dp2px(8) - mTvPercent.getPaint().measureText(percent)) * float_p);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
