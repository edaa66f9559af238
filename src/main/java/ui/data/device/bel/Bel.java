package ui.data.device.bel;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** A basic element of the device. */
public class Bel extends BaseSelectable
{
  public Bel(String name)
  {
    // Typed BEL. Its name alone is its key in a Floorplan.
    super(name, RDISelectableType.BEL);
  }
}
