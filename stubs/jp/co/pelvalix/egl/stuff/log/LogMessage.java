/*
 * Stand-in for the workflow host's log record: a message with the method and class it comes from.
 */
package jp.co.pelvalix.egl.stuff.log;

public class LogMessage {

    private final String message;
    private final String method;
    private final String className;

    public LogMessage(String message, String method, String className) {
        this.message = message;
        this.method = method;
        this.className = className;
    }

    public String getMessage() {
        return message;
    }

    public String getMethod() {
        return method;
    }

    public String getClassName() {
        return className;
    }
}
