/*
 * Reads and writes DOM attributes as typed values for the binding classes, and escapes attribute
 * text. Every typed getter goes through getAttributePropertyAsString, so a missing attribute
 * yields null for the object forms and 0 or false for the primitive forms. A present attribute
 * that is not a number throws NumberFormatException. The typed setters write getString text, and
 * the String setter removes the attribute when given null.
 */
package jp.co.pelvalix.ins.rlx.queue.prog;

import org.w3c.dom.Element;

/**
 * Helpers of the rlx XML bindings: element matching, typed attribute reading and writing, and the
 * text form of values. An attribute that is absent reads as null, or as 0 / false where a
 * primitive is asked for.
 */
public final class URelaxer {

    private URelaxer() {
    }

    /**
     * Uses the local name when the element has one (parsed namespace-aware) and the tag name
     * otherwise, so p:Box matches "Box" only in the first case. A null element never matches.
     */
    public static boolean isTargetElement(Element element, String name) {
        return element != null && name.equals(element.getLocalName() != null ? element.getLocalName() : element.getTagName());
    }

    public static String getAttributePropertyAsString(Element element, String name) {
        // hasAttribute separates a missing attribute from a present one, which getAttribute alone
        // does not.
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    public static Boolean getAttributePropertyAsBooleanObject(Element element, String name) {
        String value = getAttributePropertyAsString(element, name);
        // Only exactly "true" and "1" read as true; "TRUE", "yes" or "0" all read as false.
        return value == null ? null : Boolean.valueOf("true".equals(value) || "1".equals(value));
    }

    public static boolean getAttributePropertyAsBoolean(Element element, String name) {
        return Boolean.TRUE.equals(getAttributePropertyAsBooleanObject(element, name));
    }

    public static Integer getAttributePropertyAsIntObject(Element element, String name) {
        String value = getAttributePropertyAsString(element, name);
        // Surrounding whitespace is trimmed first, so " 12 " reads as 12, while "12a" throws
        // NumberFormatException.
        return value == null ? null : Integer.valueOf(value.trim());
    }

    public static int getAttributePropertyAsInt(Element element, String name) {
        Integer value = getAttributePropertyAsIntObject(element, name);
        return value == null ? 0 : value;
    }

    public static Long getAttributePropertyAsLongObject(Element element, String name) {
        String value = getAttributePropertyAsString(element, name);
        return value == null ? null : Long.valueOf(value.trim());
    }

    public static long getAttributePropertyAsLong(Element element, String name) {
        Long value = getAttributePropertyAsLongObject(element, name);
        return value == null ? 0 : value;
    }

    public static Double getAttributePropertyAsDoubleObject(Element element, String name) {
        String value = getAttributePropertyAsString(element, name);
        return value == null ? null : Double.valueOf(value.trim());
    }

    public static void setAttributePropertyByString(Element element, String name, String value) {
        // Null removes the attribute, so a later read gives null again.
        if (value == null) {
            element.removeAttribute(name);
        } else {
            element.setAttribute(name, value);
        }
    }

    public static void setAttributePropertyByBoolean(Element element, String name, boolean value) {
        element.setAttribute(name, getString(value));
    }

    public static void setAttributePropertyByInt(Element element, String name, int value) {
        element.setAttribute(name, getString(value));
    }

    public static void setAttributePropertyByLong(Element element, String name, long value) {
        element.setAttribute(name, getString(value));
    }

    public static void setAttributePropertyByDouble(Element element, String name, double value) {
        element.setAttribute(name, getString(value));
    }

    public static String getString(String value) {
        return value == null ? "" : value;
    }

    public static String getString(boolean value) {
        return String.valueOf(value);
    }

    public static String getString(int value) {
        return String.valueOf(value);
    }

    public static String getString(long value) {
        return String.valueOf(value);
    }

    public static String getString(double value) {
        return String.valueOf(value);
    }

    /**
     * Escapes text for a double-quoted attribute value.
     */
    public static String escapeAttrQuot(String text) {
        // Replaces &, <, > and the double quote with entities and keeps every other character,
        // including the single quote and line breaks. A null text throws NullPointerException.
        StringBuilder buffer = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
            case '&': buffer.append("&amp;"); break;
            case '<': buffer.append("&lt;"); break;
            case '>': buffer.append("&gt;"); break;
            case '"': buffer.append("&quot;"); break;
            default: buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
