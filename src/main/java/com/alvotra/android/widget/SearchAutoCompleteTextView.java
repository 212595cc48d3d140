package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for the common search box with suggestions.
 */
public class SearchAutoCompleteTextView extends com.alvotra.common.view.widget.SearchAutoCompleteTextView {

    /**
     * Constructors only; suggestion behaviour comes from the parent class.
     */
    public SearchAutoCompleteTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation goes through this two-argument constructor.
     */
    public SearchAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
