package unnamed;

/**
 * Implemented by the messages and their builders.
 */
public interface MessageOrBuilder {}
