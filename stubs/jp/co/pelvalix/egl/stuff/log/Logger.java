/*
 * Stand-in for the workflow host's logger: writes each LogMessage to java.util.logging.
 */
package jp.co.pelvalix.egl.stuff.log;

import java.util.logging.Level;

/**
 * Maps the four methods to FINE, INFO, WARNING and SEVERE on logger egl.<className>.
 */
public class Logger {

    public void debug(LogMessage message) {
        log(Level.FINE, message);
    }

    public void notice(LogMessage message) {
        log(Level.INFO, message);
    }

    public void warning(LogMessage message) {
        log(Level.WARNING, message);
    }

    public void error(LogMessage message) {
        log(Level.SEVERE, message);
    }

    private void log(Level level, LogMessage message) {
        java.util.logging.Logger.getLogger("egl." + message.getClassName())
            .logp(level, message.getClassName(), message.getMethod(), message.getMessage());
    }
}
