package unnamed;

///
/// What a Holder carries.
///
final class Payload {}
