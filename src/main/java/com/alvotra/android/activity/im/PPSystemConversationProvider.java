/*
 * Registers the private-conversation provider's behaviour unchanged for "system" conversations.
 */
package com.alvotra.android.activity.im;

import io.rong.imkit.model.ConversationProviderTag;

@ConversationProviderTag(conversationType = "system")
public class PPSystemConversationProvider extends PPPrivateConversationProvider {

}
