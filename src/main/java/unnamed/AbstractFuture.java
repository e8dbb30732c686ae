/*
 * Holds a one-time outcome in the volatile value field and lets threads wait for it. set,
 * setException and cancel all go through complete, where the first caller under the lock wins,
 * wakes every waiter and then runs afterDone, while later calls return false. Both get methods
 * block on the same monitor until value is non-null, then outcome turns it into the result or the
 * matching exception. toString reports the state and asks a subclass for pending detail through
 * pendingToString.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that is completed once, by a result, a failure or a cancellation.
 */
abstract class AbstractFuture implements ListenableFutureLike
{
  /** The value of a future whose result is null. */
  private static final Object NULL_RESULT = new Object();

  /** Null while pending, then the result, a Failure or a CancellationState. */
  protected volatile Object value;

  /** The failure of a task: the throwable that it threw. */
  private static final class ThrownFailure extends Failure
  {
    private final Throwable cause;

    ThrownFailure(Throwable cause)
    {
      this.cause = cause;
    }

    @Override
    public Throwable getCause()
    {
      return cause;
    }
  }

  protected boolean set(Object result)
  {
    // A null result is stored as NULL_RESULT, because null in value means still pending; outcome
    // and toString turn it back into null.
    return complete(result == null ? NULL_RESULT : result);
  }

  protected boolean setException(Throwable throwable)
  {
    return complete(new ThrownFailure((Throwable) ConcurrencyUtil.checkNotNull(throwable)));
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning)
  {
    return complete(new CancellationState(mayInterruptIfRunning));
  }

  private boolean complete(Object outcome)
  {
    synchronized (this) {
      if (value != null) {
        // Already done: the first outcome stays, and this call changes nothing.
        return false;
      }
      value = outcome;
      notifyAll();
    }
    // Runs outside the lock and only for the call that completed the future, so it runs once.
    afterDone();
    return true;
  }

  /** Called once the future is done. */
  protected void afterDone() {}

  /** What a pending future is doing, or null. */
  protected String pendingToString()
  {
    return null;
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException
  {
    synchronized (this) {
      // The loop rechecks value because wait can wake spuriously; the notifyAll in complete ends
      // it.
      while (value == null) {
        wait();
      }
    }
    return outcome();
  }

  @Override
  public final Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException
  {
    // The deadline is fixed before the loop, so each wakeup waits only for what is left: with a 10
    // ms timeout and a wakeup after 4 ms, it waits 6 ms more.
    long deadline = System.nanoTime() + unit.toNanos(timeout);
    synchronized (this) {
      while (value == null) {
        long remaining = deadline - System.nanoTime();
        if (remaining <= 0) {
          throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
        }
        TimeUnit.NANOSECONDS.timedWait(this, remaining);
      }
    }
    return outcome();
  }

  private Object outcome() throws ExecutionException
  {
    Object outcome = value;
    if (outcome instanceof CancellationState) {
      throw new CancellationException("Task was cancelled.");
    }
    if (outcome instanceof Failure) {
      throw new ExecutionException(ConcurrencyUtil.causeOf((Failure) outcome));
    }
    return outcome == NULL_RESULT ? null : outcome;
  }

  @Override
  public final boolean isDone()
  {
    return value != null;
  }

  @Override
  public final boolean isCancelled()
  {
    return value instanceof CancellationState;
  }

  @Override
  public String toString()
  {
    Object outcome = value;
    String status;
    if (outcome == null) {
      String pending = pendingToString();
      status = pending == null ? "PENDING" : "PENDING, info=[" + pending + "]";
    } else if (outcome instanceof CancellationState) {
      status = "CANCELLED";
    } else if (outcome instanceof Failure) {
      status = "FAILURE, cause=[" + ((Failure) outcome).getCause() + "]";
    } else {
      status = "SUCCESS, result=[" + (outcome == NULL_RESULT ? null : outcome) + "]";
    }
    return super.toString() + "[status=" + status + "]";
  }
}
