package unnamed;

public interface Sequence extends Container {
    /**
     * True when the sequence holds no elements.
     */
    boolean isEmpty();

    /**
     * The handle of the first element of the sequence.
     */
    Handle getFirst();

    /**
     * Gets the length of this sequence.
     *
     * @return the length of this sequence
     */
    int length();
}
