/*
 * Selects, deselects, marks or unmarks every object that a DRC violation refers to, and builds
 * popup-menu toggles for the auto-select and auto-mark settings held by DRCView.
 * selectMarkVioObjects hands the same flags to five private helpers, one per object kind:
 * elements, sites, bels, clock regions and IO banks. Each helper walks the violation's groups of
 * that kind, then each object in a group, and applies the four flags one after another. All
 * helpers work through the tab's SelectionMgr, and through DRCView to tell which markers are
 * sticky.
 */
package ui.views.drc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.SelectionMgr;
import ui.data.ahier.AHBusInstTerm;
import ui.data.ahier.AHBusTerminal;
import ui.data.device.bel.Bel;
import ui.data.device.clock.ClockRegion;
import ui.data.device.collection.BelIter;
import ui.data.device.collection.BelVector;
import ui.data.device.collection.BelVectorIter;
import ui.data.device.collection.ClockRegionIter;
import ui.data.device.collection.ClockRegionVector;
import ui.data.device.collection.ClockRegionVectorIter;
import ui.data.device.collection.IOBankIter;
import ui.data.device.collection.IOBankVector;
import ui.data.device.collection.IOBankVectorIter;
import ui.data.device.collection.SiteIter;
import ui.data.device.collection.SiteVector;
import ui.data.device.collection.SiteVectorIter;
import ui.data.device.io.IOBank;
import ui.data.device.site.Site;
import ui.data.drc.Vio;
import ui.data.netlist.InstTerm;
import ui.data.netlist.Terminal;
import ui.data.signal.Signal;
import ui.data.signal.SignalBus;
import ui.frmwork.UserPreferences;
import ui.menu.HCheckBoxMenuItem;
import ui.resource.PAResourceTtoZ;
import ui.views.ProjectTab;

/*
 * Utility class to support Auto Select & Auto Mark of violation objects
 */
