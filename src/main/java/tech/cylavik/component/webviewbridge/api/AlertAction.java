/*
 * Shows a single-button dialog for the alert request and reports the click back through the
 * response callback. checkParams reads the title, message and button text from the JSON params
 * into fields. asyncExecute reads those fields later, so the check has to run first. The dialog is
 * built on the UI thread from a layout shared with the confirm action, with only the one-button
 * panel shown.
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
 * alert请求: 弹出单按钮弹窗事件
 * <p>
 */
public class AlertAction extends AsyncBaseJsAction {
    /**
     * Filled by checkParams and read by the UI-thread runnable in asyncExecute.
     */
    private String title;
    private String message;
    private String btnText;

    private final int YES = 0;
    private final int CLOSE = 1;

    private DialogPlus dialog;

    @Override
    public boolean checkParams(Object params) {
        JSONObject object = (JSONObject) params;
        title = object.optString("title");
        message = object.optString("message");
        // optString gives the default text only when btn_text is absent; an explicit empty string
        // stays empty and makes checkParams fail.
        btnText = object.optString("btn_text", "确定");

        // optString returns an empty string for a missing key, so a request without title or
        // message is rejected here.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message) || TextUtils.isEmpty(btnText)){
            return false;
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "alert";
    }

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback callback) {

        if (activity == null) {
            Log.d("AlertAction", "activity is null");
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
                // The layout holds both button panels; hiding the two-button one leaves only the
                // single button.
                dialog.getHolderView().findViewById(R.id.two_btn_panel).setVisibility(View.GONE);
                dialog.getHolderView().findViewById(R.id.one_btn_panel).setVisibility(View.VISIBLE);
                Button yesBtn = (Button) dialog.getHolderView().findViewById(R.id.one_btn);
                yesBtn.setText(btnText);
                dialog.getHolderView().findViewById(R.id.one_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends {"value": 0} before dismissing; this click is the only path in
                        // this class that answers the callback.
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
     * Does nothing until the runnable in asyncExecute has created the dialog; after that it
     * recolours the most recently created dialog.
     */
    public void setTitleBackGroundColor(int color){
        if (dialog != null) {
            dialog.getHolderView().findViewById(R.id.title_panel).setBackgroundColor(color);
        }
    }

}
