package unnamed;

///
/// Marks a holder of elements.
///
public interface Container {}
