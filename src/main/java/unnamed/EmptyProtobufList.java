/*
 * One shared empty list whose isModifiable is false, so MessageBuilder's copyOnWrite shares it
 * instead of copying it.
 */
package unnamed;

import java.util.Collections;

/**
 * The shared empty list, which may not be changed.
 */
public final class EmptyProtobufList extends ProtobufList
{
  public static final EmptyProtobufList INSTANCE = new EmptyProtobufList();

  private EmptyProtobufList()
  {
    super(Collections.emptyList());
  }

  @Override
  public boolean isModifiable()
  {
    return false;
  }
}
