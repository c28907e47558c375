/*
 * Drives a RefImageTableAccessor built under the key "page" on a RefImageTable.xml in a fresh
 * temporary folder. The saved file is then read back through RefImageTableReaderFactory and
 * checked by TicketChecker. Each test starts from an empty table, and the manager entry is removed
 * after each test. twoPages sets up the common state; its Client update alone also gives page 1 a
 * Final image, as the saved getFinalRefImage(1) shows.
 */
package jp.co.pelvalix.ins.common.image.ref;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.ins.common.ticket.ProcessParam;
import jp.co.pelvalix.ins.common.ticket.TargetPage;
import jp.co.pelvalix.ins.common.ticket.TargetSheet;
import jp.co.pelvalix.ins.common.ticket.TicketCheckResult;
import jp.co.pelvalix.ins.common.ticket.TicketChecker;
import jp.co.pelvalix.ins.rlx.image.ref.RefImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RefImageTableAccessorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String path;
    private RefImageTableAccessor accessor;

    @Before
    public void setUp() {
        // The Reference subfolder is not created here; the first update writes the table there, as
        // the reader below finds it.
        path = new File(tmp.getRoot(), "Reference/RefImageTable.xml").getPath();
        accessor = RefImageTableAccessorManager.buildAccessor("page", path);
    }

    @After
    public void tearDown() {
        // Drops the accessor stored under "page" so the next test builds one on its own temporary
        // path.
        RefImageTableAccessorManager.removeAccessor("page");
    }

    /**
     * A valid image whose directory ID comes out as taskID_server, for example T1_host. Its
     * content time of 1000 is what the content-time checks compare against.
     */
    private static RefImage image(int pageNo, String taskID) {
        RefImage image = new RefImage();
        image.setRefPageNo(pageNo);
        image.setEntryID("E" + pageNo);
        image.setTaskID(taskID);
        image.setServerIPAddress("host");
        image.setRefImageBaseName("base");
        image.setContentLastUpdate(1000);
        return image;
    }

    /** Page 1 has a Final and a Client image, page 2 a Final only. */
    private void twoPages() throws Exception {
        assertTrue(accessor.updateClientProof(image(1, "T1")));
        assertTrue(accessor.updateFinalProof(new RefImage[] {image(2, "T2")}));
    }

    @Test
    public void proofsAreStoredRemovedAndReportedWhenNoLongerReferenced() throws Exception {
        twoPages();
        RefImageTableReader saved = RefImageTableReaderFactory.newInstance(path);
        RefImage client = saved.getClientRefImage(1);
        // Paths are built from the directory ID with a backslash: the JDF is named after the
        // directory, and the colour info after the base name plus _DTI.txt.
        assertEquals("T1_host", client.getDirectoryID());
        assertEquals("T1_host\\T1_host.jdf", client.getJDFPath());
        assertEquals("T1_host\\base_DTI.txt", client.getColorInfoPath());
        assertEquals("T1_host", saved.getFinalRefImage(1).getDirectoryID());
        // A table file that does not exist gives no reader at all.
        assertNull(RefImageTableReaderFactory.newInstance(new File(tmp.getRoot(), "none.xml").getPath()));

        // Pages 1 and 2 both have a Final image, but only page 1 has a Client image. So the pair
        // is SOME_EXIST, page 2 alone is NOT_ALL_EXIST, and an empty list is NULL_ARG.
        assertEquals(RefImageStatus.ALL_EXIST, accessor.existFinalRefImage(new int[] {1, 2}));
        assertEquals(RefImageStatus.SOME_EXIST, accessor.existClientRefImage(new int[] {1, 2}));
        assertEquals(RefImageStatus.NOT_ALL_EXIST, accessor.existClientRefImage(new int[] {2}));
        assertEquals(RefImageStatus.NULL_ARG, accessor.existFinalRefImage(new int[0]));
        // The results describe the given time against the stored 1000: 1000 is the same, 500 is
        // older and 2000 is newer. Page 2, which has no Client image, gives COMPARE_NO_REF_IMAGE.
        assertEquals(RefImageStatus.COMPARE_SAME_CONTENT, accessor.compareFinalRefContentTime(1, 1000));
        assertEquals(RefImageStatus.COMPARE_OLDER_CONTENT, accessor.compareFinalRefContentTime(1, 500));
        assertEquals(RefImageStatus.COMPARE_NEWER_CONTENT, accessor.compareClientRefContentTime(1, 2000));
        assertEquals(RefImageStatus.COMPARE_NO_REF_IMAGE, accessor.compareClientRefContentTime(2, 1000));

        // Replacing page 1's Final with T3 leaves T1_host still used by the Client, so nothing is
        // freed. Once the Client is replaced too, T1_host is listed exactly once.
        assertTrue(accessor.updateFinalProof(image(1, "T3")));
        assertEquals(0, accessor.getNotRefImageList().length);
        assertTrue(accessor.updateClientProof(image(1, "T3")));
        assertArrayEquals(new String[] {"T1_host"}, accessor.getNotRefImageList());
        // Reading the list empties it, so a second call returns nothing.
        assertEquals(0, accessor.getNotRefImageList().length);

        // Removing page 2 frees T2_host, and removing the same page again still returns true.
        assertTrue(accessor.removePage(2));
        assertArrayEquals(new String[] {"T2_host"}, accessor.getNotRefImageList());
        assertTrue(accessor.removePage(2));
        // Clearing the table frees T3_host and leaves null rather than an empty array of directory
        // IDs; reloading the saved file finds page 1 gone.
        assertTrue(accessor.removeAllPage());
        assertArrayEquals(new String[] {"T3_host"}, accessor.getNotRefImageList());
        assertNull(accessor.getAllDirectoryID());
        assertTrue(accessor.load());
        assertFalse(accessor.existsFinalRefImage(1));
    }

    @Test
    public void invalidProofsAreRefused() {
        // Each of these is expected to be refused: a null image, page number 0, a missing entry ID
        // and a missing base name; so is an empty array below.
        List<RefImage> invalid = new ArrayList<RefImage>();
        invalid.add(null);
        invalid.add(image(0, "T1"));
        RefImage noEntry = image(1, "T1");
        noEntry.setEntryID(null);
        invalid.add(noEntry);
        RefImage noBaseName = image(1, "T1");
        noBaseName.setRefImageBaseName(null);
        invalid.add(noBaseName);
        for (RefImage image : invalid) {
            try {
                accessor.updateFinalProof(image);
                fail();
            } catch (InvalidRefImageException expected) {
            }
        }
        try {
            accessor.updateClientProof(new RefImage[0]);
            fail();
        } catch (InvalidRefImageException expected) {
        }
        // A refused update leaves the table without page 1.
        assertFalse(accessor.existsFinalRefImage(1));
    }

    /**
     * Compares both the status and the message code of a check result.
     */
    private static void assertResult(int status, int message, CheckResult result) {
        assertEquals(status, result.getStatus());
        assertEquals(message, result.getMessage());
    }

    @Test
    public void checksJudgeTheModeTheProofAndTheContent() throws Exception {
        twoPages();
        int[] both = {1, 2};
        // Page 3 has no image of any kind.
        int[] withMissing = {1, 2, 3};
        // AutoApproval is OK when every listed page has a Final image and is an error when only
        // some do.
        assertResult(CheckResult.STATUS_OK, CheckResult.INFO_COMMON_OK, accessor.checkMode("AutoApproval", both));
        assertResult(CheckResult.STATUS_ERROR, CheckResult.WARNING_AUTO_APPROVAL_SOME_FINAL, accessor.checkMode("AutoApproval", withMissing));
        // ManualApproval only warns when some pages lack a Final, and errors when no listed page
        // has one.
        assertResult(CheckResult.STATUS_WARNING, CheckResult.WARNING_MANUAL_APPROVAL_SOME_FINAL, accessor.checkMode("ManualApproval", withMissing));
        assertResult(CheckResult.STATUS_ERROR, CheckResult.WARNING_MANUAL_APPROVAL_NO_FINAL, accessor.checkMode("ManualApproval", new int[] {3}));
        // CorrectionCheck warns when some pages lack a Client image and errors when none have one.
        // An unknown mode is an invalid parameter, and a null mode gives no result.
        assertResult(CheckResult.STATUS_WARNING, CheckResult.WARNING_CORRECTION_CHECK_SOME_CLIENT, accessor.checkMode("CorrectionCheck", both));
        assertResult(CheckResult.STATUS_ERROR, CheckResult.WARNING_CORRECTION_CHECK_NO_CLIENT, accessor.checkMode("CorrectionCheck", new int[] {2}));
        assertResult(CheckResult.STATUS_INVALID_PARAM, CheckResult.ERROR_COMMON_INVALID_PARAM, accessor.checkMode("Other", both));
        assertNull(accessor.checkMode(null, both));

        // Final proofs are OK. Client proofs ask to confirm an update when page 1, which has a
        // Client image, is listed, but are OK for page 2 alone; an empty page list gives no
        // result.
        assertResult(CheckResult.STATUS_OK, CheckResult.INFO_COMMON_OK, accessor.checkProofUse("Final", both));
        assertResult(CheckResult.STATUS_WARNING, CheckResult.WARNING_PROOF_CLIENT_UPDATE_CONFIRM, accessor.checkProofUse("Client", both));
        assertResult(CheckResult.STATUS_OK, CheckResult.INFO_COMMON_OK, accessor.checkProofUse("Client", new int[] {2}));
        assertNull(accessor.checkProofUse("Client", new int[0]));

        // Time 1000 matches the stored Final, while 2000 warns under AutoApproval. Page 3, with no
        // images, is OK. Under CorrectionCheck the older 500 warns and the newer 2000 is OK.
        assertResult(CheckResult.STATUS_OK, CheckResult.INFO_COMMON_OK, accessor.checkContentDate("AutoApproval", 1, 1000));
        assertResult(CheckResult.STATUS_WARNING, CheckResult.WARNING_AUTO_APPROVAL_DIFF_FINAL_CONTENT, accessor.checkContentDate("AutoApproval", 1, 2000));
        assertResult(CheckResult.STATUS_OK, CheckResult.INFO_COMMON_OK, accessor.checkContentDate("ManualApproval", 3, 2000));
        assertResult(CheckResult.STATUS_WARNING, CheckResult.WARNING_CORRECTIOIN_CHECK_OLDER_CLIENT_CONTENT, accessor.checkContentDate("CorrectionCheck", 1, 500));
        assertResult(CheckResult.STATUS_OK, CheckResult.INFO_COMMON_OK, accessor.checkContentDate("CorrectionCheck", 1, 2000));
    }

    /**
     * A sheet whose pages all carry the same content time.
     */
    private static TargetSheet sheet(int signatureNo, long contentTime, int... pages) {
        TargetPage[] targetPages = new TargetPage[pages.length];
        for (int i = 0; i < pages.length; i++) {
            targetPages[i] = new TargetPage(pages[i]);
            targetPages[i].setCotentLastUpdate(contentTime);
        }
        TargetSheet sheet = new TargetSheet(signatureNo, true);
        sheet.setTargetPage(targetPages);
        return sheet;
    }

    private static ProcessParam param(String type) {
        ProcessParam param = new ProcessParam();
        param.setExtensionType(type);
        return param;
    }

    @Test
    public void ticketCheckListsTheSheetsOfEachFailedRule() throws Exception {
        twoPages();
        // complete holds pages 1 and 2 with time 2000, missing holds only page 3, which has no
        // images, and partial holds page 2 together with page 3.
        TargetSheet complete = sheet(1, 2000, 1, 2);
        TargetSheet missing = sheet(2, 1000, 3);
        TargetSheet partial = sheet(3, 1000, 2, 3);
        TargetSheet[] sheets = {complete, missing, partial};
        TicketChecker checker = new TicketChecker(RefImageTableReaderFactory.newInstance(path));

        // PfiCriterion with PfiAutoApproval is expected to give four results in this order:
        // complete and partial under code 200, missing alone, partial alone, then complete alone
        // under 1102. complete is the only sheet whose time 2000 differs from the stored 1000.
        TicketCheckResult[] results = checker.checkAll(sheets, new ProcessParam[] {param("PfiCriterion"), param("PfiAutoApproval")});
        assertEquals(4, results.length);
        assertEquals(200, results[0].getMessageCode());
        assertArrayEquals(new TargetSheet[] {complete, partial}, results[0].getTargetSheet());
        assertArrayEquals(new TargetSheet[] {missing}, results[1].getTargetSheet());
        assertArrayEquals(new TargetSheet[] {partial}, results[2].getTargetSheet());
        assertEquals(1102, results[3].getMessageCode());
        assertArrayEquals(new TargetSheet[] {complete}, results[3].getTargetSheet());

        // PfiCorrectionCheck is expected to give two results: missing and partial under code 1300,
        // then complete alone.
        results = checker.checkAll(sheets, new ProcessParam[] {param("PfiCorrectionCheck")});
        assertEquals(2, results.length);
        assertEquals(1300, results[0].getMessageCode());
        assertArrayEquals(new TargetSheet[] {missing, partial}, results[0].getTargetSheet());
        assertArrayEquals(new TargetSheet[] {complete}, results[1].getTargetSheet());

        // An unknown extension type gives no results, while a checker without a table still
        // returns one result for PfiManualApproval.
        assertEquals(0, checker.checkAll(sheets, new ProcessParam[] {param("Other")}).length);
        assertEquals(1, new TicketChecker(null).checkAll(new TargetSheet[] {complete}, new ProcessParam[] {param("PfiManualApproval")}).length);
    }
}
