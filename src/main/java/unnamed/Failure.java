/*
 * Declares an abstract failure whose only member reports its cause as a Throwable.
 */
package unnamed;

public abstract class Failure {
    public abstract Throwable getCause();
}
