/*
 * Runs one of three Swing scenarios, chosen by the first argument. gt builds a project with three
 * IPs and opens the GT settings import dialog for the IP whose GT_SETTINGS is empty, then prints
 * that value. drc builds a small netlist, a floorplan and three violations, shows them in a
 * project tab and prints the selection and marks after every selection change. wave loads a
 * waveform file into a simulation tab that has a menu of waveform commands. drc and wave both open
 * their window through show, so closing that window ends the program.
 */
import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.data.Project;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.ahier.AHBusInstTerm;
import ui.data.ahier.AHBusTerminal;
import ui.data.coregen.IPInst;
import ui.data.coregen.xpegua.ipwidgets.gt_settings.ImportGTSettingsDialog;
import ui.data.device.bel.Bel;
import ui.data.device.clock.ClockRegion;
import ui.data.device.collection.BelVector;
import ui.data.device.collection.ClockRegionVector;
import ui.data.device.collection.IOBankVector;
import ui.data.device.collection.SiteVector;
import ui.data.device.io.IOBank;
import ui.data.device.site.Site;
import ui.data.drc.Vio;
import ui.data.floorplan.Floorplan;
import ui.data.netlist.Inst;
import ui.data.netlist.InstTerm;
import ui.data.netlist.Netlist;
import ui.data.netlist.Terminal;
import ui.data.signal.Signal;
import ui.data.signal.SignalBus;
import ui.dlg.core.CustomizeCoreDialog;
import ui.frmwork.cmd.RDICommands;
import ui.toplevel.MainDockableBarHolder;
import ui.views.ProjectTab;
import ui.views.simulation.SimulationTab;
import ui.views.waveform.WaveformExecutive;
import ui.views.waveform.WaveformView;

/** Does the host program's part: `gt`, `drc` or `wave FILE`. */
public class Example
{
  public static void main(String[] args)
  {
    // All the building below happens on the event dispatch thread, where Swing components must be
    // made.
    SwingUtilities.invokeLater(() ->
    {
      // With no arguments the switch sees the empty string, which falls to the usage message.
      switch (args.length > 0 ? args[0] : "")
      {
        case "gt" -> gt();
        case "drc" -> drc();
        // A missing file name is passed on as the empty string.
        case "wave" -> wave(args.length > 1 ? args[1] : "");
        default -> System.err.println("usage: Example gt | drc | wave FILE");
      }
    });
  }

  private static void gt()
  {
    Project project = new Project();
    // LinkedHashMap keeps the two settings in insertion order.
    Map<String, String> params = new LinkedHashMap<>();
    params.put("GT_SETTINGS", "LINE_RATE 10.3125 REFCLK 156.25");
    params.put("RX_GT_SETTINGS", "LINE_RATE 25.78125 REFCLK 322.265625");
    project.getIPMgr().addIPInst(new IPInst("gt_core_0", params));
    // Map.of gives an immutable map, but IPInst copies it into its own LinkedHashMap, so the
    // customizer can later put a new value.
    IPInst ip = new IPInst("gt_core_1", Map.of("GT_SETTINGS", ""));
    project.getIPMgr().addIPInst(ip);
    project.getIPMgr().addIPInst(new IPInst("clk_wiz_0", Map.of("CLKOUT1_FREQ", "100")));
    new CustomizeCoreDialog(null, project, ip);
    // The widget binds GT_SETTINGS, and the customizer is this IP's HACGCJModel, whose
    // setParamValue writes straight into the IP's params.
    new ImportGTSettingsDialog(null, ip.getCustomizer(), new HACGCGuiCustomWidget("GT_SETTINGS")).setVisible(true);
    // GT_SETTINGS starts empty, so the printed value shows what the dialog stored.
    System.out.println("GT_SETTINGS = " + ip.getParams().get("GT_SETTINGS"));
    // Exits explicitly, because this scenario opens no frame with EXIT_ON_CLOSE.
    System.exit(0);
  }

