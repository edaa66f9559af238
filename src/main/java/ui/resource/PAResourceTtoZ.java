package ui.resource;

import ui.frmwork.resource.HResource;

/** Resource keys of the views from T to Z. */
public enum PAResourceTtoZ implements HResource
{
  /**
   * Constant names become component names, so renaming a constant changes the name of its
   * component.
   */
  VioAutoSelectMarkSupport_AUTO_SELECT_OBJECTS,
  VioAutoSelectMarkSupport_AUTO_MARK_OBJECTS,
  WaveformView_WAVEFORM_EDITOR
}
