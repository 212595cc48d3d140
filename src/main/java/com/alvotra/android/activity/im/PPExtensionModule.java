/*
 * Replaces the default extension plugins with exactly two, image first and then location, for
 * every conversation type. The conversationType argument is not consulted, and the list order is
 * the order in which the plugins are returned.
 */
package com.alvotra.android.activity.im;

import com.alvotra.android.message.im.PPLocationPlugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class PPExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> moduleList = new ArrayList<>();
        moduleList.add(new ImagePlugin());
        moduleList.add(new PPLocationPlugin());
        return moduleList;
    }
}
