package ui.data.floorplan;

import java.util.HashMap;
import java.util.Map;

import ui.data.Selectable;

/** The device's objects by name. */
public class Floorplan
{
  private final Map<String, Selectable> m_objects = new HashMap<>();

  public void add(Selectable object)
  {
    // One object per name: a later add with the same name replaces the earlier one, whatever its
    // type.
    m_objects.put(object.getName(), object);
  }

  /** @return the device's own object of that name, or null */
  public Selectable getOneTrueSelectable(Selectable object)
  {
    // Only names are compared, not types, so an object of a different kind with a stored name maps
    // to the stored object.
    return m_objects.get(object.getName());
  }
}
