/*
 * Stand-in for HMS location (com.huawei.hms.location), a device service: the fix is the last
 * location of the device's LocationManager, the settings check answers from its providers, and
 * GeocoderService answers from the geocoder stand-in's table.
 */
package com.huawei.hms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_LOW_POWER = 104;

    private long interval = 3600000;
    private int priority = PRIORITY_LOW_POWER;
    private int numUpdates = Integer.MAX_VALUE;

    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getNumUpdates() { return numUpdates; }
    public void setNumUpdates(int numUpdates) { this.numUpdates = numUpdates; }
}
