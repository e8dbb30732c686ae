package unnamed;

/**
 * Wraps a Runnable as a future task that records the failure of the task.
 */
final class TrackingRunnable extends TaskBase implements Runnable {

    private final Runnable task;

    /**
     * Creates the task to run.
     *
     * @param task the task to run.
     */
    public TrackingRunnable(Runnable task) {
        this.task = (Runnable) ConcurrencyUtil.checkNotNull(task);
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable t) {
            setException(t);
            throw Throwables.propagate(t);
        }
    }

}