public class VioAutoSelectMarkSupport 
{
  /**
   * Add Auto-Select & Auto-Mark Menu Item.
   * @param popup The popup menu to add the items to
   */
  public static void addAutoSelectMarkMenuItem(JPopupMenu popup)
  {
    // The separator sets the two toggles apart from any items already in the popup.
    popup.addSeparator();
    
    //---- Auto-Select Menu Item ----
    HCheckBoxMenuItem item = new HCheckBoxMenuItem(
        DRCView.getAutoSelectString(),
        PAResourceTtoZ.VioAutoSelectMarkSupport_AUTO_SELECT_OBJECTS);
    // The check state is read from DRCView's current setting, so a newly built menu shows the
    // setting as it stands.
    item.setSelected(DRCView.isAutoSelectVioObjects());
    item.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        Object src = e.getSource();
        // The new check state of the clicked item is written back to DRCView, and it then governs
        // later automatic selection of violation objects.
        if (src instanceof HCheckBoxMenuItem)
        {
          DRCView.setAutoSelectVioObjects(((HCheckBoxMenuItem) src).isSelected());
        }
      }
    });
    popup.add(item);
    
    //---- Auto-Mark Menu Item ----
    item = new HCheckBoxMenuItem(
        DRCView.getAutoMarkString(),
        PAResourceTtoZ.VioAutoSelectMarkSupport_AUTO_MARK_OBJECTS);    
    // The auto-mark toggle is built the same way as the auto-select one, but it reads and writes
    // DRCView's mark setting.
    item.setSelected(DRCView.isAutoMarkVioObjects());
    item.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        Object src = e.getSource();
        if (src instanceof JCheckBoxMenuItem)
        {
          DRCView.setAutoMarkVioObjects(((JCheckBoxMenuItem) src).isSelected());
        }
      }
    });
    popup.add(item);
  }
  
  /**
   * Selects/Deselects/Marks/Unmarks a violation's elements, sites, bels, clock regions, and IO banks.
   * @param projTab The project layout tab to use for selection/marking.
   * @param vio The violation.
   * @param source The source that requested the selection.
   * @param select Select the objects in the violation
   * @param deselect Deselect the objects in the violation
   * @param mark Mark the objects in the violation
   * @param unmark Unmark the objects in the violation that are not sticky markers
   */
  public static void selectMarkVioObjects(ProjectTab projTab, Vio vio, Object source, 
      boolean select, boolean deselect, boolean mark, boolean unmark)
  {
    // Each helper receives the same flags, and the calls do not depend on one another's results.
    // An object kind for which the violation has no group iterator is skipped by that helper's
    // loop.
    selectMarkElements(projTab, vio, source, select, deselect, mark, unmark);
    selectMarkSites(projTab, vio, source, select, deselect, mark, unmark);
    selectMarkBels(projTab, vio, source, select, deselect, mark, unmark);
    selectMarkClockRegions(projTab, vio, source, select, deselect, mark, unmark);
    selectMarkIOBanks(projTab, vio, source, select, deselect, mark, unmark);
  }
  
  private static void selectMarkElements(ProjectTab projTab, Vio vio, Object source,
      boolean select, boolean deselect, boolean mark, boolean unmark)
  {
    // With no project tab there is no selection manager to act on, so element handling is skipped.
    if (projTab == null) return;
    SelectionMgr selection = projTab.getSelectionMgr();
    DRCView drcView = projTab.getDRCView();
    
    // The group iterator can be null, which the loop condition treats as having no groups.
    Vio.ElemGroupIter elemGroupIter = vio.createElemGroupIter();
    while (elemGroupIter != null && elemGroupIter.hasNext())
    {
      Vio.ElemGroup elemGroup = elemGroupIter.next();
      Vio.ElemIter elemItr = elemGroup.createIter();
      while (elemItr.hasNext()) // For each element within the element group
      {
        Selectable sb = elemItr.next();
        // A terminal is swapped for its port in the netlist's signal tree. When no port is found,
        // the terminal itself goes on to the lookup below.
        if (sb instanceof Terminal)
        {
          Signal port = projTab.getNetlist().getSignalTree().getSignal((Terminal) sb);
          if (port != null)
          {
            sb = port;  // Remap terminal to corresponding port in the SignalTree
          }
        }
        else if (sb instanceof AHBusTerminal)
        {
          // Bus terminals are matched to a signal-tree bus by name alone. If no bus has that name,
          // the original object is kept.
          SignalBus sigBus = projTab.getNetlist().getSignalTree().getBus(sb.getName());
          if (sigBus != null)
          {
            sb = sigBus;
          }
        }
        
        // find one true selectable
        sb = projTab.getOneTrueSelectable(sb);
        // Elements that have no one-true selectable are skipped, so none of the four operations
        // reaches them.
        if (sb == null)
        {
          continue;
        }
        // The type is read once, before any remapping. An INST_TERM that is replaced by its
        // instance is therefore not tested again as a BUS_PIN, since both checks compare the
        // original type.
        SelectableType sbType = sb.getObjectType();
        // If it is a "pin", then select the associated instance
        if (sbType == RDISelectableType.INST_TERM)
        {
          sb = ((InstTerm)sb).getInstance();
        }
        if (sbType == RDISelectableType.BUS_PIN)
        {
          sb = ((AHBusInstTerm)sb).getInstanceAH();
        }
        
        // The flags are applied independently and in a fixed order. If both select and deselect
        // are true, the object is added and then removed in the same pass.
        if (select)
        {
          selection.add(sb, source);
        }
        if (deselect)
        {
          selection.remove(sb, source);
        }
        if (mark)
        {
          // The mark colour is the MARK_DEFAULT general colour from user preferences, fetched
          // again for each object.
          selection.markObject(sb, UserPreferences.sharedInstance().getGeneralColor(UserPreferences.Type.MARK_DEFAULT), source);
        }
        // Objects that DRCView reports as sticky markers keep their mark even when unmark is
        // requested.
        if (unmark && !drcView.isStickyMarker(sb))
        {
          selection.unmarkObject(sb, source);
        }
      }  // while (elemItr.hasNext())
    }  // while (elemGroupIter!=null && elemGroupIter.hasNext())
  }
  
  private static void selectMarkSites(ProjectTab projTab, Vio vio, Object source,
      boolean select, boolean deselect, boolean mark, boolean unmark)
  {
    SelectionMgr selection = projTab.getSelectionMgr();
    DRCView drcView = projTab.getDRCView();
    
    SiteVectorIter siteVectorIter = vio.createSiteGroupIter();
    while (siteVectorIter != null && siteVectorIter.hasNext())
    {
      SiteVector siteVector = siteVectorIter.next();
      SiteIter siteItr = siteVector.createIter();
      while (siteItr.hasNext()) // For each site within the site group
      {
        Site site = siteItr.next();
        // Unlike elements, a site with no one-true counterpart in the floorplan is not skipped.
        // The original site is used instead.
        Site oneTrue = (Site) projTab.getFloorplan().getOneTrueSelectable(site);
        if (oneTrue != null) 
        {
          site = oneTrue;
        }
        
        if (select)
        {
          selection.add(site, source);
        }
        if (deselect)
        {
          selection.remove(site, source);
        }
        if (mark)
        {
          selection.markObject(site, UserPreferences.sharedInstance().getGeneralColor(UserPreferences.Type.MARK_DEFAULT), source);
        }
        // As with elements, sticky markers are left marked.
        if (unmark && !drcView.isStickyMarker(site))
        {
          selection.unmarkObject(site, source);
        }
      }  // while (siteItr.hasNext())
    }  // while (siteVectorIter!=null && siteVectorIter.hasNext())
  }
  
  private static void selectMarkBels(ProjectTab projTab, Vio vio, Object source,
      boolean select, boolean deselect, boolean mark, boolean unmark)
  {
    SelectionMgr selection = projTab.getSelectionMgr();
    DRCView drcView = projTab.getDRCView();
    
    BelVectorIter belVectorIter = vio.createBelGroupIter();
    while (belVectorIter != null && belVectorIter.hasNext())
    {
      BelVector belVector = belVectorIter.next();
      BelIter belItr = belVector.createIter();
      while (belItr.hasNext()) // For each Bel within the bels group
      {
        Bel bel = belItr.next();
        // Bels are resolved through the floorplan in the same way as sites. If the lookup returns
        // null, the bel from the violation is used.
        Bel oneTrue = (Bel) projTab.getFloorplan().getOneTrueSelectable(bel);
        if (oneTrue != null) 
        {
          bel = oneTrue;
        }
        
        if (select)
        {
          selection.add(bel, source);
        }
        if (deselect)
        {
          selection.remove(bel, source);
        }
        if (mark)
        {
          selection.markObject(bel, UserPreferences.sharedInstance().getGeneralColor(UserPreferences.Type.MARK_DEFAULT), source);
        }
        if (unmark && !drcView.isStickyMarker(bel))
        {
          selection.unmarkObject(bel, source);
        }
      }  // while (belItr.hasNext())
    }  // while (belVectorIter!=null && belVectorIter.hasNext())
  }
  
  private static void selectMarkClockRegions(ProjectTab projTab, Vio vio, Object source,
      boolean select, boolean deselect, boolean mark, boolean unmark)
  {
    SelectionMgr selection = projTab.getSelectionMgr();
    DRCView drcView = projTab.getDRCView();
    
    ClockRegionVectorIter crVectorItr = vio.createClockRegionGroupIter();
    while (crVectorItr != null && crVectorItr.hasNext())
    {
      ClockRegionVector crVector = crVectorItr.next();
      ClockRegionIter crItr = crVector.createIter();
      while (crItr.hasNext()) // For each clock region within the clock region group
      {
        ClockRegion cr = crItr.next();
        // Clock regions follow the same rule: use the floorplan's one-true object when there is
        // one, otherwise use the region as given.
        ClockRegion oneTrue = (ClockRegion) projTab.getFloorplan().getOneTrueSelectable(cr);
        if (oneTrue != null)
        {
          cr = oneTrue;
        }
        
        if (select)
        {
          selection.add(cr, source);
        }
        if (deselect)
        {
          selection.remove(cr, source);
        }
        if (mark)
        {
          selection.markObject(cr, UserPreferences.sharedInstance().getGeneralColor(UserPreferences.Type.MARK_DEFAULT), source);
        }
        if (unmark && !drcView.isStickyMarker(cr))
        {
          selection.unmarkObject(cr, source);
        }
      }  // while (crItr.hasNext())
    }  // while (crVectorItr!=null && crVectorItr.hasNext())
  }
  
  private static void selectMarkIOBanks(ProjectTab projTab, Vio vio, Object source,
      boolean select, boolean deselect, boolean mark, boolean unmark)
  {
    SelectionMgr selection = projTab.getSelectionMgr();
    DRCView drcView = projTab.getDRCView();
    
    // The IO bank group iterator may also be null, and then no banks are processed.
    IOBankVectorIter iobVectorItr = vio.createIOBankGroupIter();
    while (iobVectorItr != null && iobVectorItr.hasNext())
    {
      IOBankVector iobVector = iobVectorItr.next();
      IOBankIter iobItr = iobVector.createIter();
      while (iobItr.hasNext()) // For each IOBank within the IOBank group
      {
        // IO banks are passed to the selection manager exactly as the violation supplies them,
        // with no one-true lookup.
        IOBank bank = iobItr.next();
        
        if (select)
        {
          selection.add(bank, source);
        }
        if (deselect)
        {
          selection.remove(bank, source);
        }
        if (mark)
        {
          selection.markObject(bank, UserPreferences.sharedInstance().getGeneralColor(UserPreferences.Type.MARK_DEFAULT), source);
        }
        // Unmarking a bank also spares sticky markers, which matches the other object kinds.
        if (unmark && !drcView.isStickyMarker(bank))
        {
          selection.unmarkObject(bank, source);
        }
      }  // while (iobItr.hasNext())
    }  // while (iobVectorItr!=null && iobVectorItr.hasNext())
  }
}
