/*
 * Reads the settings of one JDF process node by joining a node path held in jdf_ with fixed
 * relative XPath expressions, then evaluating each one through the inherited typed getters. The
 * public constructor targets the root "/:JDF" node. The protected constructor scopes every query
 * to a JDF child with a given ID and reuses an existing XPathReader. Most getters return one
 * attribute as read. A few derive values: the output-type checks, the RGB colour conversion, the
 * whole-percent scaling and the inspection-area flag. getLayoutReader collects four link
 * references and hands them to the inherited layout-reader factory.
 */
package jp.co.pelvalix.ins.jdf;

import java.math.BigDecimal;

import jp.co.pelvalix.ins.util.StringFormatter;
import jp.co.pelvalix.ins.util.XPathReader;

public class JDFProcessReader extends JDFCommonReader{
    private static final String JDF_TASK_ROOT = "/:JDF";
    private static final String ATTR_SUBMISSION_METHOD =
        "/@SubmissionMethod";
    private static final String ATTR_SCR_SUB_TYPE =
        "/@scr:SubType";
    private static final String ATTR_JOB_ID =
        "/@JobID";
    private static final String ATTR_SCR_SYMBOLICAL_FILE_NAME =
        "/@scr:SymbolicalFileName";

    private static final String TAG_RESOURCE_POOL =
        "/:ResourcePool";

    private static final String TAG_PAGE_INSPECTION_PARAMS =
        TAG_RESOURCE_POOL + "/scr:PageInspectionParams";
    private static final String ATTR_PAGE_INSPECTION_REFERENCE_IMAGE =
        TAG_PAGE_INSPECTION_PARAMS + "/@ReferenceImage";
    private static final String ATTR_PAGE_INSPECITON_BASE_NAME =
        TAG_PAGE_INSPECTION_PARAMS + "/@BaseNameOfFile";
    private static final String TAG_PAGE_SENSITIVITY_PARAMS =
        TAG_PAGE_INSPECTION_PARAMS + "/scr:SensitivityParams";
    private static final String ATTR_PAGE_INSPECTION_SENSITIVITY =
        TAG_PAGE_SENSITIVITY_PARAMS + "/@Sensitivity";
    private static final String ATTR_SENSITIVITY_POSITION_TOLERANCE =
        TAG_PAGE_SENSITIVITY_PARAMS + "/@PositionTolerance";
    private static final String ATTR_SENSITIVITY_GRADIENT_TOLERANCE =
        TAG_PAGE_SENSITIVITY_PARAMS + "/@GradientTolerance";
    private static final String ATTR_SENSITIVITY_SMALLNESS =
        TAG_PAGE_SENSITIVITY_PARAMS + "/@Smallness";
    private static final String ATTR_SENSITIVITY_PERCEPTUAL_TOLERANCE =
        TAG_PAGE_SENSITIVITY_PARAMS + "/@PerceptualTolerance";
    private static final String TAG_NO_DETECTION_AREA =
        TAG_PAGE_INSPECTION_PARAMS + "/scr:NoDetectionArea";
    private static final String ATTR_NO_DETECTION_UP_WIDTH =
        TAG_NO_DETECTION_AREA + "/@UpWidth";
    private static final String ATTR_NO_DETECTION_DOWN_WIDTH =
        TAG_NO_DETECTION_AREA + "/@DownWidth";
    private static final String ATTR_NO_DETECTION_LEFT_WIDTH =
        TAG_NO_DETECTION_AREA + "/@LeftWidth";
    private static final String ATTR_NO_DETECTION_RIGHT_WIDTH =
        TAG_NO_DETECTION_AREA + "/@RightWidth";
    private static final String TAG_INSPECTION_PARAMS =
        TAG_RESOURCE_POOL + "/scr:InspectionParams";
    private static final String ATTR_INSPECTION_MODE =
        TAG_INSPECTION_PARAMS + "/@Mode";
    private static final String ATTR_INSPECTION_SENSITIVITY =
        TAG_INSPECTION_PARAMS + "/@Sensitivity";
    private static final String ATTR_INSPECTION_PROCESS_TYPE =
        TAG_INSPECTION_PARAMS + "/@ProcessType";
    private static final String ATTR_INSPECTION_PAGE_BOX =
        TAG_INSPECTION_PARAMS + "/@PageBox";
    private static final String ATTR_INSPECTION_INCLUDING_CLIP_BOX =
        TAG_INSPECTION_PARAMS + "/@IncludingClipBox";
    private static final String ATTR_INSPECTION_ROOT_DIR =
        TAG_INSPECTION_PARAMS + "/@RootDir";
    private static final String ATTR_INSPECTION_RESULT_TEMP_DIR_ROOT =
        TAG_INSPECTION_PARAMS + "/@ResultTempDirRoot";
    private static final String ATTR_INSPECTION_INSPECTION_AREA =
        TAG_INSPECTION_PARAMS + "/@InspectionArea";
    /**
     * Compared against the InspectionArea attribute in getInspectionArea; only this exact value
     * turns the flag off.
     */
    private static final String INSPECTION_AREA_TARGETAREA = "TargetAreaOnly";
    private static final String INSPECTION_AREA_MAXIMUM = "Maximum";

