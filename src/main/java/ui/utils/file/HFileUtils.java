package ui.utils.file;

import java.io.File;

/** File helpers. */
public class HFileUtils
{
  /** @return true when the trimmed name names an existing regular file */
  public static boolean isValid(String fileName)
  {
    // A null name throws. Directories and missing files give false.
    return new File(fileName.trim()).isFile();
  }
}
