/*
 * Records whether the cancel asked for a running task to be interrupted.
 */
package unnamed;

/**
 * The outcome of a cancelled future.
 */
final class CancellationState
{
  final boolean wasInterrupted;

  CancellationState(boolean wasInterrupted)
  {
    this.wasInterrupted = wasInterrupted;
  }
}
