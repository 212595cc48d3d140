/*
 * Logs each broadcast it receives, tagged with the host name given at construction, and then
 * forwards the intent to one optional listener.
 */
package com.alvotra.android.receiver;

import android.content.Context;
import android.content.Intent;

import com.alvotra.android.util.L;

public class ModifyReceiver extends ModifyCarReceiver {

    public interface OnCarModifyListener {
        void onModify(Intent intent);
    }

    private OnCarModifyListener mOnCarModifyListener = null;

    private String mHostName = null;

    /**
     * The host name appears only in the log line, where it tells instances apart.
     */
    public ModifyReceiver(String hostName) {
        mHostName = hostName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        L.e("ModifyReceiver host:" + mHostName + "#action:" + action);
        // With no listener set, the broadcast is logged and then dropped.
        if (mOnCarModifyListener != null) {
            mOnCarModifyListener.onModify(intent);
        }
    }


    public void setOnCarModifyListener(OnCarModifyListener onCarModifyListener) {
        mOnCarModifyListener = onCarModifyListener;
    }

}
