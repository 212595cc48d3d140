// Stand-in for Tencent MTA analytics com.tencent.stat.StatService: with no analytics server nothing is recorded.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
