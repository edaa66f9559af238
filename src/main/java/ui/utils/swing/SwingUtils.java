package ui.utils.swing;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/** Swing helpers. */
public class SwingUtils
{
  /** @return the screen resolution in percent of 96 dpi */
  public static int getOsFontScaleFactorPercent()
  {
    // This uses integer math: 120 dpi gives 125, and 72 dpi gives 75.
    return Toolkit.getDefaultToolkit().getScreenResolution() * 100 / 96;
  }

  public static void showPopup(JPopupMenu popup, Component invoker, MouseEvent e)
  {
    popup.show(invoker, e.getX(), e.getY());
  }
}
