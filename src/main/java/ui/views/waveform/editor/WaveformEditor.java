/*
 * Shows a waveform and routes user input on it to the view's executive and event manager. Graphics
 * data pulled from the executive is loaded into an Xgd model on the first update and applied as an
 * update on later ones; each load ends with a zoom fit and a full repaint. Drawing is delegated to
 * that model's painter, which is first bound back to this editor. Mouse, wheel and typed-key
 * events are dropped while the view reports that the waveform is updating; otherwise they go to
 * the executive and event manager, followed by tooltip handling that shows immediate text and can
 * schedule a delayed tooltip. Focus changes retarget the waveform command handlers and disable
 * Undo/Redo, and cleanup releases the model and view, which is why the delayed tooltip callback
 * checks for a null view.
 */
package ui.views.waveform.editor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.data.Selectable;
import ui.data.xgd.Xgd;
import ui.data.xgd.db.node.layer.XgdLayerDef;
import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.graphicalview.GraphicalView;
import ui.menu.HPopupMenu;
import ui.toplevel.MainDockableBarHolder;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.time.HSwingTimer;
import ui.utils.time.HTimeUtils;
import ui.views.BaseTab;
import ui.views.cmdhandler.waveform.WaveformFocusHandler;
import ui.views.simulation.SimulationTab;
import ui.views.waveform.WaveformView;
import ui.views.waveform.util.WaveformConstant;
import ui.views.waveform.util.WaveformUtils;

/**
 * Acts as its own mouse, motion, wheel and key listener, and keeps three pieces of shared state:
 * the Xgd model, the last popup menu and the pending delayed tooltip timer.
 */
@SuppressWarnings("serial")
public class WaveformEditor extends GraphicalView implements MouseListener, MouseMotionListener, MouseWheelListener, KeyListener {
    
    /**
     * Replaced on every processed mouse event after the previous timer is stopped, so at most one
     * delayed tooltip is pending at a time.
     */
    private HSwingTimer m_toolTipDelayedTimer;

    private WaveformView m_view;
    /**
     * Stays null until the first call to _processGraphicsData that receives a non-null stream;
     * drawing, the logical size getters and cleanup all test it for null.
     */
    private Xgd m_xgd;
    
    /**
     * Set by a right click and read by the tooltip code, which hides tooltips while this menu is
     * showing; reset to null when the generated menu is null or has no items.
     */
    private HPopupMenu m_popupMenu;

    public WaveformEditor(BaseTab baseTab, WaveformView view) {
        super(baseTab, view, view.getResource());
        m_view = view;
        // Base graphical view setup runs before _init registers listeners, so no event reaches
        // this editor before the base view is initialized.
        initGraphicalView();
        _init();
    }

    // zoom fit
    public final boolean canZoomFit() {
        return m_view.m_executive.canZoomFit();
    }

    // zoom out
    @Override
	public boolean canZoomOut() {
        return m_view.m_executive.canZoomOut();
    }

    @Override
    public void cleanup() {                
        // The model is detached from this editor before its own cleanup, so it no longer refers to
        // a view that is being torn down.
        if (m_xgd != null) {
            m_xgd.setGraphicalView(null);
            m_xgd.cleanup();
        }
        m_xgd = null;
        m_view = null;
        // The base cleanup runs only after the model and view fields have been cleared.
        super.cleanup();
        WaveformUtils.debug("WaveformEditor Disposed");
    }

    @Override
    protected WaveformEditorMultiModeSupport createMultiModeSupport() {
        return new WaveformEditorMultiModeSupport(this);
    }

