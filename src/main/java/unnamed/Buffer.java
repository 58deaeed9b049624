package unnamed;

///
/// A growable store of data.
///
public interface Buffer {}
