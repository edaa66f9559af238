package ui.data.ahier;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** A bus port of the design. */
public class AHBusTerminal extends BaseSelectable
{
  public AHBusTerminal(String name)
  {
    // Bus ports are typed BUS_TERMINAL, which keeps them apart from TERMINAL ports.
    super(name, RDISelectableType.BUS_TERMINAL);
  }
}
