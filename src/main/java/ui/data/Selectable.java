package ui.data;

/** An object of the design or device that can be selected and marked. */
public interface Selectable
{
  /**
   * The name is the key that Floorplan, Netlist and SignalTree store and look up objects by.
   */
  String getName();

  SelectableType getObjectType();
}
