/*
 * Forwards a view click to a shared Listener together with the source id fixed at construction, so
 * one listener can serve several views and tell them apart.
 */
package com.alvotra.android.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    /**
     * Passed unchanged to the listener on every click.
     */
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
