// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/** Picks an image with the system picker and sends it as an ImageMessage. */
public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 1;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // Null here, unlike the SDK, which returns its image icon.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        mConversationType = extension.getConversationType();
        mTargetId = extension.getTargetId();
        // This stub uses the system picker for a single image, unlike the SDK, which opens the
        // kit's own picture selector.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        extension.startActivityForPluginResult(intent, REQUEST_IMAGE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null || mTargetId == null) {
            return;
        }
        Uri uri = data.getData();
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, ImageMessage.obtain(uri, uri)), null, null, null);
    }
}
