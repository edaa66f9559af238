/*
 * Array helper: isValid is false for a null or an empty array.
 */
package ui.utils.collection;

/** Collection helpers. */
public class HCollectionUtils
{
  public static <T> boolean isValid(T[] array)
  {
    return array != null && array.length > 0;
  }
}
