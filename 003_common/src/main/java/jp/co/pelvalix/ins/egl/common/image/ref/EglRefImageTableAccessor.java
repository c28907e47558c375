/*
 * Subclasses the common reference-image table accessor for the EGL module. Both constructors pass
 * straight to the superclass, and the four write methods send debug, notice, warning and error
 * messages to the shared logger, each tagged with this class's name as the source.
 */
package jp.co.pelvalix.ins.egl.common.image.ref;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.ins.common.image.ref.RefImageTableAccessor;

/**
 * あらだげ EGLモジュール用の RefImageTableAccessor
 *
 * @see RefImageTableAccessor
 */
public class EglRefImageTableAccessor extends RefImageTableAccessor {

    /**
     * Full class name, attached to every log message so entries name this subclass as their
     * source.
     */
    private static final String CLASS_NAME = EglRefImageTableAccessor.class.getName();

    protected EglRefImageTableAccessor() {
        super();
    }

    protected EglRefImageTableAccessor(String a_strRefImageTablePath) {
        super(a_strRefImageTablePath);
    }

    /**
     * Each level builds a new LogMessage from the text, the calling method's name and CLASS_NAME.
     */
    protected void writeDebug(String msg, String method) {
        LoggerHolder.getLogger().debug(new LogMessage(msg, method, CLASS_NAME));
    }

    protected void writeNotice(String msg, String method) {
        LoggerHolder.getLogger().notice(new LogMessage(msg, method, CLASS_NAME));
    }

    protected void writeWarning(String msg, String method) {
        LoggerHolder.getLogger().warning(new LogMessage(msg, method, CLASS_NAME));
    }

    protected void writeError(String msg, String method) {
        LoggerHolder.getLogger().error(new LogMessage(msg, method, CLASS_NAME));
    }

}
