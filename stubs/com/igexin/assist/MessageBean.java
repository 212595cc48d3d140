// Stand-in for Getui SDK com.igexin.assist.MessageBean (a token or payload relayed from a vendor push channel).
package com.igexin.assist;

import android.content.Context;

public class MessageBean {
    private final Context context;
    private final String messageType;
    private final String content;
    private String messageSource;

    public MessageBean(Context context, String messageType, String content) {
        this.context = context;
        this.messageType = messageType;
        this.content = content;
    }

    public void setMessageSource(String messageSource) {
        this.messageSource = messageSource;
    }

    public Context getContext() {
        return context;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getContent() {
        return content;
    }

    public String getMessageSource() {
        return messageSource;
    }
}