    private static final String TAG_INSPECTION_FILE_SPEC =
        TAG_RESOURCE_POOL + "/scr:InspectionFileSpec";
    private static final String ATTR_INSPECTION_BASE_NAME_OF_FILE =
        TAG_INSPECTION_FILE_SPEC + "/@BaseNameOfFile";

    private static final String TAG_INSPECTION_PRINTING_PARAMS =
        TAG_RESOURCE_POOL + "/scr:InspectionPrintingParams";
    private static final String ATTR_INSPECTION_PRINTING_DIFFERENT_BLOCK_COLOR =
        TAG_INSPECTION_PRINTING_PARAMS + "/@DifferentBlockColor";
    private static final String ATTR_INSPECTION_PRINTING_DIFFERENT_FRAME_COLOR =
        TAG_INSPECTION_PRINTING_PARAMS + "/@DifferentFrameColor";
    private static final String ATTR_INSPECTION_PRINTING_DIRECTORY =
        TAG_INSPECTION_PRINTING_PARAMS + "/@Directory";
    private static final String ATTR_INSPECTION_PRINTING_OUTPUT_DIFFERENT_FRAME =
        TAG_INSPECTION_PRINTING_PARAMS + "/@OutputDifferentFrame";
    private static final String ATTR_INSPECTION_PRINTING_OUTPUT_RESULT =
        TAG_INSPECTION_PRINTING_PARAMS + "/@OutputResult";
    private static final String ATTR_INSPECTION_PRINTING_TARGET =
        TAG_INSPECTION_PRINTING_PARAMS + "/@Target";
    private static final String ATTR_INSPECTION_PRINTING_TARGET_IMAGE_DENSITY =
        TAG_INSPECTION_PRINTING_PARAMS + "/@TargetImageDensity";
    private static final String ATTR_INSPECTION_PRINTING_TILING =
        TAG_INSPECTION_PRINTING_PARAMS + "/@Tiling";
    private static final String ATTR_INSPECTION_PRINTING_OVER_LAP =
        TAG_INSPECTION_PRINTING_PARAMS + "/@OverLap";
    private static final String ATTR_INSPECTION_PRINTING_TILING_SIZE =
        TAG_INSPECTION_PRINTING_PARAMS + "/@TilingSize";
    private static final String ATTR_INSPECTION_PRINTING_SCALING =
        TAG_INSPECTION_PRINTING_PARAMS + "/@Scaling";
    private static final String ATTR_INSPECTION_PRINTING_DIFFERENT_BLOCK_VIEWMODE =
        TAG_INSPECTION_PRINTING_PARAMS + "/@DifferentBlockViewMode";

    private static final String TAG_IMPOSITION_PARAMS =
        TAG_RESOURCE_POOL + "/scr:ImpositionParams";
    private static final String ATTR_ROTATION =
        TAG_IMPOSITION_PARAMS + "/@Rotation";
    private static final String ATTR_OUTPUT_MARKS =
        TAG_IMPOSITION_PARAMS + "/@OutputMarks";
    private static final String ATTR_LAYOUT_USAGE =
        TAG_IMPOSITION_PARAMS + "/@LayoutUsage";

