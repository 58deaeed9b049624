package unnamed;

import java.util.Vector;

/**
 * A CommandList kept in a java.util.Vector.
 */
public final class ArrayCommandList extends Vector<Object> implements CommandList {}
