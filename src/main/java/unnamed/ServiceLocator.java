package unnamed;

///
/// Looks up services by name.
///
public class ServiceLocator
{
 ///
 /// The singleton instance returned by getInstance.
 ///
 private static ServiceLocator instance = new ParserFactory();

 ///
 /// Returns the service with the given name; null unless overridden.
 ///
 public Service lookup(String name) { return null; }

 ///
 /// Returns the shared instance.
 ///
 public static final ServiceLocator getInstance() { return instance; }
}
