package ui.data.device.collection;

import ui.data.common.collection.BaseIter;

/** An iterator over groups of bels. */
public class BelVectorIter extends BaseIter<BelVector>
{
  public BelVectorIter(Iterable<BelVector> items)
  {
    // Fixes the item type so a vio's bel groups come without casts.
    super(items);
  }
}
