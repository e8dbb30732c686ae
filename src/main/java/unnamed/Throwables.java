/*
 * Turns a throwable into a RuntimeException to throw: runtime exceptions stay as they are, errors
 * are thrown at once and checked ones are wrapped.
 */
package unnamed;

/**
 * Rethrows a task's failure.
 */
final class Throwables
{
  private Throwables() {}

  /** t itself when it is a RuntimeException; thrown at once when it is an Error; else t wrapped. */
  static RuntimeException propagate(Throwable t)
  {
    if (t instanceof RuntimeException) {
      return (RuntimeException) t;
    }
    if (t instanceof Error) {
      throw (Error) t;
    }
    return new RuntimeException(t);
  }
}
