package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** A text field with a browse button; the subclass chooses what goes in the field. */
@SuppressWarnings("serial")
public abstract class ChooserPanel extends JPanel
{
  /** Told when a choice is asked for and when one was made. */
  public interface SelectionListener
  {
    /**
     * Fired before the choice is made, even if the user then chooses nothing.
     */
    void itemSelectionRequested(ChooserPanel panel);

    /**
     * Fired only after the text field holds the new choice.
     */
    void itemSelected(ChooserPanel panel);
  }

  private final List<SelectionListener> m_listeners = new ArrayList<>();
  private final JTextField m_textField = new JTextField(30);

  protected ChooserPanel()
  {
    super(new BorderLayout());
    add(m_textField);
    JButton browseButton = new JButton("...");
    add(browseButton, BorderLayout.EAST);
    browseButton.addActionListener(e ->
    {
      m_listeners.forEach(l -> l.itemSelectionRequested(this));
      String item = choose();
      // A null choice leaves the field unchanged and fires no itemSelected.
      if (item != null)
      {
        m_textField.setText(item);
        // Runs after setText, so listeners calling getText read the new choice.
        m_listeners.forEach(l -> l.itemSelected(this));
      }
    });
  }

  /** @return what the user chose, or null */
  protected abstract String choose();

  public void addSelectionListener(SelectionListener listener)
  {
    m_listeners.add(listener);
  }

  public JTextField getTextField()
  {
    return m_textField;
  }

  public String getText()
  {
    return m_textField.getText();
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    // JPanel does not pass enabled state to its children, so the field and the button are set
    // here.
    for (Component component : getComponents())
    {
      component.setEnabled(enabled);
    }
  }
}
