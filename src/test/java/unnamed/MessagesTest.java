/*
 * JUnit tests for the lite message types, reached through their builders and through the dispatch
 * method a(...). Helpers get a builder by passing NEW_BUILDER to a default instance, and entry
 * sets a timestamp on a fresh SignalEntry builder. One test builds a request from a signal set and
 * device info, then reuses both builders to check that a second build leaves the first untouched.
 * The others check that null signals are rejected and how each message type answers the dispatch
 * codes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.geo.locationauthenticity.v1.EvaluateLocationAuthenticityRequest;

import org.junit.Test;

public class MessagesTest
{
  private static MessageBuilder newBuilder(GeneratedMessageLite defaultInstance)
  {
    return (MessageBuilder) defaultInstance.a(MethodToInvoke.NEW_BUILDER);
  }

  private static MessageBuilder entry(long timestampMillis)
  {
    MessageBuilder builder = newBuilder(SignalEntry.DEFAULT_INSTANCE);
    ((SignalEntry) builder.instance).timestampMillis = timestampMillis;
    return builder;
  }

  @Test
  public void requestCarriesItsSignalsAndDeviceInfoAndStaysAsBuilt()
  {
    MessageBuilder signalSetBuilder = newBuilder(SignalSet.DEFAULT_INSTANCE);
    // The entry goes straight into the builder's current instance, so build returns a set that
    // already holds it.
    SignalSet.addEntry((SignalSet) signalSetBuilder.instance, entry(1));
    SignalSet signals = (SignalSet) signalSetBuilder.build();
    MessageBuilder deviceBuilder = newBuilder(DeviceInfo.DEFAULT_INSTANCE);
    ((DeviceInfo) deviceBuilder.instance).value = 1;

    EvaluateLocationAuthenticityRequest.Builder builder = EvaluateLocationAuthenticityRequest.newBuilder();
    builder.setSignals(signals);
    EvaluateLocationAuthenticityRequest.setDeviceInfo((EvaluateLocationAuthenticityRequest) builder.instance, deviceBuilder);
    EvaluateLocationAuthenticityRequest request = (EvaluateLocationAuthenticityRequest) builder.build();
    assertSame(signals, request.signals);
    assertEquals(1, request.deviceInfo.value);

    signalSetBuilder.copyOnWrite();
    SignalSet.addEntry((SignalSet) signalSetBuilder.instance, entry(2));
    builder.setSignals(signalSetBuilder);
    EvaluateLocationAuthenticityRequest second = (EvaluateLocationAuthenticityRequest) builder.build();
    assertNotSame(request, second);
    assertSame(signals, request.signals);
    assertEquals(1, signals.entries.size());
    assertEquals(2, second.signals.entries.size());
    assertEquals(2, ((SignalEntry) second.signals.entries.get(1)).timestampMillis);
    // The device info builder was not touched again, so the second build carries the same device
    // info object as the first.
    assertSame(request.deviceInfo, second.deviceInfo);
    // The default set's entries are the shared EmptyProtobufList, which refuses additions.
    assertSame(SignalSet.DEFAULT_INSTANCE.entries, EmptyProtobufList.INSTANCE);
    assertThrows(UnsupportedOperationException.class, () -> EmptyProtobufList.INSTANCE.add(request));
  }

  @Test
  public void setSignalsRefusesNull()
  {
    assertThrows(NullPointerException.class,
        () -> EvaluateLocationAuthenticityRequest.newBuilder().setSignals((SignalSet) null));
  }

  @Test
  public void everyMessageDispatchesItsMethods()
  {
    GeneratedMessageLite[] defaults = {
      EvaluateLocationAuthenticityRequest.DEFAULT_INSTANCE, DeviceInfo.DEFAULT_INSTANCE, SignalSet.DEFAULT_INSTANCE,
      SignalEntry.DEFAULT_INSTANCE, SignalBundle.DEFAULT_INSTANCE, Vector3.DEFAULT_INSTANCE,
      GnssRecord.DEFAULT_INSTANCE, SensorRecord.DEFAULT_INSTANCE
    };
    for (GeneratedMessageLite defaultInstance : defaults) {
      Class type = defaultInstance.getClass();
      // Each default instance is registered in defaultInstanceMap under its own class.
      assertSame(defaultInstance, GeneratedMessageLite.defaultInstanceMap.get(type));
      assertEquals((byte) 1, defaultInstance.a(1));
      assertSame(defaultInstance, ((RawMessageInfo) defaultInstance.a(3)).defaultInstance);
      GeneratedMessageLite instance = (GeneratedMessageLite) defaultInstance.a(4);
      assertNotSame(defaultInstance, instance);
      assertSame(type, instance.getClass());
      GeneratedMessageLite built = newBuilder(defaultInstance).build();
      assertNotSame(defaultInstance, built);
      assertSame(type, built.getClass());
      assertSame(defaultInstance, defaultInstance.a(6));
      // The parser is cached: two calls return the same object, bound to the default instance.
      assertSame(defaultInstance.a(7), defaultInstance.a(7));
      assertSame(defaultInstance, ((DefaultInstanceParser) defaultInstance.a(7)).defaultInstance);
      assertThrows(UnsupportedOperationException.class, () -> defaultInstance.a(8));
    }
  }
}
