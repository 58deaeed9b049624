package unnamed;

/**
 * Immutable pair of a numeric code and an optional argument.
 */
public class Event2 {
    public final int code;
    public final java.lang.Object argument;

    public Event2(int code, java.lang.Object argument) {
        this.code = code;
        this.argument = argument;
    }

    public java.lang.String toString() {
        // Keeps Object's identity text so separate events with equal fields remain
        // distinguishable.
        return super.toString() + " Event: " + code + " Arg:" + argument;
    }
}
