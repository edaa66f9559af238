/*
 * Tests the waveform editor inside a shown window: painting, zooming by wheel, key and factor,
 * mouse tooltips, the time cursor, the past-the-end message and popup menu, focus-driven enabling
 * of the save and undo commands, and cleanup. setUp writes a two-signal waveform file and builds a
 * WaveformView over it in a 440 by 200 window on the event thread, and tearDown disposes that
 * window. Swing calls run through invokeAndWait, except where a modal dialog would block, and
 * windows that appear later, such as tooltips and dialogs, are found by polling with await.
 */
package ui.views.waveform.editor;

import static java.awt.event.MouseEvent.*;
import static javax.swing.SwingUtilities.*;
import static org.junit.Assert.*;
import static ui.frmwork.cmd.RDICommands.*;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.nio.file.*;
import javax.swing.*;
import org.junit.*;
import ui.views.simulation.SimulationTab;
import ui.views.waveform.*;

public class WaveformEditorTest {
    private WaveformExecutive m_ex;
    private SimulationTab m_tab;
    private WaveformEditor m_ed;

    @Before
    public void setUp() throws Exception {
        // Each line is a signal name followed by TIME:VALUE pairs; the file goes under target,
        // which must already exist, and its name w.txt is what the focus test expects as the last
        // focused waveform view.
        m_ex = new WaveformExecutive(Files.writeString(Path.of("target/w.txt"), "clk 0:0 40:1 80:0\nbus 0:00 40:A5").toFile());
        invokeAndWait(() -> {
            var win = new JWindow();
            win.add(m_tab = new SimulationTab());
            m_ed = new WaveformView(m_tab, m_ex).getEditor();
            // The tab holds the editor's parent, the view; cleanup later casts that parent to
            // WaveformView.
            m_tab.add(m_ed.getParent());
            win.setBounds(0, 0, 440, 200);
            win.setVisible(true);
        });
    }

    @After
    public void tearDown() throws Exception {
        invokeAndWait(getWindowAncestor(m_tab)::dispose);
    }

    @Test
    public void shows() throws Exception {
        invokeAndWait(() -> {
            // Bands of the painted image: the top 80 rows must hold drawing, rows 80 to 179 none,
            // and the bottom 20 rows some.
            assertTrue(drawn(0, 80) > 300);
            assertEquals(0, drawn(80, 180));
            assertTrue(drawn(180, 200) > 20);
        });
    }

    @Test
    public void zooms() throws Exception {
        invokeAndWait(() -> {
            // A wheel turn of -1 and the '+' key each zoom in before the factor 3 is applied.
            m_ed.mouseWheelMoved(new MouseWheelEvent(m_ed, 0, 0, 0, 0, 0, 0, false, 0, 0, -1));
            m_ed.keyPressed(new KeyEvent(m_ed, 0, 0, 0, 0, '+'));
            m_ed.zoomBy(3, null);
            assertEquals("5 ns", shown());
            m_ed.zoomBy(0.5, null);
            m_ed.keyPressed(new KeyEvent(m_ed, 0, 0, 0, 0, '-'));
            // After the factor 0.5 and one '-' key, the time read at the same point is four times
            // larger, 20 ns, and after 0.25 it is four times larger again, 80 ns.
            assertEquals("20 ns", shown());
            m_ed.zoomBy(0.25, null);
            assertEquals("80 ns", shown());
        });
    }

    @Test
    public void mouse() throws Exception {
        mouse(MOUSE_MOVED);
        // Moving the real pointer lets Swing's tooltip manager show the tooltip; the window sits
        // at the screen origin, so these screen coordinates fall inside it.
        new Robot().mouseMove(410, 55);
        var tip = await(JToolTip.class);
        assertEquals("bus = A5", tip.getTipText());
        mouse(MOUSE_PRESSED);
        assertTrue(m_ex.hasArrowDisplay());
        // invokeLater, not invokeAndWait, because the release at x 435 opens a modal message
        // dialog that would hold the event call until closed, while this thread must find and
        // close it.
        invokeLater(() -> m_ed.mouseReleased(new MouseEvent(m_ed, MOUSE_RELEASED, 0, 0, 435, 55, 1, false)));
        var pane = await(JOptionPane.class);
        assertEquals("No waveform data after 80 ns", pane.getMessage());
        invokeAndWait(getWindowAncestor(pane)::dispose);
        // Waits up to about 10 s for the tooltip to switch to its longer delayed text, which adds
        // the time.
        for (int i = 0; i < 200 && tip.getTipText().length() < 10; i++) {
            Thread.sleep(50);
        }
        assertEquals("bus = A5 at 78 ns", tip.getTipText());
        // mouse sends button 3 for a click, so a popup menu is expected.
        mouse(MOUSE_CLICKED);
        assertNotNull(await(JPopupMenu.class));
    }

