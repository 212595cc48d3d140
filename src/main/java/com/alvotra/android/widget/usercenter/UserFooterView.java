/*
 * Vertical, full-width footer inflated from its layout, exposing only a way to attach a click
 * handler to its logout text.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvotra.android.R;

public class UserFooterView extends LinearLayout {

    TextView mTvLogout;

    public UserFooterView(Context context) {
        this(context, null);
    }

    public UserFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Full width with content height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating into this with a root returns this layout itself, so the lookup searches the
        // freshly inflated children.
        View view = inflater.inflate(R.layout.layout_user_center_footer, this);
        mTvLogout = view.findViewById(R.id.tv_logout_user_center_footer);
    }

    /**
     * Replaces any handler set earlier on the logout text.
     */
    public void setOnLogoutClickCallback(View.OnClickListener listener) {
        mTvLogout.setOnClickListener(listener);
    }
}
