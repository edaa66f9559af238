package ui.frmwork;

import java.awt.Color;

/** The user's preferences; every preference has its default. */
public class UserPreferences
{
  /** A general colour with its default. */
  public enum Type
  {
    MARK_DEFAULT(Color.YELLOW),
    WAVEFORM_BACKGROUND(Color.BLACK);

    private final Color m_default;

    Type(Color defaultColor)
    {
      m_default = defaultColor;
    }
  }

  /**
   * One instance is shared by the whole application.
   */
  private static final UserPreferences s_instance = new UserPreferences();

  public static UserPreferences sharedInstance()
  {
    return s_instance;
  }

  public Color getGeneralColor(Type type)
  {
    // This always returns the type's default; no stored value is read.
    return type.m_default;
  }
}
