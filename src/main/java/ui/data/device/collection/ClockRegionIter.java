/*
 * Iterates clock regions once. Changing the underlying list meanwhile makes next throw
 * ConcurrentModificationException.
 */
package ui.data.device.collection;

import ui.data.common.collection.BaseIter;
import ui.data.device.clock.ClockRegion;

/** An iterator over clock regions. */
public class ClockRegionIter extends BaseIter<ClockRegion>
{
  public ClockRegionIter(Iterable<ClockRegion> items)
  {
    super(items);
  }
}
