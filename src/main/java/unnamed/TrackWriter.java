/*
 * Writes a stream of GPS fixes into one or more output files and decides when one file ends and
 * the next begins. Subclasses supply the format through the writeHeader, onFileOpened and
 * onFileClosing hooks and write text through writeText. processFix is the entry point for live
 * points: it applies the time offset, drops logon events, and interleaves a list of reference
 * fixes into the output, filling each from the nearest live point in time. writeFix then checks
 * the day, hour, time-gap, distance and logon rules and opens a new file through openFile when
 * they apply. open() must run before the first fix, and flush() must run at the end.
 */
package unnamed;

public abstract class TrackWriter implements TrackSink
{
   /**
    * When null, every point passes; a non-null but empty array rejects every point.
    */
   protected GpsFilter[] filters = null;

   private boolean splitDaily; // Split on change of day
   /**
    * Starts as a fix at time 0 so that sameAs and hasTime calls never meet null before a real fix
    * is saved.
    */
   private GpsPoint lastFix = GpsPoint.forTime(0);
   private GpsPoint startFix;
   /**
    * Holds the result of combineFixes, which is rebuilt whenever startFix, endFix or lastFix is
    * set.
    */
   protected GpsPoint combinedFix;
   private GpsPoint endFix;
   /**
    * True after reset(), and while a dated file could not be opened, so that the next accepted
    * point always opens a file.
    */
   protected boolean needNewFile;
   private String outputDir;
   protected String fileSuffix;
   private int fileFlags;

   /**
    * open() sets this to fileCount - 1, so it is 0 unless fileCount has been raised first; 0 makes
    * each split finalise the file instead of just closing it.
    */
   protected int fileSplitMode; // 0 = single output file
   protected int fileCount = 1; // Number of output files
   private CardFile currentFile = null;

   protected final DateTracker dateTracker = new DateTracker();
   /**
    * Packed year/month/day of the file now open; 0 after reset, so the first dated point always
    * counts as a new day.
    */
   protected int lastDayKey = 0;

   private int prevTime = 0;
   private int lastTime = 0;
   private double prevLat = 0;
   private double prevLon = 0;
   private double lastLat = 0;
   private double lastLon = 0;

   /**
    * A gap larger than this between accepted point times requests a split; 0 turns the check off.
    */
   private int timeSplitSeconds = 3600;

   /**
    * Counts successful openFile calls; getRecordCount only falls back to it when createdFiles is
    * empty.
    */
   protected int recordCount = 0; // Number of files opened
   private boolean splitHourly = false;

   protected boolean logEnabled = false;

   protected String defaultColour = "0000FF";
   protected String colour = "0000FF";
   protected boolean active = false;
   private boolean splitEnabled;
   private int splitThreshold;
   private double distance;

   private final ObjectCache createdFiles = new ObjectCache();

   /**
    * Static, so the single-entry cache of the last filter result is shared by every TrackWriter
    * instance and keyed by object identity, not by content.
    */
   private static GpsPoint lastChecked = null;
   private static boolean lastResult = false;
   /**
    * Reference fixes that processFix fills from nearby live points, in the order given; their
    * stored times stay in the unshifted time base.
    */
   private GpsPoint[] fixes;
   /**
    * Last live point that passed the filters; a reference time is matched against the gap between
    * it and the current point.
    */
   private GpsPoint pendingFix = null;
   private int distanceOffset;
   /**
    * Index of the next reference fix to place, or -1 when there are none or all have been written.
    */
   private int fixIndex = -1;
   /**
    * Largest time difference, in the same units as point times, over which a live point may fill a
    * reference fix.
    */
   private int maxGap = 300;
   private boolean overwriteAll;
   private boolean logonSeen = false;
   private boolean logOnTrack = false; // Split on logon event
   protected boolean splitNeeded = false;
   private String currentFileName;

