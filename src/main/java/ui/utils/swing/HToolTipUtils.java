/*
 * Keeps at most one tooltip popup on screen: showing a new one first hides the current one, and
 * blank or null text only hides.
 */
package ui.utils.swing;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;

import ui.utils.Strings;

/** Shows one shared tooltip at a given point, at once. */
public class HToolTipUtils
{
  private static final JToolTip s_toolTip = new JToolTip();
  private static Popup s_popup;

  public static void showToolTipImmediately(JComponent owner, String text, int xOnScreen, int yOnScreen)
  {
    hideToolTip(owner);
    if (Strings.isValid(text))
    {
      s_toolTip.setTipText(text);
      // The shared tooltip is wrapped in a new popup at the given screen coordinates each time.
      s_popup = PopupFactory.getSharedInstance().getPopup(owner, s_toolTip, xOnScreen, yOnScreen);
      s_popup.show();
    }
  }

  public static void hideToolTip(JComponent owner)
  {
    if (s_popup != null)
    {
      s_popup.hide();
      s_popup = null;
    }
  }
}
