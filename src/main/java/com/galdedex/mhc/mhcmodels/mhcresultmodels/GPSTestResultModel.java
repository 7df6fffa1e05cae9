/*
 * Stores latitude and longitude as doubles with a flag marking the position as a last location,
 * plus inherited result fields.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class GPSTestResultModel extends BaseMhcResultModel
{
    /**
     * Both coordinates default to 0.0 when unset, which is a valid coordinate and so cannot by
     * itself mark a missing fix.
     */
    private double latitude;
    private double longitude;
    /**
     * Defaults to false and is set independently of the coordinates.
     */
    private boolean lastLocation;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(boolean lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