   protected boolean colourIsDefault = false;
   protected boolean autoSplit = false;
   protected boolean writeTrackPoints = true;
   protected boolean writeWaypoints = true;

   /**
    * Added to each live point's time in processFix, and added only while a reference fix is being
    * written.
    */
   public int timeOffset = 0;
   private SettingsFile settings;

   public TrackWriter()
   {
      super();
      new TrackStats();
      this.settings = new SettingsFile();
   }

   /**
    * daily selects 1 for one file per day, 2 for one per hour and minute of opening, any other
    * value for no date split. Reads the logon-split and distance-split options from the settings,
    * then calls reset() so the next point opens a new file.
    */
   public void open(String path, String suffix, int filemode, int daily)
   {
      fileSplitMode = fileCount - 1;
      fileSuffix = suffix;
      outputDir = path;
      fileFlags = filemode;

      switch (daily)
      {
         case 1:
            splitDaily = true;
            splitHourly = false;
            break;
         case 2:
            splitHourly = true;
            splitDaily = false;
            break;
         default:
            splitDaily = false;
            splitHourly = false;
            break;
      }

      if (settings.contains("log-on-trk"))
      {
         logOnTrack = settings.getBoolean("log-on-trk");
      } else
      {
         logOnTrack = false;
      }

      if (settings.contains("split-d"))
      {
         splitThreshold = settings.getInt("split-d");
      } else
      {
         splitThreshold = 0;
      }

      // splitEnabled is only ever set to true here, never cleared, so a later open() with no
      // distance setting keeps distance splitting from an earlier call.
      if (splitThreshold != 0)
      {
         splitEnabled = true;
      }

      reset();
   }

   public final void setTimeSplitSeconds(final int timeSplitSeconds)
   {
      this.timeSplitSeconds = timeSplitSeconds;
   }

   public final void setStartFix(final GpsPoint inputItem)
   {
      this.startFix = inputItem;
      combineFixes();
   }

   /**
    * If either end is missing, the result is whichever one is present, preferring endFix. When
    * both are present, a new fix is built in which only the fields that both ends report are set,
    * each to a fixed value rather than a value taken from either fix.
    */
   private final void combineFixes()
   {
      if ((startFix == null) || (endFix == null))
      {
         combinedFix = endFix;
         if (combinedFix == null)
         {
            combinedFix = startFix;
         }
         return;
      }

      GpsPoint s = startFix;
      GpsPoint e = endFix;
      GpsPoint resultFix = new GpsPoint();

      if (s.hasTime() && e.hasTime()) resultFix.time = 1;
      if (s.hasSatellites() && e.hasSatellites()) resultFix.satellites = 0;
      if (s.hasLat() && e.hasLat()) resultFix.lat = 0.0D;
      if (s.hasLon() && e.hasLon()) resultFix.lon = 0.0D;
      if (s.hasHdop() && e.hasHdop()) resultFix.hdop = 0.0F;
      if (s.hasVdop() && e.hasVdop()) resultFix.vdop = 0.0F;
      if (s.hasPdop() && e.hasPdop()) resultFix.pdop = 0.0F;
      if (s.hasFixType() && e.hasFixType()) resultFix.fixType = 0;
      if (s.hasFixStatus() && e.hasFixStatus()) resultFix.fixStatus = 0;
      if (s.hasMode() && e.hasMode()) resultFix.mode = 0;
      if (s.hasQuality() && e.hasQuality()) resultFix.quality = 0;
      if (s.hasSource() && e.hasSource()) resultFix.source = 0;
      if (s.hasLevel() && e.hasLevel()) resultFix.level = 0;
      if (s.hasExtraInts() && e.hasExtraInts())
      {
         resultFix.extraInts = new int[0];
      }
      if (s.hasExtraFlags() && e.hasExtraFlags())
      {
         resultFix.extraFlags = new boolean[0];
      }
      if (s.hasExtraA() && e.hasExtraA())
      {
         resultFix.extraA = new int[0];
      }
      if (s.hasExtraB() && e.hasExtraB())
      {
         resultFix.extraB = new int[0];
      }
      if (s.hasExtraC() && e.hasExtraC())
      {
         resultFix.extraC = new int[0];
      }
      if (s.hasType() && e.hasType()) resultFix.type = 7;
      if (s.hasStatus() && e.hasStatus()) resultFix.status = 0;
      if (s.hasSpeed() && e.hasSpeed()) resultFix.speed = 0.0D;
      combinedFix = resultFix;
   }

