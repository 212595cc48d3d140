package com.alvotra.android;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Older name of com.alvotra.common.utils.CommonTextWatcher: limits the length and shows the words
 * left.
 */
public class CommonTextWatcher extends com.alvotra.common.utils.CommonTextWatcher {

    /**
     * All three arguments are passed unchanged to the common watcher.
     */
    public CommonTextWatcher(EditText editText, TextView textView, int maxLength) {
        super(editText, textView, maxLength);
    }
}
