/*
 * Mutable holder for a single Payload reference, initially null.
 */
package unnamed;

final class Holder {
    Payload payload;

    private Holder(byte marker) {}

    Holder() {
        this((byte) 0);
    }
}
