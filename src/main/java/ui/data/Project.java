/*
 * Holds one IP manager, made with the project and never replaced.
 */
package ui.data;

import ui.data.coregen.IPMgr;

/** A design project. */
public class Project
{
  private final IPMgr m_ipMgr = new IPMgr();

  public IPMgr getIPMgr()
  {
    return m_ipMgr;
  }
}
