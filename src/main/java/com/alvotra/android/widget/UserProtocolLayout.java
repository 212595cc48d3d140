package com.alvotra.android.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alvotra.common.controller.PreferenceManager;

/**
 * The agree line under the old log-in form: a check box with the protocol text, checked when the
 * user agreed to this version before.
 */
public class UserProtocolLayout extends LinearLayout {
    private final CheckBox mCbAgree;

    public UserProtocolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCbAgree = new CheckBox(context);
        addView(mCbAgree);
        // The view starts hidden and setData never shows it; the caller must change visibility.
        setVisibility(GONE);
    }

    public void setData(String protocolInfo, String ver) {
        mCbAgree.setText(protocolInfo == null ? "" : Html.fromHtml(protocolInfo));
        // Checked only when ver equals the saved protocol version and the saved agree flag is set;
        // a null ver is never checked.
        mCbAgree.setChecked(ver != null && ver.equals(PreferenceManager.getLoginProtocolVer()) && PreferenceManager.hasAgreeLoginProtocol());
    }

    public boolean isSelectAgree() {
        return mCbAgree.isChecked();
    }
}
