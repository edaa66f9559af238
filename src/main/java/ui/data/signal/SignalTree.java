package ui.data.signal;

import java.util.HashMap;
import java.util.Map;

import ui.data.netlist.Terminal;

/** The design's signals and buses by name. */
public class SignalTree
{
  /**
   * Separate maps, so a signal and a bus may share a name without replacing each other.
   */
  private final Map<String, Signal> m_signals = new HashMap<>();
  private final Map<String, SignalBus> m_buses = new HashMap<>();

  public void add(Signal signal)
  {
    m_signals.put(signal.getName(), signal);
  }

  public void add(SignalBus bus)
  {
    m_buses.put(bus.getName(), bus);
  }

  /** @return the signal named like the terminal, or null */
  public Signal getSignal(Terminal terminal)
  {
    // Resolved by the terminal's name alone, and null when no signal has it.
    return m_signals.get(terminal.getName());
  }

  public SignalBus getBus(String name)
  {
    return m_buses.get(name);
  }
}
