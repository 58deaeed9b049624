package unnamed;

/**
 * A reply from the device; it answers the oldest sent command whose text starts with its prefix.
 */
public final class Reply {
    public final String prefix;

    /**
     * Matched as a start, so prefix "2" also answers a pending "23" if it is the oldest.
     */
    public Reply(String prefix) {
        this.prefix = prefix;
    }
}
