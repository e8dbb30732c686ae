/*
 * Holds a message's default instance; the messages create one lazily and return it for method id
 * 7.
 */
package unnamed;

/**
 * The parser of a message, holding its default instance.
 */
public final class DefaultInstanceParser implements Parser
{
  public final GeneratedMessageLite defaultInstance;

  public DefaultInstanceParser(GeneratedMessageLite defaultInstance)
  {
    this.defaultInstance = defaultInstance;
  }
}
