/*
 * Latitude and longitude pair that replaces any out-of-range coordinate with 0.
 */
package unnamed;

public final class LatLng {
  public double latitude;
  public double longitude;

  public LatLng(double inLatitude, double inLongitude) {
    // Bounds are inclusive: 90 is kept, 90.5 becomes 0.
    if (inLatitude > 90 || inLatitude < -90) {
      latitude = 0;
    } else {
      latitude = inLatitude;
    }

    if (inLongitude > 180 || inLongitude < -180) {
      longitude = 0;
    } else {
      longitude = inLongitude;
    }
  }
}
