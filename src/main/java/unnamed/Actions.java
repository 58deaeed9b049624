package unnamed;

///
/// What the screens ask the application to do.
///
public interface Actions
{
 ///
 /// Asks the device for the data type.
 ///
 void open(int id);
 ///
 /// Stores the levels chosen on the level panel.
 ///
 void apply(int[] levels);
 ///
 /// Drops the levels being edited.
 ///
 void cancel();
}
