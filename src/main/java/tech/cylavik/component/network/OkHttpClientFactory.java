/*
 * Builds one shared template OkHttpClient with 30-second read and connect timeouts when the class
 * is first initialised. The build() call is routed through the APM aspect's aroundBuild by hand. A
 * static join point describing Builder.build is created and paired with the builder in a
 * BuildAroundClosure. When the aspect proceeds, it reaches buildWithJoinPoint, which does the real
 * build.
 */
package tech.cylavik.component.network;

import com.cylavik.apm.capture.hook.OkHttp3Aspect;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkHttpClientFactory {
    private static JoinPoint.StaticPart buildStaticPart = null;
    static OkHttpClient mTemplateClient;

    static {
        try {
            // Must run first, because buildStaticPart stays null until it does.
            initStaticPart();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS);

            // build() is routed through the APM aspect so the client gets monitored
            JoinPoint joinPoint = Factory.makeJP(buildStaticPart, null, builder);
            OkHttp3Aspect aspect = OkHttp3Aspect.aspectOf();
            Object[] args = {builder, joinPoint};
            mTemplateClient = (OkHttpClient) aspect.aroundBuild(new BuildAroundClosure(args)
                    .linkClosureAndJoinPoint(16));
        } catch (Throwable t) {
            // Any failure, checked or not, escapes as is and the class fails to initialise.
            throw rethrow(t);
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("OkHttpClientFactory.java", OkHttpClientFactory.class);
        buildStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"),
                27);
    }

    /**
     * Reached through BuildAroundClosure.run when the aspect proceeds.
     */
    static final OkHttpClient buildWithJoinPoint(OkHttpClient.Builder builder, JoinPoint joinPoint) {
        return builder.build();
    }

    /**
     * The generic cast is erased, so the Throwable is thrown without the compiler requiring a
     * throws clause. The RuntimeException return type only lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
