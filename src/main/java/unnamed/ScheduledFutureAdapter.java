package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Pairs a scheduled task with the ScheduledFuture returned for it.
 */
final class ScheduledFutureAdapter extends ForwardingFuture implements ScheduledFuture, ListenableFutureLike {


    private final ScheduledFuture delegateFuture;

    /**
     * Class constructor.
     *
     * @param delegate       The task being scheduled.
     * @param delegateFuture The ScheduledFuture corresponding to the task.
     */
    public ScheduledFutureAdapter(ListenableFutureLike delegate, ScheduledFuture delegateFuture) {
        super(delegate);
        this.delegateFuture = delegateFuture;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning)
    {
        boolean cancellable = super.cancel(mayInterruptIfRunning);
        if (cancellable) {
            this.delegateFuture.cancel(mayInterruptIfRunning);
        }
        return cancellable;
    }

    @Override
    public final long getDelay(TimeUnit unit)
    {
        return this.delegateFuture.getDelay(unit);
    }

    @Override
    public final int compareTo(Object other)
    {
        Delayed otherDelayed = (Delayed)other;
        return this.delegateFuture.compareTo(otherDelayed);
    }

}
