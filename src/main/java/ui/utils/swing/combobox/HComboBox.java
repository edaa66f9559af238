package ui.utils.swing.combobox;

import javax.swing.JComboBox;

/** A combo box of strings. */
@SuppressWarnings("serial")
public class HComboBox extends JComboBox<String>
{
  public String getSelectedValue()
  {
    // The result is null when nothing is selected. An editable box can return typed text that is
    // not one of its items.
    return (String) getSelectedItem();
  }
}