   public final void setEndFix(final GpsPoint endFix)
   {
      this.endFix = endFix;
      combineFixes();
   }

   /**
    * Stores a copy, so later changes to inputItem do not change lastFix.
    */
   public void saveLastFix(final GpsPoint inputItem)
   {
      lastFix = new GpsPoint(inputItem);
      combineFixes();
   }

   public final void setFilters(final GpsFilter[] filters)
   {
      this.filters = filters;
   }

   public final void setActive(boolean enabled)
   {
      active = enabled;
   }

   /**
    * Returns true as soon as any filter accepts the point, scanning from the last filter to the
    * first.
    */
   protected boolean passesFilters(final GpsPoint inputItem)
   {
      boolean result = true;
      if (filters != null)
      {
         result = false;
         int i = filters.length - 1;
         while (i >= 0)
         {
            if (filters[i].accepts(inputItem))
            {
               result = true;
               break;
            }
            else
            {
               --i;
            }
         }
      }
      return result;
   }

   /**
    * A second call with the same object returns the stored result even if the filters or the
    * point's fields have changed since.
    */
   public final boolean checkFilterCached(final GpsPoint inputItem)
   {
      boolean result;
      if (inputItem == lastChecked)
      {
         result = lastResult;
      }
      else
      {
         lastChecked = inputItem;
         lastResult = passesFilters(inputItem);
         result = lastResult;
      }
      return result;
   }

   public final void setFixes(final GpsPoint[] fixes)
   {
      this.fixes = fixes;
      resetFixIndex();
   }

   /**
    * Sets the index to the first reference fix, or to -1 when the array is null or empty, which
    * turns matching off.
    */
   private void resetFixIndex()
   {
      if (fixes != null && fixes.length >= 1)
      {
         fixIndex = 0;
      }
      else
      {
         fixIndex = -1;
      }
   }

   public final GpsPoint[] getFixes()
   {
      return fixes;
   }

   public final void setDistanceOffset(final int distanceOffset)
   {
      this.distanceOffset = distanceOffset;
   }

