package unnamed;

///
/// Parser for .sr files.
///
final class SrParser implements Parser {}
