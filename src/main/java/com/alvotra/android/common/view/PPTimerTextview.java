/*
 * TextView that redraws a prefixed time text at a fixed interval, driven by a Runnable that
 * reschedules itself on the view's handler. Each run formats the absolute value of mRemainTime, by
 * default with DateUtil.parserTime. It then adds the interval to the value, reports the new value
 * to the listener and posts itself again. Configure with the chained setters, then call start;
 * detaching from the window calls stop, which removes the pending run. RoundBackgroundSpan draws
 * text on a rounded rectangle and gives every digit the same width.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alvotra.android.util.DateUtil;

public class PPTimerTextview extends AppCompatTextView {

   private TimerListener mCountdownListener;
    /**
     * Advanced by mInterval on each tick, so it has the interval's unit; negative values are
     * formatted by their magnitude.
     */
    private long mRemainTime;
    /**
     * Delay in milliseconds between runs, also the amount added to mRemainTime on each tick.
     */
    private int mInterval = DEFAULT_INTERVAL;
    private TimerDateFormatter mTimerDateFormatter;
    private String mPreTitle;
    private static final int DEFAULT_INTERVAL = 1000;

    public interface TimerListener {
        void onTick(TextView view, long time);
    }

    public interface TimerDateFormatter {
        CharSequence formatTime(TextView view, long time);
    }

    public PPTimerTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTimerDateFormatter = new TimerDateFormatter() {
            @Override
            public CharSequence formatTime(TextView view, long time) {
                return DateUtil.parserTime(time);
            }
        };

    }


    public PPTimerTextview(Context context) {
        this(context, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }


    public PPTimerTextview setRemainTime(long remainTime) {
        mRemainTime = remainTime;
        return this;
    }

    public PPTimerTextview setPreTitle(String mPreTitle) {
        this.mPreTitle = mPreTitle;
        return this;
    }

    public PPTimerTextview setTimeInterval(int interval) {
        this.mInterval = interval;
        return this;
    }

    /**
     * Replaces the default DateUtil formatter; the time it receives is never negative.
     */
    public PPTimerTextview setDataFormater(@NonNull TimerDateFormatter counter) {
        mTimerDateFormatter = counter;
        return this;
    }

    public PPTimerTextview setTimerListener(TimerListener listener) {
        this.mCountdownListener = listener;
        return this;
    }

    private Runnable mTimerRunable = new Runnable() {
        @Override
        public void run() {
            // Only the magnitude is formatted, so -3000 and 3000 give the same text; SPANNABLE
            // keeps the text able to hold spans.
            setText(new StringBuilder().append(mPreTitle).append(mTimerDateFormatter.formatTime(PPTimerTextview.this,mRemainTime > 0 ? mRemainTime :  -mRemainTime)).toString(), BufferType.SPANNABLE);
            // The tick adds rather than subtracts. For example -5000 with interval 1000 becomes
            // -4000 after the first run, so its magnitude shrinks to zero and then grows.
            mRemainTime += mInterval;
            if (mCountdownListener != null) {
                mCountdownListener.onTick(PPTimerTextview.this, mRemainTime);
            }
            // Reschedules itself; start clears any pending run first, so only one loop is queued.
            postDelayed(mTimerRunable, mInterval);
        }
    };

    public void start() {
        removeCallbacks(mTimerRunable);
        // post runs the first tick on the next pass of the message loop rather than after one
        // interval.
        post(mTimerRunable);
    }

    public void stop() {
        removeCallbacks(mTimerRunable);
    }

    public class  RoundBackgroundSpan extends ReplacementSpan {
        private int backgroundColor;
        private int forgroundColor;
        /**
         * Needs at least five entries. Index 0 is left padding before the text, and index 2 widens
         * the background. Index 4 adds width but is kept off the background's right edge, so it
         * acts as a gap after it. Indexes 1 and 3 extend the bottom, and index 1 also moves the
         * text down.
         */
        private float[] paddings;
        //numbers' width
        private float numberSize;

        public RoundBackgroundSpan(int backgroundColor,int forgroundColor, float[] paddings) {
            super();
            this.backgroundColor = backgroundColor;
            this.forgroundColor = forgroundColor;
            this.paddings = paddings;
            this.numberSize = 0;
        }
        //check whether the text is numeric
        private boolean isNumeric(CharSequence text, int start, int end) {
            // An empty range counts as numeric, so it measures as zero width.
            for (int i = start; i < end; i++) {
                if (Character.isDigit(text.charAt(i)) == false) {
                    return false;
                }
            }
            return true;
        }

        // calculate size
        private float measureText(Paint paint, CharSequence text, int start, int end) {
            // Digit-only runs are sized per character from the widest digit, so changing digits
            // keep a steady width. With widest digit 10 px and paddings 2, 0, 2, 0, 4, three
            // digits give (10+2+2+4)*3 = 54. Other text uses its measured width plus the paddings
            // once.
            if (isNumeric(text, start, end)) {
                // The widest-digit width is cached after the first measurement with the paint
                // passed then.
                if (this.numberSize == 0) {
                    measureNumberSize(paint);
                }
                return (this.numberSize + this.paddings[0] + this.paddings[2] + this.paddings[4]) * (end - start);
            }
            return paint.measureText(text, start, end) + this.paddings[0] + this.paddings[2] + this.paddings[4];
        }

        //measure 0~9 's width ,and get the largest number
        private void measureNumberSize(Paint paint) {
            for (int i = 0; i < 10; i ++) {
                String numStr = String.valueOf(i);
                float numSize = paint.measureText(numStr);
                if (numSize > this.numberSize) {
                    this.numberSize = numSize;
                }
            }
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {

            // Copying the paint's metrics keeps the line height the same as plain text in that
            // paint.
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }

            return Math.round(measureText(paint, text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float left = x;
            float right = x + measureText(paint, text, start, end) - this.paddings[4];
            float bottomCalc = bottom;
            bottomCalc += this.paddings[1] + this.paddings[3];
            RectF bgRect = new RectF(left, top, right, bottomCalc);
            RectF canvasBound = new RectF(canvas.getClipBounds());
            // When the background would spill past the clip vertically, the overflow is split
            // evenly off the top and bottom paddings, each floored at 0. The rectangle is then cut
            // to the clip. These padding changes stay in the span, so later measures and draws use
            // the reduced values.
            if (!canvasBound.contains(bgRect)) {

                float adjustDelta = 0;
                if (bgRect.bottom > canvasBound.bottom) {
                    adjustDelta += (bgRect.bottom - canvasBound.bottom);
                }
                if (bgRect.top < canvasBound.top) {
                    adjustDelta += (canvasBound.top - bgRect.top);
                }
                if (adjustDelta > 0) {
                    this.paddings[1] -= (adjustDelta / 2);
                    if (this.paddings[1] < 0) {
                        this.paddings[1] = 0;
                    }
                    this.paddings[3] -= (adjustDelta / 2);
                    if (this.paddings[3] < 0) {
                        this.paddings[3] = 0;
                    }
                }
                bgRect.intersect(canvasBound);
            }

            paint.setColor(backgroundColor);
            // Corner radius is a quarter of the text size, 10 px for 40 px text.
            float round = paint.getTextSize()/4;
            canvas.drawRoundRect(bgRect, round, round, paint);

            paint.setColor(forgroundColor);
            // Drawn after the background so the text sits on top, moved right by the left padding
            // and down by the top padding.
            canvas.drawText(text, start, end, x + this.paddings[0], y + this.paddings[1], paint);

        }
    }

}
