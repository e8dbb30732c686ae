package unnamed;

import java.util.concurrent.AbstractExecutorService;

/**
 * The base of ForwardingExecutorService: it gives submit, invokeAll and invokeAny on top of
 * the lifecycle and execution methods that its subclass forwards.
 */
abstract class ForwardingObject extends AbstractExecutorService {}
