package unnamed;

///
/// A track file parser, found by ParserFactory from the file name.
///
public interface Parser extends Service {}
