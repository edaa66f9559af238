package ui.utils.swing.radiobutton;

import javax.swing.JRadioButton;

/** A radio button. */
@SuppressWarnings("serial")
public class HRadioButton extends JRadioButton
{
}
