/*
 * Unchecked exception type that carries no message or fields of its own.
 */
package unnamed;

public final class AppException extends RuntimeException {}
