/*
 * Defines a message that holds a single int, value, on the GeneratedMessageLite runtime. Its a
 * method serves runtime requests by id, and the static block registers DEFAULT_INSTANCE in
 * GeneratedMessageLite.defaultInstanceMap, keyed by class.
 */
package unnamed;

public final class DeviceInfo extends GeneratedMessageLite implements MessageOrBuilder
{
  private DeviceInfo() {}
  
  @Override
  protected final Object a(int methodId)
  {
    switch (methodId - 1)
    {
    case 0: 
      return Byte.valueOf((byte)1);
    case 1: 
      return null;
    case 2: 
      Object[] objects = { "" };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    case 3: 
      return new DeviceInfo();
    case 4: 
      return new MessageBuilder((byte) 0);
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      Parser parser = PARSER;
      if (parser == null)
      {
        synchronized (DeviceInfo.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            // Created at most once, because the lock and the second read stop concurrent first
            // callers from each building a parser.
            PARSER = (parser = new DefaultInstanceParser(DEFAULT_INSTANCE));
          }
        }
      }
      
      return parser;
    }
    throw new UnsupportedOperationException();
  }
  
  public int value;
  /**
   * Initialized before the static block below, because static initializers run in textual order.
   */
  public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
  private static volatile Parser PARSER;
  
  static
  {
      Class instanceOfClass = DeviceInfo.class;
      GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
      Class typeCopy = instanceOfClass;

      GeneratedMessageLite instanceCopy = defaultInstance;

      GeneratedMessageLite.defaultInstanceMap.put(typeCopy, instanceCopy);
  }
}