	@Override
	public void drawAllObjects(Graphics2D g2D) {
	    // Nothing is drawn until a graphics update has built a model that has a painter.
	    if (m_xgd == null || m_view.m_executive == null || m_xgd.m_painter == null) {
	        return;
	    }
	    
    	AffineTransform oldAT = null;   // will save AffineTransform for later restore if needed
	    if (WaveformConstant.IS_OS_FONT_SCALE_FACTOR_LESS_THAN_100_PERCENT) {
    	    // Compensate for an OS font scale factor below 100% by scaling the drawing up.
    	    int percent = SwingUtils.getOsFontScaleFactorPercent();
    	    // Outside the fixed 90 to 92 percent cases the factor grows one for one as the
    	    // percentage drops, e.g. 85% gives 1.0081 + 0.15 = 1.1581 and 95% gives 1.0581.
    	    float differential = 1.0081f + (1 - percent/100.0f);   // 100% => 1.0081; 92% => 1.0881
    	    oldAT = g2D.getTransform();
    	    if (percent < 90) {
    	        g2D.scale(differential, differential);
    	    } else if (percent <= 91) {
                g2D.scale(1.10, 1.10);  // 90% and 91% => 110% scale
    	    } else if (percent == 92) {
    	        g2D.scale(1.09, 1.09);  // 92% => 109% scale
    	    } else {
    	        g2D.scale(differential, differential);
    	    }
    	}

	    long ms = HTimeUtils.now();  // measure from start of view draw until end
        // The painter draws through the model's graphical view, so the model is pointed at this
        // editor before painting.
        m_xgd.setGraphicalView(this);
    	
    	// Painter drawing is bracketed by save and restore so that changes it makes to the
    	// graphics context do not carry over to the status text below.
    	saveGraphicsContext(g2D);
    	setRenderingHints(g2D);
    	m_xgd.m_painter.drawAllObjects(false);
    	restoreGraphicsContext(g2D);
    	
    	// The transform is restored before the status text is drawn, so the text is not enlarged
    	// by the font scale compensation.
    	if (oldAT != null) {
    	    g2D.setTransform(oldAT);          // restore original AffineTransform
    	}

        // Waveform status text in lower left corner of window
        if (m_view.m_waveformUploadTime != null && m_view.m_waveformUploadTime.getTimeStamp().length() > 0) {
            Rectangle rect = getBounds();
            g2D.setColor(m_view.m_executive.m_waveformTextColor);
            // The baseline sits 5 pixels above the bottom edge, e.g. a height of 400 draws the
            // text at y = 395, 5 pixels from the left.
            g2D.drawString("Updated at: " + m_view.m_waveformUploadTime.getTimeStamp(), 5, rect.height-5);
        }

        WaveformUtils.debug("Draw Waveform: " + (HTimeUtils.now() - ms) + " ms");
        WaveformUtils.debug("------------------------------------------------");
        // Reports the total time since the view set m_startUpdateTime, covering data retrieval as
        // well as drawing.
        WaveformUtils.debug("getGraphicsData + Update GUI: " + (HTimeUtils.now() - m_view.m_startUpdateTime) + " ms");
        WaveformUtils.debug("------------------------------------------------");
        WaveformUtils.debug("");
    }

    @Override
    public Selectable findObject(Point winPt, ArrayList<Selectable> foundObjects) {
        if (m_xgd != null) {
            // Hit testing only rebinds the model to this editor and always returns null, and
            // findObjects returns an empty list, so the base view's selection logic finds no
            // objects here.
            m_xgd.setGraphicalView(this);
        }
        return null;
    }

    @Override
    protected Collection<Selectable> findObjects(Rectangle selectRect) {
        return new ArrayList<Selectable>();
    }
   
    @Override
    public Color getBackgroundColor() {
    	// White is used when HSystem.isFrankMode() is true; otherwise the user's waveform
    	// background preference decides the color.
    	return (HSystem.isFrankMode() ? Color.WHITE : m_prefs.getGeneralColor(UserPreferences.Type.WAVEFORM_BACKGROUND));
    }

    @Override
    public Point getCenterLogPoint() {
        // The logical area is the preferred size anchored at 0,0, so a preferred size of 800x600
        // gives a center of (400, 300).
        Rectangle logRect = getViewableArea();
        return new Point((int) logRect.getCenterX(), (int) logRect.getCenterY());
    }