    private static final String TAG_RENDERING_PARAMS =
        TAG_RESOURCE_POOL + "/:RenderingParams";
    private static final String TAG_OBJECT_RESOLUTION =
        TAG_RENDERING_PARAMS + "/:ObjectResolution";
    private static final String ATTR_RESOLUTION =
        TAG_OBJECT_RESOLUTION + "/@Resolution";
    private static final String TAG_IMAGE_SETTER_PARAMS =
        TAG_RESOURCE_POOL + "/:ImageSetterParams";
    private static final String ATTR_MIRROR_AROUND =
        TAG_IMAGE_SETTER_PARAMS + "/@MirrorAround";
    private static final String ATTR_ORIENTATION =
        TAG_IMAGE_SETTER_PARAMS + "/@scr:Orientation";
    private static final String TAG_DOTTIFF_RECORDING_PARAMS =
        TAG_RESOURCE_POOL + "/scr:DotTiffRecordingParams";
    private static final String REC_MAGAZINE_NAME =
        TAG_DOTTIFF_RECORDING_PARAMS + "/@scr:REC_MagazineName";

    private static final String JDF_RESOURCE_LINK_POOL =
        "/:ResourceLinkPool";
    private static final String TAG_LAYOUT_LINK =
        JDF_RESOURCE_LINK_POOL + "/:LayoutLink";
    private static final String ATTR_LAYOUT_LINK_PROCESS_USAGE =
        TAG_LAYOUT_LINK + "/@ProcessUsage";
    private static final String ATTR_LAYOUT_R_REF =
        TAG_LAYOUT_LINK + "/@rRef";
    /**
     * The three output-type constants are matched against the same LayoutLink ProcessUsage
     * attribute, so at most one of isPlateOutput, isFilmOutput and isDividedOutput can be true for
     * a node.
     */
    private static final String LAYOUT_OUTPUT_PLATE = "PlateOutput";
    private static final String LAYOUT_OUTPUT_FILM = "BasicOutput";
    private static final String LAYOUT_OUTPUT_DIVIDED = "DividedOutput";
    private static final String TAG_SURFACE_LINK =
        JDF_RESOURCE_LINK_POOL + "/:SurfaceLink";
    private static final String ATTR_LAYOUT_R_SUB_REF =
        TAG_SURFACE_LINK + "/@rSubRef";
    private static final String TAG_RUNLIST_LINK =
        JDF_RESOURCE_LINK_POOL + "/:RunListLink";

    /**
     * The two predicates pick only the RunListLink whose ProcessUsage is Document and whose Usage
     * is Input; links with other usages are not matched by this path.
     */
    private static final String TAG_DOCUMENT_INPUT =
        TAG_RUNLIST_LINK +
        "[@ProcessUsage=\"Document\"][@Usage=\"Input\"]";
    private static final String TAG_DOCUMENT_INPUT_PART =
        TAG_DOCUMENT_INPUT + "/:Part";

    /**
     * Prefix for every query this object makes; it stays at the document root unless the protected
     * constructor narrows it to one process node.
     */
    private String jdf_ = JDF_TASK_ROOT;
    private String processID_;

    public JDFProcessReader() {
        super();
    }

    protected JDFProcessReader(XPathReader reader,
                                String processID,
                                String parentNodePath) {
        reader_ = reader;
        processID_ = processID;
        jdf_ = parentNodePath + JDF_TASK_ROOT +
                    "[@ID=\"" + processID + "\"]";
    }

    /**
     * Collects the SurfaceLink rSubRef, the Marks RunList ID and the document-input elements
     * resolved from the Document/Input rRef, then the LayoutLink rRef. All four are passed to the
     * inherited factory exactly as the getters return them, so a missing attribute is passed
     * through rather than rejected here.
     */
    public JDFLayoutReader getLayoutReader() {

        String rSubRef = _getSurfaceLinkRSubRef();
        String markRunList = getMarksRunListID();
        DocumentInputLayoutElement[] runRef = getDocumentInputLayoutElement(
                getRunListLinkDocumentInputRRef());

        return super.getLayoutReader(_getLayoutLinkRRef(),
                rSubRef, markRunList, runRef);
    }

    private String _getSurfaceLinkRSubRef() {
        return super.getStringValue(jdf_ + ATTR_LAYOUT_R_SUB_REF);
    }

