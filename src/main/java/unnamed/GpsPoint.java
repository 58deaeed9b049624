/*
 * Holds one logged point as a mutable record in which each optional field starts at an unset value
 * and a matching has-method tests for it. The copy constructor duplicates every field. forTime and
 * of build points where only the time or the sequence is set. sameAs decides identity from time
 * and position alone.
 */
package unnamed;

/**
 * One logged point. A field has a value when it differs from its unset value: Integer.MIN_VALUE
 * for ints, NaN for floats and doubles, null for arrays and the event.
 */
public final class GpsPoint
{
   /**
    * Integer.MIN_VALUE marks an unset int, so that 0 and negative numbers stay usable as real
    * values.
    */
   private static final int UNSET = Integer.MIN_VALUE;

   public int time = UNSET; // Seconds since 1970, UTC
   public int refTime; // Time of a reference fix, matched against the points' times
   public int sequence;
   public int flags = UNSET;
   public String event;
   public int satellites = UNSET;
   public double lat = Double.NaN;
   public double lon = Double.NaN;
   public float hdop = Float.NaN;
   public float vdop = Float.NaN;
   public float pdop = Float.NaN;
   public int fixType = UNSET;
   public int fixStatus = UNSET;
   public int mode = UNSET;
   public int quality = UNSET;
   public int source = UNSET;
   public int level = UNSET;
   public int[] extraInts;
   public boolean[] extraFlags;
   public int[] extraA;
   public int[] extraB;
   public int[] extraC;
   public int type = UNSET;
   public int status = UNSET;
   public double speed = Double.NaN;
   public double course = Double.NaN;
   public boolean waypoint;
   public boolean mark;
   public boolean deleted;

   public GpsPoint()
   {
   }

   /**
    * The event string and the four extra arrays are copied by reference, so the copy and the
    * source share them: changing an element of extraInts in one shows in the other. refTime,
    * sequence and the three booleans have no unset value and are copied as they are.
    */
   public GpsPoint(final GpsPoint p)
   {
      time = p.time; refTime = p.refTime; sequence = p.sequence; flags = p.flags; event = p.event;
      satellites = p.satellites; lat = p.lat; lon = p.lon; hdop = p.hdop; vdop = p.vdop; pdop = p.pdop;
      fixType = p.fixType; fixStatus = p.fixStatus; mode = p.mode; quality = p.quality;
      source = p.source; level = p.level; extraInts = p.extraInts; extraFlags = p.extraFlags;
      extraA = p.extraA; extraB = p.extraB; extraC = p.extraC; type = p.type; status = p.status;
      speed = p.speed; course = p.course; waypoint = p.waypoint; mark = p.mark; deleted = p.deleted;
   }

   public static GpsPoint forTime(final int time)
   {
      final GpsPoint p = new GpsPoint();
      p.time = time;
      return p;
   }

   /**
    * A window of fixes starting at the sequence number; addFix counts each fix into it.
    */
   public static GpsPoint of(final int sequence)
   {
      final GpsPoint p = new GpsPoint();
      p.sequence = sequence;
      return p;
   }

   /**
    * Raises sequence by one per call; the fix passed in is not read.
    */
   public void addFix(final GpsPoint fix)
   {
      sequence++;
   }

   /**
    * A point counts as valid only with both coordinates; a latitude without a longitude gives
    * false.
    */
   public boolean isValid() { return hasLat() && hasLon(); }
   public boolean isFlagged() { return flags != UNSET; }
   public boolean isEvent() { return event != null; }

   /**
    * Double.compare treats two NaN values as equal, so two points with the same time and no
    * position match, whereas == would report NaN as different. It also keeps 0.0 and -0.0 apart.
    */
   public boolean sameAs(final GpsPoint p)
   {
      return time == p.time && Double.compare(lat, p.lat) == 0 && Double.compare(lon, p.lon) == 0;
   }

   public boolean hasTime() { return time != UNSET; }
   public boolean hasSatellites() { return satellites != UNSET; }
   public boolean hasLat() { return !Double.isNaN(lat); }
   public boolean hasLon() { return !Double.isNaN(lon); }
   public boolean hasHdop() { return !Float.isNaN(hdop); }
   public boolean hasVdop() { return !Float.isNaN(vdop); }
   public boolean hasPdop() { return !Float.isNaN(pdop); }
   public boolean hasFixType() { return fixType != UNSET; }
   public boolean hasFixStatus() { return fixStatus != UNSET; }
   public boolean hasMode() { return mode != UNSET; }
   public boolean hasQuality() { return quality != UNSET; }
   public boolean hasSource() { return source != UNSET; }
   public boolean hasLevel() { return level != UNSET; }
   public boolean hasExtraInts() { return extraInts != null; }
   public boolean hasExtraFlags() { return extraFlags != null; }
   public boolean hasExtraA() { return extraA != null; }
   public boolean hasExtraB() { return extraB != null; }
   public boolean hasExtraC() { return extraC != null; }
   public boolean hasType() { return type != UNSET; }
   public boolean hasStatus() { return status != UNSET; }
   public boolean hasSpeed() { return !Double.isNaN(speed); }
}
