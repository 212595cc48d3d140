/*
 * Reads the new password from one field, checks its length, and sends it with the "secret" extra
 * through PasswordApi.reset. The callback decides the outcome. Success confirms and closes the
 * screen; failure shows the returned message and keeps the screen open for another try.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.net.api.PasswordApi;
import com.alvotra.android.ui.common.other.CommonToast;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.net.impl.Data;

import java.lang.reflect.Type;

/**
 * Second step of the forgotten-password flow: sets the new password with the secret that the
 * verified code gave.
 */
public class SetPasswordActivity extends BasePPActivity {
    private EditText mEtPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
    }

    @Override
    protected void initViews() {
        mEtPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_submit).setOnClickListener(this::onSubmit);
    }

    @Override
    protected void initData() {
        setHeaderTitle(R.string.set_password_title);
    }

    private void onSubmit(View view) {
        String password = mEtPassword.getText().toString();
        // Six characters is the minimum: five show the dialog and send nothing. The text is not
        // trimmed, so spaces count toward the length.
        if (password.length() < 6) {
            showDefaultAlertDialog(R.string.set_password_empty);
            return;
        }
        // A missing secret extra is passed on as null.
        new PasswordApi().reset(getIntent().getStringExtra("secret"), password, new ApiRequestImpl<Data>() {
            @Override
            public Type getType() {
                // The anonymous TypeToken subclass keeps the generic type AlvoTraResponse<Data> at
                // runtime, so Gson can parse the response into it.
                return new TypeToken<AlvoTraResponse<Data>>() {
                }.getType();
            }

            @Override
            public void onSuccess(AlvoTraResponse<Data> response) {
                // shown on the application context: the screen's own toasts are dropped once it finishes
                CommonToast.show(mContext, R.string.set_password_success);
                finish();
            }

            @Override
            public void onFailed(String err) {
                showToast(err);
            }
        });
    }
}
