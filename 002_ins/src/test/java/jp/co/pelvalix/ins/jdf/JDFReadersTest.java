/*
 * Most expected values below are read straight from task.jdf and original.jdf, so editing either
 * resource means updating these asserts. The geometry checks at the end are traced from the CTMs
 * and boxes those files hold. Files that tests write to the working folder are deleted in finally
 * blocks, and everything else goes into the temporary folder.
 */
package jp.co.pelvalix.ins.jdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;

import jp.co.pelvalix.ins.common.job.ConfirmMenuMaker;
import jp.co.pelvalix.ins.common.job.ConfirmMenuParam;
import jp.co.pelvalix.ins.common.job.JobDirectoryManager;
import jp.co.pelvalix.ins.common.layout.LayoutOutputInformation;
import jp.co.pelvalix.ins.common.layout.Page;
import jp.co.pelvalix.ins.common.layout.PageBleed;
import jp.co.pelvalix.ins.common.layout.PageObject;
import jp.co.pelvalix.ins.common.layout.cfm.ConfirmationInfoAccessor;
import jp.co.pelvalix.ins.rlx.layout.cfm.ConfirmationInfo;
import jp.co.pelvalix.ins.rlx.layout.cfm.Layout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The JDF readers, the confirm menu and the layout conversions on the task and original JDFs in
 * the test resources.
 */
public class JDFReadersTest {

    /**
     * Holds the confirm menu database and the paths used for missing files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Resources come from /jdf/ on the test classpath. Going through a URI decodes escaped
     * characters such as spaces before the file path is formed.
     */
    private static String resource(String name) throws Exception {
        return new File(JDFReadersTest.class.getResource("/jdf/" + name).toURI()).getPath();
    }

    /**
     * Parses task.jdf again on every call and fails the test at once if parsing reports false.
     */
    private static JDFProcessReader task() throws Exception {
        JDFProcessReader reader = new JDFProcessReader();
        assertTrue(reader.parseJDF(resource("task.jdf")));
        return reader;
    }

    /**
     * Returns the corners in the same order as the four-number boxes in the JDF: left-bottom x and
     * y, then right-top x and y.
     */
    private static double[] box(Page page) {
        return new double[] {page.getLeftBottomX().doubleValue(), page.getLeftBottomY().doubleValue(),
            page.getRightTopX().doubleValue(), page.getRightTopY().doubleValue()};
    }

    @Test
    public void processReaderReadsInspectionAndPrintingValues() throws Exception {
        JDFProcessReader reader = task();
        assertEquals("Task1", reader.getID());
        assertEquals("TaskJob", reader.getJobName());
        assertEquals("Job42", reader.getJobID());
        assertEquals("Auto", reader.getSubMissionMethod());
        assertEquals("Sub", reader.getScrSubType());
        assertEquals("AutoApproval", reader.getMode());
        assertEquals("PDF", reader.getProcessType());
        assertTrue(reader.getIncludingBleed());
        assertFalse(reader.getInspectionArea());
        assertEquals("InsImage", reader.getBaseNameOfFile());
        assertEquals("page", reader.getPageBaseName());
        assertEquals("Mid", reader.getPageSensitivity());
        // Both tolerances are ints, while the no-detection width is a double compared exactly.
        assertEquals(2, reader.getSensitivityPositionTolerance());
        assertEquals(5, reader.getSensitivityPerceptualTolerance());
        assertEquals(4.5, reader.getNoDetectionAreaRightWidth(), 0);

        assertTrue(reader.getAutoPrinting());
        assertEquals("All", reader.getAutoPrintingTarget());
        ColorRGB area = reader.getAutoPrintingDifferenceAreaColorRGB();
        assertArrayEquals(new int[] {255, 0, 128}, new int[] {area.getRed(), area.getGreen(), area.getBlue()});
        assertEquals(255, reader.getAutoPrintingDifferenceFrameColorRGB().getGreen());
        assertEquals(125, reader.getAutoPrintingScalingByIntPercent());
        assertEquals(5.0, reader.getAutoPrintingOverLap(), 0);

        assertEquals("Rotate90", reader.getRotation());
        assertEquals(1, reader.getOrientation());
        assertTrue(reader.isMirrorAround());
        assertEquals(1200.0, reader.getOutputResolution(), 0);
        assertTrue(reader.isPlateOutput());
        assertFalse(reader.isFilmOutput());
        assertEquals("RL_Marks", reader.getMarksRunListID());
        assertEquals("RL_Out", reader.getRunListLinkOutputRRef());
        assertEquals("RL_Doc", reader.getRunListLinkDocumentInputRRef());

        // Two input elements belong to run list RL_Doc. The page lookup takes the ord as a string,
        // and an ord not present, "9", gives null.
        DocumentInputLayoutElement[] elements = reader.getDocumentInputLayoutElement("RL_Doc");
        assertEquals(2, elements.length);
        assertEquals(3, elements[1].getOrd());
        assertEquals("0 0 300 400", reader.getPartRunPageLayoutElement("RL_Doc", "3").getSourceTrimBox());
        assertNull(reader.getPartRunPageLayoutElement("RL_Doc", "9"));

        JDFReaderCollection collection = new JDFReaderCollection();
        // The collection caches readers by path, returning the same instance for the same file and
        // null when the file does not exist.
        assertSame(collection.getJDFProcessReader(resource("task.jdf")), collection.getJDFProcessReader(resource("task.jdf")));
        assertNull(collection.getJDFProcessReader(new File(tmp.getRoot(), "none.jdf").getPath()));
    }

