/*
 * Static helpers for java.util.Properties: loading a file through FileUtility, merging two sets,
 * writing a key-sorted, column-aligned file, listing keys, and typed get/set pairs. Each setter
 * stores a value as text with the matching toString, and the getter parses it back. The getter
 * falls back to the caller's default when the key is missing, empty or unparsable. Setters report
 * bad arguments by returning false rather than throwing, and parse failures are logged as warnings
 * through LogWriterHolder.
 */
package jp.co.pelvalix.ins.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;

import jp.co.pelvalix.ins.util.log.LogWriterHolder;

public class PropertiesUtility {
    
    private static final String CLASS_NAME
        = PropertiesUtility.class.getName();
    
    /**
     * Returns null for a null file name without calling FileUtility; otherwise the result is
     * whatever FileUtility.loadProperties gives.
     */
    public static Properties loadProperties(
        String fileName
    ) {
        if (null == fileName) {
            return null;
        }
        return FileUtility.loadProperties(fileName);
    }
    
    /**
     * Builds a new Properties holding every entry of currentProps, then copies applyProps over it,
     * so on a duplicate key the applyProps value wins: current {a=1, b=2} with apply {b=9} gives
     * {a=1, b=9}. Neither input is changed. A null applyProps returns currentProps itself, not a
     * copy, and a null currentProps gives null.
     */
    public static Properties margeProperties(
        Properties	currentProps, 
        Properties	applyProps
    ) {
        if (null == currentProps) {
            return null;
        } else if (null == applyProps) {
            return currentProps;
        }
        
        Properties marged = new Properties();
        // keys() walks only entries stored directly in the object, so defaults chained to either
        // input are not carried into the result.
        Enumeration names = currentProps.keys();
        if (null == names) {
            return null;
        }
        
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            marged.setProperty(name, currentProps.getProperty(name));
        }
        
