/*
 * Fixes a name and a type at construction. toString returns the name, so printing an object prints
 * its name.
 */
package ui.data;

/** A selectable object with a name and a type. */
public abstract class BaseSelectable implements Selectable
{
  private final String m_name;
  private final SelectableType m_type;

  public BaseSelectable(String name, SelectableType type)
  {
    m_name = name;
    m_type = type;
  }

  @Override
  public String getName()
  {
    return m_name;
  }

  @Override
  public SelectableType getObjectType()
  {
    return m_type;
  }

  @Override
  public String toString()
  {
    return m_name;
  }
}
