package unnamed;

///
/// Buffer with a size, an initial size and the step it extends by.
///
final class FixedBuffer implements Buffer
{
 final int size;
 final int initialSize;
 final int extendSize;

 /**
  * Stores the three sizes; nothing is allocated here.
  */
 FixedBuffer(int size, int initialSize, int extendSize)
  { this.size = size;
    this.initialSize = initialSize;
    this.extendSize = extendSize; }
}
