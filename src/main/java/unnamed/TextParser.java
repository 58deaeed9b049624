package unnamed;

///
/// Parser for NMEA text and log files.
///
final class TextParser implements Parser {}
