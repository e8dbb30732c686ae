/*
 * Names the ids passed to a that MessageBuilder and SignalRecorder use: 4 for a new instance, 5
 * for a new builder.
 */
package unnamed;

/**
 * The method ids of {@link GeneratedMessageLite#a(int)}.
 */
public final class MethodToInvoke
{
  private MethodToInvoke() {}

  /** A new instance of the message. */
  public static final int NEW_MUTABLE_INSTANCE = 4;
  /** A new builder of the message. */
  public static final int NEW_BUILDER = 5;
}
