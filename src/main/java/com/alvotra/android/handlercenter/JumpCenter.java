/*
 * Hands out one shared jump helper, a DefaultJumpHelper created on the first request and returned
 * on every later call.
 */
package com.alvotra.android.handlercenter;

/**
 * Hands out the app's jump helper.
 */
public class JumpCenter {

    private static JumpHelper sJumpHelper;

    private JumpCenter() {
    }

    /**
     * synchronized, so concurrent first calls cannot create two helpers.
     */
    public static synchronized JumpHelper getJumpHelper() {
        if (sJumpHelper == null) {
            sJumpHelper = new DefaultJumpHelper();
        }
        return sJumpHelper;
    }
}