   public void processFix(final GpsPoint point)
   {
      // A logon event is not written; it only marks that the next write may split the file if the
      // logon-split option is on.
      if (point.isEvent() && point.event.equals("logon"))
      {
         logonSeen = true;
         return;
      }

      // This changes the caller's point in place, so the point's time is in the shifted base from
      // here on, including inside writeFix.
      if (point.hasTime()) point.time += timeOffset;

      // 'pendingFix' stores the previous filtered point; reference fixes
      // are matched by time against it and the current point

      if (fixIndex >= 0 && checkFilterCached(point) && point.hasTime())
      {
         // Writing reference fixes calls saveLastFix. prev keeps the live lastFix so it can be put
         // back after the loop.
         GpsPoint prev = lastFix; // lastFix before matching

         if (pendingFix != null)
         {
            while (true)
            {
               boolean found = false;
               GpsPoint rp = fixes[fixIndex];

               // pendingFix.time and point.time already include timeOffset, so adding timeOffset
               // again compares the target against their original times. Example: refTime 100,
               // offset 0, pending at 90 and point at 104 give diffNext 10 and diffThis -4.
               int diffNext = rp.refTime + distanceOffset - pendingFix.time + timeOffset;
               int diffThis = rp.refTime + distanceOffset - point.time + timeOffset;

               // True when the target time is at or after pendingFix and before the current point,
               // so this pair brackets it.
               if (diffNext >= 0 && diffThis < 0)
               {
                  int d = diffNext;
                  GpsPoint src = pendingFix;
                  int origTime = pendingFix.time - timeOffset;

                  // The nearer of the two points wins, with ties going to the current point: in
                  // the example, 10 >= 4 picks point with d = 4.
                  if (diffNext >= -diffThis)
                  {
                     d = -diffThis;
                     src = point;
                     origTime = point.time - timeOffset;
                  }
                  // A bracketing pair that is too far apart still marks the reference fix as
                  // found, so it is written with whatever data it already had.
                  if (d <= maxGap)
                  {
                     // Without overwriteAll, a reference fix that is already valid keeps its own
                     // data.
                     if (overwriteAll || !rp.isValid())
                     {
                        rp.time = src.time;
                        rp.satellites = src.satellites;
                        rp.lat = src.lat;
                        rp.lon = src.lon;
                        rp.hdop = src.hdop;
                        rp.vdop = src.vdop;
                        rp.pdop = src.pdop;
                        rp.fixType = src.fixType;
                        rp.fixStatus = src.fixStatus;
                        rp.mode = src.mode;
                        rp.quality = src.quality;
                        rp.source = src.source;
                        rp.level = src.level;
                        // Extra arrays are only replaced when the source has extraInts; extraFlags
                        // is read up to that same length.
                        if (src.extraInts != null)
                        {
                           int nextExtra = src.extraInts.length;
                           rp.extraInts = new int[nextExtra];
                           rp.extraFlags = new boolean[nextExtra];

                           if (src.extraA != null)
                           {
                              rp.extraA = new int[nextExtra];
                           }
                           if (src.extraB != null)
                           {
                              rp.extraB = new int[nextExtra];
                           }
                           if (src.extraC != null)
                           {
                              rp.extraC = new int[nextExtra];
                           }

                           int i = nextExtra - 1;
                           while (i >= 0)
                           {
                              rp.extraInts[i] = src.extraInts[i];
                              rp.extraFlags[i] = src.extraFlags[i];

                              if (src.extraA != null)
                              {
                                 rp.extraA[i] = src.extraA[i];
                              }
                              if (src.extraB != null)
                              {
                                 rp.extraB[i] = src.extraB[i];
                              }
                              if (src.extraC != null)
                              {
                                 rp.extraC[i] = src.extraC[i];
                              }
                              i -= 1;
                           }
                        }
                        rp.status = src.status;
                        rp.speed = src.speed;
                        rp.course = src.course;
                        rp.waypoint = src.waypoint;
                        rp.mark = src.mark;
                        rp.deleted = src.deleted;

                        // Keeps the reference fix in the unshifted time base that refTime
                        // comparisons use.
                        rp.time = origTime;
                     }
                  }
                  found = true;
               }
               else
               {
                  // A target more than maxGap before the previous live point cannot be matched any
                  // more, so it is released without new data.
                  if (diffNext < -maxGap)
                  {
                     found = true;
                  }
               }
               // Each found reference fix is written and the loop moves on, so several fixes can
               // be placed between one pair of live points; an unfound one stops the loop until
               // later points arrive.
               if (found)
               {
                  if (rp.hasLat() && rp.hasLon())
                  {
                     if (!lastFix.sameAs(rp))
                     {
                        saveLastFix(rp);
                     }
                     // Shifts the time only for the duration of writeFix and then takes the shift
                     // back off.
                     if (rp.hasTime()) rp.time += timeOffset;
                     writeFix(rp);
                     if (rp.hasTime()) rp.time -= timeOffset;
                  }
                  // Reference fixes without a position are skipped but still used up.
                  advanceFixIndex();
                  if (fixIndex == -1)
                  {
                     break;
                  }
               }
               else
               {
                  break;
               }
            }
         }

         // Restore lastFix if it changed
         if (prev != lastFix && !lastFix.sameAs(prev)) saveLastFix(prev);
      }

      // Write the point
      writeFix(point);
      // Only accepted points become the match anchor. Clearing logonSeen here means a logon can
      // cause a split on at most one accepted point.
      if (checkFilterCached(point))
      {
         pendingFix = point;
         logonSeen = false;
      }
   }

