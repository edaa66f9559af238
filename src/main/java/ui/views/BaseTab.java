/*
 * A tab panel that maps each command to at most one handler and owns an undo history; its
 * constructor registers undo and redo handlers over that history, and other tabs add their own
 * handlers with registerCommand.
 */
package ui.views;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.undo.UndoManager;

import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.RDICommands;
import ui.toplevel.MainDockableBarHolder;

/** A tab of the main window, holding its command handlers and its undo history. */
@SuppressWarnings("serial")
public class BaseTab extends JPanel
{
  /**
   * The EnumMap keeps one handler per command; registering again replaces it, and findCommand
   * returns null for a command never registered.
   */
  private final Map<RDICommands, CommandHandler> m_commands = new EnumMap<>(RDICommands.class);
  private final UndoManager m_undoManager = new UndoManager();

  public BaseTab()
  {
    super(new BorderLayout());
    registerCommand(RDICommands.UNDO, createUndoHandler("Undo", m_undoManager::canUndo, m_undoManager::undo));
    registerCommand(RDICommands.REDO, createUndoHandler("Redo", m_undoManager::canRedo, m_undoManager::redo));
  }

  /**
   * The enabled state is asked from the history on each call, so execute only calls undo or redo
   * when the manager allows it; UndoManager throws when there is nothing to undo or redo.
   */
  private CommandHandler createUndoHandler(String name, BooleanSupplier canRun, Runnable run)
  {
    return new CommandHandler(this)
    {
      @Override
      protected boolean canRun()
      {
        return canRun.getAsBoolean();
      }

      @Override
      public String getHandlerName()
      {
        return name;
      }

      @Override
      protected void run()
      {
        run.run();
      }
    };
  }

  public CommandHandler findCommand(RDICommands command)
  {
    return m_commands.get(command);
  }

  public void registerCommand(RDICommands command, CommandHandler handler)
  {
    m_commands.put(command, handler);
  }

  public UndoManager getUndoManager()
  {
    return m_undoManager;
  }

  public MainDockableBarHolder getMainWindow()
  {
    return (MainDockableBarHolder) SwingUtilities.getAncestorOfClass(MainDockableBarHolder.class, this);
  }

  public Window getTopLevelFrame()
  {
    return SwingUtilities.getWindowAncestor(this);
  }
}
