// Stands in for the RongCloud IM SDK 2.x.
package io.rong.push.platform.hms;

import com.huawei.hms.support.api.push.PushReceiver;

/** The Huawei push receiver the app extends; the callbacks are PushReceiver's. */
public class HMSReceiver extends PushReceiver {
}
