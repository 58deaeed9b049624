package unnamed;

/**
 * The connection to the device: reads its port without blocking, and as a Handle yields the
 * unread bytes one at a time.
 */
public final class CommandTarget implements Handle {
    public final PortSettings portSettings;
    public final ResponseReader parser = ReaderRegistry.getReader(0);
    public final Lock lock = ObjectFactory.createLock();
    public boolean active;
    /**
     * One refill reads at most 256 bytes, even when more are waiting.
     */
    private final byte[] buffer = new byte[256];
    private int position;
    private int length;

    public CommandTarget(PortSettings portSettings) {
        this.portSettings = portSettings;
    }

    public final boolean isOpen() {
        return portSettings.isOpen();
    }

    /** True when no byte is buffered and the port has none waiting. */
    public final boolean isEnd() {
        // Refills only after every buffered byte has been taken.
        if (position < length) return false;
        position = length = 0;
        int waiting = portSettings.available();
        // Bytes beyond 256 stay in the port for the next refill.
        if (waiting > 0) length = portSettings.read(buffer, Math.min(waiting, buffer.length));
        // A read returning 0 or a negative count counts as the end.
        return length <= 0;
    }

    /**
     * Call only after isEnd or isReady returned false; without that check, position can run past
     * the buffered bytes.
     */
    public final byte nextByte() {
        return buffer[position++];
    }

    public final char read() {
        return (char) (nextByte() & 0xFF);
    }

    public final boolean isReady() {
        return !isEnd();
    }

    public final Object getValue() {
        return isEnd() ? null : Byte.valueOf(nextByte());
    }

    /** Drops the buffered bytes. */
    public final void release() {
        // Length is kept; the next isEnd sets both to 0 before it reads again.
        position = length;
    }
}
