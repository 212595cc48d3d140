/*
 * Gives every conversation type, whatever the argument, an input-extension plugin list of exactly
 * an image plugin followed by a location plugin, in place of the inherited default set.
 */
package com.alvotra.android.message.im;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class PPExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new ImagePlugin());
        list.add(new PPLocationPlugin());
        return list;
    }
}
