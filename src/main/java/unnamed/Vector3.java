/*
 * Defines a message holding three doubles, x, y and z, on the GeneratedMessageLite runtime, and
 * SignalBundle's metadata refers to it by class. Its a method serves runtime requests by id, and
 * the static block registers DEFAULT_INSTANCE in GeneratedMessageLite.defaultInstanceMap.
 */
package unnamed;

/**
 * A 3D vector.
 */
public final class Vector3 extends GeneratedMessageLite implements MessageOrBuilder
{
  private Vector3() {}
  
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
      Object[] objects = { "", "", "" };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    case 3: 
      return new Vector3();
    case 4: 
      return new MessageBuilder((byte) 0, 0);
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      Parser parser = PARSER;
      if (parser == null)
      {
        synchronized (Vector3.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            // The recheck under the class lock means concurrent first callers all receive the same
            // parser.
            PARSER = (parser = new DefaultInstanceParser(DEFAULT_INSTANCE));
          }
        }
      }
      
      return parser;
    }
    throw new UnsupportedOperationException();
  }
  
  /**
   * Each coordinate defaults to 0.0 on a new instance.
   */
  public double x;
  public double y;
  public double z;
  public static final Vector3 DEFAULT_INSTANCE = new Vector3();
  private static volatile Parser PARSER;
  
  static
  {
      Class instanceOfClass = Vector3.class;
      GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
      Class typeCopy = instanceOfClass;

      GeneratedMessageLite instanceCopy = defaultInstance;

      GeneratedMessageLite.defaultInstanceMap.put(typeCopy, instanceCopy);
  }
}
