/*
 * Wraps each woven call to a public build() that returns OkHttpClient: if the call's target is an
 * OkHttpClient.Builder, it sets APMEventListener.FACTORY on it and then runs build(). Clients
 * built at those sites therefore report their calls through APMEventListener. The static
 * initializer creates the single aspect instance that aspectOf() returns.
 */
package com.cylavik.apm.capture.hook;

import com.cylavik.apm.capture.listener.APMEventListener;

import okhttp3.OkHttpClient;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * @description AspectJ
 */
@Aspect
public class OkHttp3Aspect {

    // Members the AspectJ weaver adds to an aspect; woven callers use aspectOf().
    private static Throwable ajc$initFailureCause;
    public static final OkHttp3Aspect ajc$perSingletonInstance;

    static {
        OkHttp3Aspect instance = null;
        try {
            instance = new OkHttp3Aspect();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
        // If the constructor threw, the field stays null, so hasAspect() returns false and
        // aspectOf() throws with the saved cause.
        ajc$perSingletonInstance = instance;
    }

    public static OkHttp3Aspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.cylavik.apm.capture.hook.OkHttp3Aspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * call(public okhttp3.OkHttpClient build()) 处理 okHttp3 的请求
     */
    @Pointcut("call(public okhttp3.OkHttpClient build())")
    public void build() {

    }

    @Around("build()")
    public Object aroundBuild(final ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        // getTarget() is the object build() was called on, and a null or other target passes
        // through unchanged. Setting the factory replaces any factory the caller put on this
        // builder.
        if (target instanceof OkHttpClient.Builder) {
            ((OkHttpClient.Builder) target).eventListenerFactory(APMEventListener.FACTORY);
        }
        return joinPoint.proceed();
    }

}
