/*
 * Clock regions in insertion order; createIter gives a one-pass iterator over the list as it is
 * when walked.
 */
package ui.data.device.collection;

import java.util.ArrayList;

import ui.data.device.clock.ClockRegion;

/** A group of clock regions. */
@SuppressWarnings("serial")
public class ClockRegionVector extends ArrayList<ClockRegion>
{
  public ClockRegionIter createIter()
  {
    return new ClockRegionIter(this);
  }
}
