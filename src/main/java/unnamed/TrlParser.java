package unnamed;

///
/// Parser for .trl files.
///
final class TrlParser implements Parser {}
