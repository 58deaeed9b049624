package unnamed;

public interface Result {

    /**
     * The value carried by this result.
     */
    java.lang.Object getValue();

    /**
     * The error carried by this result.
     */
    java.lang.Object getError();
}
