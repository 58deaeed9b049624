package unnamed;

///
/// The third tab; it has no content yet.
///
public final class FilePanel extends waba.ui.Container
{
 public FilePanel(Actions actions, LevelSettings settings) { super(); }
}
