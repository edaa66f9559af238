/*
 * The frame that views and helpers search for as their main window.
 */
package ui.toplevel;

import javax.swing.JFrame;

/** The main window. */
@SuppressWarnings("serial")
public class MainDockableBarHolder extends JFrame
{
  public MainDockableBarHolder(String title)
  {
    super(title);
  }
}
