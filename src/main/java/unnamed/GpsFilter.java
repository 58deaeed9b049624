package unnamed;

/**
 * Decides which points a TrackWriter writes; the caller hands the filters in.
 */
public interface GpsFilter
{
   /**
    * Points may have unset fields, so check the has methods before reading a value.
    */
   boolean accepts(GpsPoint point);
}
