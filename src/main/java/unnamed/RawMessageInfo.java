/*
 * Holds what a message's method id 3 returns: its default instance, an info string and an object
 * array, kept as given.
 */
package unnamed;

/**
 * The info of a message: its default instance, its info string and the objects that it names.
 */
public final class RawMessageInfo
{
  public final GeneratedMessageLite defaultInstance;
  public final String info;
  public final Object[] objects;

  public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects)
  {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}
