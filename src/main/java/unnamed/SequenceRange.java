/*
 * Tracks the lowest and highest offset sequence number among accepted fixes, while still passing
 * every fix on to the track writer.
 */
package unnamed;

final class SequenceRange extends TrackWriter
{
 protected int minSeq;
 private int maxSeq;
 GpsPoint window;

 SequenceRange()
  { super();
    combineFixes(); }

 /**
  * The extreme starting values let the first accepted fix set the minimum; a sequence of 5 with
  * timeOffset 10 records 15.
  */
 protected final void combineFixes()
  { minSeq = Integer.MAX_VALUE;
    maxSeq = 0;
    window = GpsPoint.of(0); }

 public final void saveLastFix(GpsPoint fix)
  { window.addFix(fix);
    super.saveLastFix(fix); }

 public final void finaliseFile()
  { super.finaliseFile(); }

 public final void processFix(GpsPoint point)
  { int off;
    // Skips invalid fixes and flagged fixes whose flag bit 1 is set.
    if (
	    point.isValid() &&
	    (!point.isFlagged() || (point.flags & 1) == 0)
    )
    { if ((off = point.sequence + timeOffset) < minSeq)
      { minSeq = off; }
      if (off > maxSeq)
      { maxSeq = off; } }
    super.processFix(point); }
}
