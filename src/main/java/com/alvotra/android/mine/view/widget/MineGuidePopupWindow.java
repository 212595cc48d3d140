/*
 * Builds a full-screen guide overlay popup with a transparent background, sized to the screen
 * width and height from Utils. Construction alone records the guide as shown in MinePreference,
 * picks the switch-identity label from the current user role, and draws a thin grey border around
 * the OK text. Tapping anywhere on the root layout dismisses the popup.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MinePreference;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.utils.Utils;

public class MineGuidePopupWindow extends PopupWindow {

    public MineGuidePopupWindow(final Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_layer_more_guide, null),
                Utils.getScreenWidth(), Utils.getScreenHeight());
        // Turning clipping off lets the screen-sized window reach past the screen bounds.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable so the popup takes key input, such as the back key dismissing it.
        setFocusable(true);
        View contentView = getContentView();
        RelativeLayout rlRoot = contentView.findViewById(R.id.rl_root_more_guide);
        // The flag is saved when the object is built, before any show call.
        MinePreference.get().setShownMoreGuide(true);
        TextView tvSwitchIdentity = contentView.findViewById(R.id.tv_switch_identity);
        // The label depends on whether the current role equals ROLE_OWNER.
        tvSwitchIdentity.setText(RxBusConstant.ROLE_OWNER == UserInfoController.get().getCurrentRole() ? "切换为车友" : "切换为车主");
        TextView tvOk = contentView.findViewById(R.id.tv_ok_more_guide);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.TRANSPARENT);
        // Corner radius 4 and stroke width 2 are raw pixels, not density-scaled.
        gradientDrawable.setCornerRadius(4);
        gradientDrawable.setStroke(2, Color.parseColor("#B4BABF"));
        tvOk.setBackground(gradientDrawable);
        // The root covers the whole window, so any tap closes the guide.
        rlRoot.setOnClickListener(v -> dismiss());
    }
}
