/*
 * Wraps a file for card storage: opening in mode 2 or 3 moves the position to the current size,
 * and static and instance helpers expose the card volume's path and the last error code.
 */
package unnamed;

import waba.io.File;

public final class CardFile extends File implements CardStorage
{
 public CardFile(String filename) { super(filename); }
 public CardFile(String fname, int mode)
  { super(fname, mode);
    // Placing the position at the size makes later writes land after the existing contents.
    if (mode == 3 || mode == 2)
    { setPos(getSize()); } }
 public CardFile(String filename, int mode, int blockSize)
  { super(filename, mode, blockSize);
    if (mode == 3 || mode == 2)
    { setPos(getSize()); } }

 public static final String getCardVolumePath()
  { return File.getCardVolume() != null ? File.getCardVolume().getPath() : null; }

 public final int getLastError() { return super.lastError; }
}
