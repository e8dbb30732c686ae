package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the message classes. Each message writes its own dispatch {@link #a(int)}.
 */
public abstract class GeneratedMessageLite
{
  /** Each message class's default instance, put here by the message's static block. */
  public static final Map<Class, GeneratedMessageLite> defaultInstanceMap = new ConcurrentHashMap<>();

  /**
   * Method id n is case n - 1: 1 and 2 the memoized is-initialized, 3 the message info,
   * 4 a new instance, 5 a new builder, 6 the default instance, 7 the parser.
   */
  protected abstract Object a(int methodId);
}
