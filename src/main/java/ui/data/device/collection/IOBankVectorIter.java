package ui.data.device.collection;

import ui.data.common.collection.BaseIter;

/** An iterator over groups of IO banks. */
public class IOBankVectorIter extends BaseIter<IOBankVector>
{
  public IOBankVectorIter(Iterable<IOBankVector> items)
  {
    // Fixes the item type so a vio's bank groups come without casts.
    super(items);
  }
}
