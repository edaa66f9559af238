/*
 * Waveform layout constants.
 */
package ui.views.waveform.util;

import java.awt.Insets;

import ui.utils.swing.SwingUtils;

/** Constants of the waveform views. */
public class WaveformConstant {
    /**
     * Computed once at class load; 72 dpi gives 72 * 100 / 96 = 75, so the value is true.
     */
    public static final boolean IS_OS_FONT_SCALE_FACTOR_LESS_THAN_100_PERCENT = SwingUtils.getOsFontScaleFactorPercent() < 100;
    public static final Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);
}
