/*
 * Outcome carrying a value and an error object.
 */
package unnamed;

public interface Result {

    Object getValue();

    Object getError();
}
