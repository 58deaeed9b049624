package unnamed;

///
/// Parser for .csv files.
///
final class CsvParser implements Parser {}
