package ui.utils;

import java.awt.Frame;

import ui.toplevel.MainDockableBarHolder;

/** Application helpers. */
public class PAUtils
{
  /** @return the showing main window, or null */
  public static Frame getTopLevelFrame()
  {
    for (Frame frame : Frame.getFrames())
    {
      // The first showing main window wins; hidden ones are skipped.
      if (frame instanceof MainDockableBarHolder && frame.isShowing())
      {
        return frame;
      }
    }
    return null;
  }
}
