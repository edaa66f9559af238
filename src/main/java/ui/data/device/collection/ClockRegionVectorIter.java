package ui.data.device.collection;

import ui.data.common.collection.BaseIter;

/** An iterator over groups of clock regions. */
public class ClockRegionVectorIter extends BaseIter<ClockRegionVector>
{
  public ClockRegionVectorIter(Iterable<ClockRegionVector> items)
  {
    // Fixes the item type so a vio's region groups come without casts.
    super(items);
  }
}
