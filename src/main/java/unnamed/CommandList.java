package unnamed;

/**
 * An ordered list of commands or fields.
 */
public interface CommandList {
    int size();
    void addElement(Object element);
    void removeElementAt(int index);
    /**
     * The index runs from 0 to size() - 1; ArrayCommandList gets its bounds checks from Vector.
     */
    Object get(int index);
    void removeAllElements();
}
