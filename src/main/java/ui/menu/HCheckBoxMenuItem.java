package ui.menu;

import javax.swing.JCheckBoxMenuItem;

import ui.frmwork.resource.HResource;

/** A check box menu item named after its resource key. */
@SuppressWarnings("serial")
public class HCheckBoxMenuItem extends JCheckBoxMenuItem
{
  public HCheckBoxMenuItem(String text, HResource resource)
  {
    super(text);
    // A null resource leaves the item unnamed rather than throwing.
    if (resource != null)
    {
      setName(resource.name());
    }
  }
}
