/*
 * Tests how GPS fixes become files, using SequenceRange and a TrackWriter subclass that records
 * the time of each fix written and counts files finalised. Fixes are fed one by one through
 * processFix, and flush ends the output. The file names come from the first fix's time, either per
 * day or per track, with a split after a time gap. Other checks cover matching reference points to
 * the nearest fix, the time offset on written fixes, filters, writing text, and appending to card
 * files.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TrackWriterTest {
    private static final int T = 1614938400; // 2021-03-05 10:00 UTC

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final SequenceRange writer = new SequenceRange();

    private final List<Integer> written = new ArrayList<>();
    private int finalised;
    private final TrackWriter recorder = new TrackWriter() {
        public void writeFix(GpsPoint p) {
            written.add(p.time);
            super.writeFix(p);
        }

        public void finaliseFile() {
            // Counts only calls that close an open file, so calls made with no file open are
            // ignored.
            if (isFileOpen()) finalised++;
            super.finaliseFile();
        }
    };

    private static GpsPoint point(int time, double lat, double lon) {
        GpsPoint p = GpsPoint.forTime(time);
        p.lat = lat;
        p.lon = lon;
        return p;
    }

    private String base() {
        return folder.getRoot() + "/track";
    }

    @Test
    public void dailyModeWritesAFilePerDay() {
        // Mode 1 names files by day: T and T+60 share one file and T+86400 opens a second, so the
        // count is 2.
        writer.open(base(), ".gpx", 0, 1);
        writer.processFix(point(T, 1, 1));
        writer.processFix(point(T + 60, 1, 1));
        writer.processFix(point(T + 86400, 1, 1));
        writer.flush();
        assertTrue(new File(base() + "-20210305.gpx").exists());
        assertTrue(new File(base() + "-20210306.gpx").exists());
        assertEquals(2, writer.getRecordCount());
    }

    @Test
    public void trackModeSplitsOnATimeGap() {
        writer.open(base(), ".gpx", 0, 2);
        // Mode 2 names files by date, hour and minute, and the 601 s gap between T+60 and T+661
        // exceeds 600, so a second file starts at 10:11.
        writer.setTimeSplitSeconds(600);
        writer.processFix(point(T, 1, 1));
        writer.processFix(point(T + 60, 1, 1));
        writer.processFix(point(T + 661, 1, 1));
        writer.flush();
        assertTrue(new File(base() + "-20210305_1000.gpx").exists());
        assertTrue(new File(base() + "-20210305_1011.gpx").exists());
        assertEquals(2, writer.getRecordCount());
    }

    @Test
    public void referenceFixTakesTheNearerPointWithinMaxGap() {
        GpsPoint near = new GpsPoint();
        near.refTime = T + 40;
        GpsPoint far = point(T + 500, 5, 5);
        far.refTime = T + 500;
        writer.open(base(), ".gpx", 0, 0);
        writer.setOverwriteAll(true);
        writer.setFixes(new GpsPoint[] {near, far});
        // The near reference (T+40) is 40 s from T and 60 s from T+100, so it takes T's time and
        // position. The far one is 400 s from its nearest fix and keeps its own lat of 5.
        writer.processFix(point(T, 1, 1));
        writer.processFix(point(T + 100, 2, 2));
        writer.processFix(point(T + 1000, 3, 3));
        writer.flush();
        assertEquals(1, near.lat, 0);
        assertEquals(T, near.time);
        assertEquals(5, far.lat, 0);
    }

    @Test
    public void matchedReferenceFixIsWrittenWithTheTimeOffset() {
        GpsPoint ref = new GpsPoint();
        ref.refTime = T + 40;
        recorder.open(base(), ".gpx", 0, 0);
        recorder.setTimeOffset(3600);
        recorder.setFixes(new GpsPoint[] {ref});
        recorder.processFix(point(T, 1, 1));
        recorder.processFix(point(T + 100, 2, 2));
        // Three writes happen: fix T and the reference matched to it, both at T+3600, then T+100
        // as T+3700. The offset is applied only on writing, since ref.time stays T.
        assertEquals(List.of(T + 3600, T + 3600, T + 3700), written);
        assertEquals(T, ref.time);
    }

    @Test
    public void fileLeftOpenByAnUnsetClockIsFinalisedAtTheNextSplit() {
        recorder.open(base(), ".gpx", 0, 2);
        recorder.setTimeSplitSeconds(600);
        GpsPoint noTime = new GpsPoint();
        noTime.lat = 1;
        noTime.lon = 1;
        // The time-less fix opens a file that 100000 continues. The jump to T is well over 600 s
        // and finalises it, and flush finalises the last file, giving 2.
        recorder.processFix(noTime);
        recorder.processFix(point(100000, 1, 1));
        recorder.processFix(point(T, 1, 1));
        recorder.flush();
        assertEquals(2, finalised);
    }

    @Test
    public void textIsWrittenWhole() throws Exception {
        writer.open(base(), ".gpx", 0, 0);
        writer.processFix(point(T, 1, 1));
        writer.writeText("caf\u00e9");
        writer.flush();
        // The file holds exactly the text's bytes in the platform default charset, with nothing
        // written for the fix.
        assertArrayEquals("caf\u00e9".getBytes(), Files.readAllBytes(new File(base() + "-20210305.gpx").toPath()));
    }

    @Test
    public void filterRejectingEveryPointOpensNoFile() {
        // With every fix rejected, no file is ever opened, so the folder stays empty.
        writer.setFilters(new GpsFilter[] {p -> false});
        writer.open(base(), ".gpx", 0, 1);
        writer.processFix(point(T, 1, 1));
        writer.flush();
        assertEquals(0, folder.getRoot().list().length);
    }

    @Test
    public void firstPointWithoutTimeGoesToTheFolderEndingInASeparator() {
        GpsPoint p = new GpsPoint();
        p.lat = 1;
        p.lon = 1;
        // A base ending in a separator, with no time to name the file, leaves just the extension
        // as the name inside the folder.
        writer.open(folder.getRoot() + "/", ".gpx", 0, 0);
        writer.processFix(p);
        writer.flush();
        assertTrue(new File(folder.getRoot(), ".gpx").exists());
    }

    @Test
    public void cardFileInMode2Appends() throws Exception {
        File file = folder.newFile("a.txt");
        Files.writeString(file.toPath(), "ab");
        // Mode 2 keeps the existing "ab" and appends after it.
        CardFile card = new CardFile(file.getPath(), 2);
        card.write("cd".getBytes(), 0, 2);
        card.close();
        assertEquals("abcd", Files.readString(file.toPath()));
    }
}
