/*
 * Tells React Native which native modules to create for a context. Each call to
 * createNativeModules builds new instances of all seven modules, and every module receives the
 * same ReactApplicationContext. The other two methods return empty lists, so this package adds no
 * JavaScript modules and no native views.
 */
package com.alvotra.android.rn;

import com.alvotra.android.rn.module.PPAppInfoModule;
import com.alvotra.android.rn.module.PPBaseOpModule;
import com.alvotra.android.rn.module.PPHttpModule;
import com.alvotra.android.rn.module.PPLogModule;
import com.alvotra.android.rn.module.PPPageModule;
import com.alvotra.android.rn.module.PPProgressDialogModule;
import com.alvotra.android.rn.module.PPUserModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Registers the app's native modules with React Native; no JS modules or view managers. */
public class PPReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list, so the list cannot grow or shrink; new module
        // instances are made on each call rather than kept between calls.
        return Arrays.<NativeModule>asList(
                new PPAppInfoModule(reactContext),
                new PPBaseOpModule(reactContext),
                new PPHttpModule(reactContext),
                new PPLogModule(reactContext),
                new PPPageModule(reactContext),
                new PPProgressDialogModule(reactContext),
                new PPUserModule(reactContext));
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        // Empty because no Java interface for calls into JavaScript is registered here.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty, so none of these modules provides a native view that JavaScript could render.
        return Collections.emptyList();
    }
}
