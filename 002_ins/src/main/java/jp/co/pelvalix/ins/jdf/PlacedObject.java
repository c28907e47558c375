/*
 * Holds geometry and print attributes shared by placed objects as raw strings behind plain getters
 * and setters. Nothing is parsed or validated here, and any value not yet set stays null.
 */
package jp.co.pelvalix.ins.jdf;

public class PlacedObject {

    private String placedObjectCTM; //TransForm
    private String clipBox;
    private String scrTrimBox;
    private String scrDotGain;
    /**
     * The overprint flag is kept as text, so each reader must interpret the string itself.
     */
    private String scrIsOverPrint;
    
    private String ord;
    private String sourceTrimBox;

    /**
     * The constructor is protected, so only subclasses such as MarkObject or code in this package
     * can create instances.
     */
    protected PlacedObject() {}

    public String getClipBox() {
        return clipBox;
    }
    public void setClipBox(String clipBox) {
        this.clipBox = clipBox;
    }
    public String getPlacedObjectCTM() {
        return placedObjectCTM;
    }
    public void setPlacedObjectCTM(String placedObjectCTM) {
        this.placedObjectCTM = placedObjectCTM;
    }
    public String getScrDotGain() {
        return scrDotGain;
    }
    public void setScrDotGain(String scrDotGain) {
        this.scrDotGain = scrDotGain;
    }
    public String getScrIsOverPrint() {
        return scrIsOverPrint;
    }
    public void setScrIsOverPrint(String scrIsOverPrint) {
        this.scrIsOverPrint = scrIsOverPrint;
    }
    public String getScrTrimBox() {
        return scrTrimBox;
    }
    public void setScrTrimBox(String scrTrimBox) {
        this.scrTrimBox = scrTrimBox;
    }

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public String getSourceTrimBox() {
        return sourceTrimBox;
    }

    public void setSourceTrimBox(String sourceTrimBox) {
        this.sourceTrimBox = sourceTrimBox;
    }
    
}
