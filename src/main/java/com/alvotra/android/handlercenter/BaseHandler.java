package com.alvotra.android.handlercenter;

import android.content.Context;

/**
 * Base of the message and push handlers: the context they open screens from.
 */
public class BaseHandler {

    protected Context mContext;
    protected JumpHelper mJumpHelper;

    public BaseHandler(Context context) {
        mContext = context;
        // The helper is taken once, at construction, from JumpCenter's shared instance.
        mJumpHelper = JumpCenter.getJumpHelper();
    }
}
