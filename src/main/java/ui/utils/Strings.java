package ui.utils;

import ui.data.common.collection.StringVector;

/** String helpers. */
public class Strings
{
  /** @return true when the text is not null and not blank */
  public static boolean isValid(String text)
  {
    // Text that is only whitespace is invalid too.
    return text != null && !text.isBlank();
  }

  /** @return the items joined with new lines */
  public static String insertNewLines(StringVector items)
  {
    // An empty vector gives an empty string. No new line is added after the last item.
    return String.join("\n", items);
  }
}
