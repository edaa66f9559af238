package ui.data.device.io;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** An IO bank of the device. */
public class IOBank extends BaseSelectable
{
  public IOBank(String name)
  {
    // Typed IO_BANK. Its name alone is its key in a Floorplan.
    super(name, RDISelectableType.IO_BANK);
  }
}
