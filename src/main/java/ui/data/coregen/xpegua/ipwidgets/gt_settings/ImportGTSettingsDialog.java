package ui.data.coregen.xpegua.ipwidgets.gt_settings;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collections;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCJModel;
import ui.data.common.collection.StdStringVector;
import ui.data.common.collection.StringVector;
import ui.data.coregen.IPInst;
import ui.data.coregen.IPMgr;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ChooserPanel;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.core.CustomizeCoreDialog;
import ui.utils.HSystem;
import ui.utils.PAUtils;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.file.HFileUtils;
import ui.utils.file.HFileView;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.titled.TitledGridPanel;
import ui.utils.swing.radiobutton.HRadioButton;

/**
 * Class for importing GT settings from a peer IP or file.
 *
 */
public class ImportGTSettingsDialog extends BaseMsgDialog
{
  /** Title to use */
  public static final String IMPORT_INTERFACE_SETTINGS = "Import Interface Settings";

  /** The Customizer Model */
  private final HACGCJModel m_customizermodel;

  /** The GUI Custom  Widget associated with the GUI elements the user interacts with */
  private final HACGCGuiCustomWidget m_custWid;

  /* GUI Elements in this dialog */
  private HRadioButton m_ipRB;
  private HRadioButton m_fileRB;
  private HComboBox    m_ipsCB;
  private HComboBox    m_settingsCB;
  private HFileChooserPanel  m_fileChooser;

  /**
   * Constructor.
   * @param parent {Component}  The parent of this dialog
   * @param customizermodel {HACGCJModel} The Customizer Model
   * @param custWid {HACGCGuiCustomWidget} The GUI Custom  Widget associated with the GUI elements the user interacts with
   */
  public ImportGTSettingsDialog(Component parent, HACGCJModel customizermodel, HACGCGuiCustomWidget custWid)
  {
    super(parent, IMPORT_INTERFACE_SETTINGS);
    m_customizermodel = customizermodel;
    m_custWid = custWid;
    init();
    addActionListeners();
  }

  @Override
  protected String getInfoText()
  {
    return "Import Interface settings from Peer-IP or File";
  }

  @Override
  protected Component createActionContent()
  {
    TitledGridPanel sourceGp = new TitledGridPanel("Source GT Settings");
    int gridy = 0;

    ButtonGroup grp = new ButtonGroup();
    m_ipRB = sourceGp.createRadioButton(0, gridy, "Peer-IP", null, grp, true, true, false);
    // The combo box reads its items from the peer IP list once, when the dialog is built, so IPs
    // added later are not shown.
    m_ipsCB = sourceGp.createComboBox(0, gridy++, "", null,
      GTSettingsUtils.getGTSourceIps(getIPMgr()).iterator(), false, true);

    m_fileRB = sourceGp.createRadioButton(0, gridy, "File", null, grp, true, false, false);
    m_fileChooser = new HFileChooserPanel(this, "Specify File", null, "Interface Settings",
      false, Collections.singletonList(HFileView.createTclFileFilter()), null);
    sourceGp.addComponent(1, gridy++, m_fileChooser, true);
    // The file chooser stays disabled until the File radio button is picked, since Peer-IP starts
    // selected.
    m_fileChooser.setEnabled(false);

    TitledGridPanel settingsGp = new TitledGridPanel("Settings");
    gridy = 0;
    // The settings list starts empty and is filled by updateGui once a source is chosen.
    m_settingsCB = settingsGp.createComboBox(0, gridy++, "Setting", null, null, false, true);

    GridPanel gp = new GridPanel(false);
    gp.addComponent(0, 0, sourceGp, true);
    gp.addComponent(0, 1, settingsGp, true);
    return gp;
  }

