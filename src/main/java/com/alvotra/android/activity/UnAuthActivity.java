/*
 * Shows the activity_unauth layout, ignores back presses, consumes a tap-down outside the window,
 * and on onClickLogin opens NewLoginActivity and finishes. Each override builds a JoinPoint from a
 * static part prepared at class load, packs its arguments into a closure and passes it to
 * TraceActivity's advice; the closure's run calls the matching static aroundBody method. Those
 * static bodies reach the superclass through the private super$ helpers.
 */
package com.alvotra.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.common.R;
import com.alvotra.common.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class UnAuthActivity extends BaseActivity {
    /**
     * Static join-point descriptions for onCreate, onBackPressed and onTouchEvent, set once by
     * ajc$preClinit and shared by every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    static {
        // Runs at class load so the three static parts are set before any override builds a join
        // point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UnAuthActivity.java", UnAuthActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.UnAuthActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 27);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.UnAuthActivity", "", "", "",
                "void"), 42);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTouchEvent", "com.alvotra.android.activity.UnAuthActivity",
                "android.view.MotionEvent", "event", "", "boolean"), 46);
    }

    static final void onCreate_aroundBody0(UnAuthActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_unauth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            // Array order must match the indexes UnAuthActivity$AjcClosure1.run reads: activity,
            // bundle, join point.
            Object[] state = {this, savedInstanceState, point};
            aspect.activityOnXXXAdvice(new UnAuthActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable, checked ones included, propagate unchanged even though
            // onCreate declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Starts the login screen with back_exit and show_left set, then finishes so this activity is
     * not kept beneath it.
     */
    public void onClickLogin(View v) {
        Intent intent = new Intent(mContext, NewLoginActivity.class);
        intent.putExtra("back_exit", true);
        intent.putExtra("show_left", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, point};
            // onBackPressed_aroundBody2 is empty, so the superclass back handling is never reached
            // through this path.
            aspect.activityOnXXXAdvice(new UnAuthActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns true for an ACTION_DOWN outside the window without calling the superclass; every
     * other event, including moves outside, goes to the superclass handler.
     */
    static final boolean onTouchEvent_aroundBody4(UnAuthActivity activity, MotionEvent event, JoinPoint point) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.isOutOfBounds(activity, event)) {
            return true;
        }
        return activity.super$onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, event);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, event, point};
            return Conversions.booleanValue(aspect.activityOnXXXAdvice(new UnAuthActivity$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A point is outside when it lies more than the window touch slop beyond an edge of the decor
     * view. With a slop of 16 and a 1080-pixel-wide view, x = 1100 is outside, while x = 1090 and
     * x = -10 are inside.
     */
    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    // Back presses are ignored on this screen.
    static final void onBackPressed_aroundBody2(UnAuthActivity activity, JoinPoint point) {
    }

    /**
     * T is inferred as RuntimeException at each call site, so the unchecked cast rethrows the
     * original Throwable as-is; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static aroundBody methods cannot use super, so these private bridges expose the superclass
     * implementations to them.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private boolean super$onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
