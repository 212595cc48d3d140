// Stand-in for Sobot customer-service SDK com.sobot.chat.SobotApi: no chat session is ever open, so there is nothing to leave.
package com.sobot.chat;

import android.content.Context;

public class SobotApi {
    public static void exitSobotChat(Context context) {
    }
}
