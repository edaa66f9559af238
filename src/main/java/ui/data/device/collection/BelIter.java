/*
 * Iterates bels once, in the order its iterable yields them.
 */
package ui.data.device.collection;

import ui.data.common.collection.BaseIter;
import ui.data.device.bel.Bel;

/** An iterator over bels. */
public class BelIter extends BaseIter<Bel>
{
  public BelIter(Iterable<Bel> items)
  {
    super(items);
  }
}
