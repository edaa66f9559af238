package ui.frmwork.resource;

/** The key of a resource whose text is not part of this project. */
public interface HResource
{
  /**
   * The result is used as a Swing component name. Enum constants supply it through their own
   * name().
   */
  String name();
}
