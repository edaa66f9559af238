package ui.utils;

import java.awt.Window;

/** State and services of the running application. */
public class HSystem
{
  private static boolean s_longTaskRunning;

  /** @return true when the system property frank.mode is set */
  public static boolean isFrankMode()
  {
    // Boolean.getBoolean is true only for the text "true", in any case. An unset property or any
    // other text gives false.
    return Boolean.getBoolean("frank.mode");
  }

  public static boolean isLongTaskReallyRunning()
  {
    return s_longTaskRunning;
  }

  public static void setLongTaskRunning(boolean running)
  {
    s_longTaskRunning = running;
  }

  /** Repaints every window. */
  public static void updateGui()
  {
    for (Window window : Window.getWindows())
    {
      window.repaint();
    }
  }
}