  private static void drc()
  {
    Netlist netlist = new Netlist();
    Inst u1 = new Inst("u1");
    Inst u2 = new Inst("u2");
    Signal clk = new Signal("clk");
    SignalBus data = new SignalBus("data");
    netlist.getSignalTree().add(clk);
    netlist.getSignalTree().add(data);
    // Netlist keys objects by name, so clk, data, u1/D and u2/Q become reachable by name; the
    // instances u1 and u2 themselves are not added.
    List.of(clk, data, new InstTerm("u1/D", u1), new AHBusInstTerm("u2/Q", u2)).forEach(netlist::add);
    Floorplan floorplan = new Floorplan();
    Site site = new Site("SLICE_X0Y0");
    // Never added to the floorplan, so a name lookup of SLICE_X9Y9 there returns null.
    Site missingSite = new Site("SLICE_X9Y9");
    IOBank bank = new IOBank("34");
    List<Selectable> device = List.of(site, new Site("SLICE_X1Y0"), new Bel("SLICE_X0Y0/AFF"), new ClockRegion("X0Y0"));
    device.forEach(floorplan::add);

    Vio timing = new Vio("TIMING-1", "clock clk reaches pin u1/D in SLICE_X0Y0");
    // The groups hold new objects that share names with the netlist and floorplan ones.
    // BaseSelectable keeps Object's equality, so these objects match the originals only through
    // name lookups.
    timing.m_elemGroups.add(elems(new Terminal("clk"), new InstTerm("u1/D", u1)));
    timing.m_siteGroups.add(new SiteVector());
    timing.m_siteGroups.get(0).add(new Site("SLICE_X0Y0"));
    Vio place = new Vio("PLACE-2", "bus data and pin u2/Q placed off the device");
    place.m_elemGroups.add(elems(new AHBusTerminal("data"), new AHBusInstTerm("u2/Q", u2)));
    place.m_siteGroups.add(new SiteVector());
    place.m_siteGroups.get(0).addAll(List.of(new Site("SLICE_X1Y0"), missingSite));
    place.m_belGroups.add(new BelVector());
    place.m_belGroups.get(0).add(new Bel("SLICE_X0Y0/AFF"));
    place.m_clockRegionGroups.add(new ClockRegionVector());
    place.m_clockRegionGroups.get(0).add(new ClockRegion("X0Y0"));
    Vio io = new Vio("IO-3", "bank 34 drives port clk");
    io.m_elemGroups.add(elems(new Terminal("clk")));
    io.m_ioBankGroups.add(new IOBankVector());
    io.m_ioBankGroups.get(0).add(bank);

    ProjectTab tab = new ProjectTab(netlist, floorplan);
    SelectionMgr selection = tab.getSelectionMgr();
    // markObject keeps the first source of a mark, so SLICE_X0Y0 stays marked by user even if the
    // DRC view marks it later.
    selection.markObject(site, Color.CYAN, "user");
    // The watched objects are the design objects, the unplaced site, the bank and every floorplan
    // object.
    List<Selectable> objects = new ArrayList<>(List.of(clk, data, u1, u2, missingSite, bank));
    objects.addAll(device);
    selection.addChangeListener(e ->
    {
      StringBuilder marks = new StringBuilder();
      for (Selectable object : objects)
      {
        // A null source means the object is not marked.
        Object source = selection.getMarkSource(object);
        if (source != null)
        {
          // Marks made by the DRC view print as the bare name; any other source is appended in
          // brackets, for example SLICE_X0Y0 (user).
          marks.append(' ').append(object).append(source == tab.getDRCView() ? "" : " (" + source + ")");
        }
      }
      System.out.println("selection " + selection.getSelection() + ", marks:" + marks);
    });
    // The listener is added before the violations are set, so every change from here on is
    // printed.
    tab.getDRCView().setVios(List.of(timing, place, io));
    show(new MainDockableBarHolder("Violations"), tab);
  }

  /**
   * Builds a group that holds the objects in argument order.
   */
  private static Vio.ElemGroup elems(Selectable... objects)
  {
    Vio.ElemGroup group = new Vio.ElemGroup();
    group.addAll(List.of(objects));
    return group;
  }

  private static void wave(String fileName)
  {
    SimulationTab tab = new SimulationTab();
    try
    {
      // An IOException from reading the file exits with status 1 before any frame opens.
      tab.add(new WaveformView(tab, new WaveformExecutive(new File(fileName))));
    }
    catch (IOException e)
    {
      System.err.println(e);
      System.exit(1);
    }
    MainDockableBarHolder frame = new MainDockableBarHolder("Waveform - " + fileName);
    JMenu menu = new JMenu("Waveform");
    // The insertion order sets the menu order, and the map also leads from an item's text back to
    // its command.
    Map<String, RDICommands> commands = new LinkedHashMap<>();
    commands.put("Save Waveform Configuration", RDICommands.WAVEFORM_SAVE_CONFIGURATION);
    commands.put("Save Waveform Configuration As...", RDICommands.WAVEFORM_SAVE_CONFIGURATION_AS);
    commands.put("Rename Object", RDICommands.WAVEFORM_RENAME_OBJECT);
    commands.put("Undo", RDICommands.UNDO);
    commands.put("Redo", RDICommands.REDO);
    // The command is looked up in the tab at click time.
    commands.forEach((text, command) -> menu.add(text).addActionListener(e -> tab.findCommand(command).execute()));
    // Each time the menu changes state, every item's enabled flag is refreshed from its command.
    // The lookup uses the item text, so the texts must stay unique keys of commands.
    menu.addChangeListener(e ->
    {
      for (int i = 0; i < menu.getItemCount(); i++)
      {
        menu.getItem(i).setEnabled(tab.findCommand(commands.get(menu.getItem(i).getText())).isEnabled());
      }
    });
    frame.setJMenuBar(new JMenuBar());
    frame.getJMenuBar().add(menu);
    show(frame, tab);
  }

  private static void show(JFrame frame, Component content)
  {
    frame.add(content);
    // Closing the frame ends the program.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(900, 400);
    frame.setVisible(true);
  }
}
