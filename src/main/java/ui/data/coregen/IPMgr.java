package ui.data.coregen;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.ThinWrapper;
import ui.data.common.collection.StringVector;

/** The IPs of a project, in order. */
public class IPMgr extends ThinWrapper
{
  private final List<IPInst> m_ipInsts = new ArrayList<>();

  /**
   * No duplicate check: the same instance or name can be added twice.
   */
  public void addIPInst(IPInst ipInst)
  {
    m_ipInsts.add(ipInst);
  }

  public List<IPInst> getIPInsts()
  {
    return m_ipInsts;
  }

  /** @return a copy of the IP, not added here */
  public IPInst copyIPAsTmp(IPInst ipInst, StringVector errors)
  {
    // The copy has its own parameter map and customizer, so editing it leaves the original alone.
    // errors is never written here.
    return new IPInst(ipInst.getName(), ipInst.getParams());
  }
}
