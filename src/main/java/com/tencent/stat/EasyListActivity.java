/*
 * Gives a ListActivity the same traced lifecycle as EasyActivity: onResume and onPause each hand a
 * closure to TraceActivity's around advice instead of doing the work inline. The join point
 * descriptors are built once in the static initializer. The closures carry the instance and a
 * per-call join point. When a closure runs, its body calls the ListActivity superclass handler and
 * then StatService, in that order, so the report always follows the framework callback.
 */
package com.tencent.stat;

import android.app.ListActivity;

import com.cylavik.apm.capture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * ListActivity that reports its resume and pause to StatService automatically.
 */
public class EasyListActivity extends ListActivity {
    /**
     * Static descriptor for onResume, paired with ajc$tjp_1 for onPause; set once by ajc$preClinit
     * and shared by every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", EasyListActivity.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.tencent.stat.EasyListActivity", "", "", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.tencent.stat.EasyListActivity", "", "", "", "void"), 0);
    }

    static {
        ajc$preClinit();
    }

    @Override
    protected void onResume() {
        try {
            // A new join point is made on each call, with this as both the executing object and
            // the target.
            JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new EasyListActivity$AjcClosure1(new Object[]{this, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Throwables from the advice are passed on as they are, without wrapping.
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
        // If super.onPause throws, StatService.onPause is skipped.
        activity.super$onPause();
        StatService.onPause(activity);
    }

    static final void onResumeBody(EasyListActivity activity, JoinPoint jp) {
        activity.super$onResume();
        StatService.onResume(activity);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Relies on generic erasure: the unchecked cast lets a checked Throwable leave undeclared,
        // and the method never actually returns.
        throw (T) thrown;
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }
}
