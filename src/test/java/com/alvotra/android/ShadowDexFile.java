/*
 * Replaces DexFile under Robolectric. Construction and close do nothing, and loadDex just makes a
 * new instance through that constructor. entries gathers class names from every class-path
 * directory that holds ROUTES. Jar roots are skipped, and only .class files count.
 */
package com.alvotra.android;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.ClassName;

/**
 * The host's part of ARouter's start: Robolectric has no dex files, so this lists the classes of
 * ARouter's route package from the class path (folders), as a device's DexFile lists them from the APK.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * Serves both as the resource path searched for and as the prefix turned into dotted class
     * names.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * Left empty so no real dex file is read from fileName.
     */
    @Implementation
    protected void __constructor__(String fileName, ClassLoader loader,
            @ClassName("dalvik.system.DexPathList$Element[]") Object[] elements) {
    }

    @Implementation
    protected static DexFile loadDex(String source, String output, int flags) throws IOException {
        return new DexFile(source);
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        // getResources may return several roots, such as main and test output folders, and each is
        // listed.
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            // Only folder roots are read; a route package inside a jar is not listed.
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.getPath()).list();
                // list returns null when the path is not a directory, which is treated as empty.
                for (String file : files == null ? new String[0] : files) {
                    add(names, ROUTES + "/" + file);
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void add(List<String> names, String path) {
        if (path.endsWith(".class")) {
            // For example ROUTES + "/A.class" loses its 6-character ".class" and becomes
            // com.alibaba.android.arouter.routes.A.
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
