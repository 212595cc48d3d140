/*
 * A full-screen loading dialog shown while the user's role switches. The constructor inflates the
 * layout and sizes the window to the screen, so the views exist before show. show starts the
 * loading animation and picks the label from the current role. dismiss stops the animation before
 * closing the dialog.
 */
package com.alvotra.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.common.view.PPRoleChangeLoadingView;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.util.Utils;

public class IdentitySwitchDialog extends CommonBaseDialog {
    private PPRoleChangeLoadingView loadingView;
    private TextView mTvRole;

    public IdentitySwitchDialog(Context context) {
        super(context, R.style.IdentitySwitchDialog);
        init(context);
    }

    public IdentitySwitchDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_switch_identity_loading, null);
        setContentView(view);
        loadingView = view.findViewById(R.id.loading_view_role);
        mTvRole = view.findViewById(R.id.tv_role_changing);
        // getWindow can return null, so the centered, screen-sized layout is applied only when a
        // window exists.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.alpha = 1.0f;
            lp.width = Utils.getScreenWidth();
            lp.height = Utils.getScreenHeight();
            window.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
        loadingView.start();
        int currentRole = AlvoTraApplication.getContext().getCurrentRole();
        // Role 0 selects the first message, and any other role value selects the second.
        mTvRole.setText(currentRole == 0 ? "正在切换成车友..." : "正在切换成车主...");
    }

    @Override
    public void dismiss() {
        // Stops the animation that show started before the dialog closes.
        loadingView.stop();
        super.dismiss();
    }


}
