package unnamed;

import java.util.concurrent.Future;

/**
 * A future of a task that the listening executor runs.
 */
interface ListenableFutureLike extends Future {}
