/*
 * STAND-IN for AMap's SDK (not runnable here: it needs native GL libraries, a GPS device and AMap's
 * servers). Only the members the app calls, doing the computable work in plain Java.
 */
package com.amap.api.location;

/** A location fix, or an error (code not 0). */
public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(double latitude, double longitude, int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    @Override
    public String toString() {
        return "latitude=" + latitude + "#longitude=" + longitude + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
