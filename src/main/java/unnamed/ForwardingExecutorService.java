package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An executor service that forwards its lifecycle and execution calls to a delegate.
 */
class ForwardingExecutorService extends ForwardingObject {

    private final ExecutorService delegate;

    /**
     * Constructor for use by subclasses.
     *
     * @param delegate the underlying {@link ExecutorService} to forward to
     */
    ForwardingExecutorService(ExecutorService delegate) {
        this.delegate = (ExecutorService) ConcurrencyUtil.checkNotNull(delegate);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }
}
