package ui.data.device.collection;

import ui.data.common.collection.BaseIter;
import ui.data.device.io.IOBank;

/** An iterator over IO banks. */
public class IOBankIter extends BaseIter<IOBank>
{
  public IOBankIter(Iterable<IOBank> items)
  {
    // Fixes the item type so callers get IO banks without casts.
    super(items);
  }
}
