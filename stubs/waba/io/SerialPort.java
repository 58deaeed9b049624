// Stand-in for the handheld VM's serial port and the GPS logger on it: a loop-back, so what is
// written to an opened port is read back from it. Each opening starts empty.
package waba.io;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SerialPort {
    private final Queue<Byte> line = new ConcurrentLinkedQueue<>();
    private final int number;
    private final int baud;
    private boolean open = true;
    public int lastError;

    public SerialPort(int number, int baud) {
        this.number = number;
        this.baud = baud;
    }

    public String getStatus() {
        return "port " + number + "@" + baud + (open ? " open" : " closed");
    }

    public boolean isOpen() {
        return open;
    }

    /** Reads never block here, so the timeout is not kept. */
    public void setReadTimeout(int millis) {}

    public void close() {
        open = false;
    }

    public int writeBytes(byte[] buf, int start, int count) {
        for (int i = start; i < start + count; i++) line.add(buf[i]);
        return count;
    }

    public int readCheck() {
        return line.size();
    }

    public int readBytes(byte[] buf, int start, int count) {
        int n = 0;
        for (Byte b; n < count && (b = line.poll()) != null; n++) buf[start + n] = b;
        return n;
    }
}
