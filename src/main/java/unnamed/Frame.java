package unnamed;

/**
 * Bytes read from the device: the frame's kind, its data and the length used.
 */
public final class Frame {
    public String kind;
    public byte[] data;
    /**
     * BinaryReader sets this to data.length, so the whole array is used.
     */
    public int position;
}
