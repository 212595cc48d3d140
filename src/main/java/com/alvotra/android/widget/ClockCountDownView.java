/*
 * A countdown clock built on Chronometer. The tick listener counts seconds down in mNextTime and
 * draws them through a SimpleDateFormat, replacing the elapsed time the Chronometer shows. init
 * sets the starting seconds, and the on methods start or stop ticking. onRefresh jumps to a given
 * count, and onReset returns to the init value. When a tick finds the count already at zero, the
 * clock stops and OnTimeCompleteListener fires.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import com.alvotra.android.util.L;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ClockCountDownView extends Chronometer{
    /**
     * mTime is the starting count from init, kept so onReset can restore it. mNextTime is the
     * count now shown. Both are in seconds.
     */
    private long mTime;
    private long mNextTime;
    private SimpleDateFormat mTimeFormat;
    /**
     * The default pattern has no hour field, so 3725 seconds shows 02:05.
     */
    private static final String DEFAULT_TIME_PATTERN = "mm:ss";
    private static final String TAG = "ClockCountDownView";
    private OnTimeCompleteListener mListener;

    public void setOnTimeCompleteListener(OnTimeCompleteListener l){
        mListener = l;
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

    public void init(long time){
        L.d(TAG, "init :" + time);
        mTime = time;
        mNextTime = mTime;
        refreshTimeText(mTime);
    }

    /**
     * refreshTimeText sets the UTC zone on every call, so a format set here also gets UTC.
     */
    public void setTimeFormat(String format){
        mTimeFormat = new SimpleDateFormat(format);
    }

    public void onStart(){
        L.d(TAG, "onStart");
        start();
    }

    public void onStop(){
        L.d(TAG, "onStop");
        stop();
    }

    public void onResume(){
        L.d(TAG, "onResume");
        start();
    }

    public void onRefresh(long time){
        L.d(TAG, "onRefresh time:" + time);
        mNextTime = time;
        refreshTimeText(time);
        start();
    }

    public void onReset(){
        L.d(TAG, "onReset");
        mNextTime = mTime;
        refreshTimeText(mNextTime);
        start();
    }

    Chronometer.OnChronometerTickListener onChronometerTickListener = new OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // Completion takes one more tick after 00:00 is shown: from 2, ticks show 1, then 0,
            // and the third tick stops and notifies. A negative count set through onRefresh is
            // clamped to 0 and shown without any notification.
            if(mNextTime <= 0){
                if(mNextTime == 0){
                    stop();
                    if(mListener != null){
                        mListener.onTimeCompleted();
                    }
                }
                mNextTime = 0;
                refreshTimeText(mNextTime);
            }
            else {
                mNextTime --;
                refreshTimeText(mNextTime);
            }
        }
    };

    private void refreshTimeText(long second){
        // The seconds become a Date in milliseconds from the epoch, e.g. 125 becomes "02:05". UTC
        // applies, so the time zone of the device does not shift the shown time.
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        setText(mTimeFormat.format(new Date(second * 1000)));
    }

    public interface OnTimeCompleteListener{
        public void onTimeCompleted();
    }
}
