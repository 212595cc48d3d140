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

    /**
     * call(public okhttp3.OkHttpClient build()) 处理 okHttp3 的请求
     */
    @Pointcut("call(public okhttp3.OkHttpClient build())")
    public void build() {

    }

    @Around("build()")
    public Object aroundBuild(final ProceedingJoinPoint joinPoint) throws Throwable {
        // The target is the builder receiving build(); for any other target the call proceeds
        // unchanged.
        Object target = joinPoint.getTarget();
        if (target instanceof OkHttpClient.Builder) {
            ((OkHttpClient.Builder) target).eventListenerFactory(APMEventListener.FACTORY);
        }
        // The listener factory is set before proceed so the client built here already carries it.
        return joinPoint.proceed();
    }

}
