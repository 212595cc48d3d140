/*
 * Routes an Activity's onResume and onPause through TraceActivity's around advice. A static
 * initializer creates one join point descriptor per callback. Each callback packs the activity and
 * a fresh join point into a closure for activityOnXXXAdvice. Running the closure calls the
 * matching body, which invokes the Activity superclass handler and then passes the activity to e.l
 * on resume or e.m on pause.
 */
package com.tencent.wxop.stat;

import android.app.Activity;

import com.cylavik.apm.capture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Activity that reports its resume and pause to the stat service automatically.
 * <p/>
 * Usage: public class MyActivity extends EasyActivity {
 */
public class EasyActivity extends Activity {
    /**
     * Descriptor for onResume; ajc$tjp_1 covers onPause. Both stay null until the static block
     * runs ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private static void ajc$preClinit() {
      Factory factory = new Factory("<Unknown>", EasyActivity.class);

      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.tencent.wxop.stat.EasyActivity", "", "", "", "void"), 0);
      ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.tencent.wxop.stat.EasyActivity", "", "", "", "void"), 0);
    }

    static {
      ajc$preClinit();
    }

    @Override
    protected void onPause() {
        try {
            // The closure's state holds the activity at slot 0 and the join point at slot 1, the
            // layout its run method casts back.
            JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new EasyActivity$AjcClosure3(new Object[]{this, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any throwable from the advice is rethrown as it is.
            throw rethrow$(t);
        }
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new EasyActivity$AjcClosure1(new Object[]{this, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    static final void onResumeBody(EasyActivity activity, JoinPoint jp) {
        // Runs the superclass handler before e.l, so an exception there skips e.l.
        activity.super$onResume();
        e.l(activity);
    }

    static final void onPauseBody(EasyActivity activity, JoinPoint jp) {
        activity.super$onPause();
        e.m(activity);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to the erased T lets a checked Throwable pass undeclared. The method
        // never returns; its return type only lets callers write throw.
        throw (T) thrown;
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }
}
