package ui.data.common;

import java.util.ArrayList;
import java.util.List;

/** Base of the wrappers of native objects; a pointer is a handle into the table of native objects. */
public class ThinWrapper
{
  private static final List<Object> s_nativeObjects = new ArrayList<>();

  private final long m_cPtr;

  /** Registers this as a new native object. */
  protected ThinWrapper()
  {
    synchronized (s_nativeObjects)
    {
      s_nativeObjects.add(this);
      // A handle is the table size after adding, so handles start at 1 and 0 is never issued. The
      // first object gets 1 and sits at index 0.
      m_cPtr = s_nativeObjects.size();
    }
  }

  /** Wraps the native object under the given pointer. */
  protected ThinWrapper(long cPtr)
  {
    // Registers nothing. cPtr must be a handle issued by the other constructor.
    m_cPtr = cPtr;
  }

  public long getCPtr()
  {
    return m_cPtr;
  }

  /** @return the native object under the pointer, null for 0 */
  public static Object getNativeObject(long cPtr)
  {
    synchronized (s_nativeObjects)
    {
      // Handle 3 reads index 2. Entries are never removed, so a handle stays valid for the
      // program's life.
      return cPtr == 0 ? null : s_nativeObjects.get((int) cPtr - 1);
    }
  }
}