   /**
    * Moves to the next reference fix, or to -1 after the last one.
    */
   private void advanceFixIndex()
   {
      if (fixIndex < fixes.length - 1)
      {
         ++fixIndex;
      }
      else
      {
         fixIndex = -1;
      }
   }

   /**
    * Every point, accepted or not, goes through here. Splits and file opening only happen on
    * points that pass the filters, and only those points update lastTime.
    */
   public void writeFix(final GpsPoint point)
   {
      prevTime = lastTime;

      // A pending logon starts the split request; the distance and time-gap checks below can only
      // add to it.
      splitNeeded = logonSeen && logOnTrack;
      if (splitEnabled)
      {
         if (checkFilterCached(point))
         {
            if (point.isValid())
            {
               prevLat = lastLat;
               prevLon = lastLon;

               lastLat = point.lat;
               lastLon = point.lon;

               // The first point of a new file only sets the reference position, so no distance is
               // measured across a file boundary.
               if (!needNewFile)
               {
                  this.distance = GeoMath.distance(prevLat, prevLon, lastLat, lastLon);
                  if (splitThreshold != 0)
                  {
                     splitNeeded |= splitThreshold <= distance;
                  }
               }
            }
         }
      }

      String dateSuffix = "";
      int dayKey = 0;
      boolean dayChanged = false;

      if (point.hasTime())
      {
         dateTracker.update(point.time);

         if (splitDaily || splitHourly)
         {
            // Shifting by 14 and 7 bits keeps the key ordered by date, since month and day fit in
            // 7 bits: 2024-03-05 gives 2024*16384 + 3*128 + 5 = 33161605.
            dayKey = (dateTracker.date.year << 14) + (dateTracker.date.month << 7) + dateTracker.date.day;
            // Only a later date counts; a point with an earlier date does not start a file.
            dayChanged = dayKey > lastDayKey;
         }

         if (timeSplitSeconds != 0)
         {
            // Right after reset prevTime is 0, so this is usually true, but needNewFile forces a
            // split then anyway.
            splitNeeded |= point.time > prevTime + timeSplitSeconds;
         }
      }

      // Day changes split only in daily mode and only once lastFix has a time. The logon, distance
      // and time-gap requests in splitNeeded only take effect in hourly mode.
      if (splitDaily && dayChanged && lastFix.hasTime() || needNewFile || splitHourly && splitNeeded)
      {
         if (checkFilterCached(point))
         {
            splitNeeded = false;
            lastDayKey = dayKey;

            boolean failed = false;

            if (point.hasTime())
            {
               // A time past the first day that decodes to year 2000 or earlier is treated as
               // having no usable date. No file is opened, and needNewFile stays set so a later
               // point retries.
               failed = point.time >= 86400 && dateTracker.date.year <= 2000;

               if (!failed)
               {
                  // Month and day are zero-padded, while the year is not; 2024-03-05 gives
                  // "-20240305".
                  dateSuffix = "-" + dateTracker.date.year +
                        (dateTracker.date.month < 10 ? "0" : "") + dateTracker.date.month +
                        (dateTracker.date.day < 10 ? "0" : "") + dateTracker.date.day;

                  if (splitHourly)
                  {
                     // Hourly mode names the file by the time of the first point, for example
                     // "-20240305_1407" for 14:07.
                     dateSuffix = dateSuffix + "_" +
                           (dateTracker.date.hour < 10 ? "0" : "") + dateTracker.date.hour +
                           (dateTracker.date.minute < 10 ? "0" : "") + dateTracker.date.minute;
                  }
               }
            }

            // Close the current file
            if (needNewFile || dateSuffix.length() == 0)
            {
               // An undated point takes this branch, and failed is only true when there is no
               // suffix, so a failed date always leaves needNewFile set.
               needNewFile = failed;
               // A file still open is finalised before the next one takes its place.
               if (!failed && isFileOpen()) finaliseFile();
            }
            else if (fileSplitMode == 0)
            {
               // finaliseFile closes the file and clears currentFile without calling
               // onFileClosing.
               finaliseFile(); // If not split, finalize the whole file
            }
            else
            {
               // closeFile runs onFileClosing and closes the file but leaves currentFile set.
               closeFile(); // Otherwise just close this segment
            }

            if (!failed)
            {
               // Start the new file
               final boolean newSegment = fileCount - 1 == fileSplitMode;
               // With fileCount left at 1, newSegment is always true, so any old file of that name
               // is deleted and a header is written.
               if (openFile(point.time, dateSuffix, newSegment) == 0)
               {
                  ++recordCount;

                  // Write the header
                  try
                  {
                     if (newSegment)
                     {
                        writeHeader("GPS" + dateSuffix);
                     }
                     // Writing lastFix back rebuilds combinedFix before the subclass hook runs.
                     saveLastFix(lastFix);
                     onFileOpened();
                  }
                  catch (final Exception e)
                  {
                     DebugLog.log("Initial header or append", e);
                  }
               }
            }
         }
      }

      // Update lastTime
      if (point.hasTime())
      {
         // Uses the filters directly, not the shared cache, to decide whether this point's time
         // becomes the base for the next gap check.
         if (passesFilters(point))
         {
            lastTime = point.time;
         }
      }
   }

