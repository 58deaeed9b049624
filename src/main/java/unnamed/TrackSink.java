package unnamed;

/**
 * Takes the points of a track.
 */
public interface TrackSink
{
}
