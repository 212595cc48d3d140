/*
 * Each Android lifecycle callback of this Activity does two jobs: it publishes a matching
 * ActivityEvent to a shared BehaviorSubject, and it runs that work inside AspectJ tracing advice.
 * The static initializer builds one join point description per callback before any instance
 * exists. Each callback then wraps its body in an AroundClosure and hands it to TraceActivity's
 * advice. Callers read the published events through lifecycle() or turn them into transformers
 * that end a stream at a chosen event. Create, start and resume publish after calling super, while
 * pause, stop and destroy publish before it.
 */
package com.trello.rxlifecycle3.components;

import android.app.Activity;
import android.os.Bundle;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * An RxLifecycle-aware Activity.
 * <p>
 * To use, extend this class.
 */
public abstract class RxActivity extends Activity implements LifecycleProvider<ActivityEvent> {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;

    /**
     * Holds the most recent lifecycle event and replays it to each new subscriber, so a stream
     * bound late still knows the current state. Only the callbacks below push into it.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    static {
        // Must run before any callback, because every callback passes one of these static parts to
        // Factory.makeJP.
        ajc$preClinit();
    }

    // Join point descriptions handed to the tracing advice for each lifecycle callback.
    private static void ajc$preClinit() {
        // Every static part made here is tagged with this source file name and this class.
        Factory factory = new Factory("RxActivity.java", RxActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.trello.rxlifecycle3.components.RxActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 61);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.trello.rxlifecycle3.components.RxActivity", "", "", "",
                "void"), 68);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.trello.rxlifecycle3.components.RxActivity", "", "", "",
                "void"), 75);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.trello.rxlifecycle3.components.RxActivity", "", "", "",
                "void"), 82);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.trello.rxlifecycle3.components.RxActivity", "", "", "",
                "void"), 89);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.trello.rxlifecycle3.components.RxActivity", "", "", "",
                "void"), 96);
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() returns a view that cannot be cast back to the subject, so outside code can
        // observe events but never emit them.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // The returned transformer ends the upstream when the subject emits the given event; for
        // example, passing ActivityEvent.STOP completes the stream at the next STOP.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid picks the end event from the latest emitted one: a stream bound after
        // CREATE ends at DESTROY, and one bound after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            // The activity is passed as both the executing object and the target, followed by the
            // callback's argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, bundle);
            // The real callback body lives in run, so under AspectJ around-advice it executes only
            // when the tracing advice proceeds. The state array here is {this, bundle, point}.
            TraceActivity.aspectOf().activityOnXXXAdvice(new AroundClosure(new Object[]{this, bundle, point}) {
                @Override
                public Object run(Object[] objects) {
                    // state[1] is the bundle taken from the state array built above.
                    RxActivity.super.onCreate((Bundle) state[1]);
                    // Emitting after super means that a subscriber reacting to CREATE sees an
                    // activity the framework has already set up.
                    lifecycleSubject.onNext(ActivityEvent.CREATE);
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this throw statement only satisfies the compiler's need
            // for a throw here.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onStart() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new AroundClosure(new Object[]{this, point}) {
                @Override
                public Object run(Object[] objects) {
                    RxActivity.super.onStart();
                    // Published after super, matching the order used for CREATE.
                    lifecycleSubject.onNext(ActivityEvent.START);
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new AroundClosure(new Object[]{this, point}) {
                @Override
                public Object run(Object[] objects) {
                    RxActivity.super.onResume();
                    lifecycleSubject.onNext(ActivityEvent.RESUME);
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onPause() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new AroundClosure(new Object[]{this, point}) {
                @Override
                public Object run(Object[] objects) {
                    // Emitting before super ends streams bound to PAUSE while the activity is
                    // still resumed, not after the framework has paused it.
                    lifecycleSubject.onNext(ActivityEvent.PAUSE);
                    RxActivity.super.onPause();
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onStop() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new AroundClosure(new Object[]{this, point}) {
                @Override
                public Object run(Object[] objects) {
                    // Ends streams bound until STOP before the framework stops the activity.
                    lifecycleSubject.onNext(ActivityEvent.STOP);
                    RxActivity.super.onStop();
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new AroundClosure(new Object[]{this, point}) {
                @Override
                public Object run(Object[] objects) {
                    // DESTROY is the last event. Sending it before super lets bound streams finish
                    // before teardown.
                    lifecycleSubject.onNext(ActivityEvent.DESTROY);
                    RxActivity.super.onDestroy();
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked and erases to Throwable, so checked exceptions from the advice
        // pass through unchanged, without wrapping or a throws clause on the callbacks.
        throw (T) thrown;
    }
}
