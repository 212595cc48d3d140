/*
 * Closure passed to OkHttp3Aspect.aroundBuild. When run, it unpacks the captured request, builder
 * and join point and performs the real build through BaseRequest.build_aroundBody0.
 */
package tech.cylavik.component.network;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseRequest$AjcClosure1 extends AroundClosure {
    public BaseRequest$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return BaseRequest.build_aroundBody0((BaseRequest) state[0], (OkHttpClient.Builder) state[1], (JoinPoint) state[2]);
    }
}
