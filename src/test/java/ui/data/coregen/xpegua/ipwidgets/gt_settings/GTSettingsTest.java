/*
 * Opens the GT settings import dialog on the event thread over a project with or without peer IPs,
 * then drives it through its radio buttons, combo boxes, file field and OK button. Helpers walk
 * the dialog's component tree, write temporary Tcl files and poll for the error message box. Each
 * test checks the customized IP's GT_SETTINGS or the messages produced, and all windows are
 * disposed after every test.
 */
package ui.data.coregen.xpegua.ipwidgets.gt_settings;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Stream;

import javax.swing.*;

import org.junit.*;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.data.Project;
import ui.data.common.collection.StdStringVector;
import ui.data.coregen.*;
import ui.dlg.core.CustomizeCoreDialog;

/** Drives the GT settings import as the program joins it. */
public class GTSettingsTest
{
  private final Project m_project = new Project();
  private final IPMgr m_mgr = m_project.getIPMgr();
  /**
   * The IP being customized; its GT_SETTINGS starts empty, so an import shows up as a changed
   * value.
   */
  private final IPInst m_ip = new IPInst("gt_core_1", Map.of("GT_SETTINGS", ""));
  private ImportGTSettingsDialog m_dialog;

  private void open(boolean peers) throws Exception
  {
    if (peers)
    {
      m_mgr.addIPInst(m_ip);
      // A TreeMap gives the two parameters a fixed sorted order, which the checks on the second
      // parameter rely on.
      m_mgr.addIPInst(new IPInst("gt_core_0", new TreeMap<>(Map.of("GT_SETTINGS", "A 1", "RX_GT_SETTINGS", "B 2"))));
      m_mgr.addIPInst(new IPInst("clk_wiz_0", Map.of("FREQ", "100")));
    }
    // The dialog is built on the event thread, and invokeAndWait returns once it exists.
    SwingUtilities.invokeAndWait(() -> m_dialog = new ImportGTSettingsDialog(new CustomizeCoreDialog(null, m_project,
      m_ip), m_ip.getCustomizer(), new HACGCGuiCustomWidget("GT_SETTINGS")));
  }

  private static <T> Stream<T> find(Container container, Class<T> type)
  {
    // Yields the container and, depth first, every descendant that is of the given type.
    return Stream.concat(Stream.of(container), Arrays.stream(container.getComponents())
      .flatMap(child -> find((Container) child, Component.class))).filter(type::isInstance).map(type::cast);
  }

  private <T extends AbstractButton> T find(Class<T> type, String text)
  {
    return find(m_dialog, type).filter(b -> b.getText().equals(text)).findAny().get();
  }

  private JComboBox<?> combo(int index)
  {
    // The index counts combo boxes in the order of the tree walk.
    return find(m_dialog, JComboBox.class).skip(index).findAny().get();
  }

  private static String file(String text) throws Exception
  {
    File file = File.createTempFile("gts", ".tcl");
    file.deleteOnExit();
    return Files.writeString(file.toPath(), text).toString();
  }

  private void type(String text) throws Exception
  {
    String path = file(text);
    // invokeLater returns at once, so error polls for the outcome.
    SwingUtilities.invokeLater(() ->
    {
      JTextField field = find(m_dialog, JTextField.class).findAny().get();
      field.setText(path);
      // setText fires no key events, so each key listener gets a key release as if a key had been
      // typed.
      for (KeyListener listener : field.getKeyListeners())
      {
        listener.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
      }
    });
  }

  /** Types a file, closes the error shown and checks that OK is off. */
  private String error(String text) throws Exception
  {
    type(text);
    // Up to 400 polls 50 ms apart, about 20 seconds, before failing.
    for (int i = 0; i < 400; i++, Thread.sleep(50))
    {
      for (Window window : Window.getWindows())
      {
        Optional<JOptionPane> pane = find(window, JOptionPane.class).findAny();
        if (window.isShowing() && pane.isPresent())
        {
          SwingUtilities.invokeAndWait(window::dispose);
          // An error must leave OK disabled.
          SwingUtilities.invokeAndWait(() -> assertFalse(find(JButton.class, "OK").isEnabled()));
          return (String) pane.get().getMessage();
        }
      }
    }
    throw new AssertionError();
  }

  @After
  public void disposeWindows() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
  }

  @Test
  public void importsFromPeerIp() throws Exception
  {
    open(true);
    SwingUtilities.invokeAndWait(() ->
    {
      // Only gt_core_1 and gt_core_0 have GT_SETTINGS, so clk_wiz_0 is not offered.
      assertEquals(2, combo(0).getItemCount());
      combo(0).setSelectedItem("gt_core_0");
      combo(1).setSelectedItem("RX_GT_SETTINGS");
      find(JButton.class, "OK").doClick();
    });
    // OK copied the value of gt_core_0's RX_GT_SETTINGS into this IP and closed the dialog.
    assertEquals("B 2", m_ip.getParams().get("GT_SETTINGS"));
    assertFalse(m_dialog.isDisplayable());
  }

  @Test
  public void importsFromFile() throws Exception
  {
    open(true);
    SwingUtilities.invokeAndWait(() -> find(JRadioButton.class, "File").doClick());
    // The comment and the blank line yield no entries, leaving A and B.
    type("# GT\n\nset A {RATE 10}\nset B {RATE 5}");
    SwingUtilities.invokeAndWait(() ->
    {
      assertEquals(2, combo(1).getItemCount());
      assertEquals("", m_ip.getParams().get("GT_SETTINGS"));
      find(JButton.class, "OK").doClick();
    });
    // The first entry, A, was selected without any choice being made, and its braces are dropped
    // from the value.
    assertEquals("RATE 10", m_ip.getParams().get("GT_SETTINGS"));
  }

  @Test
  public void reportsMistakes() throws Exception
  {
    open(false);
    assertFalse(find(JRadioButton.class, "Peer-IP").isEnabled());
    assertTrue(find(JRadioButton.class, "File").isSelected());
    type("set A {x}");
    // The malformed second line is reported by its number.
    assertTrue(error("set A {x}\nA B").startsWith("Line 2 of '"));
    type("set A {x}");
    // A file whose only value is empty is refused.
    assertEquals("Parameter 'GT_SETTINGS' cannot be empty", error("set X {}"));
  }

  @Test
  public void readsProjectAndFile() throws Exception
  {
    open(true);
    assertEquals("[gt_core_1, gt_core_0]", Arrays.toString(GTSettingsUtils.getGTSourceIps(m_mgr).toArray()));
    assertEquals("RX_GT_SETTINGS", GTSettingsUtils.getSourceGTSettingsParameters(m_mgr, "gt_core_0").get(1));
    assertEquals("B 2", GTSettingsUtils.getGTSettings(m_mgr, "RX_GT_SETTINGS", "gt_core_0"));
    String file = file("set A {x}\nset B {y z}");
    StdStringVector errors = new StdStringVector();
    assertEquals("B", GTSettingsUtils.getGTSourceSettingsFromFile(file, errors).get(1));
    assertEquals("y z", GTSettingsUtils.getGTSourceDictionaryFromFile("B", file, errors));
    // A missing file adds a message to errors; the earlier reads added none, so it sits at index
    // 0.
    GTSettingsUtils.getGTSourceSettingsFromFile(file + "x", errors);
    assertEquals("Cannot read GT settings file '" + file + "x'", errors.get(0));
  }
}
