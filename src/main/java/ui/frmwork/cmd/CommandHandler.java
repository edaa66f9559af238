package ui.frmwork.cmd;

import ui.views.BaseTab;

/** Runs a command of a tab; a focus handler, while set, stands in for it. */
public abstract class CommandHandler
{
  protected final BaseTab m_baseTab;
  private CommandHandler m_focusHandler;

  public CommandHandler(BaseTab baseTab)
  {
    m_baseTab = baseTab;
  }

  protected abstract boolean canRun();

  public abstract String getHandlerName();

  protected abstract void run();

  /** Lets the given handler, or null for none, stand in for this one. */
  public void setFocusHandler(CommandHandler handler)
  {
    m_focusHandler = handler;
  }

  public boolean isEnabled()
  {
    // Enabling and running both go to the same active handler, so a set focus handler fully
    // replaces this one's canRun and run.
    return getActiveHandler().canRun();
  }

  /** Runs the active handler when it is enabled. */
  public void execute()
  {
    if (isEnabled())
    {
      getActiveHandler().run();
    }
  }

  private CommandHandler getActiveHandler()
  {
    // This goes only one level deep: the focus handler's own focus handler is never consulted.
    return m_focusHandler != null ? m_focusHandler : this;
  }
}
