package unnamed;

///
/// The level panel's labels, kept by number; this build shows the number in their place.
///
public final class Labels
{
 /**
  * Example: get(7) returns "#7".
  */
 public static final String get(int number) { return "#" + number; }
}
