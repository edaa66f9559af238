/*
 * Tab that registers a waveform focus handler for each of the three waveform commands and
 * remembers the title of the waveform view last focused.
 */
package ui.views.simulation;

import ui.frmwork.cmd.RDICommands;
import ui.views.BaseTab;
import ui.views.cmdhandler.waveform.WaveformFocusHandler;

/** The tab of a simulation and its waveform views. */
@SuppressWarnings("serial")
public class SimulationTab extends BaseTab {
    private String m_lastFocusOnWaveformView;

    public SimulationTab() {
        for (RDICommands cmd : new RDICommands[] {RDICommands.WAVEFORM_SAVE_CONFIGURATION,
                RDICommands.WAVEFORM_SAVE_CONFIGURATION_AS, RDICommands.WAVEFORM_RENAME_OBJECT}) {
            // Each handler has no view yet, so these commands stay disabled until a view is set on
            // them.
            registerCommand(cmd, new WaveformFocusHandler(this, cmd));
        }
    }

    public void setLastFocusOnWaveformView(String title) {
        m_lastFocusOnWaveformView = title;
    }

    public String getLastFocusOnWaveformView() {
        return m_lastFocusOnWaveformView;
    }
}
