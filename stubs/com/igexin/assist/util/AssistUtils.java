// Stand-in for Getui SDK com.igexin.assist.util.AssistUtils: the Getui service is not rebuilt, so there is nothing to start.
package com.igexin.assist.util;

import android.content.Context;

public class AssistUtils {
    public static void startGetuiService(Context context) {
    }
}
