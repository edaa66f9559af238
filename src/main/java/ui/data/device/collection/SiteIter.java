/*
 * Iterates sites once, in the order its iterable yields them.
 */
package ui.data.device.collection;

import ui.data.common.collection.BaseIter;
import ui.data.device.site.Site;

/** An iterator over sites. */
public class SiteIter extends BaseIter<Site>
{
  public SiteIter(Iterable<Site> items)
  {
    super(items);
  }
}
