package ui.data.xgd;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/** The primitives read, each as its words, and their viewport. */
public class XgdMgr
{
  public Dimension m_viewportDim;
  /**
   * Each primitive is kept as its words, with the keyword first.
   */
  public final List<String[]> m_primitives = new ArrayList<>();
}