    private String _getLayoutLinkRRef() {
        return super.getStringValue(jdf_ + ATTR_LAYOUT_R_REF);
    }

    /**
     * True only when the scoped node's LayoutLink carries an rRef attribute.
     */
    public boolean existsLayoutLinkRRef() {
        if (null == _getLayoutLinkRRef()) {
            return false;
        }
        return true;
    }

    /**
     * The path is built inline and matches the RunListLink whose ProcessUsage is Marks; its rRef
     * is passed on by getLayoutReader.
     */
    public String getMarksRunListID() {
        String rRefPath =
            jdf_ + JDF_RESOURCE_LINK_POOL +
            "/:RunListLink[@ProcessUsage=\"Marks\"]/@rRef";
        return super.getStringValue(rRefPath);
    }

    /**
     * Reads the MirrorAround attribute from ImageSetterParams.
     */
    public boolean isMirrorAround() {
        return super.getBooleanValue(jdf_ + ATTR_MIRROR_AROUND);
    }

    public int getOrientation() {
        return super.getIntValue(jdf_ + ATTR_ORIENTATION);
    }

    public String getRotation() {
        return super.getStringValue(jdf_ + ATTR_ROTATION);
    }

    public boolean getOutputMarks() {
        return super.getBooleanValue(jdf_ + ATTR_OUTPUT_MARKS);
    }

    /**
     * equals on the constant returns false when the attribute is absent, so a node without a
     * LayoutLink ProcessUsage is none of plate, film or divided output.
     */
    public boolean isPlateOutput() {
        String attrValue = getStringValue(
                jdf_ + ATTR_LAYOUT_LINK_PROCESS_USAGE);
        return LAYOUT_OUTPUT_PLATE.equals(attrValue);
    }

    public boolean isFilmOutput() {
        String attrValue = getStringValue(
                jdf_ + ATTR_LAYOUT_LINK_PROCESS_USAGE);
        return LAYOUT_OUTPUT_FILM.equals(attrValue);
    }

    public boolean isDividedOutput() {
        String attrValue = getStringValue(
                jdf_ + ATTR_LAYOUT_LINK_PROCESS_USAGE);
        return LAYOUT_OUTPUT_DIVIDED.equals(attrValue);
    }

    /**
     * Unlike the document-input path, this one filters only on Usage="Output", whatever the
     * ProcessUsage.
     */
    public String getRunListLinkOutputRRef() {
        String rRefPath =
            jdf_ + JDF_RESOURCE_LINK_POOL +
            "/:RunListLink[@Usage=\"Output\"]/@rRef";
        return super.getStringValue(rRefPath);
    }

    public String getRecorderMagazineName() {
        return super.getStringValue(jdf_ + REC_MAGAZINE_NAME);
    }

    public String getSubMissionMethod() {
        return super.getStringValue(jdf_ + ATTR_SUBMISSION_METHOD);
    }

    public String getScrSubType() {
        return super.getStringValue(jdf_ + ATTR_SCR_SUB_TYPE);
    }

    public String getMode() {
        return super.getStringValue(jdf_ + ATTR_INSPECTION_MODE);
    }

    public String getResultTempDirRoot() {
        return super.getStringValue(jdf_ + ATTR_INSPECTION_RESULT_TEMP_DIR_ROOT);
    }

    public String getRootDir() {
        return super.getStringValue(jdf_ + ATTR_INSPECTION_ROOT_DIR);
    }

    public String getSensitivity() {
        return super.getStringValue(jdf_ + ATTR_INSPECTION_SENSITIVITY);
    }

    public String getBaseNameOfFile() {
        return super.getStringValue(
                jdf_ + ATTR_INSPECTION_BASE_NAME_OF_FILE);
    }

    /**
     * Despite the method name, the value comes from the IncludingClipBox attribute of
     * InspectionParams.
     */
    public boolean getIncludingBleed() {
        return super.getBooleanValue(
                jdf_ + ATTR_INSPECTION_INCLUDING_CLIP_BOX);
    }
    public String getPageBox() {
        return super.getStringValue(
                jdf_ + ATTR_INSPECTION_PAGE_BOX);
    }
    public String getProcessType() {
        return super.getStringValue(
                jdf_ + ATTR_INSPECTION_PROCESS_TYPE);
    }

