package ui.data.signal;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** A bus of the design. */
public class SignalBus extends BaseSelectable
{
  public SignalBus(String name)
  {
    // Typed SIGNAL_BUS. SignalTree keeps it apart from plain signals.
    super(name, RDISelectableType.SIGNAL_BUS);
  }
}
