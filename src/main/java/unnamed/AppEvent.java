/*
 * Immutable event record pairing an integer code with an arbitrary argument; toString shows both.
 */
package unnamed;

public class AppEvent {
    public final int code;
    public final Object argument;

    public AppEvent(int code, Object argument) {
        this.code = code;
        this.argument = argument;
    }

    public String toString() {
        return super.toString() + " Event: " + code + " Arg:" + argument;
    }
}
