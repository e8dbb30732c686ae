/*
 * Passes every Future call to the delegate given at construction. Only cancel may be overridden;
 * the state and result methods are final, so a subclass can't make them disagree with the
 * delegate.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that forwards its calls to a delegate.
 */
abstract class ForwardingFuture implements Future
{
  private final Future delegate;

  ForwardingFuture(Future delegate)
  {
    this.delegate = delegate;
  }

  /**
   * The only non-final method, so a subclass can add work around cancellation while the delegate
   * still decides the result.
   */
  @Override
  public boolean cancel(boolean mayInterruptIfRunning)
  {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public final boolean isCancelled()
  {
    return delegate.isCancelled();
  }

  @Override
  public final boolean isDone()
  {
    return delegate.isDone();
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException
  {
    return delegate.get();
  }

  @Override
  public final Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException
  {
    return delegate.get(timeout, unit);
  }
}
