/*
 * A horizontal, non-reversed LinearLayoutManager whose horizontal scrolling can be switched off at
 * construction; scrolling is allowed only when both the flag and the base class allow it.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class UserCenterCertLayoutManager extends LinearLayoutManager {

    private boolean mCanScrollHorizontally;

    public UserCenterCertLayoutManager(Context context, boolean canScroll) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
        mCanScrollHorizontally = canScroll;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mCanScrollHorizontally && super.canScrollHorizontally();
    }
}
