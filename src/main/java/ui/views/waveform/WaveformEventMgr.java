/*
 * Turns input on a waveform view into calls on its editor: mouse events update the cursor, and the
 * wheel and keys zoom.
 */
package ui.views.waveform;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/** Handles the mouse, wheel and keys of a waveform view. */
public class WaveformEventMgr {
    private final WaveformView m_view;

    public WaveformEventMgr(WaveformView view) {
        m_view = view;
    }

    public void processMouseEvent(MouseEvent e) {
        m_view.getEditor().updateCursorShape(e);
    }

    public void processWheelMoved(MouseWheelEvent e) {
        // Negative rotation, away from the user, doubles the zoom; zero or positive rotation
        // halves it.
        m_view.getEditor().zoomBy(e.getWheelRotation() < 0 ? 2 : 0.5, e.getPoint());
    }

    public void processKeyPressed(KeyEvent e) {
        char key = e.getKeyChar();
        // Both '+' and '=' zoom in and '-' zooms out; other keys do nothing.
        if (key == '+' || key == '=') {
            m_view.getEditor().zoomIn(null);
        } else if (key == '-') {
            m_view.getEditor().zoomOut(null);
        }
    }
}
