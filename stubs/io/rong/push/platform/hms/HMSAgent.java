// Stands in for the RongCloud IM SDK 2.x.
package io.rong.push.platform.hms;

/** The Huawei services helper; there are no Huawei services here, so errors stay unresolved. */
public class HMSAgent {

    public static void resolveError(long errorCode) {
    }
}
