/*
 * Splits bytes from a command target into frames. Bytes gather in a buffer of bufferLimit bytes
 * until the buffer fills or a zero-terminated W…P marker with a name arrives. parse drives a state
 * machine whose state, partial buffer and token persist between calls, so one frame may span
 * several calls and null means not yet complete. reset returns the machine to idle, and
 * clearBuffer discards collected bytes before the next parse.
 */
package unnamed;

public final class BufferedResponseReader implements ResponseReader {
    /**
     * Allocated lazily by parse, handed over in the returned frame, then set to null so the next
     * frame gets a new array.
     */
    private byte[] buffer;
    private int bufferPos;
    private final byte[]tokenBuffer;
    private int tokenLength;
    /**
     * Sizes every new buffer, so it must be set before parse: a zero size yields an empty buffer
     * frame at once.
     */
    public static int bufferLimit;
    /**
     * 9 idle, 10 after W, 14 after W', 11 after P, 12 reading the name, 13 marker complete, 15
     * buffer full.
     */
    private int state;

    public BufferedResponseReader() {
        tokenBuffer = new byte[200];
    }

    public final void reset() {
        tokenLength = 0;
        state = 9;
    }

    public final void clearBuffer() {
        buffer = null;
    }

    public final Object parse(CommandTarget commandTarget) {
        Frame _frame;
        PortSettings _input;
        boolean _active = (_input = commandTarget.portSettings).isOpen();
        byte _byte;
        if (_input.isDebugging()) {
            _input.write("\r\nR:" + DebugLog.currentTime() + ":");
        }
        while (_active && !commandTarget.isEnd()) {
            _byte = commandTarget.nextByte();
            if (buffer == null) {
                bufferPos =0;
                buffer = new byte[bufferLimit];
            }
            // While idle, bytes are copied in a tight loop until a 'W', the end of input or a full
            // buffer; the last copied byte then goes to the switch.
            if (state == 9) {
                while (bufferPos < buffer.length) {
                    buffer[bufferPos++] = _byte;
                    if (_byte == 87) {
                        break;
                    }
                    if (commandTarget.isEnd() || bufferPos == buffer.length) {
                        break;
                    }
                    _byte = commandTarget.nextByte();
                }
            } else if (bufferPos < buffer.length) {
                buffer[bufferPos++] = _byte;
            }
            // Checked before the switch, so a marker cut off by the buffer end stays inside the
            // buffer frame's data.
            if (bufferPos == buffer.length) {
                state = 15;
                break;
            }
            // State machine recognising a "W[']P <name>" marker terminated by a zero byte
            switch (state) {
                case 9:
                case 13:
                    if (_byte == 87) {
                        tokenLength = 0;
                        tokenBuffer[tokenLength++] = _byte;
                        state = 10;
                        continue;
                    }
                    state = 9;
                    continue;
                case 10:
                    if (_byte == 80) {
                        tokenBuffer[tokenLength++] = _byte;
                        state = 11;
                        continue;
                    }
                    if (_byte == 87) {
                        tokenLength = 0;
                        tokenBuffer[tokenLength++] = _byte;
                        state = 10;
                        continue;
                    }
                    if (_byte == 39) {
                        tokenBuffer[tokenLength++] = _byte;
                        state = 14;
                        continue;
                    }
                    state = 9;
                    continue;
                case 11:
                    if (_byte == 32) {
                        tokenBuffer[tokenLength++] = _byte;
                        state = 12;
                        continue;
                    }
                    // A 'W' restarts the marker at this byte, as in states 10 and 14.
                    if (_byte == 87) {
                        tokenLength = 0;
                        tokenBuffer[tokenLength++] = _byte;
                        state = 10;
                        continue;
                    }
                    state = 9;
                    continue;
                case 12:
                    if (_byte == 0) {
                        tokenBuffer[tokenLength++] = _byte;
                        // Marker bytes were stored in the buffer too, so this leaves only the data
                        // before them; e.g. input abcWP X plus a zero byte gives 8 - 5 = 3, kind
                        // "WP X".
                        bufferPos -= tokenLength;
                        state = 13;
                        // Ends the loop so bytes after the marker stay unread for the next call.
                        _active = false;
                        continue;
                    }
                    // Name bytes may be letters, space, '+' or apostrophe; anything else drops
                    // back to idle without clearing the buffer.
                    if (_byte >= 65 && _byte <= 90 || _byte >= 97 && _byte <= 122 || _byte == 32 || _byte == 43 || _byte == 39) {
                        tokenBuffer[tokenLength++] = _byte;
                        continue;
                    }
                    state = 9;
                    continue;
                case 14:
                    if (_byte == 80) {
                        tokenBuffer[tokenLength++] = _byte;
                        state = 11;
                        continue;
                    }
                    if (_byte == 87) {
                        tokenLength = 0;
                        tokenBuffer[tokenLength++] = _byte;
                        state = 10;
                        continue;
                    }
                    state = 9;
                    continue;
                default:
                    state = 9;
                    continue;
            }

        }

        if (state  ==  15) {
            _frame = new Frame();
            _frame.kind = "buffer";
            _frame.data = buffer;
            _frame.position = bufferPos;
            buffer = null;
            state = 9;
            return _frame;
        } else if (state == 13) {
            _frame = new Frame();
            // Drops the trailing zero byte from the marker text.
            _frame.kind = new String(tokenBuffer, 0, tokenLength - 1);
            _frame.data = buffer;
            _frame.position = bufferPos;
            DebugLog.log("\r\nWP:" + _frame + " " + bufferPos + " " + buffer.length);
            buffer = null;
            state = 9;
            if (_input.isDebugging()) _input.write("\r\nWP:" + _frame);
            return _frame;
        } else {
            // No frame yet: buffer, position and state are kept for the next call.
            return null;
        }
    }
}
