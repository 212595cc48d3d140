/*
 * Shows a collapsible price breakdown made of one coloured bar per graph item, plus tip and
 * suggestion texts. It animates its own height between zero and its full laid-out height. setData
 * adds the item rows and, after the next layout pass, records the full height and collapses the
 * view to zero. expand() toggles the direction by sending a step message to a Handler whose
 * callback is this view. handleMessage then grows or shrinks the height by 60 px every 2 ms until
 * it reaches a limit, flips isUpState and notifies the ExpendFinishListener. Detaching drops any
 * pending steps and clears the busy flag.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class CarDetailSaleGraph extends LinearLayout implements Handler.Callback {

    /**
     * These are message codes: DOWN grows the view toward mMaxHeight and UP shrinks it toward
     * zero.
     */
    private static final int HANDLER_DOWN = 4353;
    private static final int HANDLER_UP = 4354;

    private Context mContext;
    private TextView mTvSuggestion;
    private LinearLayout mLayoutContnt;
    private TextView mTvTip;

    /**
     * Read once per instance and used by GraphItemView to size the bars.
     */
    private final int SCREEN_WIDTH = Utils.getScreenWidth();

    private LinearLayout.LayoutParams mExpandParams;
    private int mMinHeight = 0;
    /**
     * Both stay at zero until the runnable posted by setData has run.
     */
    private int mMaxHeight = 0;

    private Handler mHandler;
    private boolean isExpanding = false; // current is expanding progress
    private boolean isUpState = true; // current view is expand up state
    private ExpendFinishListener mExpendListener;


    public CarDetailSaleGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarDetailSaleGraph(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_car_detail_graph, this);
        mTvSuggestion = findViewById(R.id.tv_suggestion);
        mTvTip = findViewById(R.id.tv_tip);
        mLayoutContnt = findViewById(R.id.layout_content);
        // The Handler is tied to the looper of the thread that builds the view, and its messages
        // are delivered to handleMessage below.
        mHandler = new Handler(this);
    }

    public void setData(DataCarModule.DataEconomic data) {
        // The detail list must be non-null. Rows are appended without clearing, so a second call
        // adds a second set of rows.
        List<DataCarModule.DataGraphItem> items = data.getDetail();
        for (int i = 0; i < items.size(); i++) {
            GraphItemView v = new GraphItemView(mContext);
            v.setData(items.get(i));
            mLayoutContnt.addView(v);
        }
        Utils.setTextAndVisible(data.getTip(), mTvTip);
        Utils.setTextAndVisible(data.getPromotion(), mTvSuggestion);
        // Posting delays this until after layout, so getHeight includes the new rows. That value
        // becomes the expanded height before the view is collapsed to zero.
        post(new Runnable() {
            @Override
            public void run() {
                mMinHeight = 0;
                mMaxHeight = getHeight();
                // The cast requires the parent to be a LinearLayout. The same params object is
                // then reused by every animation step.
                mExpandParams = (LinearLayout.LayoutParams) getLayoutParams();
                mExpandParams.height = 0;
                setLayoutParams(mExpandParams);
            }
        });
    }

    public void expand() {
        // Calls made while a step chain is running are ignored, so two chains never run at once.
        if (isExpanding) return;
        isExpanding = true;
        // isUpState true means the view is collapsed, so the first call expands it and the next
        // one collapses it.
        mHandler.obtainMessage(isUpState ? HANDLER_DOWN : HANDLER_UP).sendToTarget();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(HANDLER_DOWN);
        mHandler.removeMessages(HANDLER_UP);
        // Queued steps are dropped on detach, so a later expand() starts a new animation.
        isExpanding = false;
    }

    int currentHeight;
    @Override
    public boolean handleMessage(Message msg) {
        // Each step works from the height measured at that moment, not from a counter.
        currentHeight = getHeight();
        switch (msg.what) {
            case HANDLER_DOWN:
                // With a full height of 250, reads of 0, 60, 120, 180 and 240 each add 60. The
                // first read at or above 250 snaps the height to exactly 250 and ends the chain.
                if (currentHeight >= mMaxHeight) {
                    isUpState = false;
                    isExpanding = false;
                    mExpandParams.height = mMaxHeight;
                    setLayoutParams(mExpandParams);
                    if (mExpendListener != null) {
                        mExpendListener.onExpendFinish(false);
                    }
                } else {
                    mExpandParams.height = currentHeight + 60;
                    setLayoutParams(mExpandParams);
                    mHandler.sendEmptyMessageDelayed(HANDLER_DOWN, 2);
                }
                break;

            case HANDLER_UP:
                // Shrinking from 250 reads 250, 190, 130, 70 and 10. At 10, which is at or below
                // 60, the height snaps to 0 and the chain ends.
                if (currentHeight <= 60) {
                    isUpState = true;
                    isExpanding = false;
                    mExpandParams.height = 0;
                    setLayoutParams(mExpandParams);
                    if (mExpendListener != null) {
                        mExpendListener.onExpendFinish(true);
                    }
                } else {
                    mExpandParams.height = currentHeight - 60;
                    setLayoutParams(mExpandParams);
                    mHandler.sendEmptyMessageDelayed(HANDLER_UP, 2);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    public void setExpendFinishListener(ExpendFinishListener expendFinishListener) {
        mExpendListener = expendFinishListener;
    }

    public interface ExpendFinishListener {
        void onExpendFinish(boolean isUp);
    }

    /**
     * Declared as an inner class so that it can use the outer view's mContext and SCREEN_WIDTH.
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
            LayoutInflater.from(mContext).inflate(R.layout.widget_car_detail_graph_item, this);
            tvTitle = findViewById(R.id.tv_title);
            tvRatio = findViewById(R.id.tv_ratio);
        }

        public void setData(DataCarModule.DataGraphItem data) {
            tvTitle.setText(data.getTitle());
            tvRatio.setText(data.getPrice());

            ShapeDrawable drawable = new ShapeDrawable();
            // Holds eight values, an x and y radius for each of the four corners, all set to 2 dp.
            float[] radiu = new float[]{
                    Utils.dip2px(2),
                    Utils.dip2px(2),
                    Utils.dip2px(2),
                    Utils.dip2px(2),
                    Utils.dip2px(2),
                    Utils.dip2px(2),
                    Utils.dip2px(2),
                    Utils.dip2px(2),
            };
            RectF rectF = new RectF(0, 0, 0, 0);
            RoundRectShape roundRectShape = new RoundRectShape(radiu, rectF, null);

            drawable.setShape(roundRectShape);
            // The item colour must be a string that Color.parseColor accepts, otherwise the call
            // throws IllegalArgumentException.
            drawable.getPaint().setColor(Color.parseColor(data.getColor()));
            drawable.getPaint().setStyle(Paint.Style.FILL);

            tvRatio.setBackground(drawable);

            // Bar width is the screen width minus the title text width minus 68 dp, scaled by the
            // ratio. For example, on a 1080 px screen at 3x density with a 200 px title, 68 dp is
            // 204 px, so (1080 − 200 − 204) × 0.5 gives 338 px.
            int titleWidth = (int) tvTitle.getPaint().measureText(data.getTitle());
            float rawWidth1 = (SCREEN_WIDTH - titleWidth - Utils.dip2px(68));
            int rawWidth = (int) (rawWidth1 * data.getRatio());
            tvRatio.setWidth(rawWidth);
        }
    }
}
