/*
 * Turns a view long click into one call on a shared Listener, passing the integer source id that
 * was fixed when this wrapper was constructed.
 */
package com.alvotra.android.order_detail.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final OnLongClickListener.Listener mListener;
    final int mSourceId;

    public OnLongClickListener(OnLongClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        // The listener's boolean is returned unchanged, so the listener decides whether Android
        // treats the long click as consumed.
        return mListener._internalCallbackOnLongClick(mSourceId, view);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
