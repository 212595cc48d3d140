/*
 * Makes an Activity whose onResume and onPause both pass through TraceActivity's around advice
 * before the real work runs. A static initializer builds one join point descriptor per callback.
 * Each callback wraps the activity and a fresh join point in a closure and hands it to
 * activityOnXXXAdvice. When the closure runs, the matching body calls the Activity superclass
 * handler first and then reports to StatService.
 */
package com.tencent.stat;

import android.app.Activity;

import com.cylavik.apm.capture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Activity that reports its resume and pause to StatService automatically.
 */
public class EasyActivity extends Activity {
    /**
     * Descriptor for onResume; ajc$tjp_1 is the one for onPause. Both are null until the static
     * block below fills them, which happens before any instance can exist.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", EasyActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.tencent.stat.EasyActivity", "", "", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.tencent.stat.EasyActivity", "", "", "", "void"), 0);
    }

    static {
        ajc$preClinit();
    }

    @Override
    protected void onPause() {
        try {
            // The state array order, activity then join point, must match the slots
            // EasyActivity$AjcClosure3 reads back.
            JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new EasyActivity$AjcClosure3(new Object[]{this, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Anything the advice throws, checked or not, leaves unchanged through rethrow$.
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
        // The superclass handler runs first, so if it throws, StatService.onResume is never
        // reached.
        activity.super$onResume();
        StatService.onResume(activity);
    }

    static final void onPauseBody(EasyActivity activity, JoinPoint jp) {
        activity.super$onPause();
        StatService.onPause(activity);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so a checked Throwable escapes without wrapping.
        // The method never returns normally; its RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }

}
