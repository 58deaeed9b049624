package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Returns the bytes waiting as one frame, or null when there are none.
 */
public final class BinaryReader implements ResponseReader {
    public final Object parse(CommandTarget target) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (!target.isEnd()) bytes.write(target.nextByte());
        if (bytes.size() == 0) return null;
        Frame frame = new Frame();
        frame.data = bytes.toByteArray();
        // The whole array counts as used; kind stays null.
        frame.position = frame.data.length;
        return frame;
    }
}
