/*
 * Gives the input method a TInputConnection that wraps the platform's connection, so a backspace
 * listener can be attached. Each view holds one wrapper, created at construction, and each
 * input-connection request repoints it at a fresh platform connection.
 */
package com.alvotra.common.view.widget.codeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class PwdEditText extends EditText {
    public PwdEditText(Context context) {
        super(context);
        init();
    }


    public PwdEditText(Context context, AttributeSet set) {
        super(context, set);
        init();
    }

    public PwdEditText(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        init();
    }

    private TInputConnection inputConnection;

    private void init() {
        // The target starts as null; a backspace listener may be set before any input connection
        // exists.
        inputConnection = new TInputConnection(null, true);
    }

    /**
     * 保证返回的InputConnection为我们自己定义的InputConnection
     *
     * @return 自定义的InputConnection
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The same wrapper is reused, so the listener survives when the keyboard reconnects.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    public void setBackSpaceListener(TInputConnection.BackspaceListener listener) {
        inputConnection.setBackspaceListener(listener);
    }
}
