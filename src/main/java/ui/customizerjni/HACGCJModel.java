package ui.customizerjni;

import java.awt.Window;

import ui.data.common.collection.StringVector;
import ui.data.coregen.IPInst;
import ui.utils.Strings;

/** The model of an IP's customizer. */
public class HACGCJModel
{
  private final IPInst m_ipInst;
  private Window m_parentDialog;
  /**
   * Error from the last setParamValue call, null when that call succeeded. Each call overwrites
   * it.
   */
  private String m_error;

  public HACGCJModel(IPInst ipInst)
  {
    m_ipInst = ipInst;
  }

  public IPInst getIPInst()
  {
    return m_ipInst;
  }

  public Window getParentDialog()
  {
    return m_parentDialog;
  }

  public void setParentDialog(Window parentDialog)
  {
    m_parentDialog = parentDialog;
  }

  /** Sets the IP's parameter; fails, keeping an error, when it is unknown or the value empty. */
  public boolean setParamValue(String name, String value)
  {
    // The name is checked first, so an unknown name reports only that. The value is checked only
    // for a known name.
    m_error = !m_ipInst.getParams().containsKey(name)
      ? "Parameter '" + name + "' does not exist on IP '" + m_ipInst.getName() + "'"
      : Strings.isValid(value) ? null : "Parameter '" + name + "' cannot be empty";
    if (m_error == null)
    {
      // Only replaces existing keys and never adds a new parameter.
      m_ipInst.getParams().put(name, value);
    }
    return m_error == null;
  }

  /** Adds the error messages of the last set when it failed. */
  public void getAllParamErrorMessages(StringVector errors)
  {
    if (m_error != null)
    {
      errors.add(m_error);
    }
  }
}
