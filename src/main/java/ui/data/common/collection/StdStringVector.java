/*
 * Keeps strings in a list. A fresh vector registers itself with ThinWrapper and gets a new
 * pointer. A vector made from a pointer registers nothing and shares the registered vector's list,
 * so additions through either one show in both.
 */
package ui.data.common.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.data.common.ThinWrapper;

/** A native vector of strings. */
public class StdStringVector extends ThinWrapper implements Iterable<String>
{
  private final List<String> m_items;

  public StdStringVector()
  {
    m_items = new ArrayList<>();
  }

  /** Wraps the vector under the pointer, sharing its items. */
  public StdStringVector(long cPtr)
  {
    super(cPtr);
    // The pointer must name a registered StdStringVector. Pointer 0 yields null and then a
    // NullPointerException here, and any other object type gives a ClassCastException.
    m_items = ((StdStringVector) getNativeObject(cPtr)).m_items;
  }

  public int size()
  {
    return m_items.size();
  }

  public String get(int index)
  {
    return m_items.get(index);
  }

  public void add(String item)
  {
    m_items.add(item);
  }

  @Override
  public Iterator<String> iterator()
  {
    return m_items.iterator();
  }

  public String[] toArray()
  {
    return m_items.toArray(new String[0]);
  }
}
