/*
 * Its one method returns the message built so far.
 */
package unnamed;

/**
 * A builder that builds a message.
 */
public interface MessageBuilderBase
{
  GeneratedMessageLite build();
}
