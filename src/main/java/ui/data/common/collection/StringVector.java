package ui.data.common.collection;

/** A vector of strings. */
public class StringVector extends StdStringVector
{
}
