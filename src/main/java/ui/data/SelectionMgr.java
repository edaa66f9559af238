package ui.data;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The selection, in order, and the marks. */
public class SelectionMgr
{
  /**
   * Kept in selection order, with no duplicates. contains compares by object identity.
   */
  private final List<Selectable> m_selection = new ArrayList<>();
  private final Map<Selectable, Color> m_markColors = new HashMap<>();
  /**
   * Always holds the same keys as m_markColors, because both are changed together.
   */
  private final Map<Selectable, Object> m_markSources = new HashMap<>();
  private final List<ChangeListener> m_listeners = new ArrayList<>();

  /**
   * Adding an object that is already selected does nothing and fires nothing.
   */
  public void add(Selectable object, Object source)
  {
    if (!m_selection.contains(object))
    {
      m_selection.add(object);
      fireChange(source);
    }
  }

  public void remove(Selectable object, Object source)
  {
    if (m_selection.remove(object))
    {
      fireChange(source);
    }
  }

  /** Marks the object unless it is marked: a mark keeps its source until unmarked. */
  public void markObject(Selectable object, Color color, Object source)
  {
    // An object that is already marked keeps its first color and source. Only a new mark fires a
    // change.
    if (m_markColors.putIfAbsent(object, color) == null)
    {
      m_markSources.put(object, source);
      fireChange(source);
    }
  }

  public void unmarkObject(Selectable object, Object source)
  {
    // Fires only when the object was marked.
    if (m_markColors.remove(object) != null)
    {
      m_markSources.remove(object);
      fireChange(source);
    }
  }

  public List<Selectable> getSelection()
  {
    // Returns the live list, not a copy. Changes made through it reach no listener.
    return m_selection;
  }

  public Color getMarkColor(Selectable object)
  {
    return m_markColors.get(object);
  }

  /** @return who marked the object, null when it is not marked */
  public Object getMarkSource(Selectable object)
  {
    return m_markSources.get(object);
  }

  /** Adds a listener told after each change, the event's source being the change's. */
  public void addChangeListener(ChangeListener listener)
  {
    m_listeners.add(listener);
  }

  private void fireChange(Object source)
  {
    // One event is shared by all listeners, which run in the order they were added, on the
    // caller's thread.
    ChangeEvent event = new ChangeEvent(source);
    m_listeners.forEach(listener -> listener.stateChanged(event));
  }
}
