/*
 * Wraps a backing list as a repeated field and forwards reads and writes to it. add and remove
 * bump modCount so that AbstractList's iterators notice the change; set leaves it alone because
 * the size stays. mutableCopyWithCapacity gives a copy backed by a fresh ArrayList.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The list of a message's repeated field.
 */
public class ProtobufList extends AbstractList
{
  private final List elements;

  ProtobufList(List elements)
  {
    this.elements = elements;
  }

  /** Whether the list may be changed. */
  public boolean isModifiable()
  {
    return true;
  }

  /** A changeable copy of the list with room for {@code capacity} elements. */
  public final ProtobufList mutableCopyWithCapacity(int capacity)
  {
    // Capacity is never below the size: asking for 0 on a 3-element list still gives 3.
    ArrayList copy = new ArrayList(Math.max(capacity, size()));
    copy.addAll(elements);
    return new ProtobufList(copy);
  }

  @Override
  public final Object get(int index)
  {
    return elements.get(index);
  }

  @Override
  public final int size()
  {
    return elements.size();
  }

  @Override
  public final Object set(int index, Object element)
  {
    return elements.set(index, element);
  }

  @Override
  public final void add(int index, Object element)
  {
    elements.add(index, element);
    modCount++;
  }

  @Override
  public final Object remove(int index)
  {
    modCount++;
    return elements.remove(index);
  }
}
