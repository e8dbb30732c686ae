/*
 * Defines a message holding a version, a DeviceInfo and a growable list of SignalEntry messages.
 * The static setDevice and addEntry write into a given set from builders. Before appending,
 * addEntry swaps a list that cannot be modified for a mutable copy. The a method serves runtime
 * requests by id, and the static block registers DEFAULT_INSTANCE in
 * GeneratedMessageLite.defaultInstanceMap.
 */
package unnamed;

/**
 * A set of {@code SignalEntry}s with device information.
 */
public final class SignalSet extends GeneratedMessageLite
  implements MessageOrBuilder
{
  private SignalSet() {}

  public static void setDevice(SignalSet signalSetCopy, MessageBuilder builder)
    {
    MessageBuilder builderCopy = builder;
    SignalSet signalSetCopy2 = signalSetCopy;
    
    // A null builder fails at build() before the set is changed.
    GeneratedMessageLite builtMessage = (GeneratedMessageLite) ((MessageBuilderBase) builderCopy).build();
    signalSetCopy2.device = ((DeviceInfo) builtMessage);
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
      Object[] objects = { "", "", "", SignalEntry.class };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    case 3: 
      return new SignalSet();
    case 4: 
      return new MessageBuilder((byte) 0, (short) 0);
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      Parser parser = PARSER;
      if (parser == null)
      {
        synchronized (SignalSet.class)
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
  
  public int version;
  public DeviceInfo device;
  /**
   * New sets start with the shared empty list, and because addEntry checks isModifiable first, a
   * list that reports false is replaced rather than appended to.
   */
  public ProtobufList entries = EmptyProtobufList.INSTANCE;

  public static void addEntry(SignalSet signalSetCopy, MessageBuilder builder)
    {
    MessageBuilder builderCopy = builder;
    SignalSet signalSetCopy2 = signalSetCopy;
    
    SignalSet signalSetCopy3 = signalSetCopy2;
    // Replace an immutable list by a mutable copy with room to grow.
    if (!signalSetCopy3.entries.isModifiable()) {
      ProtobufList list = signalSetCopy3.entries;
      int intCopy = list.size();
      int intCopy3;
      // The new capacity is twice the current size, or 10 when empty: a first add on an empty list
      // copies with room for 10, while a list of 4 copies with room for 8.
      int intCopy2 = intCopy != 0 ? intCopy << 1 : 10;
      intCopy3 = intCopy2;
      
      signalSetCopy3.entries = list.mutableCopyWithCapacity(intCopy3);
    }
    
    // Entries are appended in call order and duplicates are kept, with each entry built from the
    // builder passed in.
    signalSetCopy3.entries.add(((SignalEntry) ((MessageBuilderBase) builderCopy).build()));
    }
  
  public static final SignalSet DEFAULT_INSTANCE = new SignalSet();
  private static volatile Parser PARSER;
  
  static
  {
      Class instanceOfClass = SignalSet.class;
      GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
      Class typeCopy = instanceOfClass;

      GeneratedMessageLite instanceCopy = defaultInstance;

      GeneratedMessageLite.defaultInstanceMap.put(typeCopy, instanceCopy);
  }
}
