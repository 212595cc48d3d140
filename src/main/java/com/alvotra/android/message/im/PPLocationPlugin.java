package com.alvotra.android.message.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * "位置" button of the chat input bar: opens the location picker and sends the chosen place as a
 * LocationMessage. The picker answers with lat, lng, poi and a static-map thumb url.
 */
public class PPLocationPlugin implements IPluginModule {
    /**
     * The request code given to startActivityForPluginResult; any result carrying another code is
     * ignored.
     */
    private static final int REQUEST_LOCATION = 2;
    // Opened by name, as JumpUtil does, so the chat does not depend on the picker's screen class.
    private static final String PICKER = "com.alvotra.android.activity.PPIMLocationSelectActivity";

    private Conversation.ConversationType mConversationType;
    private String mTargetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The conversation is saved at click time, because onActivityResult takes its target from
        // these fields.
        mConversationType = extension.getConversationType();
        mTargetId = extension.getTargetId();
        Intent intent = new Intent().setClassName(extension.getContext(), PICKER);
        extension.startActivityForPluginResult(intent, REQUEST_LOCATION, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Drops cancelled results, foreign requests and empty intents. It also drops any result
        // that arrives before a click has set the target.
        if (requestCode != REQUEST_LOCATION || resultCode != Activity.RESULT_OK || data == null || mTargetId == null) {
            return;
        }
        String thumb = data.getStringExtra("thumb");
        // A missing lat or lng reads as 0. An empty or missing thumb gives no thumbnail Uri.
        LocationMessage content = LocationMessage.obtain(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0),
                data.getStringExtra("poi"), TextUtils.isEmpty(thumb) ? null : Uri.parse(thumb));
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, content), null, null, null);
    }
}
