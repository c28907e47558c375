package jp.co.pelvalix.ins.common.queue.prog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
        InsJobOrderAccessorFactory.insJobOrderAccessor__ = null;
        path = new File(tmp.getRoot(), "queue/joborder.xml").getPath();
        accessor = InsJobOrderAccessorFactory.getAccessor(path);
    }

    @After
    public void tearDown() {
        InsJobOrderAccessorFactory.insJobOrderAccessor__ = null;
    }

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
        assertEquals("T1_localhost", entry.getAttribute("GlobalID"));
        assertEquals("3-Front", entry.getAttribute("SheetID"));
        assertEquals("Front", entry.getAttribute("Side"));
        assertEquals("T1_localhost/ConfirmationInfo.xml", entry.getAttribute("ConfirmationInfoFile"));

        ApprovalEntry approval = new ApprovalEntry();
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
        assertEquals("A1", moved.getAttribute("ApprovalTaskID"));
        assertEquals("NG", moved.getAttribute("Result"));
        assertEquals("true", moved.getAttribute("Diff"));
    }
}
