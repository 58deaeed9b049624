/*
 * Chooses a parser implementation from a file name's extension.
 */
package unnamed;

final class ParserFactory extends ServiceLocator {
    private ParserFactory(byte marker) {
    }

    /**
     * Matching ignores case, so TRACK.CSV gets a CsvParser; the five text-style endings share
     * TextParser, and any name without a listed ending falls back to DefaultParser.
     */
    public final Parser lookup(String fileName) {
        String lower;
        lower = fileName.toLowerCase();
        return lower.endsWith(".trl") ? new TrlParser() :
                lower.endsWith(".csv") ? new CsvParser() :
                        lower.endsWith(".nmea") ||
                                lower.endsWith(".nme") ||
                                lower.endsWith(".nma") ||
                                lower.endsWith(".txt") ||
                                lower.endsWith(".log") ? new TextParser() :
                                lower.endsWith(".sr") ? new SrParser() :
                                        new DefaultParser();
    }

    ParserFactory() {
        this((byte) 0);
    }
}
