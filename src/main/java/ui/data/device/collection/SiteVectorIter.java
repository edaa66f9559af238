package ui.data.device.collection;

import ui.data.common.collection.BaseIter;

/** An iterator over groups of sites. */
public class SiteVectorIter extends BaseIter<SiteVector>
{
  public SiteVectorIter(Iterable<SiteVector> items)
  {
    // Fixes the item type so a vio's site groups come without casts.
    super(items);
  }
}
