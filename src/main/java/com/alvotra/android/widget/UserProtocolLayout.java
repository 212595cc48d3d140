package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alvotra.android.net.json.DataSubmitOrderInfo;

/**
 * Consent line under the log-in form: a check box with the agreement text.
 */
public class UserProtocolLayout extends LinearLayout {
    private final CheckBox mCheckBox;

    public UserProtocolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCheckBox = new CheckBox(context);
        addView(mCheckBox);
    }

    public void setData(DataSubmitOrderInfo.ProtocolInfo info, String ver) {
        mCheckBox.setText(info == null ? null : info.getFullText());
    }

    public boolean isSelectAgree() {
        return mCheckBox.isChecked();
    }
}
