/*
 * Shows a two-button confirm dialog and reports which button was pressed through the response
 * callback. checkParams reads the title, message and both button texts from the JSON params into
 * fields. The UI-thread runnable in asyncExecute reads those fields, so the check has to run
 * first. The dialog uses the same layout as the alert action but shows the two-button panel
 * instead of the single one.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.R;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * confirm请求: 弹出双按钮弹窗事件
 * <p>
 */
public class ConfirmAction extends AsyncBaseJsAction {
    private String title;
    private String message;
    private String okBtnText;
    private String noBtnText;

    /**
     * Values sent back under "value": the right button gives 1 and the left gives 0.
     */
    private final int YES = 1;
    private final int NO = 0;
    private final int CLOSE = 2;

    private DialogPlus dialog;

    @Override
    public boolean checkParams(Object params) {
        JSONObject object = (JSONObject) params;
        title = object.optString("title");
        message = object.optString("message");
        // Unlike the alert action there is no default button text, so both texts must be present
        // and non-empty.
        okBtnText = object.optString("yes_btn_text");
        noBtnText = object.optString("no_btn_text");

        // optString yields an empty string for a missing key, so any absent field fails this
        // check.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)
                || TextUtils.isEmpty(okBtnText)
                || TextUtils.isEmpty(noBtnText)) {
            return false;
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "confirm";
    }

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback callback) {

        if (activity == null) {
            Log.d("ConfirmAction", "activity is null");
            return;
        }

        // Views may only be touched on the UI thread; runOnUiThread runs the block at once if
        // already there, or posts it there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup customview = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.wb_dialog_simple, null);

                dialog = DialogPlus.newDialog(activity)
                        .setContentHolder(new ViewHolder(customview))
                        .setGravity(Gravity.CENTER)
                        .setExpanded(false)
                        .create();

                TextView titleText = (TextView) dialog.getHolderView().findViewById(R.id.title);
                titleText.setText(title);
                TextView messageText = (TextView) dialog.getHolderView().findViewById(R.id.message);
                messageText.setText(message);
                // Shows the left/right pair and hides the single-button panel of the shared
                // layout.
                dialog.getHolderView().findViewById(R.id.two_btn_panel).setVisibility(View.VISIBLE);
                dialog.getHolderView().findViewById(R.id.one_btn_panel).setVisibility(View.GONE);
                Button noBtn = (Button) dialog.getHolderView().findViewById(R.id.left_btn);
                noBtn.setText(noBtnText);
                dialog.getHolderView().findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left button answers {"value": 0} and then dismisses the dialog.
                        callback.callback(getClickObject(NO));
                        dialog.dismiss();
                    }
                });

                Button yesBtn = (Button) dialog.getHolderView().findViewById(R.id.right_btn);
                yesBtn.setText(okBtnText);
                dialog.getHolderView().findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right button answers {"value": 1}; each tap answers the callback
                        // before the dialog closes.
                        callback.callback(getClickObject(YES));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    private JSONObject getClickObject(int val) {
        JSONObject object = new JSONObject();
        try {
            object.put("value", val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Does nothing until the runnable has created the dialog; later calls recolour the most
     * recently created one.
     */
    public void setTitleBackGroundColor(int color){
        if (dialog != null) {
            dialog.getHolderView().findViewById(R.id.title_panel).setBackgroundColor(color);
        }
    }
}
