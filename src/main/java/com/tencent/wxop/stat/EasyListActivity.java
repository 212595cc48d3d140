/*
 * Applies the same traced lifecycle to a ListActivity. onResume and onPause each wrap the instance
 * and a per-call join point in a closure and pass it to TraceActivity's around advice. The join
 * point descriptors are built once in the static initializer. When a closure runs, the body calls
 * the ListActivity superclass handler, then hands the activity to e.l after resume or e.m after
 * pause.
 */
package com.tencent.wxop.stat;

import android.app.ListActivity;

import com.cylavik.apm.capture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * ListActivity that reports its resume and pause to the stat service automatically.
 */
public class EasyListActivity extends ListActivity {
    /**
     * Shared static descriptor for onResume, paired with ajc$tjp_1 for onPause; both are set once
     * when the class initializes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", EasyListActivity.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.tencent.wxop.stat.EasyListActivity", "", "", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.tencent.wxop.stat.EasyListActivity", "", "", "", "void"), 0);
    }

    static {
        ajc$preClinit();
    }

    @Override
    protected void onResume() {
        try {
            // A new join point is built for every call, with this as both executing object and
            // target.
            JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new EasyListActivity$AjcClosure1(new Object[]{this, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Throwables from the advice leave unchanged through rethrow$.
            throw rethrow$(t);
        }
    }

    @Override
    protected void onPause() {
        try {
            JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new EasyListActivity$AjcClosure3(new Object[]{this, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    static final void onPauseBody(EasyListActivity activity, JoinPoint jp) {
        // The superclass pause runs before e.m, so a failure there means e.m is not called.
        activity.super$onPause();
        e.m(activity);
    }

    static final void onResumeBody(EasyListActivity activity, JoinPoint jp) {
        activity.super$onResume();
        e.l(activity);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and a checked Throwable escapes without being
        // declared. No value is ever returned.
        throw (T) thrown;
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }
}
