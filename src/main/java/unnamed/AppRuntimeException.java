package unnamed;

///
/// Unchecked application exception.
///
public final class AppRuntimeException extends RuntimeException
{
 ///
 /// Creates a runtime exception.
 ///
 public AppRuntimeException() { super(); }

 ///
 /// @param description Simple description of the error.
 ///
 public AppRuntimeException(String description) { super(description); }
}
