/*
 * Declares no methods of its own and only combines ExecutorService with ScheduledExecutorService,
 * so listeningDecorator can return such executors unchanged.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public interface ListeningScheduledExecutorService
        extends ExecutorService, ScheduledExecutorService
{

}
