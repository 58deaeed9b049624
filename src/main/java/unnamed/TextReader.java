package unnamed;

/**
 * Returns one line of text, without its line end, once the line is whole.
 */
public final class TextReader implements ResponseReader {
    private final StringBuffer line = new StringBuffer();

    public final Object parse(CommandTarget target) {
        while (!target.isEnd()) {
            // One char per byte, 0 to 255, so multi-byte UTF-8 is not decoded.
            char ch = target.read();
            if (ch == '\n') {
                String text = line.toString();
                line.setLength(0);
                return text;
            }
            // A \r is dropped anywhere in the line, not just before \n.
            if (ch != '\r') line.append(ch);
        }
        // The partial line stays buffered for the next call.
        return null;
    }
}