    @Override
    public Point getCenterWinPoint() {
        Rectangle rect = getViewportArea();
        return new Point((int) rect.getCenterX(), (int) rect.getCenterY());
    }

    @Override
    public Cursor getCursor() {
        return m_view.m_executive.getMouseCursor();
    }

    @Override
    protected String getDetailedInfo(Selectable sel) {
        return super.getDetailedInfo(sel);
    }
    
    @Override
    protected int getGCFrequency() {
        return 3;
    }

    @Override
    public Insets getInsets() {
        return WaveformConstant.EMPTY_INSETS;
    }

    @Override
    public final int getLogHeight() {
        // Logical height follows the model manager's viewport dimension; 1000 is returned until
        // the model, its manager and that dimension all exist.
        if (m_xgd != null && m_xgd.m_mgr != null && m_xgd.m_mgr.m_viewportDim != null) {
            return m_xgd.m_mgr.m_viewportDim.height;
        } else {
            return 1000;
        }
    }

    @Override
    public final int getLogWidth() {
        // Same fallback as getLogHeight: 1000 until the model manager has a viewport dimension.
        if (m_xgd != null && m_xgd.m_mgr != null && m_xgd.m_mgr.m_viewportDim != null) {
            return m_xgd.m_mgr.m_viewportDim.width;
        } else {
        	
            return 1000;
        }
    }

    @Override
    public MainDockableBarHolder getMainWindow() {
        return m_baseTab != null ? m_baseTab.getMainWindow() : null;
    }

    @Override
    public final int getMinLogUnits() {
        return 1;
    }
    
    @Override
    public Window getTopLevelFrame() {
        return m_baseTab != null ? m_baseTab.getTopLevelFrame() : null;
    }

    @Override
    public Rectangle getViewableArea() {
        Dimension dim = getPreferredSize();
        return new Rectangle(0, 0, dim.width, dim.height);
    }

