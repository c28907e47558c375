package jp.co.pelvalix.ins.util;

import java.math.BigDecimal;
import java.util.StringTokenizer;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

public class StringFormatter {

    private static final String CLASS_NAME
        = StringFormatter.class.getName();
    
    private static final String FILE_SHEMA = "file://";
    
    private static final String LINE_SEPARATOR
        = System.getProperty("line.separator");
    
    /**
     * "count" with 3 gives "count = 3" followed by the platform line separator; the other
     * overloads differ only in value type.
     */
    public static String formatLineMessage(
        String	message, 
        int		value
    ) {
        return message + " = " + value + LINE_SEPARATOR;
    }
    
    public static String formatLineMessage(
        String	message, 
        String	value
    ) {
        return message + " = " + value + LINE_SEPARATOR;
    }
    
    public static String formatLineMessage(
        String		message, 
        BigDecimal	value
    ) {
        return message + " = " + value + LINE_SEPARATOR;
    }

    public static double[] toDoubleArray (
        String	dLine,
        int 	elemQty,
        String 	delimiterToken
    ) {
        // The delimiter argument is a set of single characters, and a run of them counts as one,
        // so "1,,2" split on "," gives two tokens.
        StringTokenizer st = new StringTokenizer(dLine, delimiterToken);
        // The token count must equal elemQty exactly: "1,2" with elemQty 3 logs "Tokens Count: 2"
        // and returns null.
        if (elemQty != st.countTokens()) {
            LogWriterHolder.error(
                "Tokens Count: " + st.countTokens(),
                "toDoubleArray",
                CLASS_NAME
            );
            return null;
        }
        double[] dAry = new double[elemQty];
        // i advances only after a successful parse; a bad token returns null at once, so no
        // partial array is handed back.
        for (int i = 0; i < dAry.length;) {
            try {
                dAry[i] = Double.parseDouble(st.nextToken());
                i++;
            } catch (NumberFormatException e) {
                LogWriterHolder.error(
                    e.getMessage(),
                    "toDoubleArray",
                    CLASS_NAME
                );
                return null;
            }
        }
        return dAry;
    }

    public static int[] toIntArray (
        String	iLine, 
        int 	elemQty,
        String 	delimiterToken
    ) {
        StringTokenizer st = new StringTokenizer(iLine, delimiterToken);
        if (elemQty != st.countTokens()) {
            LogWriterHolder.error(
                "Tokens Count: " + st.countTokens(),
                "toIntArray",
                CLASS_NAME
            );
            return null;
        }
        int[] iAry = new int[elemQty];
        for (int i = 0; i < iAry.length; i++) {
            iAry[i] = Integer.parseInt(st.nextToken());
        }
        return iAry;
    }

    /**
     * Any number of tokens is accepted; an empty or delimiter-only line gives an empty array.
     */
    public static String[] toStringArray (
        String 	sLine,
        String 	delimiterToken
    ) {
        StringTokenizer st = new StringTokenizer(sLine, delimiterToken);
        String[] sAry = new String[st.countTokens()];
        for (int i = 0; i < sAry.length; i++) {
            sAry[i] = st.nextToken();
        }
        return sAry;
    }

    public static String makeToken(
        String	label, 
        String	value
    ) {
        return label + " " + value;
    }
    
    public static String trimFileProtocol(
        String	path
    ) {
        if (path.startsWith(FILE_SHEMA)) {
            path = path.substring(FILE_SHEMA.length(), path .length());
        }
        return path;
    }
    
    /**
     * Adds the prefix unconditionally, so trimFileProtocol undoes it.
     */
    public static String addFileProtocol(
        String 	path
    ) {
        return FILE_SHEMA + path;
    }
    
    /**
     * Drops the first and last character: "(x)" gives "x" and "ab" gives an empty string. Strings
     * shorter than two characters make substring throw, and null is returned instead.
     */
    public static String trimBothEnds(String value) {
        if (null == value) {
            return null;
        }
        String rtnValue = null;
        try {
            rtnValue = value.substring(1, value.length() - 1);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
        return rtnValue;
    }

    /**
     * Elements are joined as they are, with no quoting; a null array and an empty one both give
     * "".
     */
    public static String toCSV(
        String[] ary
    ) {
        if (null == ary) {
            return "";
        } else if (0 == ary.length) {
            return "";
        }
        String csv = "";
        for(int i = 0; i < ary.length; i++) {
            // A comma goes before every element but the first: {"", "a"} gives ",a".
            if (0 < i) {
                csv += ",";
            }
            csv += ary[i];
        }
        return csv;
    }
}
