// Stand-in for Tencent HTTP-DNS com.tencent.msdk.dns.MSDKDnsResolver: asks the system resolver instead of Tencent's servers.
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    /** Tencent's keys are not used: the system resolver needs none. */
    public void init(Context context, String appId, String dnsId, String dnsKey, boolean debug, int timeoutMillis) {
    }

    /** The host's addresses joined with ';', or "" when it does not resolve. */
    public String getAddrByName(String host) {
        try {
            StringBuilder ips = new StringBuilder();
            for (InetAddress address : InetAddress.getAllByName(host)) {
                ips.append(ips.length() == 0 ? "" : ";").append(address.getHostAddress());
            }
            return ips.toString();
        } catch (UnknownHostException e) {
            return "";
        }
    }
}
