/*
 * Shows the passed choices in a list with the current one marked, and closes with the tapped
 * position.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.SimpleListAdapter;
import com.alvotra.android.activity.base.BasePPActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Single choice from the string array in extra "data", the current choice in extra "index"; a
 * tapped row is returned as result extra "index".
 */
public class SimpleListActivity extends BasePPActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        String title = getIntent().getStringExtra("title");
        // Without a title extra, the header keeps what the layout gives it.
        if (title != null) {
            setHeaderTitle(title);
        }
        CharSequence[] data = getIntent().getCharSequenceArrayExtra("data");
        SimpleListAdapter adapter = new SimpleListAdapter(this);
        // A missing array gives an empty list; otherwise the strings are copied into a new
        // ArrayList.
        adapter.setData(data == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(data)));
        // The index is -1 when no extra is passed.
        adapter.setSelectedIndex(getIntent().getIntExtra("index", -1));
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
    }

    public void onItemClicked(int position) {
        // The position is the row index in data, for example 2 for the third string. RESULT_OK is
        // set before finish so that the caller receives it.
        setResult(RESULT_OK, new Intent().putExtra("index", position));
        finish();
    }
}
