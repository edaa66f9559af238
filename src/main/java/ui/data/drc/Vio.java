/*
 * Holds a violation's text and the objects it names, in five lists of groups: design elements,
 * sites, bels, clock regions and IO banks. Callers fill the public lists directly. Each create
 * method wraps the current list in a one-pass iterator over its groups, and ElemGroup.createIter
 * walks one group's elements. Groups keep insertion order, and any list may stay empty.
 */
package ui.data.drc;

import java.util.ArrayList;
import java.util.List;

import ui.data.Selectable;
import ui.data.common.collection.BaseIter;
import ui.data.device.collection.BelVector;
import ui.data.device.collection.BelVectorIter;
import ui.data.device.collection.ClockRegionVector;
import ui.data.device.collection.ClockRegionVectorIter;
import ui.data.device.collection.IOBankVector;
import ui.data.device.collection.IOBankVectorIter;
import ui.data.device.collection.SiteVector;
import ui.data.device.collection.SiteVectorIter;

/** A design rule violation and the objects it names. */
public class Vio
{
  /** A group of the design's objects. */
  @SuppressWarnings("serial")
  public static class ElemGroup extends ArrayList<Selectable>
  {
    public ElemIter createIter()
    {
      return new ElemIter(this);
    }
  }

  /** An iterator over element groups. */
  public static class ElemGroupIter extends BaseIter<ElemGroup>
  {
    public ElemGroupIter(Iterable<ElemGroup> items)
    {
      super(items);
    }
  }

  /** An iterator over an element group. */
  public static class ElemIter extends BaseIter<Selectable>
  {
    public ElemIter(Iterable<Selectable> items)
    {
      super(items);
    }
  }

  /**
   * final only fixes the list objects; callers add groups, and objects to groups, freely.
   */
  public final List<ElemGroup> m_elemGroups = new ArrayList<>();
  public final List<SiteVector> m_siteGroups = new ArrayList<>();
  public final List<BelVector> m_belGroups = new ArrayList<>();
  public final List<ClockRegionVector> m_clockRegionGroups = new ArrayList<>();
  public final List<IOBankVector> m_ioBankGroups = new ArrayList<>();
  private final String m_text;

  public Vio(String id, String message)
  {
    // For id IO-3 and message bank 34 drives port clk, the text is IO-3: bank 34 drives port clk,
    // and toString returns it.
    m_text = id + ": " + message;
  }

  public ElemGroupIter createElemGroupIter()
  {
    return new ElemGroupIter(m_elemGroups);
  }

  public SiteVectorIter createSiteGroupIter()
  {
    return new SiteVectorIter(m_siteGroups);
  }

  public BelVectorIter createBelGroupIter()
  {
    return new BelVectorIter(m_belGroups);
  }

  public ClockRegionVectorIter createClockRegionGroupIter()
  {
    return new ClockRegionVectorIter(m_clockRegionGroups);
  }

  public IOBankVectorIter createIOBankGroupIter()
  {
    return new IOBankVectorIter(m_ioBankGroups);
  }

  @Override
  public String toString()
  {
    return m_text;
  }
}
