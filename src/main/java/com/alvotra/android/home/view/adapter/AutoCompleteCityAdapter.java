package com.alvotra.android.home.view.adapter;

import android.content.Context;

import java.util.List;

/**
 * The city search suggestions of the home module; the common adapter does the filtering.
 */
public class AutoCompleteCityAdapter<T> extends com.alvotra.common.view.adapter.AutoCompleteCityAdapter<T> {

    public AutoCompleteCityAdapter(Context context, int resource, List<T> objects) {
        // Adds nothing; the list goes straight to the common adapter.
        super(context, resource, objects);
    }
}
