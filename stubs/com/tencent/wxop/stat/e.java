// Stand-in for Tencent MTA analytics com.tencent.wxop.stat.e (the obfuscated StatService that EasyActivity calls): with no analytics server nothing is recorded.
package com.tencent.wxop.stat;

import android.content.Context;

public class e {
    /** Page resumed. */
    public static void l(Context context) {
    }

    /** Page paused. */
    public static void m(Context context) {
    }
}
