package unnamed;

///
/// The second tab; it has no content yet.
///
public final class RecordPanel extends waba.ui.Container
{
 public RecordPanel(Actions actions, LevelSettings settings) { super(); }
}
