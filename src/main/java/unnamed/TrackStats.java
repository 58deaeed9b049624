package unnamed;

/**
 * Figures of a written track.
 */
public final class TrackStats
{
}
