package ui.customizerjni;

/** A customizer widget bound to a parameter. */
public class HACGCGuiCustomWidget
{
  /**
   * Name of the parameter this widget edits, fixed when it is built.
   */
  private final String m_boundParamName;

  public HACGCGuiCustomWidget(String boundParamName)
  {
    m_boundParamName = boundParamName;
  }

  public String getBoundParamName()
  {
    return m_boundParamName;
  }
}
