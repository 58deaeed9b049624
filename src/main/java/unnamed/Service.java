package unnamed;

///
/// A service that ServiceLocator finds by name.
///
public interface Service {}
