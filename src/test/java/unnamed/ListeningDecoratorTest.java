/*
 * Checks the executor that ConcurrencyUtil.listeningDecorator wraps around a one-thread scheduled
 * pool: values, failures, repetition, cancellation with interrupts, delays and shutdown. tearDown
 * leaves the executor shut down and terminated after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class ListeningDecoratorTest
{
  /**
   * One thread, so later tasks run on the same thread as a cancelled one, which lets a test see a
   * leftover interrupt.
   */
  private final ListeningScheduledExecutorService executor =
      ConcurrencyUtil.listeningDecorator(Executors.newScheduledThreadPool(1));

  @After
  public void tearDown() throws InterruptedException
  {
    executor.shutdownNow();
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    assertTrue(executor.isShutdown() && executor.isTerminated());
  }

  @Test
  public void scheduledTasksGiveTheirValueOrTheirOwnFailure() throws Exception
  {
    // Decorating an already listening executor returns it unchanged.
    assertSame(executor, ConcurrencyUtil.listeningDecorator(executor));
    assertEquals("done", executor.schedule(() -> "done", 1, TimeUnit.MILLISECONDS).get());
    // A Runnable's future gives null.
    assertNull(executor.schedule(() -> {}, 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
    IOException failure = new IOException("failed");
    ScheduledFuture failed = executor.schedule(() -> { throw failure; }, 1, TimeUnit.MILLISECONDS);
    // The cause is the exact exception the task threw.
    assertSame(failure, assertThrows(ExecutionException.class, failed::get).getCause());
    assertTrue(failed.isDone() && !failed.isCancelled());
    assertThrows(NullPointerException.class, () -> ConcurrencyUtil.checkNotNull(null));
  }

  @Test
  public void repeatingTasksRunUntilCancelledOrTheyThrow() throws Exception
  {
    CountDownLatch ticks = new CountDownLatch(3);
    ScheduledFuture repeating = executor.scheduleAtFixedRate(ticks::countDown, 0, 1, TimeUnit.MILLISECONDS);
    assertTrue(ticks.await(5, TimeUnit.SECONDS));
    assertTrue(repeating.cancel(false));
    // The future is already cancelled, so the second cancel finds it done and returns false.
    assertFalse(repeating.cancel(false));
    assertThrows(CancellationException.class, repeating::get);

    AtomicInteger runs = new AtomicInteger();
    IllegalStateException failure = new IllegalStateException();
    ScheduledFuture failing = executor.scheduleWithFixedDelay(() -> {
      if (runs.incrementAndGet() == 2) {
        throw failure;
      }
    }, 0, 1, TimeUnit.MILLISECONDS);
    // The second run throws, and that failure completes the repeating future.
    assertSame(failure, assertThrows(ExecutionException.class, () -> failing.get(5, TimeUnit.SECONDS)).getCause());
    Thread.sleep(50);
    // After 50 ms there are still 2 runs: a throw ends the repetition.
    assertEquals(2, runs.get());
  }

  @Test
  public void cancellingARunningTaskInterruptsItAloneAndLeavesTheExecutorWorking() throws Exception
  {
    CountDownLatch started = new CountDownLatch(1);
    CountDownLatch interrupted = new CountDownLatch(1);
    ScheduledFuture running = executor.schedule(() -> {
      started.countDown();
      try {
        Thread.sleep(10_000);
      } catch (InterruptedException e) {
        interrupted.countDown();
      }
      return "slept";
    }, 0, TimeUnit.MILLISECONDS);
    assertTrue(started.await(5, TimeUnit.SECONDS));
    // A pending task future's toString carries its pendingToString detail after info=.
    assertTrue(TaskFuture.create(() -> "pending").toString().contains("status=PENDING, info=[task=["));
    // The task is still sleeping, so a 10 ms get times out.
    assertThrows(TimeoutException.class, () -> running.get(10, TimeUnit.MILLISECONDS));
    // Cancelling with interrupt wakes the sleeping task, which counts down interrupted.
    assertTrue(running.cancel(true));
    assertTrue(running.isCancelled());
    assertTrue(interrupted.await(5, TimeUnit.SECONDS));

    ScheduledFuture next = executor.schedule(() -> Thread.currentThread().isInterrupted(), 0, TimeUnit.MILLISECONDS);
    // The cancellation's interrupt must not reach the next task on the same thread.
    assertEquals(false, next.get(5, TimeUnit.SECONDS));

    ScheduledFuture later = executor.schedule(() -> "later", 1, TimeUnit.HOURS);
    // One hour is 60 minutes, so more than 50 remain right after scheduling.
    assertTrue(later.getDelay(TimeUnit.MINUTES) > 50);
    // Ordered by remaining delay, the hour-long task comes after the immediate one.
    assertTrue(later.compareTo(next) > 0);
    CountDownLatch executed = new CountDownLatch(1);
    executor.execute(executed::countDown);
    assertTrue(executed.await(5, TimeUnit.SECONDS));
    // shutdownNow returns the one task still waiting, the hour-long one.
    assertEquals(1, executor.shutdownNow().size());
  }
}