    @Test
    public void layoutReaderReadsTheSurfaceContentAndMarks() throws Exception {
        JDFLayoutReader layout = task().getLayoutReader();
        assertEquals("S1", layout.getSheetName());
        assertEquals("Front", layout.getSide());
        assertEquals(3, layout.getSignatureNo());
        assertEquals("Left", layout.getBindingDirection());
        assertEquals("1000 800", layout.getMediaDimension());
        assertEquals("Top", layout.getGripperDirection());
        assertEquals("10", layout.getGripperWidth());
        assertEquals("0 0 800 600", layout.getPaperBox());
        assertEquals("1 0 0 1 10 20", layout.getTransferCurveSetFilmCTM());
        assertEquals("1 0 0 1 5 7", layout.getTransferCurveSetPlateCTM());

        ContentObject[] content = layout.getContentObject();
        assertEquals(2, content.length);
        assertEquals(1, content[0].getPageNo());
        assertEquals("0 0 200 100", content[0].getSourceTrimBox());
        assertEquals("0 0 0 0", content[1].getSourceTrimBox());
        // The int overload filters content objects by page number: one matches page 2 and none
        // matches page 5.
        assertEquals(1, layout.getContentObject(2).length);
        assertEquals(0, layout.getContentObject(5).length);

        assertEquals(2, layout.getMarkObject().length);
        // Of the two marks, the register mark and the nombre are present and the colour bar is
        // not.
        assertTrue(layout.existsSCRRegisterMark());
        assertTrue(layout.existsNombre());
        assertFalse(layout.existsColorBar());
    }

    @Test
    public void rootReaderFindsProcessesAndTheRecorder() throws Exception {
        JDFRootReader root = new JDFRootReader();
        assertTrue(root.parseJDF(resource("original.jdf")));
        // A missing file makes parseJDF return false rather than throw.
        assertFalse(new JDFRootReader().parseJDF(new File(tmp.getRoot(), "none.jdf").getPath()));
        assertEquals("OriginalJob", root.getJobName());
        // The output run list "RL_Out", which the task reader above reports as its output
        // reference, leads to recorder process "Rec1". An unknown run list gives null.
        assertEquals("Rec1", root.getRecorderProcessID("RL_Out"));
        assertNull(root.getRecorderProcessID("RL_None"));
        assertEquals("Magazine1", root.getJDFProcessReader("Rec1").getRecorderMagazineName());
        JDFProcessReader process = root.getJDFProcessReader("P1");
        assertTrue(process.getOutputMarks());
        assertTrue(process.isPlateOutput());
    }

