/*
 * Names an IP and holds its own ordered copy of the parameters plus one customizer made for it.
 * Because of the copy, callers may pass immutable maps, and the customizer's writes never reach
 * the caller's map.
 */
package ui.data.coregen;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.customizerjni.HACGCJModel;

/** An IP of a project, with its customizer. */
public class IPInst
{
  private final String m_name;
  private final Map<String, String> m_params;
  private final HACGCJModel m_customizer;

  public IPInst(String name, Map<String, String> params)
  {
    m_name = name;
    m_params = new LinkedHashMap<>(params);
    m_customizer = new HACGCJModel(this);
  }

  public String getName()
  {
    return m_name;
  }

  public Map<String, String> getParams()
  {
    return m_params;
  }

  public HACGCJModel getCustomizer()
  {
    return m_customizer;
  }
}
