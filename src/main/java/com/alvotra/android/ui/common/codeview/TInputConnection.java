package com.alvotra.android.ui.common.codeview;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Input connection wrapper that reports backspace, from a key event or a one-character delete, to
 * its listener; the listener may consume it by returning true.
 */
public class TInputConnection extends InputConnectionWrapper {
    private BackspaceListener mBackspaceListener;

    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        mBackspaceListener = backspaceListener;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only key-down is offered, so one press reaches the listener once and not again on
        // key-up. Key-up still passes through.
        if (mBackspaceListener != null && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN && mBackspaceListener.onBackspace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // A soft keyboard may delete one character before the cursor instead of sending
        // KEYCODE_DEL. This form is routed to the same listener.
        if (mBackspaceListener != null && beforeLength == 1 && afterLength == 0 && mBackspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    public interface BackspaceListener {
        /**
         * @return true if the backspace was handled and must not reach the text
         */
        boolean onBackspace();
    }
}
