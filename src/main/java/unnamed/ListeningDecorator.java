/*
 * Adapts a ScheduledExecutorService to ListeningScheduledExecutorService. Lifecycle and execute
 * calls reach the delegate through ForwardingExecutorService. Each scheduling call wraps the task,
 * hands the wrapper to the delegate and returns a ScheduledFutureAdapter. That adapter pairs the
 * wrapper, which tracks outcome and cancellation, with the delegate's future, which reports delay
 * and ordering.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Decorates a ScheduledExecutorService to create a ListeningScheduledExecutorService.
 */
public final class ListeningDecorator extends ForwardingExecutorService implements
        ListeningScheduledExecutorService {

    /**
     * This is the same object the superclass forwards to. It is kept here with its scheduled type
     * because the superclass field is private and typed only as ExecutorService.
     */
    private final ScheduledExecutorService scheduledDelegate;

    public ListeningDecorator(ScheduledExecutorService delegate) {
        super(delegate);
        this.scheduledDelegate = (ScheduledExecutorService) ConcurrencyUtil.checkNotNull(delegate);
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        // TrackingRunnable records a failure and rethrows it, and once any run of a periodic task
        // throws, a scheduled executor suppresses all later runs.
        TrackingRunnable task = new TrackingRunnable(command);
        ScheduledFuture scheduled = this.scheduledDelegate.scheduleWithFixedDelay(task, initialDelay, delay, unit);
        return new ScheduledFutureAdapter(task, scheduled);
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        TrackingRunnable task = new TrackingRunnable(command);
        ScheduledFuture scheduled = this.scheduledDelegate.scheduleAtFixedRate(task, initialDelay, period, unit);
        return new ScheduledFutureAdapter(task, scheduled);
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit)
    {
        // The delegate runs the TaskFuture itself, so the returned adapter completes when that
        // future does.
        TaskFuture task = TaskFuture.create(callable);
        ScheduledFuture scheduled = this.scheduledDelegate.schedule(task, delay, unit);
        return new ScheduledFutureAdapter(task, scheduled);
    }

    @Override
    public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit)
    {
        // With a null result, the future completes with null once the runnable returns.
        TaskFuture task =
                TaskFuture.createFromRunnable(command, null);
        ScheduledFuture scheduled = this.scheduledDelegate.schedule(task, delay, unit);
        return new ScheduledFutureAdapter(task, scheduled);
    }
}
