/*
 * A bus pin typed BUS_PIN that keeps the instance it was given, which getInstanceAH returns.
 */
package ui.data.ahier;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;
import ui.data.netlist.Inst;

/** A bus pin of an instance. */
public class AHBusInstTerm extends BaseSelectable
{
  private final Inst m_inst;

  public AHBusInstTerm(String name, Inst inst)
  {
    super(name, RDISelectableType.BUS_PIN);
    m_inst = inst;
  }

  public Inst getInstanceAH()
  {
    return m_inst;
  }
}
