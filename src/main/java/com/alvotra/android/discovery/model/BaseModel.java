/*
 * Common base for every row of the discovery list; DiscoveryAdapter picks each row's view from the
 * type field, which toList sets to one of the constants below.
 */
package com.alvotra.android.discovery.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseModel implements MultiItemEntity {

    public int type;

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_BEST = 2;
    public static final int TYPE_SELF_DRIVE = 3;
    public static final int TYPE_TA_SAY = 4;

    /**
     * Reports 0 for every instance, so DiscoveryAdapter reads the type field instead to choose
     * view types.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
