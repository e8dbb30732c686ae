/*
 * Defines a message bundling one GNSS record, seven sensor records and two slots that each pair a
 * value with a case number. Every setter is static: it takes the target bundle and a builder,
 * builds the message and stores it directly in a public field, cast to that field's type. The a
 * method serves runtime requests by id, and the static block registers DEFAULT_INSTANCE in
 * GeneratedMessageLite.defaultInstanceMap.
 */
package unnamed;

/**
 * A bundle of recorded signals.
 */
public final class SignalBundle extends GeneratedMessageLite implements MessageOrBuilder
{
  private SignalBundle() {}
  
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
      // A new metadata object and array are built on every call to this case, and nothing here
      // caches them.
      Object[] objects = { "", "", "", "", "", "", "", "", "", "", "", "", Vector3.class, Vector3.class, Vector3.class, Vector3.class };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    case 3: 
      return new SignalBundle();
    case 4: 
      return new MessageBuilder((byte) 0, (byte) 0);
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      Parser parser = PARSER;
      if (parser == null)
      {
        synchronized (SignalBundle.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            // Once created, the parser is shared by all callers, and the recheck under the lock
            // keeps it to one when several threads arrive first.
            PARSER = (parser = new DefaultInstanceParser(DEFAULT_INSTANCE));
          }
        }
      }
      
      return parser;
    }
    throw new UnsupportedOperationException();
  }
  
  public static void setGnss(SignalBundle bundleCopy, MessageBuilder builder)
    {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    // This is the only field setter that casts to GnssRecord, so a builder of any other type fails
    // here with ClassCastException.
    bundleCopy2.gnss = ((GnssRecord) ((MessageBuilderBase) builderCopy).build());
    }
  
  public static void setWifi(SignalBundle bundleCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    // The bundle is written directly, with no copy and no null check on the built message.
    bundleCopy2.wifi = ((SensorRecord) ((MessageBuilderBase) builderCopy).build());
  }
  
  public static void setCell(SignalBundle bundleCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    // Cell, Wi-Fi and Bluetooth are separate fields, so setting one leaves the others unchanged.
    bundleCopy2.cell = ((SensorRecord) ((MessageBuilderBase) builderCopy).build());
  }
  
  public static void setBluetooth(SignalBundle bundleCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    bundleCopy2.bluetooth = ((SensorRecord) ((MessageBuilderBase) builderCopy).build());
  }
  
  public static void setAccelerometer(SignalBundle bundleCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    // Accelerometer, gyroscope and magnetometer are independent fields, and a repeat call simply
    // replaces the earlier record.
    bundleCopy2.accelerometer = ((SensorRecord) ((MessageBuilderBase) builderCopy).build());
  }
  
  public static void setGyroscope(SignalBundle bundleCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    bundleCopy2.gyroscope = ((SensorRecord) ((MessageBuilderBase) builderCopy).build());
  }
  
  public static void setMagnetometer(SignalBundle bundleCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    bundleCopy2.magnetometer = ((SensorRecord) ((MessageBuilderBase) builderCopy).build());
  }
  
  public static void setBarometer(SignalBundle bundleCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    // A null builder throws NullPointerException at build(), before the bundle is touched.
    bundleCopy2.barometer = ((SensorRecord) ((MessageBuilderBase) builderCopy).build());
  }
  
  public static void setSigValue(SignalBundle bundleCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    // The value and its case are written as a pair, and because sigValue is typed Object, a reader
    // should check sigCase_ before casting it.
    bundleCopy2.sigValue = (GeneratedMessageLite) ((MessageBuilderBase) builderCopy).build();
    bundleCopy2.sigCase_ = 9;
  }
  
  public static void setSensorValue(SignalBundle bundleCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalBundle bundleCopy2 = bundleCopy;
    
    // This slot is independent of the sig slot: setting it leaves sigValue and sigCase_ untouched,
    // and a second call replaces the value while sensorCase_ stays 11.
    bundleCopy2.sensorValue = (GeneratedMessageLite) ((MessageBuilderBase) builderCopy).build();
    bundleCopy2.sensorCase_ = 11;
  }
  
  /**
   * Starts at 0, and setSigValue is the only method in this class that changes it, always to 9.
   */
  public int sigCase_=0;
  public Object sigValue;
  /**
   * Starts at 0 and becomes 11 once setSensorValue runs.
   */
  public int sensorCase_=0;
  public Object sensorValue;
  public GnssRecord gnss;
  public SensorRecord wifi;
  public SensorRecord cell;
  public SensorRecord bluetooth;
  public SensorRecord accelerometer;
  public SensorRecord gyroscope;
  public SensorRecord magnetometer;
  public SensorRecord barometer;
  public static final SignalBundle DEFAULT_INSTANCE = new SignalBundle();
  private static volatile Parser PARSER;
  static
  {
     Class instanceOfClass = SignalBundle.class;
      GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
      Class typeCopy = instanceOfClass;

      GeneratedMessageLite instanceCopy = defaultInstance;

      GeneratedMessageLite.defaultInstanceMap.put(typeCopy, instanceCopy);
  }
}
