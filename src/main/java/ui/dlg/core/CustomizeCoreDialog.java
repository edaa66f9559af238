/*
 * Dialog titled with the IP's name; it keeps the project for getProject and registers itself as
 * the parent dialog of that IP's customizer.
 */
package ui.dlg.core;

import java.awt.Window;

import javax.swing.JDialog;

import ui.data.Project;
import ui.data.coregen.IPInst;

/** The dialog that customizes an IP of a project. */
@SuppressWarnings("serial")
public class CustomizeCoreDialog extends JDialog
{
  private final Project m_project;

  public CustomizeCoreDialog(Window owner, Project project, IPInst ip)
  {
    super(owner, ip.getName());
    m_project = project;
    ip.getCustomizer().setParentDialog(this);
  }

  public Project getProject()
  {
    return m_project;
  }
}
