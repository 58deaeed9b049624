package unnamed;

import waba.io.File;

/**
 * The port a connection opens, and the trace file that its traffic is copied to.
 */
public abstract class PortSettings {
    public int portId = 0x1002;
    public int baudRate = 115200;
    /** Trace of the traffic; null when tracing is off. */
    public File traceStream;

    public abstract boolean isOpen();
    public abstract int open();
    public abstract void close();
    public abstract void write(byte[] buffer);
    public abstract void writeString(String str);
    public abstract int available();
    /**
     * Fills from index 0 and returns the count; CommandTarget treats 0 or less as no data.
     */
    public abstract int read(byte[] in, int length);

    public final boolean isDebugging() {
        return traceStream != null;
    }

    /** Writes the text to the trace. */
    public final void write(String text) {
        // Only when isDebugging is true; the length is in chars, which matches the byte count only
        // for single-byte text.
        traceStream.write(text.getBytes(), 0, text.length());
    }
}
