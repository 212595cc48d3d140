/*
 * One-method callback that the star and label widgets call after user edits.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

public interface IEvaluateWriteChangeListener {
    void onEvaluateWriteChanged();
}
