package unnamed;

/**
 * The method ids of {@link GeneratedMessageLite#a(int)}.
 */
public final class MethodToInvoke
{
  private MethodToInvoke() {}

  /** A new instance of the message. */
  public static final int d = 4;
  /** A new builder of the message. */
  public static final int e = 5;
}
