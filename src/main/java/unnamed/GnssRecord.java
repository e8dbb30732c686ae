/*
 * A location fix message with latitude, longitude, accuracy and bearing as plain public fields.
 * Its a method serves the method ids, and its static block registers DEFAULT_INSTANCE.
 */
package unnamed;

/**
 * One location fix.
 */
public final class GnssRecord extends GeneratedMessageLite implements MessageOrBuilder
{
  private GnssRecord() {}

  @Override
  protected final Object a(int methodId)
  {
    // Ids start at 1, so id n lands in case n - 1: NEW_BUILDER, which is 5, is case 4.
    switch (methodId - 1)
    {
    case 0: 
      return Byte.valueOf((byte)1);
    case 1: 
      return null;
    case 2: 
      Object[] objects = { "", "", "", "" };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    case 3: 
      return new GnssRecord();
    case 4: 
      return new MessageBuilder((byte) 0, 0L);
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      Parser parser = PARSER;
      // Double-checked: the volatile field is read again under the class lock, so only one parser
      // is ever created.
      if (parser == null)
      {
        synchronized (GnssRecord.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            PARSER = (parser = new DefaultInstanceParser(DEFAULT_INSTANCE));
          }
        }
      }

      return parser;
    }
    throw new UnsupportedOperationException();
  }

  public double latitude;
  public double longitude;
  public float accuracy;
  public float bearing;
  public static final GnssRecord DEFAULT_INSTANCE = new GnssRecord();
  private static volatile Parser PARSER;

  static
  {
      GeneratedMessageLite.defaultInstanceMap.put(GnssRecord.class, DEFAULT_INSTANCE);
  }
}