    /**
     * Hide the tooltip if it is currently visible.
     */
    public void hideToolTip() {
        HToolTipUtils.hideToolTip(this);
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Key presses are forwarded even while the waveform is updating, unlike typed keys and
        // every mouse and wheel handler.
        m_view.m_eventMgr.processKeyPressed(e);
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void keyTyped(KeyEvent e) {
        if (_isWaveformUpdating()) {
            return;
        }
        // none for now
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (_isWaveformUpdating()) {
            return;
        }

        // A right click asks the executive for a menu built for the clicked position.
        if (SwingUtilities.isRightMouseButton(e)) { 
            m_popupMenu = m_view.m_executive.generateWaveformMenu(e.getX(), e.getY());
			// A menu with no items is discarded rather than shown, and the tooltip is hidden first
			// so it does not overlap the menu.
			if (m_popupMenu != null && m_popupMenu.getComponentCount() > 0) {
			    hideToolTip();
			    SwingUtils.showPopup(m_popupMenu, this, e);
			} else {
			    m_popupMenu = null;
			}
        }
    }
    
    @Override
	public void mouseDragged(MouseEvent e) {
        if (_isWaveformUpdating()) {
            return;
        }
	    // The executive sees the new position before the event manager and tooltip code run, so
	    // the tooltip text read afterwards belongs to this position.
	    m_view.m_executive.mouseMoveEvent(e.getX(), e.getY());
	    _processMouseEvent(e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Runs without the updating check, so the tooltip is cleared on exit even during an
		// update.
		hideToolTip(); // make sure it is gone
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
        if (_isWaveformUpdating()) {
            return;
        }
		m_view.m_executive.mouseMoveEvent(e.getX(), e.getY());
		_processMouseEvent(e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
        if (_isWaveformUpdating()) {
            return;
        }
	    // Only left presses reach the executive, but every press still goes to the event manager
	    // and tooltip code.
	    if (SwingUtilities.isLeftMouseButton(e)) { 
	        m_view.m_executive.mouseLeftPressEvent(e.getX(), e.getY(), e); // Mouse Left Button Pressed at Pick Position
	    }
		_processMouseEvent(e);
	}

    @Override
    public void mouseReleased(MouseEvent e) {
        if (_isWaveformUpdating()) {
            return;
        }
        // A non-empty message returned by the executive is shown in a modal information dialog
        // before the event manager processes the release.
        String msg = m_view.m_executive.mouseReleaseEvent(e.getX(), e.getY());
        if (Strings.isValid(msg)) {
            HOptionPane.showMessageDialog(m_view.getTopLevelFrame(), msg, "Waveform", JOptionPane.INFORMATION_MESSAGE, true);
        }
        _processMouseEvent(e);
    }

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
        if (_isWaveformUpdating()) {
            return;
        }
	    // Wheel motion is handled by the event manager, then the tooltip is refreshed for the
	    // current position.
	    m_view.m_eventMgr.processWheelMoved(e);
	    _processMouseEvent(e);
	}

    @Override
    public void setBackground(Color bg) {
        super.setBackground(bg);
    }

    @Override
    protected void setRenderingHints(Graphics2D g2D) {
        if (g2D == null) {
            return;
        }
        super.setRenderingHints(g2D);
        // Antialiasing is added on top of the base hints only when the executive displays arrows.
        if (m_view.m_executive.hasArrowDisplay()) {
            g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);            
        }
    }

    @Override
    public void showPopupMenu(MouseEvent e) {
    }

    @Override
	public void updateCursorShape(MouseEvent e) {
        // The cursor shape always comes from the executive's current mouse cursor.
        super.setCursor(m_view.m_executive.getMouseCursor());
    }

    /**
     * Public entry point that pulls fresh graphics data from the executive and loads or updates
     * the model.
     */
    public final void updateGraphicsData() {
        _processGraphicsData();
    }
    
    @Override
    public void updateStatusInfo(MouseEvent e) {
    }
    
    @Override
	public final void zoomBy(double scaleBy, Point mouseWinPt) {
        if (_isWaveformUpdating()) {
            return;
        }

	    // Scale factors below 1 zoom out and the rest zoom in; a factor of exactly 0.5 or 2 steps
	    // by 1 level, and any other factor steps by 2.
	    if (scaleBy < 1) {
	        // For example 0.25 calls zoomOut(2), 2 calls zoomIn(1) and 4 calls zoomIn(2); the zoom
	        // amount is in executive levels, not in the scale factor.
	        m_view.m_executive.zoomOut(scaleBy == 0.5 ? 1 : 2);
	    } else {
	        m_view.m_executive.zoomIn(scaleBy == 2 ? 1 : 2);
	    }
	}
	
	/**
	 * Zooms in (increases scale factor) by making what is displayed appear larger 
	 * in the view.
	 *
	 * @param mouseWinPt the center of zooming point
	 */
	@Override
    public final void zoomIn(Point mouseWinPt) {
	    // Steps in by exactly one executive level; the point argument is not passed on.
	    if (!_isWaveformUpdating()) {
	        m_view.m_executive.zoomIn(1);
	    }
	}

    /*
     * Zooms out (decreases scale factor) by making what is displayed appear smaller 
     * in the view.
     *
     * @param mouseWinPt the center of zooming point
     */
    @Override
    public final void zoomOut(Point mouseWinPt) {
        if (!_isWaveformUpdating()) {
            m_view.m_executive.zoomOut(1);
        }
    }

    ///// private methods //////
       
    private void _init() {
	    // Listeners are registered once, at construction.
	    addMouseListener(this);
	    addMouseMotionListener(this);
	    addMouseWheelListener(this);
	    addKeyListener(this);
	        
	    // On focus changes, point the waveform command handlers at this view and disable Undo/Redo.
        addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                // Without a tab there are no command handlers to retarget, so only the GUI refresh
                // runs.
                if (m_baseTab == null) {
                    HSystem.updateGui();
                    return;
                }

                // Tell the SimulationTab which waveform view last had focus
                if (m_baseTab instanceof SimulationTab) {
                    ((SimulationTab) m_baseTab).setLastFocusOnWaveformView(m_view.m_executive.getTitle());
                }

                // These handlers act on whichever waveform view last gained focus, so they are
                // pointed at this view; handlers of other types are left unchanged.
                final RDICommands[] CMDS = new RDICommands[] {
                    RDICommands.WAVEFORM_SAVE_CONFIGURATION,
                    RDICommands.WAVEFORM_SAVE_CONFIGURATION_AS,
                    RDICommands.WAVEFORM_RENAME_OBJECT,
                };
                for (RDICommands cmd : CMDS) {
                    CommandHandler handler = m_baseTab.findCommand(cmd);
                    if (handler instanceof WaveformFocusHandler) {
                        ((WaveformFocusHandler) handler).setWaveformView(m_view);
                    }                    
                }
                
                // Disable Undo/Redo while this editor has focus
                CommandHandler disabledUndoRedo = new CommandHandler(m_baseTab) {
                    @Override
                    protected boolean canRun() {
                        return false;
                    }
                    @Override
                    public String getHandlerName() {
                        return "EditWaveformUndoRedo";
                    }
                    @Override
                    protected void run() {
                    }
                };
                
                // Undo and Redo get a focus handler whose canRun always returns false, which keeps
                // them disabled while this editor holds focus.
                final RDICommands[] FOCUS_CMDS = new RDICommands[] {
                    RDICommands.UNDO,
                    RDICommands.REDO,
                };
                for (RDICommands cmd : FOCUS_CMDS) {
                    CommandHandler handler = m_baseTab.findCommand(cmd);
                    handler.setFocusHandler(disabledUndoRedo);
                }
                
                HSystem.updateGui();
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (m_baseTab == null) {
                    HSystem.updateGui();
                    return;
                }

                // On a temporary focus loss, such as AWT reports when another window briefly takes
                // focus, the bindings stay in place; only a permanent loss clears them.
                if (!e.isTemporary()) {
                    final RDICommands[] CMDS = new RDICommands[] {
                        RDICommands.WAVEFORM_SAVE_CONFIGURATION,
                        RDICommands.WAVEFORM_SAVE_CONFIGURATION_AS,
                        RDICommands.WAVEFORM_RENAME_OBJECT,
                    };
                    for (RDICommands cmd : CMDS) {
                        CommandHandler handler = m_baseTab.findCommand(cmd);
                        if (handler instanceof WaveformFocusHandler) {
                            ((WaveformFocusHandler) handler).setWaveformView(null);
                        }                    
                    }
                    
                    final RDICommands[] FOCUS_CMDS = new RDICommands[] {
                            RDICommands.UNDO,
                            RDICommands.REDO,
                        };
                        for (RDICommands cmd : FOCUS_CMDS) {
                            CommandHandler handler = m_baseTab.findCommand(cmd);
                            // A null focus handler removes the override installed by focusGained.
                            handler.setFocusHandler(null);
                        }
                    HSystem.updateGui();
                }
            }                                    
        });
	}
   
   private boolean _isWaveformUpdating() {
       return m_view.isWaveformUpdating();
   }
   
    private void _processGraphicsData() {
        // A null stream leaves the current model and display unchanged.
        ByteArrayInputStream is = m_view.m_executive.getGraphicsData();
	    if (is == null) {
	        return;
	    }

	    long ms = HTimeUtils.now();
	    // start with an empty custom layer definition list
        List<XgdLayerDef> customLayerDefList = new ArrayList<XgdLayerDef>();
	    
        // The first data creates and loads the model; later data updates the existing model in
        // place.
        if (m_xgd == null) {
            m_xgd = new Xgd("", m_view.getEditor());
            m_xgd.m_customLayerDefsList = customLayerDefList;
            m_xgd.m_macroCallOverlapTagListHM = null;
            m_xgd.m_displayMacroCallHS = null;
            m_xgd.load(is);
            // Revalidated after the first load so layout picks up the size the new model reports.
            m_view.getEditor().revalidate();
        } else {
            m_xgd.m_customLayerDefsList = customLayerDefList;
            m_xgd.update(is);
        }
        // Every load or update ends with a zoom fit followed by a full repaint.
        super.zoomFit(false);
        repaintAll();           // repaint all
		  
        WaveformUtils.debug("Update Graphics Data: " + (HTimeUtils.now() - ms) + " ms");
	}
    
    private void _processMouseEvent(MouseEvent e) {
        // A dead view gets no further event or tooltip processing.
        if (m_view.isDead()) {
            return;
        }
        m_view.m_eventMgr.processMouseEvent(e);
        _processToolTip(e);
    }
    
    private void _processToolTip(MouseEvent e) {
        if (m_view.isDead()) {
            return;
        }
        // These screen coordinates are captured by the delayed callback, so a delayed tooltip
        // appears where this event happened, not where the pointer is when the timer fires.
        final int xOnScreen = e.getXOnScreen();
        final int yOnScreen = e.getYOnScreen();
        // Place the tooltip away from the mouse pointer
        final int xOffset = 10;
        // Tooltips are drawn below and to the right of the pointer, e.g. a pointer at (500, 300)
        // on screen places them at (510, 320).
        final int yOffset = 20;
        
        // Any pending delayed tooltip is cancelled, so only the latest mouse event can produce
        // one.
        if (m_toolTipDelayedTimer != null) {
            m_toolTipDelayedTimer.stop();
        }
        m_toolTipDelayedTimer = null;
        if (m_popupMenu != null && m_popupMenu.isShowing()) {
            hideToolTip(); // no tooltip while the popup menu is showing
            return;
        }        
        // The immediate text is passed on every processed event, before any delayed tooltip is
        // considered.
        final String toolTipTextImmediate = m_view.m_executive.getTooltipTextImmediate();
        HToolTipUtils.showToolTipImmediately(this, toolTipTextImmediate, xOnScreen + xOffset, yOnScreen + yOffset);
        final int tooltipDelay = m_view.m_executive.getTooltipInitialDelay();
        final String toolTipTextDelayed = m_view.m_executive.getTooltipTextDelayed();
        // A delay of -1 or missing delayed text means no delayed tooltip is scheduled.
        if (tooltipDelay == -1 || !Strings.isValid(toolTipTextDelayed)) {
            return;
        }

        // Start a new, delayed tooltip:
        m_toolTipDelayedTimer = new HSwingTimer(tooltipDelay, new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent e) {
                // The timer can fire after cleanup has cleared m_view or after the view has died,
                // so both cases are checked first.
                if (m_view == null || m_view.isDead()) {
                    return;
                }
                // The popup may have opened while the timer was pending, so it is checked again
                // here.
                if (m_popupMenu != null && m_popupMenu.isShowing()) {
                    hideToolTip(); // no tooltip while the popup menu is showing
                    return;
                }
                PointerInfo ptInfo = MouseInfo.getPointerInfo();
                // getPointerInfo can return null, in which case no delayed tooltip is shown.
                if (ptInfo != null) {
                    Point pt = ptInfo.getLocation();
                    Point loc = getLocationOnScreen();
                    Rectangle rect = new Rectangle(loc.x, loc.y, getWidth(), getHeight());
                    // The delayed tooltip is shown only if the pointer is still inside the
                    // editor's on-screen bounds.
                    if (rect.contains(pt)) {
                        HToolTipUtils.showToolTipImmediately(WaveformEditor.this, toolTipTextDelayed, xOnScreen + xOffset, yOnScreen + yOffset);
                    }
                }
            }
        }, true, false, "Waveform Editor Delay Timer");
                                         
        
    }
   
}
