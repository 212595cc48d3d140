/*
 * Holds observable state for an error placeholder, its message and visibility, along with a retry
 * callback. onRetryClick forwards to the registered listener with a null view and does nothing if
 * none is set. setErrorMsg and setOnRetryClickListener return this, so calls can be chained.
 */
package com.alvotra.common.view.widget;

import android.view.View;

import androidx.databinding.ObservableField;

public class ErrorViewOption {

    public ObservableField<String> errorMsg = new ObservableField<>("");
    public ObservableField<Boolean> visible = new ObservableField<>(false);

    public ErrorViewOption setErrorMsg(String msg) {
        this.errorMsg.set(msg);
        return this;
    }

    public void setVisible(boolean visibility) {
        visible.set(visibility);
    }

    public ErrorViewOption setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
        return this;
    }

    private View.OnClickListener onRetryClickListener;

    public void onRetryClick() {
        if (onRetryClickListener != null) {
            onRetryClickListener.onClick(null);
        }
    }
}