    /**
     * Page-level sensitivity from PageInspectionParams/SensitivityParams, separate from the
     * InspectionParams Sensitivity returned by getSensitivity.
     */
    public String getPageSensitivity() {
        return super.getStringValue(
                jdf_ + ATTR_PAGE_INSPECTION_SENSITIVITY);
    }

    public String getPageReferenceImage() {
        return super.getStringValue(
                jdf_ + ATTR_PAGE_INSPECTION_REFERENCE_IMAGE);
    }
    /**
     * Resolution comes from RenderingParams/ObjectResolution.
     */
    public double getOutputResolution() {
        return super.getDoubleValue(
                jdf_ + ATTR_RESOLUTION);
    }
    public String getPageBaseName() {
        return super.getStringValue(
                jdf_ + ATTR_PAGE_INSPECITON_BASE_NAME);
    }


    /**
     * The four NoDetectionArea widths (up, down, left, right) are read as separate double
     * attributes of the same element.
     */
    public double getNoDetectionAreaUpWidth() {
        return super.getDoubleValue(
                jdf_ + ATTR_NO_DETECTION_UP_WIDTH);
    }
    public double getNoDetectionAreaDownWidth() {
        return super.getDoubleValue(
                jdf_ + ATTR_NO_DETECTION_DOWN_WIDTH);
    }
    public double getNoDetectionAreaLeftWidth() {
        return super.getDoubleValue(
                jdf_ + ATTR_NO_DETECTION_LEFT_WIDTH);
    }
    public double getNoDetectionAreaRightWidth() {
        return super.getDoubleValue(
                jdf_ + ATTR_NO_DETECTION_RIGHT_WIDTH);
    }
    /**
     * The four tolerance values live on the page SensitivityParams element and are read as
     * integers.
     */
    public int getSensitivityPositionTolerance() {
        return super.getIntValue(
                jdf_ + ATTR_SENSITIVITY_POSITION_TOLERANCE);
    }
    public int getSensitivityGradientTolerance() {
        return super.getIntValue(
                jdf_ + ATTR_SENSITIVITY_GRADIENT_TOLERANCE);
    }
    public int getSensitivitySmallness() {
        return super.getIntValue(
                jdf_ + ATTR_SENSITIVITY_SMALLNESS);
    }
    public int getSensitivityPerceptualTolerance() {
        return super.getIntValue(
                jdf_ + ATTR_SENSITIVITY_PERCEPTUAL_TOLERANCE);
    }
    /**
     * Whether auto printing is on is taken from the OutputResult attribute of
     * InspectionPrintingParams.
     */
    public boolean getAutoPrinting() {
        return super.getBooleanValue(
                jdf_ + ATTR_INSPECTION_PRINTING_OUTPUT_RESULT);
    }
    public String getAutoPrintingDirectory() {
        return super.getStringValue(
                jdf_ + ATTR_INSPECTION_PRINTING_DIRECTORY);
    }
    public String getAutoPrintingTarget() {
        return super.getStringValue(
                jdf_ + ATTR_INSPECTION_PRINTING_TARGET);
    }
    public String getAutoPrintingDifferenceAreaColor() {
        return super.getStringValue(
                jdf_ + ATTR_INSPECTION_PRINTING_DIFFERENT_BLOCK_COLOR);
    }

    /**
     * Returns null when the DifferentBlockColor attribute is absent, because _getColorRGB passes a
     * null string straight through.
     */
    public ColorRGB getAutoPrintingDifferenceAreaColorRGB() {
        return _getColorRGB(getAutoPrintingDifferenceAreaColor());
    }


