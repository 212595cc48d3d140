// Stand-in for Getui SDK com.igexin.assist.action.MessageManger: relays vendor tokens/payloads to Getui, which is not reachable, so they are dropped.
package com.igexin.assist.action;

import com.igexin.assist.MessageBean;

public class MessageManger {
    private static final MessageManger INSTANCE = new MessageManger();

    public static MessageManger getInstance() {
        return INSTANCE;
    }

    public void addMessage(MessageBean message) {
    }
}
