package unnamed;

/**
 * Reads one object from the connection, or null when none is whole yet.
 */
public interface ResponseReader {
    /**
     * A reader may keep partial input between calls, as TextReader does.
     */
    Object parse(CommandTarget target);
}
