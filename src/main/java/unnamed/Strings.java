package unnamed;

///
/// The program's texts, kept by number; this build shows the number in their place.
///
public final class Strings
{
 /**
  * Example: get(3) returns "#3".
  */
 public static final String get(int number) { return "#" + number; }
}
