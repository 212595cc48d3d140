/*
 * Shows a countdown of seconds as formatted time, driven by the Chronometer's once-per-second
 * tick. init stores the starting count, and start, onResume, onRefresh and onReset begin the
 * ticking. Each tick subtracts one second and redraws the text. When the count reaches zero the
 * view stops itself and calls the completion listener, and onReset restarts from the value given
 * to init.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ClockCountDownView extends Chronometer {

    private static final String DEFAULT_TIME_PATTERN = "mm:ss";
    private static final String TAG = "ClockCountDownView";

    private SimpleDateFormat mTimeFormat;
    private long mTime;
    /**
     * Seconds still to show, while mTime keeps the starting value so that onReset can return to
     * it.
     */
    private long mNextTime;
    private OnTimeCompleteListener mListener;

    public void setOnTimeCompleteListener(OnTimeCompleteListener mListener) {
        this.mListener = mListener;
    }

    public ClockCountDownView(Context context) {
        super(context);
        mTimeFormat = new SimpleDateFormat(DEFAULT_TIME_PATTERN);
        setOnChronometerTickListener(onChronometerTickListener);
    }

    public ClockCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTimeFormat = new SimpleDateFormat(DEFAULT_TIME_PATTERN);
        setOnChronometerTickListener(onChronometerTickListener);
    }

    /**
     * 定时器的函数
     */
    Chronometer.OnChronometerTickListener onChronometerTickListener = new OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // At 0 the clock stops and reports completion. A negative count, which onRefresh can
            // set, is clamped to 0 and shown without a report, so completion fires on the
            // following tick instead.
            if (mNextTime <= 0) {
                if (mNextTime == 0) {
                    stop();
                    if (mListener != null) {
                        mListener.onTimeCompleted();
                    }
                }
                mNextTime = 0;
                refreshTimeText(mNextTime);
                return;
            }
            mNextTime--;
            refreshTimeText(mNextTime);
        }
    };

    /**
     * Only draws the start value, and ticking begins at a later start call. For example, init(90)
     * shows 01:30.
     */
    public void init(long second) {
        mTime = second;
        mNextTime = second;
        refreshTimeText(mTime);
    }

    public void setTimeFormat(String format) {
        mTimeFormat = new SimpleDateFormat(format);
    }

    public void onStart() {
        start();
    }

    public void onStop() {
        stop();
    }

    public void onResume() {
        start();
    }

    public void onRefresh(long time) {
        this.mNextTime = time;
        refreshTimeText(mNextTime);
        start();
    }

    public void onReset() {
        mNextTime = mTime;
        refreshTimeText(mNextTime);
        start();
    }

    private void refreshTimeText(long nextTime) {
        // Seconds become epoch milliseconds. For example, 90 seconds shows as 01:30 with "mm:ss".
        // UTC applies, so the time zone of the device does not shift the shown time.
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        setText(mTimeFormat.format(new Date(nextTime * 1000L)));
    }

    public interface OnTimeCompleteListener {
        void onTimeCompleted();
    }
}
