package ui.utils.time;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/** A Swing timer, its name the command of its events, that can start at once. */
@SuppressWarnings("serial")
public class HSwingTimer extends Timer
{
  public HSwingTimer(int delay, ActionListener listener, boolean start, boolean repeats, String name)
  {
    super(delay, listener);
    setRepeats(repeats);
    setActionCommand(name);
    if (start)
    {
      // The timer starts only after the repeat flag and command are set, so even the first event
      // carries the name.
      start();
    }
  }
}