   /**
    * currentFile is cleared even if close throws, so the next openFile never reuses it.
    */
   public void finaliseFile()
   {
      if (currentFile != null)
      {
         try
         {
            currentFile.close();
         }
         catch (Exception e)
         {
            DebugLog.log("finaliseFile", e);
         }
         currentFile = null;
      }
   }

   /**
    * Writes every reference fix not yet placed, in order, with its stored time and no timeOffset
    * added. It then closes the output and resets the state; it always returns false.
    */
   public boolean flush()
   {
      while (fixIndex >= 0)
      {
         GpsPoint point = fixes[fixIndex];

         if (point.hasLat() && point.hasLon())
         {
            if (!lastFix.sameAs(point))
            {
               saveLastFix(point);
            }
            writeFix(point);
         }
         advanceFixIndex();
      }

      // Matches the close choice in writeFix: finalise when not splitting, otherwise close only if
      // a file is open.
      if (fileSplitMode == 0)
      {
         finaliseFile();
      }
      else if (isFileOpen())
      {
         closeFile();
      }

      reset();
      return false;
   }

   /**
    * Clears the per-file tracking so the next accepted point opens a new file. lastFix,
    * recordCount and logonSeen are kept.
    */
   private final void reset()
   {
      lastDayKey = 0;
      prevTime = 0;
      lastTime = 0;
      prevLat = 0.0D;
      prevLon = 0.0D;
      lastLat = 0.0D;
      lastLon = 0.0D;

      needNewFile = true;

      resetFixIndex();
      pendingFix = null;
   }

   protected void writeHeader(final String s)
   {
   }

   protected void onFileOpened()
   {

   }

   protected void onFileClosing()
   {

   }

