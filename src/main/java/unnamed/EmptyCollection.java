package unnamed;

final class EmptyCollection extends ObjectEquals {
    public final Sequence getNode() {
        return Sentinels.empty;
    }

    public final boolean equals(Object obj) {
        // Equal to any Sequence that reports itself empty, never to other types.
        return obj instanceof Sequence ? ((Sequence) obj).isEmpty() : false;
    }

    public final int hashCode() {
        // Fixed at zero so that equal empty instances hash alike.
        return 0;
    }

    public final Object get(Object key) {
        return null;
    }

    public final int size() {
        return 0;
    }

    public final String toString() {
        return "[]";
    }
}
