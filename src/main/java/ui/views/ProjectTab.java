package ui.views;

import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.floorplan.Floorplan;
import ui.data.netlist.Netlist;
import ui.views.drc.DRCView;

/** The tab of a design on its device, showing its violations. */
@SuppressWarnings("serial")
public class ProjectTab extends BaseTab
{
  private final Netlist m_netlist;
  private final Floorplan m_floorplan;
  private final SelectionMgr m_selectionMgr = new SelectionMgr();
  private final DRCView m_drcView;

  public ProjectTab(Netlist netlist, Floorplan floorplan)
  {
    m_netlist = netlist;
    m_floorplan = floorplan;
    // The view is built last, once the other fields are set, because it is handed this tab.
    m_drcView = new DRCView(this);
    add(m_drcView);
  }

  public SelectionMgr getSelectionMgr()
  {
    return m_selectionMgr;
  }

  public DRCView getDRCView()
  {
    return m_drcView;
  }

  public Netlist getNetlist()
  {
    return m_netlist;
  }

  public Floorplan getFloorplan()
  {
    return m_floorplan;
  }

  /** @return the netlist's object of that name, or null */
  public Selectable getOneTrueSelectable(Selectable object)
  {
    // The match is by name only, so any object with that name maps to the netlist's own instance.
    // The object must not be null.
    return m_netlist.get(object.getName());
  }
}
