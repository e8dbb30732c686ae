/*
 * Implements a RunnableFuture whose work is a Callable held in an AsyncCallable field named
 * runner. run executes the runner while it is set and then clears it. afterDone interrupts the
 * worker thread when the future was cancelled with interruption, coordinating through atomic state
 * kept on the runner. The factory methods accept either a Callable or a Runnable with a fixed
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

/**
 * A future that we can run! An implementation of RunnableFuture that wraps a Callable.
 */
final class TaskFuture extends AbstractFuture implements RunnableFuture {

    /**
     * Volatile because run, afterDone and pendingToString may read it from different threads. It
     * is non-null from construction until run or afterDone clears it.
     */
    private volatile AsyncCallable runner;

    static TaskFuture create(Callable callable)
    {
        return new TaskFuture(callable);
    }

    static TaskFuture createFromRunnable(Runnable runnable, Object result)
    {
        Callable callable;

        // The adapted Callable runs the runnable and then returns result.
        callable = Executors.callable(runnable, result);

        Callable callCopy = callable;

        TaskFuture future;
        future = new TaskFuture(callCopy);
        return future;
    }

    private TaskFuture(Callable callable)
    {
        TaskFuture futureCopy = this;
        futureCopy.runner = new AsyncCallable(this, callable);
    }

    @Override
    public final void run()
    {
        // Read once into a local, so a concurrent clear between the check and the call cannot
        // cause a NullPointerException.
        AsyncCallable asyncCallable = this.runner;
        if (asyncCallable != null) {
            asyncCallable.run();
        }
        // Cleared after a normal return, so a second run() finds nothing to execute.
        this.runner = null;
    }

    @Override
    protected final void afterDone()
    {
        TaskFuture futureCopy = this;
        super.afterDone();

        Object value = this.value;
        // Interruption of the worker happens only when the stored value is a CancellationState
        // with wasInterrupted set.
        if (((value instanceof CancellationState)) && (((CancellationState)value).wasInterrupted))
        {
            AsyncCallable asyncCallable = futureCopy.runner;

            Runnable runnable;
            if (asyncCallable != null)
            {
                AsyncCallable runnerCopy = asyncCallable;
                runnable = (Runnable) asyncCallable.get();
                Runnable runnableCopy = runnable;

                // Interrupt the running thread, then unpark it if it parked while being interrupted.
                if ((runnableCopy instanceof Thread) && (runnerCopy.compareAndSet(runnableCopy, AsyncCallable.INTERRUPTING))) {
                    Thread threadCopy = (Thread) runnableCopy;
                    try {
                        threadCopy.interrupt();
                    } finally {
                        runnableCopy = (Runnable) runnerCopy.getAndSet(AsyncCallable.DONE);
                        if (runnableCopy == AsyncCallable.PARKED) {
                            LockSupport.unpark(threadCopy);
                        }
                    }
                }
            }
        }
        // Dropping the runner lets pendingToString fall back to the superclass text.
        futureCopy.runner = null;
    }

    @Override
    protected final String pendingToString()
    {
        AsyncCallable asyncCallable = this.runner;
        if (asyncCallable != null)
        {
            String stringCopy = String.valueOf(asyncCallable);
            // For example, a runner whose text is abc yields task=[abc].
            String str2 = "task=[" + stringCopy + "]";
            return str2;
        }
        return super.pendingToString();
    }
}
