// Stand-in for the Baidu navigation platform's native coordinate tools, in plain Java.
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public final class JNITools {

    private static final double EARTH_RADIUS = 6378137;

    /** Longitude and latitude (degrees) to spherical Mercator metres, as int "MCx" and "MCy". */
    public static Bundle LL2MC(double longitude, double latitude) {
        Bundle bundle = new Bundle();
        // Baidu's own Mercator, unlike this spherical one, gives other values.
        bundle.putInt("MCx", (int) Math.round(EARTH_RADIUS * Math.toRadians(longitude)));
        bundle.putInt("MCy", (int) Math.round(EARTH_RADIUS
                * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2))));
        return bundle;
    }
}
