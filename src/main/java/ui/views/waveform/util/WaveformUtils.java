package ui.views.waveform.util;

/** Helpers of the waveform views. */
public class WaveformUtils {
    /** Prints the message when the system property waveform.debug is set. */
    public static void debug(String message) {
        // The property is read on every call, so it can be switched on while running.
        if (Boolean.getBoolean("waveform.debug")) {
            System.out.println(message);
        }
    }
}
