// A stand-in for the host's native waveform engine of the simulator: it reads a waveform file and
// draws its signals as the graphics data text that the waveform editor shows.
package ui.views.waveform;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import ui.frmwork.cmd.RDICommands;
import ui.menu.HPopupMenu;
import ui.utils.Strings;

/** The waveform engine of a file of lines NAME TIME:VALUE ..., times in ns. */
public class WaveformExecutive {
    private static final int LEFT = 100, RIGHT = 20, TOP = 10, ROW = 30;

    public Color m_waveformTextColor = Color.WHITE;
    private final File m_file;
    private final List<String> m_names = new ArrayList<>();
    private final List<TreeMap<Long, String>> m_values = new ArrayList<>();
    private long m_end;
    private WaveformView m_view;
    private StringBuilder m_data;
    private String m_lastData, m_value;
    private int m_width, m_level, m_row, m_pressedRow = -1;
    private double m_cursor = -1, m_time;

    public WaveformExecutive(File file) throws IOException {
        m_file = file;
        List<String> lines = Files.readAllLines(file.toPath());
        for (int n = 0; n < lines.size(); n++) {
            String[] words = lines.get(n).trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            TreeMap<Long, String> values = new TreeMap<>();
            try {
                for (int i = 1; i < words.length; i++) {
                    values.put(Long.parseLong(words[i].split(":")[0]), words[i].split(":")[1]);
                }
                m_end = Math.max(m_end, values.lastKey());
            } catch (RuntimeException e) {
                throw new IOException("Malformed line " + (n + 1) + " of " + file + ": " + lines.get(n));
            }
            m_names.add(words[0]);
            m_values.add(values);
        }
    }

    public void setView(WaveformView view) {
        m_view = view;
    }

    public String getTitle() {
        return m_file.getName();
    }

    /** @return the graphics of the visible range at the editor's size, null when unchanged */
    public ByteArrayInputStream getGraphicsData() {
        m_width = Math.max(m_view.getEditor().getWidth(), 200);
        m_data = new StringBuilder();
        put("size", m_width, Math.max(m_view.getEditor().getHeight(), TOP + ROW * m_names.size() + 20));
        double start = start(), end = start + span();
        for (int i = 0; i < m_names.size(); i++) {
            int top = TOP + ROW * i + 5, bottom = top + ROW - 10;
            put("color", m_waveformTextColor);
            put("text", 5, bottom, m_names.get(i));
            put("color", Color.GREEN);
            for (var change : m_values.get(i).entrySet()) {
                Long next = m_values.get(i).higherKey(change.getKey());
                int a = x(Math.max(change.getKey(), start)), b = x(Math.min(next == null ? m_end : next, end));
                String value = change.getValue();
                // each change is an edge; 1 is a line at the top, 0 one at the bottom, another value a box
                if (a <= b && change.getKey() > start) {
                    put("line", a, top, a, bottom);
                }
                if (a <= b && !value.equals("0")) {
                    put("line", a, top, b, top);
                }
                if (a <= b && !value.equals("1")) {
                    put("line", a, bottom, b, bottom);
                }
                if (b - a > 8 * value.length() && !value.matches("[01]")) {
                    put("text", a + 3, bottom - 5, value);
                }
            }
        }
        if (hasArrowDisplay()) {
            int x = x(m_cursor);
            put("color", Color.YELLOW);
            put("line", x, TOP, x, TOP + ROW * m_names.size());
            put("line", x - 4, TOP - 8, x, TOP);
            put("line", x + 4, TOP - 8, x, TOP);
        }
        String data = m_data.toString();
        if (data.equals(m_lastData)) {
            return null;
        }
        m_lastData = data;
        return new ByteArrayInputStream(data.getBytes());
    }

    public void zoomIn(int levels) {
        zoomOut(-levels);
    }

    public void zoomOut(int levels) {
        m_level = Math.max(0, m_level - levels);
        m_view.updateWaveform();
    }

