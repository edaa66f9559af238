package ui.views.waveform.editor;

import ui.frmwork.graphicalview.MultiModeSupport;

/** The interaction modes of the waveform editor. */
public class WaveformEditorMultiModeSupport extends MultiModeSupport {
    public WaveformEditorMultiModeSupport(WaveformEditor editor) {
        // The editor is passed up as the view these modes belong to.
        super(editor);
    }
}
