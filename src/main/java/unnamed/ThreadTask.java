package unnamed;

///
/// Work done in cycles by a thread of the main window.
///
public interface ThreadTask
{
 void runCycle();
}
