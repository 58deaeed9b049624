package unnamed;

import java.lang.management.ManagementFactory;

/**
 * The log, written to standard error when the system property "debug" sets a level above 0.
 */
public final class DebugLog {
    /**
     * Counts from the JVM start, not from when this class loads.
     */
    private static final long start = ManagementFactory.getRuntimeMXBean().getStartTime();

    /** Milliseconds since the program started. */
    public static final int currentTime() {
        // The cast to int wraps after 2^31 ms, about 24.8 days.
        return (int) (System.currentTimeMillis() - start);
    }

    public static final int level() {
        // Read on every call, so a runtime change takes effect at once; a non-numeric value gives
        // 0.
        return Integer.getInteger("debug", 0);
    }

    public static final boolean isEnabled() {
        return level() > 0;
    }

    public static final void log(Object message) {
        if (isEnabled()) System.err.println(message);
    }

    public static final void log(String message, Object detail) {
        log(detail == null ? message : message + " " + detail);
    }
}
