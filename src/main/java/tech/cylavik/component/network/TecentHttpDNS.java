/*
 * Resolves hosts through the MSDKDnsResolver HTTP DNS service. It falls back to the system
 * resolver when the host is empty, a JVM HTTP proxy is configured, or the lookup throws or returns
 * nothing.
 */
package tech.cylavik.component.network;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class TecentHttpDNS implements Dns {
    private static final String TAG = TecentHttpDNS.class.getSimpleName();

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        String ips = null;
        // HTTP DNS is skipped when the proxy properties are set; exceptions from the resolver are
        // printed and treated as no result.
        if(!isOpenProxy() && !TextUtils.isEmpty(host)) {
            try {
                Log.e(TAG, "before http dns get ips");
                ips = MSDKDnsResolver.getInstance().getAddrByName(host);
                Log.e(TAG, "after http dns get ips: " + ips);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The result may hold several addresses separated by ";". For example, "a;b" runs
        // getAllByName on a and then on b and concatenates the results in that order.
        if(TextUtils.isEmpty(ips)){
            return Dns.SYSTEM.lookup(host);
        }else{
            String[] ipsArray;
            if(ips.contains(";")) {
                List<InetAddress> arrayList = new ArrayList<>();
                ipsArray = ips.split(";");
                for(String ip : ipsArray){
                    arrayList.addAll(Arrays.asList(InetAddress.getAllByName(ip)));
                }
                return arrayList;
            }else {
                return Arrays.asList(InetAddress.getAllByName(ips));
            }
        }
    }

    /**
     * Counts as a proxy only when both the http.proxyHost and http.proxyPort system properties are
     * set.
     */
    private boolean isOpenProxy(){
        String httpHostProperty = System.getProperty("http.proxyHost");
        String httpPortProperty = System.getProperty("http.proxyPort");
        return httpHostProperty != null && httpPortProperty != null;
    }
}