    public boolean canZoomOut() {
        return m_level > 0;
    }

    public boolean canZoomFit() {
        return m_level > 0;
    }

    public void mouseMoveEvent(int x, int y) {
        m_time = time(x);
        m_row = x < LEFT || m_time > m_end ? -1 : row(y);
        var change = m_row < 0 ? null : m_values.get(m_row).floorEntry((long) m_time);
        m_value = change == null ? null : change.getValue();
    }

    public String getTooltipTextImmediate() {
        return m_value == null ? null : m_names.get(m_row) + " = " + m_value;
    }

    public String getTooltipTextDelayed() {
        return m_value == null ? null : getTooltipTextImmediate() + " at " + Math.round(m_time) + " ns";
    }

    /** @return the delay of the delayed tooltip in ms, -1 off a signal */
    public int getTooltipInitialDelay() {
        return m_value == null ? -1 : 500;
    }

    public Cursor getMouseCursor() {
        return Cursor.getPredefinedCursor(m_value == null ? Cursor.DEFAULT_CURSOR : Cursor.CROSSHAIR_CURSOR);
    }

    public void mouseLeftPressEvent(int x, int y, MouseEvent e) {
        m_pressedRow = row(y);
        if (x >= LEFT && time(x) <= m_end) {
            m_cursor = time(x);
            m_view.updateWaveform();
        }
    }

    /** @return a message when released past the end of the data, else null */
    public String mouseReleaseEvent(int x, int y) {
        return time(x) > m_end ? "No waveform data after " + m_end + " ns" : null;
    }

    public boolean hasArrowDisplay() {
        return m_cursor >= 0;
    }

    public HPopupMenu generateWaveformMenu(int x, int y) {
        if (row(y) < 0) {
            return null;
        }
        HPopupMenu menu = new HPopupMenu();
        menu.add("Zoom In").addActionListener(e -> zoomIn(1));
        menu.add("Zoom Out").addActionListener(e -> zoomOut(1));
        menu.add("Zoom Fit").addActionListener(e -> zoomOut(m_level));
        return menu;
    }

    /** Saves the signal names as FILE.wcfg or a chosen file, or renames the signal last pressed. */
    public void runCommand(RDICommands command) {
        File file = null;
        if (command == RDICommands.WAVEFORM_SAVE_CONFIGURATION) {
            file = new File(m_file.getPath().replaceFirst("(\\.\\w*)?$", ".wcfg"));
        } else if (command == RDICommands.WAVEFORM_SAVE_CONFIGURATION_AS) {
            JFileChooser chooser = new JFileChooser();
            file = chooser.showSaveDialog(m_view) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
        } else if (m_pressedRow >= 0) {
            String name = JOptionPane.showInputDialog(m_view, "New name:", m_names.get(m_pressedRow));
            if (Strings.isValid(name)) {
                m_names.set(m_pressedRow, name.trim());
                m_view.updateWaveform();
            }
        }
        try {
            if (file != null) {
                Files.write(file.toPath(), m_names);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private double span() {
        return Math.scalb((double) m_end, -m_level);
    }

    private double start() {
        return Math.max(0, Math.min(m_cursor - span() / 2, m_end - span()));
    }

    private int x(double time) {
        return LEFT + (int) Math.round((time - start()) * (m_width - LEFT - RIGHT) / span());
    }

    private double time(int x) {
        return start() + (x - LEFT) * span() / (m_width - LEFT - RIGHT);
    }

    private int row(int y) {
        return y >= TOP && y < TOP + ROW * m_names.size() ? (y - TOP) / ROW : -1;
    }

    private void put(Object... words) {
        for (Object word : words) {
            m_data.append(word instanceof Color c ? c.getRed() + " " + c.getGreen() + " " + c.getBlue() : word).append(' ');
        }
        m_data.append('\n');
    }
}
