/*
 * Bels in insertion order; createIter walks the current contents once.
 */
package ui.data.device.collection;

import java.util.ArrayList;

import ui.data.device.bel.Bel;

/** A group of bels. */
@SuppressWarnings("serial")
public class BelVector extends ArrayList<Bel>
{
  public BelIter createIter()
  {
    return new BelIter(this);
  }
}
