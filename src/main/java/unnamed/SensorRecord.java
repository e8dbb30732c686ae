/*
 * One sensor reading message whose value is a Vector3. setValue stores a builder's result, and a
 * serves the method ids as in the other messages; DEFAULT_INSTANCE is registered statically.
 */
package unnamed;

/**
 * One sensor reading: its values in {@code value} (a barometer's pressure in x).
 */
public final class SensorRecord extends GeneratedMessageLite implements MessageOrBuilder
{
  private SensorRecord() {}

  public static void setValue(SensorRecord record, MessageBuilder builder)
  {
    // build marks the vector builder as built, so a later change made through its copyOnWrite goes
    // to a copy and not to this record's value.
    record.value = (Vector3) builder.build();
  }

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
      return new SensorRecord();
    case 4: 
      // The float parameter picks MessageBuilder's SensorRecord constructor.
      return new MessageBuilder((byte) 0, 0.0F);
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      Parser parser = PARSER;
      if (parser == null)
      {
        synchronized (SensorRecord.class)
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

  public Vector3 value;
  public static final SensorRecord DEFAULT_INSTANCE = new SensorRecord();
  private static volatile Parser PARSER;

  static
  {
      GeneratedMessageLite.defaultInstanceMap.put(SensorRecord.class, DEFAULT_INSTANCE);
  }
}
