/*
 * Maps debug, notice, warning and error onto FINE, INFO, WARNING and SEVERE of java.util.logging,
 * and logs exceptions as well.
 */
package jp.co.pelvalix.ins.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The library's log writer: each call goes to java.util.logging under the calling class's name.
 */
public class LogWriterHolder {

    private LogWriterHolder() {
    }

    public static void debug(String message, String method, String className) {
        log(Level.FINE, message, method, className, null);
    }

    public static void notice(String message, String method, String className) {
        log(Level.INFO, message, method, className, null);
    }

    public static void warning(String message, String method, String className) {
        log(Level.WARNING, message, method, className, null);
    }

    public static void error(String message, String method, String className) {
        log(Level.SEVERE, message, method, className, null);
    }

    public static void throwing(Throwable thrown, String method, String className) {
        // Logs at WARNING with the throwable's toString as the message and the throwable attached,
        // so its stack trace is kept.
        log(Level.WARNING, String.valueOf(thrown), method, className, thrown);
    }

    private static void log(Level level, String message, String method, String className, Throwable thrown) {
        // logp records the given class and method names instead of inferring the caller from the
        // stack.
        Logger.getLogger(className).logp(level, className, method, message, thrown);
    }
}
