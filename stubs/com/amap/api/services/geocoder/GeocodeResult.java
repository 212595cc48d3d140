// Stand-in for AMap search SDK com.amap.api.services.geocoder.GeocodeResult (forward geocoding is never asked, so it carries nothing).
package com.amap.api.services.geocoder;

public final class GeocodeResult {
    private GeocodeResult() {
    }
}
