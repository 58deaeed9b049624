package unnamed;

///
/// Parser for other files.
///
final class DefaultParser implements Parser {}
