/*
 * Tests the command link to the logger, relying on the port echoing every byte written so that
 * each command sent comes back as its own reply. The checks cover the framed wire text, line
 * parsing with checksums, frame reading, choosing readers by handle, and the queue of commands
 * waiting for acknowledgement. Before each test the port is opened and the sender is pointed at
 * the target.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Before;
import org.junit.Test;

public class DeviceLinkTest {
    private final SerialConnection port = new SerialConnection();
    private final CommandTarget target = new CommandTarget(port);
    private final CommandSender sender = new CommandSender();

    @Before
    public void open() {
        assertEquals(0, port.open());
        sender.connection = target;
    }

    /**
     * Puts the bytes on the port as if the device had sent them, then has the given reader parse
     * one result from the target.
     */
    private Object parse(ResponseReader reader, String bytes) {
        port.writeString(bytes);
        return reader.parse(target);
    }

    @Test
    public void prefixedCommandReachesThePortAndItsEchoAcknowledgesIt() throws Exception {
        Path trace = Files.createTempFile("trace", ".txt");
        // Mode 4 creates or empties the trace file, so it holds only what this test writes.
        port.traceStream = new waba.io.File(trace.toString(), 4);
        sender.submit(new PrefixedCommand("PMTK000"));
        port.traceStream.close();
        // The sent line is prefixed "W:" and framed with '$', '*', two checksum digits and CRLF.
        assertEquals("W:$PMTK000*32\r\n", Files.readString(trace));
        assertEquals(1, sender.pendingCount());

        // The echo parses back into fields, and field 0 names the command, which is enough to
        // acknowledge it.
        String[] reply = (String[]) target.parser.parse(target);
        assertTrue(sender.acknowledge(new Reply(reply[0])));
        assertEquals(0, sender.pendingCount());
        port.close();
        assertFalse(port.isOpen());
    }

    @Test
    public void responseParserChecksEachLine() {
        ResponseParser parser = new ResponseParser();
        new PrefixedCommand("PMTK001,0,3").send(target);
        assertArrayEquals(new String[] {"PMTK001", "0", "3"}, (String[]) parser.parse(target));
        // A checksum mismatch or a non-hex digit yields null, while a line with no '*' is split
        // without any check.
        assertNull("bad checksum", parse(parser, "$A,B*00\r\n"));
        assertNull("bad byte", parse(parser, "$A*4G\r\n"));
        assertArrayEquals("no '*'", new String[] {"A", "B"}, (String[]) parse(parser, "$A,B\r\n"));
    }

    @Test
    public void flowOnMakesTheParserSkipGpLines() {
        ResponseParser parser = new ResponseParser();
        // The flag is set through the sender but changes a separately built parser, so it is
        // shared state, and the finally clears it for later tests.
        sender.setFlowOn(true);
        try {
            new PrefixedCommand("GPGGA,1").send(target);
            new PrefixedCommand("PMTK001").send(target);
            assertArrayEquals(new String[] {"PMTK001"}, (String[]) parser.parse(target));
        } finally {
            sender.setFlowOn(false);
        }
    }

    @Test
    public void bufferedReaderEndsFramesAtAMarkerOrAFullBuffer() {
        BufferedResponseReader reader = new BufferedResponseReader();
        // The limit is static and carries over to later tests.
        BufferedResponseReader.bufferLimit = 64;
        // The data keeps "abcWP", up to the first marker, and the kind is the zero-ended text from
        // the next "WP", here "WP Cam".
        Frame frame = (Frame) parse(reader, "abcWPWP Cam\0");
        assertEquals("WP Cam", frame.kind);
        assertEquals("abcWP", new String(frame.data, 0, frame.position));

        BufferedResponseReader.bufferLimit = 4;
        // A full buffer of 4 ends the frame as kind "buffer"; the leftover "ef" then starts the
        // next frame, which "gh" completes.
        frame = (Frame) parse(reader, "abcdef");
        assertEquals("buffer", frame.kind);
        assertEquals("abcd", new String(frame.data, 0, frame.position));
        frame = (Frame) parse(reader, "gh");
        assertEquals("efgh", new String(frame.data, 0, frame.position));
    }

    @Test
    public void readerRegistryKeepsOneReaderPerHandle() {
        assertTrue(ReaderRegistry.getReader(1) instanceof BufferedResponseReader);
        assertTrue(ReaderRegistry.getReader(2) instanceof TextReader);
        assertTrue(ReaderRegistry.getReader(3) instanceof BinaryReader);
        // Any handle other than 1 to 3 falls back to the line parser.
        assertTrue(ReaderRegistry.getReader(9) instanceof ResponseParser);
        assertSame(ReaderRegistry.getReader(2), ReaderRegistry.getReader(2));
    }

    @Test
    public void cameraDetectorSendsApExitFirstAndOnlyItselfAwaitsAReply() {
        sender.submit(new WpCameraDetector());
        byte[] wire = new byte[64];
        // An AP-Exit message precedes the detect command, both zero-terminated, yet only one
        // command stays pending.
        assertEquals("WP AP-Exit\0W'P Camera Detect\0", new String(wire, 0, port.read(wire, wire.length)));
        assertEquals(1, sender.pendingCount());
    }

    @Test
    public void blockedSenderKeepsAtMostTwentyWaiting() {
        sender.blocked = true;
        // While blocked nothing reaches the port, and of 25 submissions the queue holds only 20.
        for (int i = 0; i < 25; i++) sender.submit(new PrefixedCommand("X"));
        assertEquals(20, sender.pendingCount());
        assertEquals(0, port.available());
    }
}
