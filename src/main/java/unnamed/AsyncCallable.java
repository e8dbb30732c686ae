/*
 * Runs a callable once for its future and passes the value or the throwable to set or
 * setException. The atomic state starts null, holds the running thread while the callable runs and
 * ends at DONE; if a cancelling thread has switched it to INTERRUPTING, the runner parks in
 * waitForInterrupt until that interrupt is over.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

/**
 * Runs a TaskFuture's callable. It holds the thread that runs it, or a marker:
 * {@link #DONE} done, {@link #INTERRUPTING} being interrupted by the future's cancellation,
 * {@link #PARKED} parked until that interrupt is over.
 */
final class AsyncCallable extends AtomicReference implements Runnable
{
  static final Runnable DONE = () -> {};
  static final Runnable INTERRUPTING = () -> {};
  static final Runnable PARKED = () -> {};

  private final TaskFuture future;
  private final Callable callable;

  AsyncCallable(TaskFuture future, Callable callable)
  {
    this.future = future;
    this.callable = (Callable) ConcurrencyUtil.checkNotNull(callable);
  }

  @Override
  public final void run()
  {
    Thread currentThread = Thread.currentThread();
    // A second or late run finds the state already taken and does nothing.
    if (!compareAndSet(null, currentThread)) {
      return;
    }
    boolean run = !future.isDone();
    Object result = null;
    Throwable error = null;
    try {
      if (run) {
        result = callable.call();
      }
    } catch (Throwable t) {
      error = t;
    } finally {
      // Fails when another thread has changed the state away from this thread, so wait for its
      // interrupt before finishing.
      if (!compareAndSet(currentThread, DONE)) {
        waitForInterrupt();
      }
      if (run) {
        if (error == null) {
          future.set(result);
        } else {
          future.setException(error);
        }
      }
    }
  }

  /** Waits while the future interrupts this thread, so that the interrupt stays with this task. */
  private void waitForInterrupt()
  {
    Object state = get();
    while (state == INTERRUPTING || state == PARKED) {
      if (state == PARKED || compareAndSet(INTERRUPTING, PARKED)) {
        // park returns at once while the interrupt flag is set, so the flag is cleared first; the
        // loop ends only when another thread moves the state past INTERRUPTING and PARKED.
        Thread.interrupted();
        LockSupport.park(this);
      }
      state = get();
    }
    // Clears the cancellation's interrupt so that it doesn't reach the next task run on this
    // thread.
    Thread.interrupted();
  }

  @Override
  public final String toString()
  {
    return String.valueOf(callable);
  }
}
