// Stand-in for Getui SDK com.igexin.assist.MessageBean (a token or payload relayed from a vendor push channel).
package com.igexin.assist;

import android.content.Context;

public class MessageBean {
    public MessageBean(Context context, String messageType, String content) {
    }

    public void setMessageSource(String messageSource) {
    }
}
