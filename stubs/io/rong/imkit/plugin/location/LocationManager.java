// Stands in for the RongCloud IM SDK 2.x.
package io.rong.imkit.plugin.location;

/** The kit's location sharing; there is none here, so a refresh has nothing to do. */
public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public void updateMyLocation() {
    }
}
