/*
 * Sites in insertion order; createIter walks the current contents once.
 */
package ui.data.device.collection;

import java.util.ArrayList;

import ui.data.device.site.Site;

/** A group of sites. */
@SuppressWarnings("serial")
public class SiteVector extends ArrayList<Site>
{
  public SiteIter createIter()
  {
    return new SiteIter(this);
  }
}
