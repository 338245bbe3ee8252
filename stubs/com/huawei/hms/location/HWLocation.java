/* Stand-in for HMS location (see LocationRequest.java): a geocoded address. */
package com.huawei.hms.location;

import java.util.Map;

/**
 * Carries only these six fields; the HMS HWLocation also gives country, street and postal code.
 */
public class HWLocation {
    private final String state, city, county;
    private final double longitude, latitude;
    private final Map<String, Object> extraInfo;

    public HWLocation(String state, String city, String county, double longitude, double latitude,
            Map<String, Object> extraInfo) {
        this.state = state;
        this.city = city;
        this.county = county;
        this.longitude = longitude;
        this.latitude = latitude;
        this.extraInfo = extraInfo;
    }

    public String getState() { return state; }
    public String getCity() { return city; }
    public String getCounty() { return county; }
    public double getLongitude() { return longitude; }
    public double getLatitude() { return latitude; }
    public Map<String, Object> getExtraInfo() { return extraInfo; }
}
