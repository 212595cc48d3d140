/*
 * Builds a track for a network business error under a shared event id, recording the url, every
 * request parameter, the numeric code and the message.
 */
package com.cylavik.statistic.statistictrack.common;

import com.cylavik.statistic.StatisticTrack;
import com.cylavik.statistic.TrackEventIds;

import java.util.Map;
import java.util.Set;

public class NetBusinessErrorTrack extends StatisticTrack {

    public NetBusinessErrorTrack(String url, Map<String, String> params,
                                 int code, String data) {
        super(TrackEventIds.ID_NET_BUSINESS_ERROR);

        putParams("url", url);
        if (params != null && !params.isEmpty()) {

            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                // The prefix turns key "page" into "param_page", so parameters stay apart from the
                // "url", "code" and "message" keys.
                putParams("param_" + entry.getKey(), entry.getValue());
            }

        }

        putParams("code", String.valueOf(code));
        putParams("message", data);

    }

}
