package unnamed;

///
/// Takes objects read from the device before they are dispatched.
///
public interface Filter
{
 boolean accept(Object object);
}
