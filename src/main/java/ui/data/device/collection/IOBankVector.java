/*
 * IO banks in insertion order; createIter walks the current contents once.
 */
package ui.data.device.collection;

import java.util.ArrayList;

import ui.data.device.io.IOBank;

/** A group of IO banks. */
@SuppressWarnings("serial")
public class IOBankVector extends ArrayList<IOBank>
{
  public IOBankIter createIter()
  {
    return new IOBankIter(this);
  }
}