    @Test
    public void confirmMenuIsWrittenWithTheLayoutValues() throws Exception {
        String db = tmp.newFolder("db").getPath();
        // The parameters tie process P1, surface Sf1 and layout L1 of the original JDF to the task
        // JDF. The menu is saved at getConfirmationMenuPath(db, "T1_host"), where the ID joins
        // task and host.
        ConfirmMenuParam param = new ConfirmMenuParam();
        param.setHost("host");
        param.setTaskID("T1");
        param.setOriginalJDFPath(resource("original.jdf"));
        param.setProcessID("P1");
        param.setSurfaceID("Sf1");
        param.setLayoutID("L1");
        param.setImpositionTemplate("Template");
        param.setTaskJDFPath(resource("task.jdf"));
        assertTrue(new ConfirmMenuMaker(db).makeConfirmMenu(param));

        Layout layout = new ConfirmationInfo(new File(JobDirectoryManager.getConfirmationMenuPath(db, "T1_host"))).getLayout();
        assertEquals("T1_host", layout.getConfirmationID());
        assertEquals("OriginalJob", layout.getJobName());
        assertEquals("Magazine1", layout.getRECOriginalMagazineName());
        assertEquals("Template", layout.getImpostionTemplate());
        assertEquals(3, layout.getSignatureNo());
        assertEquals("Front", layout.getSide());
        // The plate and paper sizes match the task layout's media dimension "1000 800" and the
        // extent of its paper box "0 0 800 600", written with five decimals.
        assertEquals("1000.00000 800.00000", layout.getPlateSize());
        assertEquals("800.00000 600.00000", layout.getPaperSize());
        assertEquals("-10.00000", layout.getBleedTop());
        assertEquals("-20.00000", layout.getBleedBottom());
        assertEquals("10", layout.getGripperWidth());
        assertTrue(layout.getSCRRegisterMark());
        assertTrue(layout.getNomble());
        assertFalse(layout.getSimpleAccessory());
        // A cloned empty layout fails checkSignatureNo.
        assertFalse(((Layout) new Layout().clone()).checkSignatureNo());
        ConfirmationInfo info = new ConfirmationInfo();
        info.setLayout(new Layout());
        File bare = new File("ConfirmationInfoTest.xml");
        try {
            // Saving with a bare name writes to the working folder, so the file is removed in
            // finally even if the assert fails.
            assertTrue(new ConfirmationInfoAccessor().save(info, bare.getPath()));
        } finally {
            bare.delete();
        }
    }

    @Test
    public void layoutConversionsFromTheTaskJdf() throws Exception {
        JDFProcessReader reader = task();
        JDFLayoutConverter converter = new JDFLayoutConverter();

        LayoutOutputInformation output = converter.convertLayoutOutputInformation(reader);
        // The base point sums the film CTM translation (10, 20) and the plate CTM translation (5,
        // 7), giving 15 and 27. The output size X of 1000 matches the media dimension, and angle 1
        // matches the "Rotate90" rotation.
        assertEquals(15.0, output.getBasePointX().doubleValue(), 0);
        assertEquals(27.0, output.getBasePointY().doubleValue(), 0);
        assertEquals(1000.0, output.getOutputSizeX().doubleValue(), 0);
        assertEquals(1, output.getOutputAngle());
        assertEquals(2, output.getGripperDirection());

        PageObject placed = converter.convertContentObjectByLeftBottomOffset(reader.getLayoutReader().getContentObject()[0]);
        assertEquals(1, placed.getPageRotateValue());
        // The first content object's 200 by 100 trim box comes out 100 wide and 200 tall at
        // (300,50), with page rotate value 1, and the bleed is 10 on each side.
        assertArrayEquals(new double[] {300, 50, 400, 250}, box(placed.getContentBox()), 1e-9);
        PageBleed bleed = placed.getPageBleed();
        assertArrayEquals(new double[] {10, 10, 10, 10},
            new double[] {bleed.getTop(), bleed.getLeft(), bleed.getBottom(), bleed.getRight()}, 1e-9);
        ContentObject unboxed = new ContentObject();
        unboxed.setPlacedObjectCTM("1 0 0 1 0 0");
        unboxed.setSourceTrimBox("0 0 100");
        // A three-number trim box gives null. Even a full four-number box with an identity CTM
        // gives null, so the conversion needs more of the content object than these two fields.
        assertNull(converter.convertContentObjectByLeftBottomOffset(unboxed));
        unboxed.setSourceTrimBox("0 0 100 200");
        assertNull(converter.convertContentObjectByLeftBottomOffset(unboxed));

        PageObject shifted = converter.convertRefContentSizeByLeftBottomOffset(placed.getClipBox(), placed.getContentBox());
        // The content box is moved so its left-bottom corner sits at the origin, giving
        // (0,0)-(100,200).
        assertArrayEquals(new double[] {-210, -10, 10, 210}, box(shifted.getClipBox()), 1e-9);
        assertArrayEquals(new double[] {0, 0, 100, 200}, box(shifted.getContentBox()), 1e-9);

        Page page = converter.convertForNoLayout(reader);
        // Page size X 300 here and size Y 400 below match the "0 0 300 400" trim box read for ord
        // 3 above. The reference form with argument 1 gives angle 3, and the target form gives 0.
        assertEquals(new BigDecimal(300), page.getPageSizeX());
        LayoutOutputInformation noLayout = converter.convertRefLayoutOutputInformationForNoLayout(reader, page, 1);
        assertEquals(3, noLayout.getRefOutputAngle());
        assertEquals(new BigDecimal(400), noLayout.getOutputSizeY());
        assertEquals(0, converter.convertTargetLayoutOutputInformationForNoLayout(reader, page).getRefOutputAngle());
        assertEquals(new BigDecimal(400), converter.convertRefContentForNoLayout(page).getContentBox().getPageSizeY());
    }
}
