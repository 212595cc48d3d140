/*
 * Fills a vertical layout with one bar row per graph item and sets its tip and promotion text.
 * After the first layout it records the full height and collapses the view to zero. Each expand()
 * call then toggles the view between collapsed and full height by sending messages to itself. Each
 * message changes the height by 60 px and re-sends itself after 2 ms until the limit is reached,
 * then tells the listener. isExpanding stops animations from overlapping, and isUpState decides
 * which way the next expand() goes.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataCarModule;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import java.util.List;

public class CarDetailSaleGraph extends LinearLayout implements Handler.Callback {
    /**
     * Message codes for the two directions: DOWN grows the view toward mMaxHeight and UP shrinks
     * it toward zero.
     */
    private static final int HANDLER_DOWN = 0x1101;
    private static final int HANDLER_UP = 0x1102;
    /**
     * Screen width in px, read once per instance; GraphItemView sizes each bar as a share of it.
     */
    private final int SCREEN_WIDTH = Utils.getScreenWidth();

    private Context mContext;
    private Handler mHandler;

    private LinearLayout mLayoutContnt;
    private TextView mTvSuggestion;
    private TextView mTvTip;

    private LinearLayout.LayoutParams mExpandParams;

    /**
     * mMinHeight is the collapsed target, always 0 here; mMaxHeight is the full content height
     * measured after setData lays out.
     */
    private int mMinHeight = 0;
    private int mMaxHeight = 0;

    /**
     * isExpanding is true while steps are being sent; isUpState is true while collapsed, so the
     * next expand() grows the view.
     */
    private boolean isExpanding = false;
    private boolean isUpState = true;

    public interface ExpendFinishListener {
        /**
         * isShrink is true when the view ended collapsed and false when it ended fully open.
         */
        void onExpendFinish(boolean isShrink);
    }

    private ExpendFinishListener mExpendListener;

    public CarDetailSaleGraph(Context context) {
        this(context, null);
    }

    public CarDetailSaleGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_car_detail_graph, this);
        mTvSuggestion = (TextView) findViewById(R.id.tv_suggestion);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mLayoutContnt = (LinearLayout) findViewById(R.id.layout_content);
        // Handler(Callback) uses the Looper of the constructing thread, so handleMessage runs on
        // that thread.
        mHandler = new Handler(this);
    }

    /**
     * Rows are appended to any already present; nothing is cleared first.
     */
    public void setData(DataCarModule.DataEconomic dataEconomic) {
        List<DataCarModule.DataGraphItem> itemList = dataEconomic.getDetail();
        for (int i = 0; i < itemList.size(); i++) {
            GraphItemView itemView = new GraphItemView(mContext);
            itemView.setData(itemList.get(i));
            mLayoutContnt.addView(itemView);
        }
        Utils.setTextAndVisble(dataEconomic.getTip(), mTvTip);
        Utils.setTextAndVisble(dataEconomic.getPromotion(), mTvSuggestion);

        //这里不能直接获取height
        post(new Runnable() {
            @Override
            public void run() {
                // mMaxHeight is the height with every row laid out; the view is then collapsed to
                // 0. The params are cast to LinearLayout.LayoutParams and kept, and handleMessage
                // changes this same object on every step.
                mMinHeight = 0;
                mMaxHeight = getHeight();
                mExpandParams = (LinearLayout.LayoutParams) getLayoutParams();
                mExpandParams.height = mMinHeight;
                setLayoutParams(mExpandParams);
            }
        });
    }

    public void expand() {
        // A call made while an animation runs is ignored rather than queued.
        if (isExpanding) return;

        isExpanding = true;
        mHandler.obtainMessage(isUpState ? HANDLER_DOWN : HANDLER_UP).sendToTarget();
    }

    public void setExpendFinishListener(ExpendFinishListener expendListener) {
        mExpendListener = expendListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending steps are dropped so no message touches a view that is off screen, and a later
        // expand() starts a new animation.
        mHandler.removeMessages(HANDLER_DOWN);
        mHandler.removeMessages(HANDLER_UP);
        isExpanding = false;
    }

    int currentHeight;

    @Override
    public boolean handleMessage(Message msg) {
        // The height comes from the last layout pass, so each step builds on the size actually
        // laid out, not on the last value requested.
        currentHeight = getHeight();
        L.e("current height:"+currentHeight);
        switch (msg.what) {
            case HANDLER_DOWN:
                // With mMaxHeight 250, heights go 0, 60, 120, 180, 240, 300; at 300 the check
                // passes and the height snaps back to exactly 250.
                if (currentHeight >= mMaxHeight) {
                    isUpState = false;
                    isExpanding = false;
                    mExpandParams.height = mMaxHeight;
                    setLayoutParams(mExpandParams);
                    if (mExpendListener != null) {
                        mExpendListener.onExpendFinish(false);
                    }
                    break;
                }
                mExpandParams.height = currentHeight + 60;
                setLayoutParams(mExpandParams);
                mHandler.sendEmptyMessageDelayed(HANDLER_DOWN, 2);
                break;
            case HANDLER_UP:
                // Shrinking stops once the height is 60 or less and snaps to mMinHeight, so it
                // never asks for a negative height.
                if (currentHeight <= 60) {
                    isUpState = true;
                    isExpanding = false;
                    mExpandParams.height = mMinHeight;
                    setLayoutParams(mExpandParams);
                    if (mExpendListener != null) {
                        mExpendListener.onExpendFinish(true);
                    }
                    break;
                }
                mExpandParams.height = currentHeight - 60;
                setLayoutParams(mExpandParams);
                mHandler.sendEmptyMessageDelayed(HANDLER_UP, 2);
                break;
        }
        // Returning false lets Handler.handleMessage run too, and it does nothing for a plain
        // Handler.
        return false;
    }

    /**
     * An inner class, so it uses the outer mContext and SCREEN_WIDTH.
     */
    class GraphItemView extends LinearLayout {
        private TextView tvTitle;
        private TextView tvRatio;

        public GraphItemView(Context context) {
            this(context, null);
        }

        public GraphItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        private void initView() {
            LayoutInflater.from(mContext).inflate(R.layout.wiget_car_detail_graph_item, this);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvRatio = (TextView) findViewById(R.id.tv_ratio);
        }

        public void setData(DataCarModule.DataGraphItem dataGraphItem) {
            tvTitle.setText(dataGraphItem.getTitle());
            tvRatio.setText(dataGraphItem.getPrice());
            // Color.parseColor throws IllegalArgumentException if the color string cannot be
            // parsed.
            tvRatio.setBackgroundColor(Color.parseColor(dataGraphItem.getColor()));
            int titleWidth = (int) tvTitle.getPaint().measureText(dataGraphItem.getTitle());
            // The bar takes a share of the space left after the title and 68dp. For example,
            // screen 1080 px, title 200 px, and 68dp at density 3 (204 px) leave 676 px, and a
            // ratio of 0.5 gives 338 px.
            int graphWidth = (int) ((SCREEN_WIDTH - titleWidth - Utils.dip2px(68)) * dataGraphItem.getRatio());
            tvRatio.setWidth(graphWidth);
        }
    }
}
