/*
 * Shows a static evaluation screen from its layout, sets its title text in code, and closes when
 * the left title-bar button is tapped; it loads no data.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvotra.android.mine.R;
import com.alvotra.common.view.activity.BaseActivity;

public class MyEvaluationActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluation);
        findViewById(R.id.btn_left).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("给他人评价");
    }
}
