/*
 * A placed object that also carries a mark type as a string. The constants name the type values
 * used elsewhere, but setScrMarkType accepts any string, and the field stays null until it is set.
 */
package jp.co.pelvalix.ins.jdf;

/** 
 * <p>マーク種別を保持する配置オブジェクト</p>
 */
public class MarkObject extends PlacedObject {
    
    public static final String TYPE_SCR_REGISTER_MARK = "SCRRegisterMark";
    public static final String TYPE_SCR_PRINTER_MARK = "SCRPrinterMark";
    public static final String TYPE_INFORMATION_STRING = "InformationString";

    public static final String TYPE_NOMBRE = "Nombre";
    public static final String TYPE_SIGNATURE_COLLATION_MARK = "SignatureCollationMark";
    public static final String TYPE_COLOR_BAR = "ColorBar";
    public static final String TYPE_SIMPLE_ACCESSARY = "SimpleAccesory";

    private String scrMarkType;

    public MarkObject() {
        super();
    }
    
    public String getScrMarkType() {
        return scrMarkType;
    }
    
    public void setScrMarkType(String scrMarkType) {
        this.scrMarkType = scrMarkType;
    }

}
