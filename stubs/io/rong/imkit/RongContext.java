// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The kit's context: the application, plus the registered templates and listeners. */
public class RongContext extends ContextWrapper {

    private static volatile RongContext sInstance;
    private static final Map<String, IContainerItemProvider.ConversationProvider> CONVERSATION_TEMPLATES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> MESSAGE_TEMPLATES = new ConcurrentHashMap<>();
    private static volatile RongIM.ConversationBehaviorListener sBehaviorListener;
    private static volatile RongIM.UserInfoProvider sUserInfoProvider;

    static {
        // Registers only the private conversation template. The SDK registers templates for its
        // other conversation types and built-in messages, and this stub instead writes those
        // messages' summaries inline in getContentSummary.
        registerConversationTemplate(new PrivateConversationProvider());
    }

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        sInstance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Falls back to the running application when RongIM.init was not called. */
    public static RongContext getInstance() {
        // The SDK's getInstance returns null before init; this stub builds an instance from the
        // running application instead, or one with no base context.
        if (sInstance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    init(app);
                } else {
                    return new RongContext(null);
                }
            } catch (ReflectiveOperationException e) {
                return new RongContext(null);
            }
        }
        return sInstance;
    }

    static void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass() + " has no @ConversationProviderTag");
        }
        CONVERSATION_TEMPLATES.put(tag.conversationType(), provider);
    }

    static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass() + " has no @ProviderTag");
        }
        MESSAGE_TEMPLATES.put(tag.messageContent(), provider);
    }

    /** type: the conversation type's name, as in Conversation.ConversationType.getName(). */
    public IContainerItemProvider.ConversationProvider getConversationTemplate(String type) {
        return type == null ? null : CONVERSATION_TEMPLATES.get(type);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return type == null ? null : MESSAGE_TEMPLATES.get(type);
    }

    /** The registered provider's summary, or a short text for the built-in types. */
    @SuppressWarnings("unchecked")
    public Spannable getContentSummary(MessageContent content) {
        if (content == null) {
            return new SpannableString("");
        }
        IContainerItemProvider.MessageProvider provider = getMessageTemplate(content.getClass());
        if (provider != null) {
            Spannable summary = provider.getContentSummary(content);
            return summary == null ? new SpannableString("") : summary;
        }
        String text;
        if (content instanceof TextMessage) {
            text = ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            text = "[图片]";
        } else if (content instanceof LocationMessage) {
            text = "[位置] " + ((LocationMessage) content).getPoi();
        } else if (content instanceof RichContentMessage) {
            text = ((RichContentMessage) content).getTitle();
        } else if (content instanceof VoiceMessage) {
            text = "[语音]";
        } else if (content instanceof CommandMessage) {
            text = "";
        } else {
            text = "[消息]";
        }
        return new SpannableString(text == null ? "" : text);
    }

    static void setConversationBehaviorListener(RongIM.ConversationBehaviorListener listener) {
        sBehaviorListener = listener;
    }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return sBehaviorListener;
    }

    static void setUserInfoProvider(RongIM.UserInfoProvider provider) {
        sUserInfoProvider = provider;
    }

    public RongIM.UserInfoProvider getUserInfoProvider() {
        return sUserInfoProvider;
    }
}
