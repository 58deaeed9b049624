package unnamed;

///
/// Options of a data request.
///
public final class Options {}
