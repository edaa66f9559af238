package ui.utils.time;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/** The moment it was made. */
public class HTimeStamp
{
  /**
   * The time is fixed at construction, so every call gives the same text.
   */
  private final LocalTime m_time = LocalTime.now();

  /** @return the time as HH:mm:ss */
  public String getTimeStamp()
  {
    return m_time.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
  }
}
