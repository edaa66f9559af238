/*
 * Panel that hosts a waveform editor for an executive and refreshes the editor's graphics data on
 * every layout. It links itself both ways with the executive and the event manager, records when
 * each update starts and finishes, and after cleanup stops updating for good.
 */
package ui.views.waveform;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ui.resource.PAResourceTtoZ;
import ui.utils.time.HTimeStamp;
import ui.utils.time.HTimeUtils;
import ui.views.BaseTab;
import ui.views.waveform.editor.WaveformEditor;

/** Shows a waveform engine's waveforms in an editor. */
@SuppressWarnings("serial")
public class WaveformView extends JPanel {
    public final WaveformExecutive m_executive;
    public final WaveformEventMgr m_eventMgr;
    public HTimeStamp m_waveformUploadTime;
    public long m_startUpdateTime;
    private final WaveformEditor m_editor;
    private boolean m_updating, m_dead;

    public WaveformView(BaseTab baseTab, WaveformExecutive executive) {
        super(new BorderLayout());
        m_executive = executive;
        m_eventMgr = new WaveformEventMgr(this);
        m_editor = new WaveformEditor(baseTab, this);
        add(m_editor);
        // The executive is handed the view only after the editor exists and is added.
        executive.setView(this);
    }

    /** Lays out and updates, so a resize redraws at the new size. */
    @Override
    public void doLayout() {
        super.doLayout();
        updateWaveform();
    }

    public WaveformEditor getEditor() {
        return m_editor;
    }

    public PAResourceTtoZ getResource() {
        return PAResourceTtoZ.WaveformView_WAVEFORM_EDITOR;
    }

    public Window getTopLevelFrame() {
        return SwingUtilities.getWindowAncestor(this);
    }

    public void updateWaveform() {
        if (m_dead) {
            return;
        }
        m_startUpdateTime = HTimeUtils.now();
        // The flag is true only while the editor rebuilds its data, which is what
        // isWaveformUpdating reports.
        m_updating = true;
        m_editor.updateGraphicsData();
        m_updating = false;
        m_waveformUploadTime = new HTimeStamp();
    }

    public boolean isWaveformUpdating() {
        return m_updating;
    }

    public boolean isDead() {
        return m_dead;
    }

    public void cleanup() {
        // The view is marked dead before the editor is cleaned, so a later layout returns early
        // from updateWaveform.
        m_dead = true;
        m_editor.cleanup();
    }
}
