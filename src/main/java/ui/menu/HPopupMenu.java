package ui.menu;

import javax.swing.JPopupMenu;

/** A popup menu. */
@SuppressWarnings("serial")
public class HPopupMenu extends JPopupMenu
{
}