    @Test
    public void focus() throws Exception {
        // The first focus listener is called directly, so no real focus change is needed.
        var l = m_ed.getFocusListeners()[0];
        var save = m_tab.findCommand(WAVEFORM_SAVE_CONFIGURATION);
        var undo = m_tab.findCommand(UNDO);
        // An edit in the undo manager makes undo available, so its disabled state below comes from
        // the focus handling.
        m_tab.getUndoManager().addEdit(new javax.swing.undo.AbstractUndoableEdit());
        invokeAndWait(() -> {
            // Gaining focus and then a temporary loss keep the waveform commands active: save
            // stays enabled and undo stays off.
            l.focusGained(new FocusEvent(m_ed, FocusEvent.FOCUS_GAINED));
            l.focusLost(new FocusEvent(m_ed, FocusEvent.FOCUS_LOST, true));
        });
        assertEquals("w.txt", m_tab.getLastFocusOnWaveformView());
        assertTrue(save.isEnabled() && !undo.isEnabled());
        // Saving writes the signal names, one per line, next to w.txt as w.wcfg.
        save.execute();
        // A permanent focus loss hands the commands back: undo enabled, save disabled.
        invokeAndWait(() -> l.focusLost(new FocusEvent(m_ed, FocusEvent.FOCUS_LOST)));
        assertTrue(undo.isEnabled() && !save.isEnabled());
        assertEquals("clk\nbus\n", Files.readString(Path.of("target/w.wcfg")));
    }

    @Test
    public void cleanup() throws Exception {
        invokeAndWait(() -> {
            ((WaveformView) m_ed.getParent()).cleanup();
            assertEquals(0, drawn(0, 200));
        });
    }

    /**
     * Paints the editor into a new 440 by 200 image, which starts all black, and counts the
     * non-black pixels in rows y0 up to y1 - 1; the width matches the window.
     */
    private long drawn(int y0, int y1) {
        var img = new BufferedImage(440, 200, BufferedImage.TYPE_INT_RGB);
        m_ed.paint(img.getGraphics());
        return java.util.stream.IntStream.of(img.getRGB(0, y0, 440, y1 - y0, null, 0, 440)).filter(p -> p != Color.BLACK.getRGB()).count();
    }

    private String shown() {
        m_ex.mouseMoveEvent(420, 25);
        // Cuts off the tooltip's start, eleven characters for a one-character value such as "clk =
        // 0 at ", leaving the time, for example "5 ns".
        return m_ex.getTooltipTextDelayed().substring(11);
    }

    private void mouse(int id) throws Exception {
        // The MouseEvent arguments after x and y are click count 1, no popup trigger, and button 3
        // for clicks, 1 otherwise.
        invokeAndWait(() -> m_ed.dispatchEvent(new MouseEvent(m_ed, id, 0, 0, 410, 55, 1, false, id == MOUSE_CLICKED ? 3 : 1)));
    }

    /**
     * Polls every showing window, sleeping 50 ms after each pass, for up to 200 passes (about 10
     * s), and takes the first component of each content pane; a match in a later window replaces
     * an earlier one, and null comes back when none is found.
     */
    private static <T> T await(Class<T> type) throws Exception {
        Object found = null;
        for (int i = 0; i < 200 && found == null; i++, Thread.sleep(50)) {
            for (var w : Window.getWindows()) {
                var c = w.isShowing() ? ((RootPaneContainer) w).getContentPane().getComponent(0) : null;
                found = type.isInstance(c) ? c : found;
            }
        }
        return type.cast(found);
    }
}
