/*
 * Binds one waveform command to a view: disabled until a view is set, it passes the command to
 * that view's executive.
 */
package ui.views.cmdhandler.waveform;

import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.RDICommands;
import ui.views.BaseTab;
import ui.views.waveform.WaveformView;

/** Runs a waveform command on the focused waveform view. */
public class WaveformFocusHandler extends CommandHandler {
    private final RDICommands m_command;
    private WaveformView m_view;

    public WaveformFocusHandler(BaseTab baseTab, RDICommands command) {
        super(baseTab);
        m_command = command;
    }

    public void setWaveformView(WaveformView view) {
        m_view = view;
    }

    @Override
    protected boolean canRun() {
        // Setting the view back to null disables the handler again, so execute skips run.
        return m_view != null;
    }

    @Override
    public String getHandlerName() {
        // For example WAVEFORM_RENAME_OBJECT.
        return m_command.name();
    }

    @Override
    protected void run() {
        m_view.m_executive.runCommand(m_command);
    }
}
