package com.alvotra.android;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.ReflectionHelpers;
import server.StubServer;

/**
 * Robolectric as the app's host: starts the backend stand-in once (left to the JVM's own class
 * loader, so the start class, the tests and the app share it), selects the STUB environment with the
 * proxy pointing at it, names the VM as a device does, and clears ARouter's static state, the event bus, the order lists' row pool and
 * the logged-in user before each new application starts.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        // Runs once per JVM when the runner class loads, before the first test.
        StubServer server = StubServer.start();
        System.setProperty("alvotra.env", "STUB");
        // The default ProxySelector reads these properties, so the app's HTTP calls to any host
        // reach the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // As on a device: Retrofit then delivers callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes under "server." come from the parent loader, not the per-sandbox one, so there
        // is one server and one set of its statics for all tests.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        // Resetting the init flag and the singleton lets the next application's ARouter init run
        // fresh.
        for (String name : new String[] {"launcher.ARouter", "launcher._ARouter"}) {
            Class<?> type = loader.loadClass("com.alibaba.android.arouter." + name);
            ReflectionHelpers.setStaticField(type, "hasInit", false);
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        // Drops the route tables loaded by the earlier application.
        ReflectionHelpers.callStaticMethod(loader.loadClass("com.alibaba.android.arouter.core.Warehouse"), "clear");
        // A new application starts logged out, with no chosen city, as on a fresh device.
        ReflectionHelpers.setStaticField(loader.loadClass("com.alvotra.common.controller.UserInfoController"), "holder", null);
        ReflectionHelpers.setStaticField(loader.loadClass("com.alvotra.common.utils.ContextUtil"), "sApplication", null);
        ReflectionHelpers.setStaticField(loader.loadClass("com.alvotra.common.controller.CityFactory"), "mInstance", null);
        ReflectionHelpers.setStaticField(loader.loadClass("com.alvotra.android.manager.CityFactory"), "mInstance", null);
        // A new event bus: screens an earlier test left open don't take this test's events (a role switch).
        ReflectionHelpers.setStaticField(loader.loadClass("com.alvotra.common.utils.RxBus"), "sInstance", null);
        // A new process has no order rows pooled: a row an earlier test's screen made would open its order from that screen.
        ReflectionHelpers.setStaticField(loader.loadClass("com.alvotra.android.carowner_order.view.fragment.CarOrderListFragment"), "recycledViewPool", null);
        // A new process has answered no 401 yet (the screen for it opens once per two seconds).
        ReflectionHelpers.setStaticField(loader.loadClass("com.alvotra.common.net.AuthInterceptor"), "sLastUnauthTime", 0L);
        // Tracking keeps its store in the application's database, so each application gets a new collector.
        Class<?> statistic = loader.loadClass("com.cylavik.statistic.StatisticHelper");
        // Replaced before super.beforeTest, which creates the application.
        ReflectionHelpers.setStaticField(statistic, "statisticHelper", ReflectionHelpers.callConstructor(statistic));
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Again once it is created: a thread of the earlier application may have looked that one up in between.
        ReflectionHelpers.setStaticField(loader.loadClass("com.alvotra.common.utils.ContextUtil"), "sApplication", null);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        // The application's calls end with it, as with its process: a late 401 of one would open the next test's log-in.
        try {
            // Loaded through the test's own class loader, so this reaches the sandboxed class the
            // app used. cancelAll stops both queued and running calls.
            Class<?> factory = bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("tech.cylavik.component.network.OkHttpClientFactory");
            Object dispatcher = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getStaticField(factory, "mTemplateClient"), "dispatcher");
            ReflectionHelpers.callInstanceMethod(dispatcher, "cancelAll");
        } catch (ClassNotFoundException e) {
            // A missing class is a setup error and fails the test.
            throw new AssertionError(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
