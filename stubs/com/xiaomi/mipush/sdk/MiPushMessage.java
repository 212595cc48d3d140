// Stand-in for Xiaomi push SDK com.xiaomi.mipush.sdk.MiPushMessage.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private final String content;

    public MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
