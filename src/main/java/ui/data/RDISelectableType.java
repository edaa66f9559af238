package ui.data;

/** The kinds of the design's and device's selectable objects. */
public enum RDISelectableType implements SelectableType
{
  /**
   * Each constant is used by exactly one BaseSelectable subclass.
   */
  TERMINAL, BUS_TERMINAL, SIGNAL, SIGNAL_BUS, INST, INST_TERM, BUS_PIN, SITE, BEL, CLOCK_REGION, IO_BANK
}
