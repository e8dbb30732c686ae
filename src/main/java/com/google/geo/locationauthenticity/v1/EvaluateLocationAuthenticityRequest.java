/*
 * Defines the request message that carries a SignalSet and a DeviceInfo on the
 * GeneratedMessageLite runtime. The nested Builder writes signals into its instance after calling
 * copyOnWrite, while the static setDeviceInfo writes into whatever request it is handed. The a
 * method answers runtime requests by id with instances, builders, the shared default instance or a
 * lazily created parser. The static block registers DEFAULT_INSTANCE in
 * GeneratedMessageLite.defaultInstanceMap, keyed by class.
 */
package com.google.geo.locationauthenticity.v1;

import unnamed.DefaultInstanceParser;
import unnamed.DeviceInfo;
import unnamed.GeneratedMessageLite;
import unnamed.MessageBuilder;
import unnamed.MessageOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.RawMessageInfo;
import unnamed.SignalSet;

public final class EvaluateLocationAuthenticityRequest extends GeneratedMessageLite
  implements MessageOrBuilder
{
  private EvaluateLocationAuthenticityRequest() {}
  
  public static final class Builder
    extends MessageBuilder
    implements MessageOrBuilder
  {
    Builder()
    {
      // Every builder is seeded with the shared default instance rather than with a new message.
      super(DEFAULT_INSTANCE);
    }
    
    public final Builder setSignals(SignalSet signalSet)
    {
      copyOnWrite();
      EvaluateLocationAuthenticityRequest request = (EvaluateLocationAuthenticityRequest)instance;
      // The null check comes after copyOnWrite, so a null argument still triggers the copy, then
      // throws NullPointerException and leaves signals unchanged.
      if (signalSet == null) {
        throw new NullPointerException();
      }
      
      request.signals = signalSet;
      
      return this;
    }
    
    public final Builder setSignals(MessageBuilder builder)
    {
      copyOnWrite();
      EvaluateLocationAuthenticityRequest request = (EvaluateLocationAuthenticityRequest)instance;
      // A builder of any type other than SignalSet fails here with ClassCastException, and a null
      // builder fails with NullPointerException at build().
      request.signals = (SignalSet) builder.build();
      
      return this;
    }
  }
  
  public static Builder newBuilder()
    {
    // The cast succeeds only if the dispatch reaches the case that returns a new Builder.
    return (Builder) DEFAULT_INSTANCE.a(MethodToInvoke.NEW_BUILDER);
    }

  @Override
  protected final Object a(int methodId) {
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
      return new EvaluateLocationAuthenticityRequest();
    case 4: 
      return new Builder();
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
      // Double-checked locking: the volatile field is read once without the lock and again under
      // the class lock, so concurrent first calls share one parser.
      Parser parser = PARSER;
      if (parser == null) {
        synchronized (EvaluateLocationAuthenticityRequest.class)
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
  
  public static void setDeviceInfo(EvaluateLocationAuthenticityRequest request, MessageBuilder builder)
    {
    // Unlike the Builder setters, this writes straight into the given request with no copyOnWrite
    // and no null check, and the builder must build a DeviceInfo.
    request.deviceInfo = (DeviceInfo) builder.build();
    }
  
  public DeviceInfo deviceInfo;
  public SignalSet signals;
  /**
   * Declared before the static block, so it is already set when that block registers it.
   */
  public static final EvaluateLocationAuthenticityRequest DEFAULT_INSTANCE = new EvaluateLocationAuthenticityRequest();
  private static volatile Parser PARSER;
  
  static
  {
      Class instanceOfClass = EvaluateLocationAuthenticityRequest.class;
      GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
      Class typeCopy = instanceOfClass;

      GeneratedMessageLite instanceCopy = defaultInstance;

      GeneratedMessageLite.defaultInstanceMap.put(typeCopy, instanceCopy);
  }
}
