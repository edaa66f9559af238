package ui.data.device.clock;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** A clock region of the device. */
public class ClockRegion extends BaseSelectable
{
  public ClockRegion(String name)
  {
    // Typed CLOCK_REGION. Its name alone is its key in a Floorplan.
    super(name, RDISelectableType.CLOCK_REGION);
  }
}
