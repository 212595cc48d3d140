// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;

/** A list of options in a dialog. */
public class OptionsPopupDialog {
    private final Context mContext;
    private final String[] mItems;
    private OnOptionsItemClickedListener mListener;

    private OptionsPopupDialog(Context context, String[] items) {
        mContext = context;
        mItems = items;
    }

    public static OptionsPopupDialog newInstance(Context context, String[] items) {
        return new OptionsPopupDialog(context, items);
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(mContext).setItems(mItems, (dialog, which) -> {
            if (mListener != null) {
                mListener.onOptionsItemClicked(which);
            }
        }).show();
    }

    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }
}
