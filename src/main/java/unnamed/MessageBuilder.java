/*
 * Builds a message by writing into its own mutable instance, made by the default instance's method
 * id 4. build marks that instance as handed out and returns it without copying it; copyOnWrite
 * then gives the builder a fresh copy before the next change, so the built message keeps its
 * fields. The package constructors differ only in their ignored parameter types, and each one
 * picks a single message's default instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builds a message. A built message never changes: the next change works on a copy.
 */
public class MessageBuilder implements MessageBuilderBase, MessageOrBuilder
{
  protected GeneratedMessageLite instance;
  private boolean isBuilt;

  protected MessageBuilder(GeneratedMessageLite defaultInstance)
  {
    this.instance = (GeneratedMessageLite) defaultInstance.a(MethodToInvoke.NEW_MUTABLE_INSTANCE);
  }

  /** A builder of DeviceInfo. */
  MessageBuilder(byte unused)
  {
    this(DeviceInfo.DEFAULT_INSTANCE);
  }

  /** A builder of SignalEntry. */
  MessageBuilder(byte unused, char unused2)
  {
    this(SignalEntry.DEFAULT_INSTANCE);
  }

  /** A builder of SignalSet. */
  MessageBuilder(byte unused, short unused2)
  {
    this(SignalSet.DEFAULT_INSTANCE);
  }

  /** A builder of Vector3. */
  MessageBuilder(byte unused, int unused2)
  {
    this(Vector3.DEFAULT_INSTANCE);
  }

  /** A builder of SignalBundle. */
  MessageBuilder(byte unused, byte unused2)
  {
    this(SignalBundle.DEFAULT_INSTANCE);
  }

  /** A builder of GnssRecord. */
  MessageBuilder(byte unused, long unused2)
  {
    this(GnssRecord.DEFAULT_INSTANCE);
  }

  /** A builder of SensorRecord. */
  MessageBuilder(byte unused, float unused2)
  {
    this(SensorRecord.DEFAULT_INSTANCE);
  }

  /** Makes the built message this builder's own again, as a copy, before a change. */
  protected final void copyOnWrite()
  {
    if (!isBuilt) {
      return;
    }
    GeneratedMessageLite copy = (GeneratedMessageLite) instance.a(MethodToInvoke.NEW_MUTABLE_INSTANCE);
    try {
      // Copies every non-static field by reflection: nested messages and unmodifiable lists are
      // shared, and modifiable lists are copied. A list of 3 entries gets a fresh list of capacity
      // 3, so adding a fourth leaves the built message's list at 3.
      for (Field field : instance.getClass().getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          Object value = field.get(instance);
          if (value instanceof ProtobufList && ((ProtobufList) value).isModifiable()) {
            value = ((ProtobufList) value).mutableCopyWithCapacity(((ProtobufList) value).size());
          }
          field.set(copy, value);
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    instance = copy;
    isBuilt = false;
  }

  @Override
  public final GeneratedMessageLite build()
  {
    isBuilt = true;
    return instance;
  }
}