  /**
   * Add the required action listeners.
   */
  private void addActionListeners()
  {
    ActionListener l = new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        updateGui();
      }
    };

    // Key releases let a typed path be checked at once, without waiting for a selection event.
    m_fileChooser.getTextField().addKeyListener(new KeyAdapter()
    {
      @Override
      public void keyReleased(KeyEvent e)
      {
        updateGui();
      }
    });
    m_ipRB.addActionListener(l);
    m_fileRB.addActionListener(l);
    m_ipsCB.addActionListener(l);

    m_fileChooser.addSelectionListener(new ChooserPanel.SelectionListener()
    {
      @Override
      public void itemSelectionRequested(ChooserPanel panel) { }

      @Override
      public void itemSelected(ChooserPanel panel)
      {
        updateGui();
      }
    });
    
    // This initial call settles the enablement and disables Peer-IP when no peer IPs exist.
    updateGui();
  }

  /**
   * Update the contents of the GUI based on user settings.
   */
  private void updateGui()
  {
    // Settings and OK stay disabled until a non-empty list is loaded below, so a source change
    // never leaves stale entries selectable or importable.
    m_settingsCB.setEnabled(false);
    m_okButton.setEnabled(false);
    // With no peer IPs the dialog falls back to the File source, so one source is always usable.
    if (m_ipsCB.getModel() == null || m_ipsCB.getModel().getSize() == 0)
    {
      m_ipRB.setEnabled(false);
      m_fileRB.setSelected(true);
    }
    m_ipsCB.setEnabled(m_ipRB.isSelected() && m_ipsCB.getModel() != null && m_ipsCB.getModel().getSize() > 0);
    m_fileChooser.setEnabled(m_fileRB.isSelected());
    
    StdStringVector settings = null;
    if (m_ipRB.isSelected())
    {
      if (m_ipsCB.getModel() != null && m_ipsCB.getModel().getSize() > 0 &&
          Strings.isValid(m_ipsCB.getSelectedValue()))
      {
        settings = GTSettingsUtils.getSourceGTSettingsParameters(getIPMgr(), m_ipsCB.getSelectedValue());
      }
    }
    else if (m_fileRB.isSelected())
    {
      if (HFileUtils.isValid(m_fileChooser.getFileNameText(true)))
      {
        StdStringVector errors = new StdStringVector();
        settings = GTSettingsUtils.getGTSourceSettingsFromFile(m_fileChooser.getFileNameText(true), errors);
        // The first file error is shown and the method returns before enableOkButton, so the OK
        // button stays disabled.
        if (HCollectionUtils.isValid(errors.toArray()))
        {
          HOptionPane.showMessageDialog(PAUtils.getTopLevelFrame(), errors.get(0),
              IMPORT_INTERFACE_SETTINGS, JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
    }

    if (settings != null && settings.size() > 0)
    {
      m_settingsCB.setEnabled(true);
      m_settingsCB.setModel(new DefaultComboBoxModel<>(settings.toArray()));
      // For a file source, the selected setting is also checked against a temporary copy of the
      // IP. On failure the method returns and OK stays disabled.
      if (m_fileRB.isSelected() && !isValidDictionaryFromFile())
      {
        return;
      }
    }
    enableOkButton();
  }
  
  /**
   * Validates the dictionary of the selected setting from the file.
   * @return true if the dictionary could be applied to a temporary copy of the IP
   */
  private boolean isValidDictionaryFromFile()
  {
    StdStringVector errors = new StdStringVector();
    String dictionary = GTSettingsUtils.getGTSourceDictionaryFromFile(m_settingsCB.getSelectedValue(), m_fileChooser.getFileNameText(), errors);
    IPInst ipInst = m_customizermodel.getIPInst();
    // A temporary copy is changed so that checking a setting never alters the IP being customized.
    IPInst tmpIpInst = getIPMgr().copyIPAsTmp(ipInst, new StringVector());
    boolean status = tmpIpInst.getCustomizer().setParamValue(getBoundParamName(), dictionary);
    if (!status)
    {
      StringVector err = new StringVector();
      tmpIpInst.getCustomizer().getAllParamErrorMessages(err);
      HOptionPane.showMessageDialog(PAUtils.getTopLevelFrame(), 
          Strings.insertNewLines(err),
          IMPORT_INTERFACE_SETTINGS, 
          JOptionPane.ERROR_MESSAGE);
    }
    return status;
  }

  /**
   * Set the ok button enablement
   */
  private void enableOkButton()
  {
    boolean isValidSettings = (m_settingsCB.getModel() != null &&
                               m_settingsCB.getModel().getSize() > 0 &&
                               m_settingsCB.getSelectedItem() != null &&
                               m_settingsCB.isEnabled());
    // With neither radio button selected, OK stays disabled.
    if (m_ipRB.isSelected())
    {
      m_okButton.setEnabled(isValidSettings);
    }
    else if (m_fileRB.isSelected())
    {
      // A file source also needs a valid path, since the settings list may come from an earlier
      // path.
      m_okButton.setEnabled(HFileUtils.isValid(m_fileChooser.getText()) && isValidSettings);
    }
    else
    {
      m_okButton.setEnabled(false);
    }
  }

  /**
   * @return the IP manager of the project
   */
  private IPMgr getIPMgr()
  {
    return ((CustomizeCoreDialog) m_customizermodel.getParentDialog()).getProject().getIPMgr();
  }

  /**
   * @return the bound parameter name
   */
  private String getBoundParamName()
  {
    return m_custWid.getBoundParamName();
  }

  @Override
  public void onOK()
  {
    String dictionary = null;
    if (m_ipRB.isSelected())
    {
      dictionary = GTSettingsUtils.getGTSettings(getIPMgr(), m_settingsCB.getSelectedValue(), m_ipsCB.getSelectedValue());
    }
    else if (m_fileRB.isSelected())
    {
      dictionary = GTSettingsUtils.getGTSourceDictionaryFromFile(m_settingsCB.getSelectedValue(), m_fileChooser.getFileNameText(), new StdStringVector());
    }
    
    // Without a dictionary or a bound parameter nothing is applied and the dialog stays open,
    // because super.onOK is skipped.
    if (Strings.isValid(dictionary) && Strings.isValid(getBoundParamName()))
    {
      m_customizermodel.setParamValue(getBoundParamName(), dictionary);
    }
    else
    {
      return;
    }
    super.onOK();
  }
  
  @Override
  public boolean checkBackgroundProgressBar()
  {
    // Only defer to the base check while a long task is actually running.
    if (!HSystem.isLongTaskReallyRunning()) return false;
    return super.checkBackgroundProgressBar();
  }
}
