package unnamed;

/**
 * A message's parser.
 */
public interface Parser {}
