/*
 * Times each matched Activity lifecycle call: the advice measures the wrapped method, and record
 * drops the sample unless the activity task may work and the method is one of six lifecycle
 * callbacks. Otherwise it uploads a NativeTrack named after the page. The static members follow
 * AspectJ's per-singleton model, and woven code reaches the one instance through aspectOf.
 */
package com.cylavik.apm.capture.hook;

import android.app.Activity;

import com.cylavik.apm.Manager;
import com.cylavik.apm.job.activity.ActivityTask;
import com.cylavik.apm.track.NativeTrack;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import appcommon.BaseParams;

/**
 * Around advice woven into every Activity.on*() method. It runs the method and, when the APM
 * "activity" task is on, reports the time the lifecycle method took as a NativeTrack.
 */
@Aspect
public class TraceActivity {

    private static Throwable ajc$initFailureCause;
    public static final TraceActivity ajc$perSingletonInstance;

    static {
        TraceActivity instance = null;
        try {
            instance = new TraceActivity();
        } catch (Throwable t) {
            // If the constructor throws, the cause is kept here and the instance stays null, so
            // aspectOf later fails with that cause rather than the class failing to load.
            ajc$initFailureCause = t;
        }
        ajc$perSingletonInstance = instance;
    }

    public static TraceActivity aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.cylavik.apm.capture.hook.TraceActivity", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Matches every method of Activity and its subclasses whose name starts with on; excluding
     * this package keeps the APM's own classes from being timed.
     */
    @Around("execution(* android.app.Activity+.on**(..)) && !within(com.cylavik.apm..*)")
    public Object activityOnXXXAdvice(ProceedingJoinPoint joinPoint) throws Throwable {
        long start = System.currentTimeMillis();
        // If the activity method throws, the exception propagates before any timing, so failed
        // calls are never recorded.
        Object result = joinPoint.proceed();
        long cost = System.currentTimeMillis() - start;
        try {
            record(joinPoint, start, cost);
        } catch (RuntimeException e) {
            // Monitoring never breaks the page.
        }
        return result;
    }

    private static void record(ProceedingJoinPoint joinPoint, long start, long cost) {
        if (!Manager.getInstance().getTaskManager().taskIsCanWork(ActivityTask.TASK_NAME)) {
            return;
        }
        BaseParams.NativeLifecycle lifecycle = toLifecycle(joinPoint.getSignature().getName());
        if (lifecycle == null) {
            return;
        }
        Object target = joinPoint.getThis();
        // getThis is null for a static on* method, so the declaring type name stands in for the
        // page.
        String page = target instanceof Activity
                ? ((Activity) target).getLocalClassName()
                : joinPoint.getSignature().getDeclaringTypeName();
        new NativeTrack(page, cost, lifecycle, start).upload();
    }

    /** The lifecycle a method name stands for, or null for the other on*() methods. */
    static BaseParams.NativeLifecycle toLifecycle(String method) {
        switch (method) {
            case "onCreate":
                return BaseParams.NativeLifecycle.ON_CREATE;
            case "onStart":
                return BaseParams.NativeLifecycle.ON_START;
            case "onResume":
                return BaseParams.NativeLifecycle.ON_RESUME;
            case "onPause":
                return BaseParams.NativeLifecycle.ON_PAUSE;
            case "onStop":
                return BaseParams.NativeLifecycle.ON_STOP;
            case "onDestroy":
                return BaseParams.NativeLifecycle.ON_DESTROY;
            default:
                return null;
        }
    }
}
