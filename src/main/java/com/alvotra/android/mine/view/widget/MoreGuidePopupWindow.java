/*
 * Full-screen guide popup: it inflates a guide layout at screen size, marks the guide as shown in
 * preferences and sets the switch-button label from the current user role. Tapping the root layout
 * closes it.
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
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.utils.Utils;

public class MoreGuidePopupWindow extends PopupWindow {

    public MoreGuidePopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_layer_more_guide, null),
                Utils.getScreenWidth(), Utils.getScreenHeight());

        // With clipping turned off, the window may extend beyond the screen bounds instead of
        // being kept inside them.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);

        View view = getContentView();

        RelativeLayout relativeLayout = view.findViewById(R.id.rl_root_more_guide);
        // The flag is written in the constructor, before the popup is shown, so merely building
        // the popup counts as having shown the guide.
        PreferenceManager.setShownMoreGuide(true);

        TextView button = view.findViewById(R.id.btn_switch);
        button.setText(
                RxBusConstant.ROLE_OWNER == UserInfoController.get().getCurrentRole() ? "切换为车友"
                        : "切换为车主");

        TextView textView = view.findViewById(R.id.tv_ok_more_guide);
        // Outlined look with a transparent fill, a 4 px corner radius and a 2 px stroke; these
        // values are pixels, not dp.
        GradientDrawable gradientDrawable =new GradientDrawable();
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setCornerRadius(4.f);
        gradientDrawable.setStroke(2, Color.parseColor("#B4BABF"));

        textView.setBackground(gradientDrawable);

        relativeLayout.setOnClickListener(clicked -> dismiss());

    }
}
