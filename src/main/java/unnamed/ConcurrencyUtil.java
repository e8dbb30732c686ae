package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class ConcurrencyUtil {

    /**
     * Decorates a ScheduledExecutorService to create a ListeningScheduledExecutorService.
     *
     * @param executor The scheduled executor to decorate.
     *
     * @return The executor itself if it already is a ListeningScheduledExecutorService, else a decorator.
     */
    public static ListeningScheduledExecutorService listeningDecorator(
            ScheduledExecutorService executor) {
        return (executor instanceof ListeningScheduledExecutorService)
                ? (ListeningScheduledExecutorService) executor
                : new ListeningDecorator(executor);
    }

    public static Throwable causeOf(Failure f) {
        return f.getCause();
    }

    public static Object checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

}
