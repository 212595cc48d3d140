/*
 * Declares two native methods backed by the ppzuche library. loadLibrary must run before either
 * native call, or that call throws UnsatisfiedLinkError.
 */
package com.alvotra.android.ndk;

import android.content.Context;

public class NDKUtils {

    public static native byte[] encode(String input);

    public static native byte[] getSignRequest(String url, Context context, boolean isPress);

    public static void loadLibrary() {
        System.loadLibrary("ppzuche");
    }
}
