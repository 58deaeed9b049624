package unnamed;

/**
 * Distances on the earth, taken as a sphere.
 */
public final class GeoMath
{
   private static final double EARTH_RADIUS = 6371000.0;

   /**
    * Metres between two positions in degrees, by the haversine formula.
    */
   public static double distance(double lat1, double lon1, double lat2, double lon2)
   {
      final double dLat = Math.toRadians(lat2 - lat1);
      final double dLon = Math.toRadians(lon2 - lon1);
      final double a = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
      // Example: one degree of latitude gives 6371000 × π / 180, about 111195 m.
      return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
   }
}
