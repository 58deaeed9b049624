package unnamed;

///
/// The stored levels, one per slot of the level panel.
///
public final class LevelSettings
{
 private final int[] levels = new int[19];

 public final int getLevel(int index) { return levels[index]; }

 /**
  * Copies exactly 19 values: a shorter array throws, and extra values are ignored.
  */
 public final void setLevels(int[] values) { System.arraycopy(values, 0, levels, 0, levels.length); }
}
