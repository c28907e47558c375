/*
 * Stand-in for the workflow host's logging (the host program is not part of this code): holds
 * the one logger that the IDC client and the host wrappers write to.
 */
package jp.co.pelvalix.egl.stuff.log;

public class LoggerHolder {

    private static final Logger logger__ = new Logger();

    public static Logger getLogger() {
        return logger__;
    }
}
