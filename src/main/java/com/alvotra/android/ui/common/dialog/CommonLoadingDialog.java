/*
 * Loading dialog whose content is a GZLoadingView; a touch outside does not close it. show and
 * dismiss start and stop the view's animation, and the text setters forward to the view but ignore
 * a zero resource id or empty text.
 */
package com.alvotra.android.ui.common.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alvotra.android.ui.common.R;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.ui.common.loading.GZLoadingView;

public class CommonLoadingDialog extends CommonBaseDialog {
    private GZLoadingView mLoadingView;

    public CommonLoadingDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.common_loading_diaolg_view);
        setCanceledOnTouchOutside(false);
        // Must come after setContentView, since the loading view cannot be found before the layout
        // is set.
        initViews();
    }


    public CommonLoadingDialog(Context context, String msg) {
        this(context);
        // An empty msg leaves the layout's default text, because setLoadingTxt returns early.
        setLoadingTxt(msg);
    }

    public CommonLoadingDialog(Context context, int resStringId) {
        this(context);
        setLoadingTxt(resStringId);
    }

    private void initViews() {
        mLoadingView = findViewById(R.id.common_loading_view);
    }


    @Override
    public void show() {
        super.show();
        mLoadingView.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mLoadingView.stop();
    }


    /**
     * 设置loading text
     */
    public void setLoadingTxt(int resid) {
        if (resid == 0) return;
        mLoadingView.setLoadingTxt(resid);
    }


    /**
     * 设置loading text
     */
    public void setLoadingTxt(String loadingTxt) {
        if (TextUtils.isEmpty(loadingTxt)) return;
        mLoadingView.setLoadingTxt(loadingTxt);
    }

}
