package com.alvotra.common.view.widget.codeview;

import android.view.inputmethod.InputConnection;

/**
 * The library's name for the backspace-reporting input connection; the behaviour is the app's
 * {@link com.alvotra.android.ui.common.codeview.TInputConnection}.
 */
public class TInputConnection extends com.alvotra.android.ui.common.codeview.TInputConnection {

    /**
     * Only forwards both arguments. Any change in behaviour belongs in the app's class.
     */
    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }
}
