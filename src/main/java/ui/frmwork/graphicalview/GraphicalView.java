/*
 * Base of views that draw a logical area of getLogWidth by getLogHeight units at one scale factor,
 * which zoomFit sets to fit the visible rectangle and which getPreferredSize and
 * saveGraphicsContext apply. Painting fills the background and hands the graphics to
 * drawAllObjects, while subclasses supply the geometry, hit tests, zooming and mouse feedback.
 * Between saveGraphicsContext and restoreGraphicsContext the scaled graphics is reachable through
 * getGraphics2D.
 */
package ui.frmwork.graphicalview;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import ui.data.Selectable;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.toplevel.MainDockableBarHolder;
import ui.views.BaseTab;

/** A view drawing a logical area scaled to fit its viewport. */
@SuppressWarnings("serial")
public abstract class GraphicalView extends JComponent {
    protected BaseTab m_baseTab;
    protected final UserPreferences m_prefs = UserPreferences.sharedInstance();
    private final HResource m_resource;
    /**
     * Pixels per logical unit; it starts at 1, and in this class only zoomFit changes it.
     */
    private double m_scale = 1;
    private Graphics2D m_g2D;
    /**
     * Holds the transform as it was before the scale was applied; restoreGraphicsContext puts it
     * back, so the two calls must come in pairs on the same graphics.
     */
    private AffineTransform m_savedTransform;

    public GraphicalView(BaseTab baseTab, Component parentView, HResource resource) {
        m_baseTab = baseTab;
        m_resource = resource;
    }

    /**
     * Must run after construction, since it calls the abstract createMultiModeSupport and reads
     * m_resource for the component name.
     */
    protected void initGraphicalView() {
        createMultiModeSupport();
        setName(m_resource.name());
        // Pressing the mouse takes the keyboard focus, so key events reach this view after a
        // click.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                requestFocusInWindow();
            }
        });
    }

    public abstract boolean canZoomOut();

    protected abstract MultiModeSupport createMultiModeSupport();

    public abstract void drawAllObjects(Graphics2D g2D);

    public abstract Selectable findObject(Point winPt, ArrayList<Selectable> foundObjects);

    protected abstract Collection<Selectable> findObjects(Rectangle selectRect);

    public abstract Color getBackgroundColor();

    public abstract Point getCenterLogPoint();

    public abstract Point getCenterWinPoint();

    protected abstract int getGCFrequency();

    public abstract int getLogHeight();

    public abstract int getLogWidth();

    public abstract int getMinLogUnits();

    public abstract Rectangle getViewableArea();

    public abstract void showPopupMenu(MouseEvent e);

    public abstract void updateCursorShape(MouseEvent e);

    public abstract void updateStatusInfo(MouseEvent e);

    public abstract void zoomBy(double scaleBy, Point mouseWinPt);

    public abstract void zoomIn(Point mouseWinPt);

    public abstract void zoomOut(Point mouseWinPt);

    public void cleanup() {
        m_baseTab = null;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The whole component is cleared with the background colour first, so drawAllObjects
        // starts from a fresh area on each paint.
        g.setColor(getBackgroundColor());
        g.fillRect(0, 0, getWidth(), getHeight());
        drawAllObjects((Graphics2D) g);
    }

    public void zoomFit(boolean repaint) {
        Rectangle area = getViewportArea();
        // An empty visible rectangle, as before the view is shown, keeps the previous scale.
        // Example: a 400 by 300 viewport over an 800 by 200 logical area gives min(0.5, 1.5) =
        // 0.5, so the whole width fits.
        if (!area.isEmpty()) {
            m_scale = Math.min(area.getWidth() / getLogWidth(), area.getHeight() / getLogHeight());
        }
        if (repaint) {
            repaintAll();
        }
    }

    @Override
    public Dimension getPreferredSize() {
        // Logical size times scale, truncated; at scale 0.5 an 800 by 200 area asks for 400 by 100
        // pixels.
        return new Dimension((int) (getLogWidth() * m_scale), (int) (getLogHeight() * m_scale));
    }

    protected void saveGraphicsContext(Graphics2D g2D) {
        m_g2D = g2D;
        m_savedTransform = g2D.getTransform();
        g2D.scale(m_scale, m_scale);
    }

    protected void restoreGraphicsContext(Graphics2D g2D) {
        g2D.setTransform(m_savedTransform);
        m_g2D = null;
    }

    /** @return the graphics being drawn on, null outside a draw */
    public Graphics2D getGraphics2D() {
        return m_g2D;
    }

    protected void setRenderingHints(Graphics2D g2D) {
        g2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    protected String getDetailedInfo(Selectable sel) {
        return sel.getName();
    }

    public Rectangle getViewportArea() {
        return getVisibleRect();
    }

    public MainDockableBarHolder getMainWindow() {
        // Null when the view is not inside a main window.
        return (MainDockableBarHolder) SwingUtilities.getAncestorOfClass(MainDockableBarHolder.class, this);
    }

    public Window getTopLevelFrame() {
        return SwingUtilities.getWindowAncestor(this);
    }

    public void repaintAll() {
        repaint();
    }
}
