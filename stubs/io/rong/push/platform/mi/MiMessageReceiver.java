// Stands in for the RongCloud IM SDK 2.x.
package io.rong.push.platform.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

/** The Xiaomi push receiver the app extends; the callbacks are PushMessageReceiver's. */
public class MiMessageReceiver extends PushMessageReceiver {
}
