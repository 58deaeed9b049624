package unnamed;

///
/// Can be paused.
///
public interface Pausable
{
 void pause();
}
