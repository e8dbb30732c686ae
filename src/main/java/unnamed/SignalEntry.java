/*
 * Defines a message that pairs a long timestampMillis with a SignalBundle on the
 * GeneratedMessageLite runtime. The static setSignals builds a bundle from a builder and stores it
 * in the given entry. The a method serves runtime requests by id, and the static block registers
 * DEFAULT_INSTANCE in GeneratedMessageLite.defaultInstanceMap.
 */
package unnamed;

/**
 * One signal entry.
 */
public final class SignalEntry extends GeneratedMessageLite implements MessageOrBuilder
{
  private SignalEntry() {}
  
  public static void setSignals(SignalEntry entryCopy, MessageBuilder builder)
  {
    MessageBuilder builderCopy = builder;
    SignalEntry entryCopy2 = entryCopy;
    
    // The built message is cast to SignalBundle only at the assignment, so a builder of another
    // type fails there with ClassCastException.
    GeneratedMessageLite builtMessage = (GeneratedMessageLite) ((MessageBuilderBase) builderCopy).build();
    
    entryCopy2.signals = ((SignalBundle) builtMessage);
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
      Object[] objects = { "", "" };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    case 3: 
      return new SignalEntry();
    case 4: 
      return new MessageBuilder((byte) 0, '\0');
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      Parser parser = PARSER;
      if (parser == null)
      {
        synchronized (SignalEntry.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            // Created lazily under the class lock after a second read, so concurrent first calls
            // end up with one parser.
            PARSER = (parser = new DefaultInstanceParser(DEFAULT_INSTANCE));
          }
        }
      }
      
      return parser;
    }
    throw new UnsupportedOperationException();
  }
  
  /**
   * Defaults to 0 on a new entry.
   */
  public long timestampMillis;
  public SignalBundle signals;
  public static final SignalEntry DEFAULT_INSTANCE = new SignalEntry();
  private static volatile Parser PARSER;
  static
  {
      Class instanceOfClass = SignalEntry.class;
      GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
      Class typeCopy = instanceOfClass;

      GeneratedMessageLite instanceCopy = defaultInstance;

      GeneratedMessageLite.defaultInstanceMap.put(typeCopy, instanceCopy);
  }
}