   /**
    * Returns 0 on success and -1 when the file reports an error.
    */
   protected int openFile(final int pointTime, String dateSuffix, final boolean delete)
   {
      // Cleared first so a failed open leaves no name behind.
      currentFileName = null;

      String name;
      final int dLen = outputDir.length();

      // Drop the leading '-' when the folder is empty or ends with a separator
      if (dLen != 0
            && outputDir.charAt(dLen - 1) != '/'
            && outputDir.charAt(dLen - 1) != '\\'
            || !dateSuffix.startsWith("-"))
      {
         // Folder "/tracks/log" with suffix "-20240305" and file suffix ".gpx" gives
         // "/tracks/log-20240305.gpx".
         name = outputDir + dateSuffix + fileSuffix;
      }
      else
      {
         // Folder "/tracks/" gives "/tracks/20240305.gpx", without the leading dash.
         name = outputDir + dateSuffix.substring(1) + fileSuffix;
      }

      int result = 0;
      CardFile file = null;

      // A failed deletion is only logged; the open below still goes ahead.
      if (delete)
      {
         try
         {
            file = new CardFile(name, 0, fileFlags);
            if (file.exists())
            {
               file.delete();
            }
         }
         catch (final Exception e)
         {
            DebugLog.log("File deletion", e);
         }
      }

      try
      {
         // New segments use a different CardFile mode from appended ones; delete decides which.
         final int mode = delete ? 4 : 2;
         currentFile = new CardFile(name, mode, fileFlags);
      }
      catch (Exception e)
      {
         DebugLog.log("File creation", e);
         currentFile = null;
         return -1;
      }

      // A file that reports an error gives -1 and leaves no file open, so writeText logs instead
      // of writing.
      if (currentFile != null && !currentFile.isOk())
      {
         final String msg = name + "|" + currentFile.getLastError();

         result = -1;

         currentFile = null;
      }
      else
      {
         currentFileName = name;

         // Remembers every name opened, so getRecordCount can count them.
         createdFiles.put(currentFileName);
      }
      return result;
   }

   protected void closeFile()
   {
      // The hook runs before close so a subclass can still write a trailer with writeText.
      onFileClosing();
      try
      {
         if (currentFile != null)
         {
            currentFile.close();
         }
      }
      catch (Exception ex)
      {
         DebugLog.log("closeFile", ex);
      }
   }

   protected final boolean isFileOpen()
   {
      return currentFile != null;
   }

   protected final void writeText(String text)
   {
      try
      {
         if (currentFile != null)
         {
            // Encodes with the platform default charset.
            final byte[] bytes = text.getBytes();
            currentFile.write(bytes, 0, bytes.length);
         }
         else
         {
            DebugLog.log("Writing to closed file", null);
         }
      }
      catch (Exception e)
      {
         DebugLog.log("writeTxt", e);
      }
   }

   public boolean isRecording()
   {
      return false;
   }

   /* Accessors */

   public final void setDefaultColour(final String colour)
   {
      defaultColour = colour;
      updateColourMatch();
   }

   public final void setColour(final String colour)
   {
      this.colour = colour;
      updateColourMatch();
   }

   /**
    * Compares the two colours case-insensitively, so "0000ff" counts as the default.
    */
   private void updateColourMatch()
   {
      colourIsDefault = colour.equalsIgnoreCase(defaultColour);
   }

   public final int getRecordCount()
   {
      // The local fileCount hides the field of the same name. Falls back to recordCount only when
      // no names were recorded.
      int fileCount = createdFiles.map.length();
      if (fileCount == 0)
      {
         fileCount = recordCount;
      }
      return fileCount;
   }

   public final void setLogEnabled(final boolean logEnabled)
   {
      this.logEnabled = logEnabled;
   }

   public final void setAutoSplit(final boolean value)
   {
      this.autoSplit = value;
   }

   public final void setWriteTrackPoints(final boolean writePath)
   {
      this.writeTrackPoints = writePath;
   }

   public final void setWriteWaypoints(final boolean writeWaypoints)
   {
      this.writeWaypoints = writeWaypoints;
   }

   public final void setTimeOffset(final int timeOffset)
   {
      this.timeOffset = timeOffset;
   }

   public final void setMaxGap(final int maxGap)
   {
      this.maxGap = maxGap;
   }

   public final void setOverwriteAll(final boolean overwriteAll)
   {
      this.overwriteAll = overwriteAll;
   }

   public final SettingsFile getSettings()
   {
      return settings;
   }
}