        names = applyProps.keys();
        if (null == names) {
            return null;
        }
        
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            marged.setProperty(name, applyProps.getProperty(name));
        }
        
        return marged;
    }
    
    /**
     * A TreeMap orders entries by natural key order, so keys must be mutually comparable; the
     * iterator yields Map.Entry objects, e.g. keys b, a, c come out as a, b, c. A null props gives
     * null.
     */
    public static Iterator sortProperties(
        Properties	props
    ) {
        if (null == props) {
            return null;
        }
        Map map = new TreeMap(props);
        return map.entrySet().iterator();
    }
    
    public static boolean saveSortedProperties(
        Properties	props,
        String		propFilePath,
        String		title
    ) {
        // A null props ends here with false, and no file is written.
        Iterator iter = PropertiesUtility.sortProperties(props);
        if (null == iter) {
            return false;
        }
        
        String lineSep = System.getProperty("line.separator");
        // The title becomes the first line exactly as passed, with no comment marker added.
        String body = title + lineSep;
        while(iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            
            // The returnDelims flag makes each backslash its own token so it can be spotted and
            // doubled below.
            StringTokenizer st = 
                new StringTokenizer(val, "\\", true);
            String wVal = "";
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                wVal += token;
                // Every backslash is doubled, a trailing one too: c\ is written c\\.
                if ("\\".equals(token)) {
                    wVal += "\\";
                }
            }
            
            // Pads the key with spaces to 40 characters so the " = " lines up: a 10-character key
            // gets 30 spaces and its value starts at column 44. Keys of 40 or more characters get
            // no padding.
            String bSp = "";
            int cntBSp = 40 - key.length();
            for(int inx=0; inx < cntBSp; inx++) {
                bSp += " ";
            }
            String line = key + bSp + " = " + wVal;
            body += line + lineSep;
        }
        
        // The whole body is built in memory and written in one call; a failed write is reported as
        // false.
        if (false == 
            FileUtility.writeFile(propFilePath, body)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Unlike the keys() walk in margeProperties, propertyNames() also includes keys from any
     * defaults chain; the order follows the hashtable and is not sorted.
     */
    public static String[] getKeyList(
        Properties	props
    ) {
        if (null == props) {
            return null;
        }
        ArrayList keyList = new ArrayList();
        Enumeration e = props.propertyNames();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            keyList.add(key);
        }
        String[] strAry = new String[keyList.size()];
        return (String[]) keyList.toArray(strAry);
    }
    
    /**
     * Returns false and leaves properties untouched when properties is null or the key is null or
     * empty; otherwise the value is stored as decimal text, e.g. 42 as "42".
     */
    public static boolean setIntValue(
        Properties	properties, 
        String		key, 
        int			value
    ) {
        if (null == properties) {
            return false;
        } else if ((null == key) || ("".equals(key))) {
            return false;
        }
        properties.setProperty(key, Integer.toString(value));
        return true;
    }
    
    /**
     * Returns defValue for a missing or empty value, and also when parsing fails, after logging
     * the exception, key and value. "007" gives 7, while " 5" or "12a" give defValue, since
     * Integer.parseInt accepts no spaces or letters.
     */
    public static int getIntValue(
        Properties	properties, 
        String		key, 
        int			defValue
    ) {
        String value = properties.getProperty(key);
        int rtnValue = defValue;
        if ((null == value) || ("".equals(value))) {
            return rtnValue;
        }
        
        try {
            rtnValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            LogWriterHolder.warning(e.getMessage(), "_getIntValue", CLASS_NAME);
            LogWriterHolder.warning("key  : " + key, "_getIntValue", CLASS_NAME);
            LogWriterHolder.warning("value: " + value, "_getIntValue", CLASS_NAME);
            rtnValue = defValue;
        }
        return rtnValue;
    }
    
    public static boolean setLongValue(
        Properties	properties, 
        String		key, 
        long		value
    ) {
        if (null == properties) {
            return false;
        } else if ((null == key) || ("".equals(key))) {
            return false;
        }
        properties.setProperty(key, Long.toString(value));
        return true;
    }
    
    /**
     * Works like getIntValue but with Long.parseLong, so values beyond the int range, such as
     * "5000000000", are read as they are.
     */
    public static long getLongValue(
        Properties	properties, 
        String		key, 
        long		defValue
    ) {
        String value = properties.getProperty(key);
        long rtnValue = defValue;
        if ((null == value) || ("".equals(value))) {
            return rtnValue;
        }
        
        try {
            rtnValue = Long.parseLong(value);
        } catch (NumberFormatException e) {
            LogWriterHolder.warning(e.getMessage(), "_getLongValue", CLASS_NAME);
            LogWriterHolder.warning("key  : " + key, "_getLongValue", CLASS_NAME);
            LogWriterHolder.warning("value: " + value, "_getLongValue", CLASS_NAME);
            rtnValue = defValue;
        }
        return rtnValue;
    }
    
    public static boolean setBooleanValue(
        Properties	properties, 
        String		key, 
        boolean		value
    ) {
        if (null == properties) {
            return false;
        } else if ((null == key) || ("".equals(key))) {
            return false;
        }
        properties.setProperty(key, Boolean.toString(value));
        return true;
    }
    
    /**
     * Empty or missing text gives defValue; any other text gives true only when it equals "true"
     * ignoring case, so "yes" gives false, not the default.
     */
    public static boolean getBooleanValue(
        Properties	properties, 
        String		key, 
        boolean		defValue
    ) {
        String value = properties.getProperty(key);
        if ((null == value) || ("".equals(value))) {
            return defValue;
        }
        return (Boolean.valueOf(value).booleanValue());
    }
    
    public static boolean setStringValue(
        Properties	properties, 
        String		key, 
        String		value
    ) {
        if (null == properties) {
            return false;
        } else if ((null == key) || ("".equals(key))) {
            return false;
        }
        properties.setProperty(key, value);
        return true;
    }
    
    /**
     * An empty string counts as missing, so a key stored as "" returns defValue.
     */
    public static String getStringValue(
        Properties	properties, 
        String		key, 
        String		defValue
    ) {
        String value = properties.getProperty(key);
        if ((null == value) || ("".equals(value))) {
            return defValue;
        }
        return value;
    }
    
    public static boolean setDoubleValue(
        Properties	properties, 
        String		key, 
        double		value
    ) {
        if (null == properties) {
            return false;
        } else if ((null == key) || ("".equalsIgnoreCase(key))) {
            return false;
        }
        properties.setProperty(key, Double.toString(value));
        return true;
    }
    
    /**
     * Double.parseDouble trims surrounding whitespace and accepts forms like "1e3" (1000.0) and
     * "NaN"; anything else logs warnings and returns defValue.
     */
    public static double getDoubleValue(
        Properties	properties, 
        String		key, 
        double		defValue
    ) {
        String value = properties.getProperty(key);
        double rtnValue = defValue;
        if ((null == value) || ("".equals(value))) {
            return rtnValue;
        }
        
        try {
            rtnValue = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            LogWriterHolder.warning(e.getMessage(), "_getDoubleValue", CLASS_NAME);
            LogWriterHolder.warning("key  : " + key, "_getDoubleValue", CLASS_NAME);
            LogWriterHolder.warning("value: " + value, "_getDoubleValue", CLASS_NAME);
            rtnValue = defValue;
        }
        return rtnValue;
    }
}
