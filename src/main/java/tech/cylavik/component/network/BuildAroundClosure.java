/*
 * Closure that performs the real OkHttpClient.Builder.build() when the APM aspect proceeds. Its
 * state holds the builder at index 0 and the join point at index 1.
 */
package tech.cylavik.component.network;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildAroundClosure extends AroundClosure {

    public BuildAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        OkHttpClient.Builder builder = (OkHttpClient.Builder)this.state[0];
        JoinPoint joinPoint = (JoinPoint)this.state[1];
        return OkHttpClientFactory.buildWithJoinPoint(builder,joinPoint);
    }
}
