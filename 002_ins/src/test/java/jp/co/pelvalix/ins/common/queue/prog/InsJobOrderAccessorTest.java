/*
 * Tests the job order queue accessor against an XML file in a temporary folder. Jobs are entered
 * into an InProgress section, moved to WaitForApproval together with an inspection record, removed
 * by task or process job ID, and queried. A separate log accessor keeps finished jobs and is
 * searched by sheet. Entries come from newEntry and are checked both through the accessor and by
 * parsing the saved file with DOM.
 */
package jp.co.pelvalix.ins.common.queue.prog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertArrayEquals;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import jp.co.pelvalix.ins.rlx.queue.prog.InsJobEntry;
import jp.co.pelvalix.ins.rlx.queue.record.InsJobRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class InsJobOrderAccessorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String path;
    private InsJobOrderAccessor accessor;

    @Before
    public void setUp() throws Exception {
        // The factory keeps its accessor in a static field. Clearing it here and in tearDown makes
        // getAccessor start from this test's path instead of one used by an earlier test.
        InsJobOrderAccessorFactory.insJobOrderAccessor__ = null;
        // The queue folder does not exist yet, so the first entry call must create it along with
        // the file, because section parses the file straight afterwards.
        path = new File(tmp.getRoot(), "queue/joborder.xml").getPath();
        accessor = InsJobOrderAccessorFactory.getAccessor(path);
    }

    @After
    public void tearDown() {
        InsJobOrderAccessorFactory.insJobOrderAccessor__ = null;
    }

    /**
     * Fills every field the entry checks below rely on. Every entry from here shares proc job ID
     * "proc", host "localhost", signature "3" and side "front", so only the task ID tells them
     * apart.
     */
    static InsJobEntry newEntry(String taskID) {
        InsJobEntry entry = new InsJobEntry();
        entry.setJobName("job");
        entry.setJobCategory("category");
        entry.setJobAncesterPath("C:\\jobs\\job");
        entry.setJobAncesterURL("http://localhost/jobs/job");
        entry.setSignatureNo("3");
        entry.setSide("front");
        entry.setMode("Mode");
        entry.setProcessType("Type");
        entry.setProcJobID("proc");
        entry.setProcJobTaskID(taskID);
        entry.setProcessID("pid");
        entry.setFCServerIPAddress("localhost");
        return entry;
    }

    /**
     * Parses the file on disk on every call, so it sees only what the accessor has saved. It also
     * checks the root Version attribute each time and returns the first element with the given
     * name, or null if there is none.
     */
    private Element section(String name) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new File(path)).getDocumentElement();
        assertEquals("1.00", root.getAttribute("Version"));
        return (Element) root.getElementsByTagName(name).item(0);
    }

    @Test
    public void entryThenWaitForApprovalMovesTheJobInTheFile() throws Exception {
        assertTrue(accessor.entry(newEntry("T1")));

        Element entry = (Element) section("InProgress").getElementsByTagName("InsJobEntry").item(0);
        // Traced: task T1 on localhost gives GlobalID "T1_localhost". The side "front" is saved as
        // "Front", SheetID joins signature and side as "3-Front", and the confirmation file path
        // is relative to the GlobalID folder.
        assertEquals("T1_localhost", entry.getAttribute("GlobalID"));
        assertEquals("3-Front", entry.getAttribute("SheetID"));
        assertEquals("Front", entry.getAttribute("Side"));
        assertEquals("T1_localhost/ConfirmationInfo.xml", entry.getAttribute("ConfirmationInfoFile"));

        ApprovalEntry approval = new ApprovalEntry();
        // The approval finds its job by task ID and FC server address, the same two parts that
        // form the entry's GlobalID.
        approval.setProcJobTaskID("T1");
        approval.setFcServerIPAddress("localhost");
        approval.setApprovalID("A1");
        approval.setApprovalURL("http://localhost/approve");
        approval.setApprover("inspector");
        InsJobRecord record = new InsJobRecord();
        record.setResult("NG");
        record.setDiff(true);
        record.setResultInfo("diff found");
        assertTrue(accessor.waitForApproval(approval, record));

        // read back from the file through the bindings
        assertTrue(accessor.load());
        assertFalse(accessor.existsEntryOfInProgress("T1", "localhost"));
        assertTrue(accessor.existsEntryOfWaitForApproval("T1", "localhost"));
        Element moved = (Element) section("WaitForApproval").getElementsByTagName("InsJobEntry").item(0);
        assertNotNull(moved);
        // The moved entry takes the approval ID as ApprovalTaskID and the record's result and diff
        // flag as attributes, with the boolean written as "true".
        assertEquals("A1", moved.getAttribute("ApprovalTaskID"));
        assertEquals("NG", moved.getAttribute("Result"));
        assertEquals("true", moved.getAttribute("Diff"));
    }

    @Test
    public void entryRefusesDuplicatesAndMissingFields() throws Exception {
        assertTrue(accessor.entry(newEntry("T1")));
        try {
            // A second entry with the same task and host throws instead of returning false. An
            // empty process ID and a null side are rejected the same way.
            accessor.entry(newEntry("T1"));
            fail();
        } catch (InvalidInsJobEntryException expected) {
        }
        InsJobEntry noProcessID = newEntry("T2");
        noProcessID.setProcessID("");
        try {
            accessor.entry(noProcessID);
            fail();
        } catch (InvalidInsJobEntryException expected) {
        }
        InsJobEntry noSide = newEntry("T3");
        noSide.setSide(null);
        try {
            accessor.entry(noSide);
            fail();
        } catch (InvalidInsJobEntryException expected) {
        }
        ApprovalEntry approval = new ApprovalEntry();
        approval.setFcServerIPAddress("localhost");
        approval.setApprovalID("A1");
        approval.setApprovalURL("http://localhost/approve");
        // An approval without a task ID fails validation first. Only once one is set does the
        // lookup run and report that T9 is not queued.
        try {
            accessor.waitForApproval(approval, new InsJobRecord());
            fail();
        } catch (InvalidApprovalEntryException expected) {
        }
        approval.setProcJobTaskID("T9");
        try {
            accessor.waitForApproval(approval, new InsJobRecord());
            fail();
        } catch (NotFoundEntryException expected) {
        }
    }

    @Test
    public void removalsAndExistsQueries() throws Exception {
        assertTrue(accessor.entry(newEntry("T1")));
        assertTrue(accessor.entry(newEntry("T2")));
        // Both entries share proc job ID "proc", so the by-proc queries see them in the whole file
        // and in InProgress alike.
        assertTrue(accessor.existsByProcJobID("proc", "localhost"));
        assertTrue(accessor.existsByProcJobIDOfInProgress("proc", "localhost"));
        // The removed entry is returned, and removing it again throws NotFoundEntryException
        // rather than returning null.
        assertEquals("T1", accessor.removeFromInProgress("T1", "localhost").getProcJobTaskID());
        assertFalse(accessor.existsEntryOfInProgress("T1", "localhost"));
        try {
            accessor.removeFromInProgress("T1", "localhost");
            fail();
        } catch (NotFoundEntryException expected) {
        }
        // Only T2 is left under "proc", so one entry is returned. T2 was never waiting for
        // approval, which is why removing it from that section fails.
        assertEquals(1, accessor.removeByProcJobIDOfRunning("proc", "localhost").length);
        assertFalse(accessor.existsByProcJobID("proc", "localhost"));
        try {
            accessor.removeFromWaitForApproval("T2", "localhost");
            fail();
        } catch (NotFoundEntryException expected) {
        }
        // Reloading from the file confirms that the removals were saved, not only made in memory.
        assertTrue(accessor.load());
        assertFalse(accessor.existsByProcJobIDOfInProgress("proc", "localhost"));
    }

    @Test
    public void completedJobLog() throws Exception {
        InsJobOrderAccessor log = InsJobOrderLogManager.getLogAccessor("log", new File(tmp.getRoot(), "log.xml").getPath());
        // Log accessors are cached by name, so asking again for "log" returns the same instance.
        assertSame(log, InsJobOrderLogManager.getLogAccessor("log", new File(tmp.getRoot(), "log.xml").getPath()));
        InsJobEntry front = newEntry("T1");
        front.setGlobalID("T1_localhost");
        front.setSheetID("3-Front");
        front.setResultMiddlePath("\\Inspection\\Result\\");
        front.setViewerInfoFile("T1_localhost\\ViewerInfoFile.ivi");
        assertTrue(log.entryLog(front));
        InsJobEntry back = newEntry("T2");
        back.setGlobalID("T2_localhost");
        back.setSheetID("3-Back");
        assertTrue(log.entryLog(back));

        assertTrue(log.existsLogBySheet("3", true));
        assertArrayEquals(new String[] {"T1_localhost"}, log.getGlobalIDBySheet("3", "Front"));
        // Traced: root "\\server\db" plus middle path "\Inspection\Result\" plus viewer file
        // "T1_localhost\ViewerInfoFile.ivi" gives the UNC path.
        assertArrayEquals(new String[] {"\\\\server\\db\\Inspection\\Result\\T1_localhost\\ViewerInfoFile.ivi"},
            log.getViewerInfoUNCPath("\\\\server\\db", "3", "Front"));
        assertTrue(log.removeLogBySheet("3", "Front"));
        assertFalse(log.existsLogBySheet("3", "Front"));
        assertNull(log.getGlobalIDBySheet("3", "Front"));
        // After the front entry is removed, the false form of existsLogBySheet still finds an
        // entry, and only the back entry remains at this point.
        assertTrue(log.existsLogBySheet("3", false));
        assertTrue(log.removeAllLog());
        // Dropping the cached accessor makes the next getLogAccessor read the file again, which
        // shows that removeAllLog cleared the back entry on disk.
        InsJobOrderLogManager.remove("log");
        InsJobOrderAccessor reread = InsJobOrderLogManager.getLogAccessor("log", new File(tmp.getRoot(), "log.xml").getPath());
        assertFalse(reread.existsLogBySheet("3", "Back"));
        InsJobOrderLogManager.remove("log");

        // a bare file name is set up in the working folder
        File bare = new File("InsJobOrderLogTest.xml");
        // A bare file name lands in the process working folder. The finally block drops the cached
        // accessor and deletes the file so later runs start without it.
        try {
            assertTrue(InsJobOrderLogManager.getLogAccessor("bare", bare.getPath()).entryLog(newEntry("T3")));
            assertTrue(bare.exists());
        } finally {
            InsJobOrderLogManager.remove("bare");
            bare.delete();
        }
    }
}
