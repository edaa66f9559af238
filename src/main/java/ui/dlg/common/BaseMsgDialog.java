package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ui.utils.HSystem;

/** A modal dialog: an info text, its action content, and OK and Cancel. */
@SuppressWarnings("serial")
public abstract class BaseMsgDialog extends JDialog
{
  protected JButton m_okButton;

  public BaseMsgDialog(Component parent, String title)
  {
    // The owner is the parent itself when it is a window, otherwise its nearest window ancestor.
    // The dialog is application modal.
    super(parent instanceof Window ? (Window) parent : (Window) SwingUtilities.getAncestorOfClass(Window.class, parent),
      title, DEFAULT_MODALITY_TYPE);
  }

  /** Lays out the info text, the action content and the buttons; packs and centres. */
  protected void init()
  {
    m_okButton = new JButton("OK");
    m_okButton.addActionListener(e -> onOK());
    JButton cancelButton = new JButton("Cancel");
    // Cancel closes the dialog without running onOK.
    cancelButton.addActionListener(e -> dispose());
    JPanel buttons = new JPanel();
    buttons.add(m_okButton);
    buttons.add(cancelButton);
    add(new JLabel(getInfoText()), BorderLayout.NORTH);
    add(createActionContent());
    add(buttons, BorderLayout.SOUTH);
    // Packing comes first so the size is known when the dialog is centred on its owner.
    pack();
    setLocationRelativeTo(getOwner());
  }

  protected abstract String getInfoText();

  protected abstract Component createActionContent();

  /**
   * Subclasses override this to act on OK; the dialog closes only if the override still disposes
   * it.
   */
  public void onOK()
  {
    dispose();
  }

  /** @return true while a long task is running */
  public boolean checkBackgroundProgressBar()
  {
    return HSystem.isLongTaskReallyRunning();
  }
}
