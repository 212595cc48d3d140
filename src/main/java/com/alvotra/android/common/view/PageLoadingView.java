/*
 * Loading view whose animation follows its visibility: VISIBLE calls start, and GONE or INVISIBLE
 * call stop, so showing or hiding it is enough to run or halt it.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.ui.common.loading.GZLoadingView;

public class PageLoadingView extends GZLoadingView {

    public PageLoadingView(Context context) {
        super(context);
    }

    public PageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            start();
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            stop();
        }
    }
}
