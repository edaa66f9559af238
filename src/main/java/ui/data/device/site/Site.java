package ui.data.device.site;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** A site of the device. */
public class Site extends BaseSelectable
{
  public Site(String name)
  {
    // Typed SITE. Its name alone is its key in a Floorplan.
    super(name, RDISelectableType.SITE);
  }
}
