// Stands in for the RongCloud IM SDK 2.x.
package io.rong.push.notification;

/** What a push notification says about the message behind it. */
public class PushNotificationMessage {
    private String senderId;
    private String senderName;
    private String targetId;
    private String pushContent;

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }
}
