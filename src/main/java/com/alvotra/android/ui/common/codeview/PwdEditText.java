/*
 * EditText that wraps the framework's input connection in a single TInputConnection, created by
 * every constructor so it exists before any connection is requested.
 */
package com.alvotra.android.ui.common.codeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class PwdEditText extends EditText {
    private TInputConnection inputConnection;

    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inputConnection = new TInputConnection(null, true);
    }
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Only the wrapped target is replaced, so a backspace listener set once survives each
        // newly created connection.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }
    public void setBackSpaceListener(TInputConnection.BackspaceListener listener){
        inputConnection.setBackspaceListener(listener);
    }
}
