package unnamed;

/**
 * The future of a task that records its own outcome.
 */
abstract class TaskBase extends AbstractFuture {}
