package ui.data.netlist;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** A port of the design. */
public class Terminal extends BaseSelectable
{
  public Terminal(String name)
  {
    // Typed TERMINAL. SignalTree resolves it to a signal by name.
    super(name, RDISelectableType.TERMINAL);
  }
}
