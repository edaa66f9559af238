/*
 * Builds titled form sections: each create method configures one control, names it after its
 * resource key or null, and places it in a grid cell.
 */
package ui.utils.swing.panel.titled;

import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;

import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.radiobutton.HRadioButton;

/** A grid panel with a titled border. */
@SuppressWarnings("serial")
public class TitledGridPanel extends GridPanel
{
  public TitledGridPanel(String title)
  {
    super(true);
    setBorder(BorderFactory.createTitledBorder(title));
  }

  public HRadioButton createRadioButton(int gridx, int gridy, String text, HResource resource, ButtonGroup group,
    boolean enabled, boolean selected, boolean fill)
  {
    HRadioButton button = new HRadioButton();
    button.setText(text);
    button.setName(resource == null ? null : resource.name());
    button.setEnabled(enabled);
    button.setSelected(selected);
    // The group must be non-null; joining it makes selecting this button clear the others in the
    // group.
    group.add(button);
    addComponent(gridx, gridy, button, fill);
    return button;
  }

  /** Adds a combo box of the items (may be null) at gridx + 1, and a valid label at gridx. */
  public HComboBox createComboBox(int gridx, int gridy, String label, HResource resource, Iterator<String> items,
    boolean editable, boolean fill)
  {
    // The combo box goes to gridx + 1 even without a label, so gridx then stays empty; gridx 0 and
    // gridy 2 put the label at (0, 2) and the box at (1, 2).
    if (Strings.isValid(label))
    {
      addComponent(gridx, gridy, new JLabel(label), false);
    }
    HComboBox comboBox = new HComboBox();
    comboBox.setName(resource == null ? null : resource.name());
    if (items != null)
    {
      // This consumes the iterator.
      items.forEachRemaining(comboBox::addItem);
    }
    comboBox.setEditable(editable);
    addComponent(gridx + 1, gridy, comboBox, fill);
    return comboBox;
  }
}
