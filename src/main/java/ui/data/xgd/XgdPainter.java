/*
 * Walks the primitives in order on the view's Graphics2D, first filling the logical area with the
 * background colour when asked. A color primitive sets the colour used by the line and text
 * primitives that follow it.
 */
package ui.data.xgd;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Arrays;

import ui.frmwork.graphicalview.GraphicalView;

/** Draws graphics data on its view's current graphics. */
public class XgdPainter
{
  private final Xgd m_xgd;

  public XgdPainter(Xgd xgd)
  {
    m_xgd = xgd;
  }

  /** Draws the primitives, on the background when clear. */
  public void drawAllObjects(boolean clear)
  {
    GraphicalView view = m_xgd.m_view;
    Graphics2D g = view.getGraphics2D();
    if (clear)
    {
      g.setColor(view.getBackgroundColor());
      g.fillRect(0, 0, view.getLogWidth(), view.getLogHeight());
    }
    for (String[] p : m_xgd.m_mgr.m_primitives)
    {
      // Unknown first words, such as size, draw nothing.
      switch (p[0])
      {
        // Each component must lie in 0 to 255, or the Color constructor throws
        // IllegalArgumentException.
        case "color" -> g.setColor(new Color(num(p, 1), num(p, 2), num(p, 3)));
        case "line" -> g.drawLine(num(p, 1), num(p, 2), num(p, 3), num(p, 4));
        // The words from the fourth on are joined with single spaces, so text 10 20 a b draws a b
        // at 10, 20.
        case "text" -> g.drawString(String.join(" ", Arrays.copyOfRange(p, 3, p.length)), num(p, 1), num(p, 2));
      }
    }
  }

  private static int num(String[] words, int index)
  {
    // A non-numeric word throws NumberFormatException, and a missing word throws
    // ArrayIndexOutOfBoundsException; either one stops the drawing partway.
    return Integer.parseInt(words[index]);
  }
}
