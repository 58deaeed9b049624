package unnamed;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * The calendar date of the last time given to update.
 */
public final class DateTracker
{
   public final Date date = new Date();

   public static final class Date
   {
      public int year, month, day, hour, minute;
   }

   /**
    * Takes a time in seconds since 1970, UTC.
    */
   public void update(final int time)
   {
      // The zone is fixed to UTC, so the fields don't follow local time; seconds are dropped.
      final LocalDateTime t = LocalDateTime.ofEpochSecond(time, 0, ZoneOffset.UTC);
      date.year = t.getYear();
      date.month = t.getMonthValue();
      date.day = t.getDayOfMonth();
      date.hour = t.getHour();
      date.minute = t.getMinute();
   }
}
