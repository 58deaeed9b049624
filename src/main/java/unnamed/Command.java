package unnamed;

/**
 * Something sent to the device.
 */
public interface Command {
    void send(CommandTarget target);
    /**
     * BaseCommand and PrefixedCommand both return true.
     */
    boolean expectsReply();
    /** A blocking command is sent only while no other awaits a reply. */
    boolean isBlocking();
}
