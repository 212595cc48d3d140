/*
 * Finds where a key-value entry sits in a configuration list, comparing keys only.
 */
package com.alvotra.android.create_order.util;

import com.alvotra.common.model.DataConfiguration;

import java.util.List;

public class Utils {
    /**
     * 匹配
     * @return index of the first entry whose key equals data's key, or -1
     */
    public static int indexData(List<DataConfiguration.KeyValue> configurationData, DataConfiguration.KeyValue data) {
        int index = -1;
        // A null list, a null target or an empty list all yield -1 without looping.
        if (configurationData == null || data == null || com.alvotra.common.utils.Utils.isEmpty(configurationData)) {
            return index;
        }

        for (int i = 0; i < configurationData.size(); i++) {
            // The first matching key wins, and break stops a later duplicate from overwriting the
            // index.
            if (data.getKey().equals(configurationData.get(i).getKey())) {
                index = i;
                break;
            }
        }

        return index;
    }
}
