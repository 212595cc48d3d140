/*
 * Shows a prefix followed by a formatted time and rewrites it on a fixed interval. start posts a
 * runnable that renders the text, advances the stored time by one interval, reports the new value
 * to an optional listener and reposts itself. stop, which also runs on detach, removes the
 * runnable.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alvotra.common.utils.DateUtil;

public class PPTimerTextview extends AppCompatTextView {
    /**
     * Tick period in milliseconds; the same amount is added to the stored time on every tick.
     */
    private static final int DEFAULT_INTERVAL = 1000;
    private int mInterval = DEFAULT_INTERVAL;
    private long mRemainTime;
    private String mPreTitle;
    private TimerDateFormatter mTimerDateFormatter;
    private TimerListener mCountdownListener;

    public interface TimerListener {
        void onTick(TextView v, long multiTime);

    }

    public PPTimerTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Default formatting delegates to DateUtil.parserTime and does not use the text view
        // argument.
        mTimerDateFormatter = ((v, multiTime) -> {
            return DateUtil.parserTime(multiTime);
        });
    }

    public PPTimerTextview(Context context) {
        this(context, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public interface TimerDateFormatter {
        CharSequence formatTime(TextView textView, long multiTime);
    }

    public PPTimerTextview setRemainTime(long remainTime) {
        mRemainTime = remainTime;
        return this;
    }

    public PPTimerTextview setPreTitle(String preTitle) {
        mPreTitle = preTitle;
        return this;
    }

    public PPTimerTextview setTimerListener(TimerListener listener) {
        mCountdownListener = listener;
        return this;
    }

    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Negative values are shown by magnitude; for example, a start of -3000 displays 3000,
            // 2000, 1000 and 0, then 1000, 2000 and so on as the value climbs past zero.
            setText(mPreTitle + mTimerDateFormatter.formatTime(PPTimerTextview.this, mRemainTime <= 0 ? -mRemainTime : mRemainTime), BufferType.SPANNABLE);
            mRemainTime += mInterval;
            if (mCountdownListener != null) {
                // The listener gets the value after the step, one interval ahead of the text just
                // displayed.
                mCountdownListener.onTick(PPTimerTextview.this, mRemainTime);
            }
            postDelayed(this, mInterval);
        }
    };

    /**
     * Calling start again without stop clears the pending run first, so only one loop is queued.
     */
    public void start() {
        removeCallbacks(mTimerRunnable);
        post(mTimerRunnable);
    }

    public void stop() {
        removeCallbacks(mTimerRunnable);
    }
}
