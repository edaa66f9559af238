/*
 * Takes the iterator from the items once, at construction, so each BaseIter walks them a single
 * time and cannot restart.
 */
package ui.data.common.collection;

import java.util.Iterator;

/** An iterator over a collection's items. */
public class BaseIter<T>
{
  private final Iterator<T> m_iter;

  public BaseIter(Iterable<T> items)
  {
    m_iter = items.iterator();
  }

  public boolean hasNext()
  {
    return m_iter.hasNext();
  }

  public T next()
  {
    return m_iter.next();
  }
}
