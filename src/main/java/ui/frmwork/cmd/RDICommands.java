package ui.frmwork.cmd;

/** The commands of the application. */
public enum RDICommands
{
  /**
   * These are the keys of each tab's handler map in BaseTab.
   */
  WAVEFORM_SAVE_CONFIGURATION,
  WAVEFORM_SAVE_CONFIGURATION_AS,
  WAVEFORM_RENAME_OBJECT,
  UNDO,
  REDO
}
