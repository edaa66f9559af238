package ui.utils.file;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/** File filters of the file choosers. */
public class HFileView
{
  public static FileFilter createTclFileFilter()
  {
    // The extension is matched in any case, and directories are always accepted.
    return new FileNameExtensionFilter("Tcl files (*.tcl)", "tcl");
  }
}
