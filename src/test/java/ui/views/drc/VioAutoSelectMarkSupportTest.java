/*
 * Tests that the objects a violation refers to get selected and marked through the project's
 * selection manager, both by direct calls and by choosing a violation in the DRC view's list, and
 * that the two auto options switch from the popup menu. The constructor builds one project whose
 * netlist and floorplan hold the real objects, while the violation's groups hold objects made by
 * name, some with no instance or with no match in the project, so the tests check that these
 * resolve to the objects listed in m_all.
 */
package ui.views.drc;

import static org.junit.Assert.*;
import static ui.views.drc.DRCView.*;
import static ui.views.drc.VioAutoSelectMarkSupport.*;

import java.util.List;

import javax.swing.*;

import org.junit.Test;

import ui.data.*;
import ui.data.ahier.*;
import ui.data.device.bel.Bel;
import ui.data.device.clock.ClockRegion;
import ui.data.device.collection.*;
import ui.data.device.io.IOBank;
import ui.data.device.site.Site;
import ui.data.drc.Vio;
import ui.data.floorplan.Floorplan;
import ui.data.netlist.*;
import ui.data.signal.*;
import ui.views.ProjectTab;

/** The auto-select and auto-mark of violation objects. */
public class VioAutoSelectMarkSupportTest
{
  Signal m_clk = new Signal("clk");
  Site m_s1 = new Site("S1");
  Bel m_b1 = new Bel("B1");
  Vio m_vio = new Vio("V1", "v");
  /**
   * Every object the violation should resolve to, in the order the selection is expected to list
   * them; Terminal "gone" has no counterpart, so nothing here stands for it.
   */
  List<Selectable> m_all;
  ProjectTab m_tab;
  SelectionMgr m_mgr;
  DRCView m_view;

  public VioAutoSelectMarkSupportTest()
  {
    SignalBus bus = new SignalBus("d");
    Inst u1 = new Inst("u1"), u2 = new Inst("u2");
    Site s9 = new Site("S9");
    ClockRegion cr = new ClockRegion("X1");
    IOBank bank = new IOBank("14");
    m_all = List.of(m_clk, bus, u1, u2, m_s1, s9, m_b1, cr, bank);
    Netlist net = new Netlist();
    net.getSignalTree().add(m_clk);
    net.getSignalTree().add(bus);
    List.of(m_clk, bus, new InstTerm("u1/a", u1), new AHBusInstTerm("u2/b", u2)).forEach(net::add);
    Floorplan fp = new Floorplan();
    List.of(m_s1, m_b1).forEach(fp::add);
    m_tab = new ProjectTab(net, fp);
    m_mgr = m_tab.getSelectionMgr();
    m_view = m_tab.getDRCView();
    // A user mark placed before any auto marking; assertMarks expects it to survive both marking
    // and unmarking.
    m_mgr.markObject(m_s1, java.awt.Color.RED, "user");
    // Terminals and instance terminals are given by name only, the instance terminals with a null
    // instance, and "gone" matches nothing in the netlist; the selection is still expected to hold
    // the signal, the bus and the instances u1 and u2.
    group(m_vio.m_elemGroups, new Vio.ElemGroup(), List.of(new Terminal("clk"), new AHBusTerminal("d"),
        new InstTerm("u1/a", null), new AHBusInstTerm("u2/b", null), new Terminal("gone")));
    // new Site("S1") is a separate object from m_s1, yet m_all expects m_s1; s9 is not added to
    // the floorplan but is still expected as it is.
    group(m_vio.m_siteGroups, new SiteVector(), List.of(new Site("S1"), s9));
    group(m_vio.m_belGroups, new BelVector(), List.of(new Bel("B1")));
    group(m_vio.m_clockRegionGroups, new ClockRegionVector(), List.of(cr));
    group(m_vio.m_ioBankGroups, new IOBankVector(), List.of(bank));
  }

  /**
   * Fills a fresh group and appends it to a violation's group list; L ties the group's type, for
   * example SiteVector, to the list it joins.
   */
  private static <T, L extends List<T>> void group(List<L> groups, L group, List<T> items)
  {
    group.addAll(items);
    groups.add(group);
  }

  private void assertMarks(Object source)
  {
    // Every object in m_all must carry exactly this mark source, compared by identity, except
    // m_s1, which must keep its user mark.
    m_all.forEach(s -> assertSame(s == m_s1 ? "user" : source, m_mgr.getMarkSource(s)));
  }

  @Test
  public void menuItemsSwitch() throws Exception
  {
    // The options are set through static methods, so the test fixes them first rather than relying
    // on values left by another test.
    setAutoSelectVioObjects(false);
    setAutoMarkVioObjects(true);
    JPopupMenu popup = new JPopupMenu();
    addAutoSelectMarkMenuItem(popup);
    // The test takes popup components 1 and 2 as the select and mark check items.
    JMenuItem select = (JMenuItem) popup.getComponent(1), mark = (JMenuItem) popup.getComponent(2);
    assertFalse(select.isSelected());
    assertTrue(mark.isSelected());
    // Clicks run on the event thread; each toggles its option, so both are expected to flip.
    SwingUtilities.invokeAndWait(() -> { select.doClick(0); mark.doClick(0); });
    assertTrue(isAutoSelectVioObjects());
    assertFalse(isAutoMarkVioObjects());
  }

  @Test
  public void selectMarkAndUndo()
  {
    // The first call leaves every object of m_all selected in that order and marked with the view
    // as source; the second, with the flags reversed, is expected to clear the selection and every
    // auto mark.
    selectMarkVioObjects(m_tab, m_vio, m_view, true, false, true, false);
    assertEquals(m_all, m_mgr.getSelection());
    assertMarks(m_view);
    selectMarkVioObjects(m_tab, m_vio, m_view, false, true, false, true);
    assertTrue(m_mgr.getSelection().isEmpty());
    assertMarks(null);
  }

  @Test
  public void chosenVioDrives() throws Exception
  {
    setAutoSelectVioObjects(true);
    setAutoMarkVioObjects(true);
    Vio other = new Vio("V2", "b");
    // The second violation holds m_b1 itself, so choosing it should leave only that bel selected.
    group(other.m_belGroups, new BelVector(), List.of(m_b1));
    // The violation list is taken as the view of the scroll pane that is the DRC view's first
    // component.
    JList<?> list = (JList<?>) ((JScrollPane) m_view.getComponent(0)).getViewport().getView();
    // Setting the list and choosing a row run on the event thread; with both options on, choosing
    // V1 alone is expected to mark all its objects.
    SwingUtilities.invokeAndWait(() -> { m_view.setVios(List.of(m_vio, other)); list.setSelectedIndex(0); });
    assertMarks(m_view);
    SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(1));
    // Choosing V2 replaces the earlier selection and removes V1's marks, as clk's null source
    // shows.
    assertEquals(List.of(m_b1), m_mgr.getSelection());
    assertNull(m_mgr.getMarkSource(m_clk));
  }
}
