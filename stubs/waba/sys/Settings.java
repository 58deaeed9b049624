// Stand-in for the handheld VM's device settings.
package waba.sys;

public class Settings {
    public static int screenWidth = 240;
}
