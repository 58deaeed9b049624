/*
 * Loads settings.properties from the working folder once, when the object is built; any failure to
 * open or read it is logged and leaves no keys. Call contains first, because getBoolean and getInt
 * trim the value of getProperty, which is null for a missing key. getInt throws on text that is
 * not a number, and getBoolean gives false for anything but "true" in any case.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * The key=value lines of settings.properties in the working folder; no file gives no keys.
 */
public final class SettingsFile
{
   private final Properties values = new Properties();

   public SettingsFile()
   {
      try (FileInputStream in = new FileInputStream("settings.properties"))
      {
         values.load(in);
      }
      catch (final Exception e)
      {
         DebugLog.log("No settings", e);
      }
   }

   public boolean contains(final String key) { return values.containsKey(key); }
   public boolean getBoolean(final String key) { return Boolean.parseBoolean(values.getProperty(key).trim()); }
   public int getInt(final String key) { return Integer.parseInt(values.getProperty(key).trim()); }
}
