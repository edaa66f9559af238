package ui.data.signal;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** A signal of the design. */
public class Signal extends BaseSelectable
{
  public Signal(String name)
  {
    // Typed SIGNAL. Its name keys it in both SignalTree and Netlist.
    super(name, RDISelectableType.SIGNAL);
  }
}
