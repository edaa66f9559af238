package ui.dlg.common;

import java.awt.Component;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ui.frmwork.resource.HResource;

/** A chooser of a file name that browses with a file chooser. */
@SuppressWarnings("serial")
public class HFileChooserPanel extends ChooserPanel
{
  private final Component m_parent;
  private final JFileChooser m_chooser = new JFileChooser();

  /** description is the field's tooltip; fileName, which may be null, fills the field. */
  public HFileChooserPanel(Component parent, String title, String fileName, String description, boolean save,
    List<? extends FileFilter> filters, HResource resource)
  {
    m_parent = parent;
    m_chooser.setDialogTitle(title);
    m_chooser.setDialogType(save ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG);
    // Each filter is set in turn, so the last one in the list ends up current. An empty list
    // leaves the chooser's own default filter.
    filters.forEach(m_chooser::setFileFilter);
    getTextField().setText(fileName);
    getTextField().setToolTipText(description);
    setName(resource == null ? null : resource.name());
  }

  @Override
  protected String choose()
  {
    // A null button text keeps the open or save button chosen in the constructor. Cancel, close or
    // error gives null.
    return m_chooser.showDialog(m_parent, null) == JFileChooser.APPROVE_OPTION
      ? m_chooser.getSelectedFile().getPath() : null;
  }

  public String getFileNameText()
  {
    return getFileNameText(false);
  }

  /** @return the trimmed text, made absolute when asked */
  public String getFileNameText(boolean absolute)
  {
    String name = getText().trim();
    // An empty name stays empty rather than becoming the working directory's path.
    return absolute && !name.isEmpty() ? new File(name).getAbsolutePath() : name;
  }
}
