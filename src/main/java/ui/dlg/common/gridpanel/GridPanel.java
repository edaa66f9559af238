package ui.dlg.common.gridpanel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/** A panel laid out on a grid. */
@SuppressWarnings("serial")
public class GridPanel extends JPanel
{
  public GridPanel(boolean isDoubleBuffered)
  {
    super(new GridBagLayout(), isDoubleBuffered);
  }

  /** fill stretches the component across its cell. */
  public void addComponent(int gridx, int gridy, Component component, boolean fill)
  {
    // Only filled cells get horizontal weight, so only they take extra width. Every cell is
    // anchored west with a 2-pixel inset on each side.
    add(component, new GridBagConstraints(gridx, gridy, 1, 1, fill ? 1 : 0, 0, GridBagConstraints.WEST,
      fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
  }
}
