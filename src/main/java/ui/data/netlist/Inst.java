package ui.data.netlist;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** An instance of the design. */
public class Inst extends BaseSelectable
{
  public Inst(String name)
  {
    // Typed INST. Pins refer to it directly, not by name.
    super(name, RDISelectableType.INST);
  }
}
