/*
 * Keeps the signal tree and a map of objects by name. Adding an object whose name is already
 * present replaces the earlier one, and get returns null for unknown names.
 */
package ui.data.netlist;

import java.util.HashMap;
import java.util.Map;

import ui.data.Selectable;
import ui.data.signal.SignalTree;

/** The design: its signal tree and its objects by name. */
public class Netlist
{
  private final SignalTree m_signalTree = new SignalTree();
  private final Map<String, Selectable> m_objects = new HashMap<>();

  public SignalTree getSignalTree()
  {
    return m_signalTree;
  }

  public void add(Selectable object)
  {
    m_objects.put(object.getName(), object);
  }

  public Selectable get(String name)
  {
    return m_objects.get(name);
  }
}
