package ui.utils.swing;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/** Message dialogs. */
public class HOptionPane
{
  /** Shows a modal message dialog. */
  public static void showMessageDialog(Component parent, Object message, String title, int type)
  {
    showMessageDialog(parent, message, title, type, true);
  }

  /** Shows a message dialog, modal or not. */
  public static void showMessageDialog(Component parent, Object message, String title, int type, boolean modal)
  {
    JDialog dialog = new JOptionPane(message, type).createDialog(parent, title);
    // JOptionPane builds the dialog modal. Setting the flag before showing decides whether
    // setVisible blocks.
    dialog.setModal(modal);
    // When not modal, this returns at once with the dialog still open.
    dialog.setVisible(true);
  }
}
