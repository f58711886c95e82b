// Stand-in for the Baidu location SDK's position fix.
package com.baidu.location;

public final class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;

    /**
     * Only this package can build a fix; the SDK's BDLocation has a public constructor.
     */
    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    // The setting gives no accuracy or heading, so both are 0.
    public float getRadius() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public String getCity() {
        return city;
    }
}
