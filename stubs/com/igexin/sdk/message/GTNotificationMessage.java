// Stand-in for Getui SDK com.igexin.sdk.message.GTNotificationMessage (a notification message).
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private final String content;

    public GTNotificationMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
