package ui.views.drc;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import ui.data.Selectable;
import ui.data.drc.Vio;
import ui.menu.HPopupMenu;
import ui.utils.swing.SwingUtils;
import ui.views.ProjectTab;

/** The violations; choosing one selects and marks its objects as set. */
@SuppressWarnings("serial")
public class DRCView extends JPanel
{
  /**
   * These flags are static, so the choices are shared by every DRC view.
   */
  private static boolean s_autoSelect, s_autoMark;

  private final ProjectTab m_tab;
  private final JList<Vio> m_list = new JList<>();
  private Vio m_vio;

  public DRCView(ProjectTab tab)
  {
    super(new BorderLayout());
    m_tab = tab;
    m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Selection events can fire several times for one change; vioChanged ignores the repeats.
    m_list.addListSelectionListener(e -> vioChanged());
    m_list.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        if (SwingUtilities.isRightMouseButton(e))
        {
          HPopupMenu popup = new HPopupMenu();
          VioAutoSelectMarkSupport.addAutoSelectMarkMenuItem(popup);
          SwingUtils.showPopup(popup, m_list, e);
        }
      }
    });
    add(new JScrollPane(m_list));
  }

  public static String getAutoSelectString()
  {
    return "Auto-Select Objects";
  }

  public static String getAutoMarkString()
  {
    return "Auto-Mark Objects";
  }

  public static boolean isAutoSelectVioObjects()
  {
    return s_autoSelect;
  }

  public static void setAutoSelectVioObjects(boolean autoSelect)
  {
    s_autoSelect = autoSelect;
  }

  public static boolean isAutoMarkVioObjects()
  {
    return s_autoMark;
  }

  public static void setAutoMarkVioObjects(boolean autoMark)
  {
    s_autoMark = autoMark;
  }

  public void setVios(List<Vio> vios)
  {
    // New data clears the list selection, so the old violation's objects are undone through
    // vioChanged.
    m_list.setListData(vios.toArray(new Vio[0]));
  }

  /** @return whether another source than this view marked the object, as by hand */
  public boolean isStickyMarker(Selectable object)
  {
    Object source = m_tab.getSelectionMgr().getMarkSource(object);
    // Marks made by this view do not count, so only marks from elsewhere stick.
    return source != null && source != this;
  }

  private void vioChanged()
  {
    Vio vio = m_list.getSelectedValue();
    // The same violation, including null again, changes nothing.
    if (vio == m_vio)
    {
      return;
    }
    if (m_vio != null)
    {
      // The old violation is undone before the new one is applied, so objects shared by both end
      // up set for the new one.
      VioAutoSelectMarkSupport.selectMarkVioObjects(m_tab, m_vio, this, false, s_autoSelect, false, s_autoMark);
    }
    m_vio = vio;
    if (vio != null)
    {
      VioAutoSelectMarkSupport.selectMarkVioObjects(m_tab, vio, this, s_autoSelect, false, s_autoMark, false);
    }
  }
}
