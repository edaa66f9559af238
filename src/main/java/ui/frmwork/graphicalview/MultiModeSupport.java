package ui.frmwork.graphicalview;

/** The interaction modes of a graphical view. */
public class MultiModeSupport {
    /**
     * This is the view the modes belong to, fixed at construction.
     */
    protected final GraphicalView m_view;

    public MultiModeSupport(GraphicalView view) {
        m_view = view;
    }
}
