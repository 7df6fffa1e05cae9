package com.galdedex.mhc.fragments.testsgroupfragments.connectivity;

/**
 * GPS location model
 *
 */
public class GpsLocModel {
  /**
   * Lat location
   **/
  private double mLatitude;
  /**
   * Long location
   **/
  private double mLongitude;

  /**
   * Instantiates a new Gps loc model.
   */
  public GpsLocModel() {
    // Both fields start at 0.0, which is itself a valid coordinate. A fresh model therefore can't
    // be told apart from one set to (0, 0).
    this.mLatitude = 0.0;
    this.mLongitude = 0.0;
  }

  /**
   * Gets location lat
   *
   * @return the latitude
   */
  public double getmLatitude() {
    return mLatitude;
  }

  /**
   * Gets location long
   *
   * @return the longitude
   */
  public double getmLongitude() {
    return mLongitude;
  }

  /**
   * Sets lat
   *
   * @param mLatitude the latitude
   */
  public void setmLatitude(double mLatitude) {
    this.mLatitude = mLatitude;
  }

  /**
   * Sets long
   *
   * @param mLongitude the longitude
   */
  public void setmLongitude(double mLongitude) {
    this.mLongitude = mLongitude;
  }
}
