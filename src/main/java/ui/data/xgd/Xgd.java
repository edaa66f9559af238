/*
 * Reads text into a new XgdMgr, storing each line split into words on spaces, and takes the
 * viewport size from a size line. The painter then draws from that manager on the view. cleanup
 * drops the data, so drawing needs a new load first.
 */
package ui.data.xgd;

import java.awt.Dimension;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;

import ui.data.xgd.db.node.layer.XgdLayerDef;
import ui.frmwork.graphicalview.GraphicalView;

/** Graphics data, read from text with one primitive a line. */
public class Xgd
{
  public XgdPainter m_painter = new XgdPainter(this);
  public XgdMgr m_mgr;
  public List<XgdLayerDef> m_customLayerDefsList;
  public HashMap<String, String> m_macroCallOverlapTagListHM;
  public HashSet<String> m_displayMacroCallHS;
  GraphicalView m_view;

  public Xgd(String name, GraphicalView view)
  {
    m_view = view;
  }

  public void setGraphicalView(GraphicalView view)
  {
    m_view = view;
  }

  public void load(InputStream in)
  {
    XgdMgr mgr = new XgdMgr();
    Scanner scanner = new Scanner(in);
    while (scanner.hasNextLine())
    {
      String[] words = scanner.nextLine().trim().split(" +");
      // The size line is stored as a primitive too; the painter skips it.
      mgr.m_primitives.add(words);
      if (words[0].equals("size"))
      {
        // For example, size 800 600 gives an 800 by 600 viewport, and a later size line overrides
        // it.
        mgr.m_viewportDim = new Dimension(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
      }
    }
    // Assigned only after the whole input parses, so a NumberFormatException partway leaves the
    // previous data in place.
    m_mgr = mgr;
  }

  public void update(InputStream in)
  {
    load(in);
  }

  public void cleanup()
  {
    m_mgr = null;
  }
}