    public boolean getAutoPrintingDifferenceFrame() {
        return super.getBooleanValue(
                jdf_ + ATTR_INSPECTION_PRINTING_OUTPUT_DIFFERENT_FRAME);
    }
    public String getAutoPrintingDifferenceFrameColor() {
        return super.getStringValue(
                jdf_ + ATTR_INSPECTION_PRINTING_DIFFERENT_FRAME_COLOR);
    }
    /**
     * Reads the DifferentFrameColor attribute directly, then converts it the same way as the block
     * colour.
     */
    public ColorRGB getAutoPrintingDifferenceFrameColorRGB() {
        return _getColorRGB(super.getStringValue(
                jdf_ + ATTR_INSPECTION_PRINTING_DIFFERENT_FRAME_COLOR));
    }
    public String getAutoPrintingTargetImageDensity() {
        return super.getStringValue(
                jdf_ + ATTR_INSPECTION_PRINTING_TARGET_IMAGE_DENSITY);
    }
    public boolean getAutoPrintingTiling() {
        return super.getBooleanValue(
                jdf_ + ATTR_INSPECTION_PRINTING_TILING);
    }
    public double getAutoPrintingOverLap() {
        return super.getDoubleValue(
                jdf_ + ATTR_INSPECTION_PRINTING_OVER_LAP);
    }
    public String getAutoPrintingTilingSize() {
        return super.getStringValue(
                jdf_ + ATTR_INSPECTION_PRINTING_TILING_SIZE);
    }
    /**
     * Raw fractional Scaling attribute; getAutoPrintingScalingByIntPercent turns it into a whole
     * percent.
     */
    public double getAutoPrintingScalling() {
        return super.getDoubleValue(
                jdf_ + ATTR_INSPECTION_PRINTING_SCALING);
    }

    /**
     * Converts a fractional scaling to a whole percent, for example 1.25 becomes 125. The decimal
     * value is truncated toward zero, so 0.333 gives 33 and 0.57 gives 57. The -1.0 "absent"
     * marker is kept as -1 instead of becoming -100.
     */
    public int getAutoPrintingScalingByIntPercent() {
        double scaling = getAutoPrintingScalling();
        if (-1.0 == scaling) {
            return -1;
        }
        // BigDecimal.valueOf goes through the shortest decimal string of the double, so 0.29 gives
        // exactly 29. Plain arithmetic such as (int)(0.29 * 100) would give 28, because the
        // product is 28.999999999999996.
        return BigDecimal.valueOf(scaling).movePointRight(2).intValue();
    }

    public boolean getAutoPrintingDifferentBlockViewMode() {
        return super.getBooleanValue(
                jdf_ + ATTR_INSPECTION_PRINTING_DIFFERENT_BLOCK_VIEWMODE);
    }


    /**
     * A null attribute yields null instead of a colour. Otherwise the string goes to
     * StringFormatter.toIntArray with a count of 3 and a space separator. Entries 0, 1 and 2
     * become red, green and blue, so "255 0 0" would give red 255, green 0, blue 0.
     */
    private ColorRGB _getColorRGB(String colorString) {
        if (null == colorString) {
            return null;
        }
        int rgb[] = StringFormatter.toIntArray(colorString, 3, " ");

        ColorRGB color = new ColorRGB();
        color.setRed(rgb[0]);
        color.setGreen(rgb[1]);
        color.setBlue(rgb[2]);
        return color;
    }

    /**
     * The same rRef is resolved into layout elements inside getLayoutReader.
     */
    public String getRunListLinkDocumentInputRRef() {
        return super.getStringValue(
                jdf_ + TAG_DOCUMENT_INPUT + "/@rRef");
    }

    /**
     * RunPage is read from the Part child of the Document/Input RunListLink.
     */
    public String getRunListLinkDocumentInputPartRunPage() {
        return super.getStringValue(
                jdf_ + TAG_DOCUMENT_INPUT_PART + "/@RunPage");
    }

    public String getScrSymbolicalFileName() {
        return super.getStringValue(
                jdf_ + ATTR_SCR_SYMBOLICAL_FILE_NAME);
    }

    public String getJobID() {
        return super.getStringValue(jdf_ + ATTR_JOB_ID);
    }

    /**
     * LayoutUsage is read from ImpositionParams, not from the LayoutLink.
     */
    public String getLayoutUsage() {
        return super.getStringValue(
                jdf_ + ATTR_LAYOUT_USAGE);
    }

    /**
     * Returns true for any value other than "TargetAreaOnly", including a missing attribute,
     * because equals on a null value returns false. "Maximum" gives true, absent gives true, and
     * "TargetAreaOnly" gives false.
     */
    public boolean getInspectionArea() {
        return !INSPECTION_AREA_TARGETAREA.equals(
                super.getStringValue(
                        jdf_ + ATTR_INSPECTION_INSPECTION_AREA));
    }

}
