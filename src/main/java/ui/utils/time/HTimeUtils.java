/*
 * Current wall-clock time in milliseconds since the epoch, from System.currentTimeMillis.
 */
package ui.utils.time;

/** Time helpers. */
public class HTimeUtils
{
  public static long now()
  {
    return System.currentTimeMillis();
  }
}
