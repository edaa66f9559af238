/*
 * A pin typed INST_TERM. Its name is a plain string; the only link to its instance is m_inst.
 */
package ui.data.netlist;

import ui.data.BaseSelectable;
import ui.data.RDISelectableType;

/** A pin of an instance. */
public class InstTerm extends BaseSelectable
{
  private final Inst m_inst;

  public InstTerm(String name, Inst inst)
  {
    super(name, RDISelectableType.INST_TERM);
    m_inst = inst;
  }

  public Inst getInstance()
  {
    return m_inst;
  }
}
