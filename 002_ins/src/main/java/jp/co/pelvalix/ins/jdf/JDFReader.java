/*
 * Holds the XPathReader that JDF readers query and turns attribute strings into typed values.
 * parseJDF must succeed before any getter runs, since every getter dereferences reader_. Missing
 * values map to fixed defaults: false, -1, -1.0 or null, and an empty array also becomes null.
 */
package jp.co.pelvalix.ins.jdf;

import jp.co.pelvalix.ins.util.XPathReader;

public class JDFReader {
    private static final int NO_VALUE = -1;
    protected XPathReader reader_;

    protected JDFReader() {
        super();
    }

    public boolean parseJDF(String jdf) {
        reader_ = XPathReader.getInstance(jdf);
        if (null == reader_) {
            return false;
        }
        return true;
    }

    protected boolean getBooleanValue(String xpath) {
        String value = reader_.getValue(xpath);
        if (null == value) {
            return false;
        }
        // Only "true", in any letter case, gives true; any other text gives false.
        return Boolean.valueOf(value);
    }

    protected int getIntValue(String xpath) {
        String value = reader_.getValue(xpath);
        if (null == value) {
            return NO_VALUE;
        }
        // Non-numeric text throws NumberFormatException here and in getDoubleValue rather than
        // falling back to the default.
        return Integer.parseInt(value);
    }

    protected String getStringValue(String xpath) {
        String value = reader_.getValue(xpath);
        if (null == value) {
            return null;
        }
        return value;
    }

    protected String[] getStringValues(String xpath) {
        String[] values = reader_.getValues(xpath);
        if (null == values || 0 == values.length) {
            return null;
        }
        return values;
    }


    protected double getDoubleValue(String xpath) {
        String value = reader_.getValue(xpath);
        if (null == value) {
            return -1.0;
        }
        return Double.parseDouble(value);
    }

}
