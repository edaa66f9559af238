package ui.data;

/** The kind of a selectable object. */
public interface SelectableType
{
}
