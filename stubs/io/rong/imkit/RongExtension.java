// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/** The input bar of a conversation: a text box, a send button and a row of plugin buttons. */
public class RongExtension extends LinearLayout {

    private final EditText mInput;
    private final LinearLayout mPluginRow;
    private final List<IPluginModule> mPlugins = new ArrayList<>();
    private Fragment mFragment;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout inputRow = new LinearLayout(context);
        mInput = new EditText(context);
        inputRow.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        inputRow.addView(send);
        addView(inputRow);
        mPluginRow = new LinearLayout(context);
        addView(mPluginRow);
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public void setConversation(Conversation.ConversationType type, String targetId) {
        mConversationType = type;
        mTargetId = targetId;
        mPlugins.clear();
        mPluginRow.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> plugins = module.getPluginModules(type);
            if (plugins == null) {
                continue;
            }
            for (IPluginModule plugin : plugins) {
                mPlugins.add(plugin);
                Button button = new Button(getContext());
                button.setText(plugin.obtainTitle(getContext()));
                Drawable icon = plugin.obtainDrawable(getContext());
                button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                button.setOnClickListener(v -> plugin.onClick(mFragment, this));
                mPluginRow.addView(button);
            }
        }
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    /** requestCode must fit in 8 bits; the plugin's index rides in the bits above. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = mPlugins.indexOf(plugin);
        if (mFragment != null && index >= 0) {
            // A requestCode of 256 or more is cut to its low 8 bits here, where the SDK throws.
            // For example, the plugin at index 1 with code 260 sends (2 << 8) + 4 = 516 and gets
            // back 4.
            mFragment.startActivityForResult(intent, ((index + 1) << 8) + (requestCode & 0xff));
        }
    }

    /** Called by the conversation fragment with every activity result. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < mPlugins.size()) {
            mPlugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    private void sendText() {
        String text = mInput.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || mTargetId == null) {
            return;
        }
        mInput.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text)), null, null, null);
    }
}
