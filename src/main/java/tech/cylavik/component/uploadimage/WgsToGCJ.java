/*
 * Shifts a latitude/longitude pair by an offset computed from polynomial and sine series and
 * writes the result into a caller-supplied array. Points outside a fixed rectangle are copied
 * unchanged.
 */
package tech.cylavik.component.uploadimage;

public class WgsToGCJ {
    static final double a = 6378245.0;
    static final double ee = 0.00669342162296594323;
    static final double pi = 3.14159265358979324;

    /**
     * gcj needs at least two slots: index 0 gets the latitude and index 1 the longitude. The
     * series run on coordinates taken relative to longitude 105 and latitude 35. Their outputs are
     * then scaled by a factor built from a, ee and the sine of the latitude before being added.
     */
    public static void transform(double latitude, double longitude, double[] gcj) {
        if (outOfChina(latitude, longitude)) {
            gcj[0] = latitude;
            gcj[1] = longitude;
        } else {
            double dLat = transformLat(longitude - 105.0, latitude - 35.0);
            double dLon = transformLon(longitude - 105.0, latitude - 35.0);

            double radLat = latitude / 180.0 * pi;

            double magic = Math.sin(radLat);
            magic = 1 - ee * magic * magic;

            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
            dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);

            gcj[0] = latitude + dLat;
            gcj[1] = longitude + dLon;
        }
    }

    static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * The test is a rectangle covering longitudes 72.004 to 137.8347 and latitudes 0.8293 to
     * 55.8271, bounds included. For example, latitude 40 with longitude 150 falls outside and is
     * returned as is.
     */
    static boolean outOfChina(double latitude, double longitude) {
        if (longitude < 72.004 || longitude > 137.8347)
            return true;
        if (latitude < 0.8293 || latitude > 55.8271)
            return true;
        return false;
    }
}
