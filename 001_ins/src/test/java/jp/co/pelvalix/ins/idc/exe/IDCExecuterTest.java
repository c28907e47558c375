/*
 * Runs the IDC executer end to end against two local servers: a QueueEntryServer on SERVER_PORT
 * and a VirtualFCSocketServer on HOST_PORT. Every entry parameter names the VirtualFCSocketServer
 * as its sender. The class setup starts both servers once and builds three image folders under a
 * shared temporary folder. Of these, ins and same hold equal bytes and different holds other
 * bytes, so each job compares ins with one of the other two. Tests that restart the queue server
 * with other arguments call start again with the default arguments in a finally block, because
 * every later test shares that server. Results are judged by exit codes, error codes and the files
 * a job leaves in the result root.
 */
package jp.co.pelvalix.ins.idc.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import jp.co.pelvalix.ins.common.conf.ErrorCode;
import jp.co.pelvalix.ins.common.conf.VersionStatus;
import jp.co.pelvalix.ins.common.queue.EntryParameter;
import jp.co.pelvalix.ins.egl.err.ErrorMessageException;
import jp.co.pelvalix.ins.egl.err.ErrorMessageHandler;
import jp.co.pelvalix.ins.egl.event.VirtualFCSocketServer;
import jp.co.pelvalix.ins.idc.exe.conf.DefaultIDCClientProperties;
import jp.co.pelvalix.ins.idc.exe.conf.IDCServerChecker;
import jp.co.pelvalix.ins.server.QueueEntryServer;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The IDC client as the host joins it, against the inspection-server stand-in on the port that
 * config/idcconfig names.
 */
public class IDCExecuterTest {

    /**
     * Every QueueEntryServer.start call in this class reuses this port.
     */
    private static final int SERVER_PORT = 50008;
    /**
     * The virtual host server's port, which is also the port every entry parameter reports for its
     * sender.
     */
    private static final int HOST_PORT = 50010;

    /**
     * Class-wide, so the image folders made in startServers and the result files written by every
     * test share one root.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Taken from getInstance once, so all tests build and abort executers through the same
     * manager.
     */
    private static IDCExecuterManager manager;
    /**
     * Each folder holds a single p1.tif; ins and same get equal text, while different gets other
     * text.
     */
    private static File ins, same, different;

    @BeforeClass
    public static void startServers() throws Exception {
        // Version "3.00" with patch "0" is the state versionIsCheckedAgainstTheThresholds expects
        // to pass. The abort test raises the last argument to 10000 while it needs a job that is
        // still running.
        QueueEntryServer.start(SERVER_PORT, "3.00", "0", 200);
        new VirtualFCSocketServer(HOST_PORT).start();
        manager = IDCExecuterManager.getInstance();
        ins = image("ins", "page");
        same = image("same", "page");
        different = image("different", "other");
    }

    /**
     * Creates a folder under the temporary root with one page file, p1.tif, whose bytes are the
     * given text.
     */
    private static File image(String folder, String content) throws Exception {
        File dir = tmp.newFolder(folder);
        Files.write(new File(dir, "p1.tif").toPath(), content.getBytes());
        return dir;
    }

    /**
     * Only the task IDs and the reference folder vary between tests; the job ID, sender, inspected
     * folder and result root stay fixed.
     */
    private static EntryParameter parameter(String procJobTaskID, int taskID, File ref) {
        EntryParameter parameter = new EntryParameter();
        parameter.setProcJobID("job");
        parameter.setProcJobTaskID(procJobTaskID);
        parameter.setTaskID(taskID);
        parameter.setSenderIPAddress("localhost");
        parameter.setPort(HOST_PORT);
        parameter.setInsImageDirPath(ins.getPath());
        parameter.setRefImageDirPath(ref.getPath());
        parameter.setResultDirPath(tmp.getRoot().getPath());
        return parameter;
    }

    @Test(timeout = 30000)
    public void jobEndsWithTheResultOfComparingItsImages() throws Exception {
        // Equal images are expected to end with exit code 1 and different images with 2, leaving
        // no error message on the executer.
        assertEquals(1, manager.buildPageIDCExecuter("same").entry(parameter("same", 1, same)));
        IDCExecuter executer = manager.buildPageIDCExecuter("diff");
        assertEquals(2, executer.entry(parameter("diff", 2, different)));
        assertNull(executer.getErrorMessage());
    }

    @Test
    public void missingImageFolderEndsWithTheServersErrorCode() throws Exception {
        try {
            // The reference folder does not exist, so entry is expected to throw with the
            // image-find error code instead of returning.
            manager.buildPageIDCExecuter("missing").entry(parameter("missing", 3, new File(tmp.getRoot(), "none")));
            fail();
        } catch (ErrorMessageException e) {
            assertEquals(ErrorCode.CODE_PRINT_IMAGE_FIND, e.getErrorMessage().getErrorCode());
        }
    }

    /**
     * Runs entry on its own thread so the test thread can abort or end it meanwhile. The result
     * goes into exitCode[0], where -2 marks an ErrorMessageException and the caller's -1 stays if
     * the thread never sets it.
     */
    private static Thread job(final String procJobTaskID, final int taskID, final int[] exitCode) {
        // Built on the calling thread, so the executer exists under procJobTaskID before the
        // thread starts.
        final IDCExecuter executer = manager.buildExecuter(procJobTaskID);
        Thread job = new Thread() {
            public void run() {
                try {
                    exitCode[0] = executer.entry(parameter(procJobTaskID, taskID, same));
                } catch (ErrorMessageException e) {
                    exitCode[0] = -2;
                }
            }
        };
        job.start();
        return job;
    }

    @Test
    public void abortedJobEndsWithCancelCode() throws Exception {
        // With 10000 as the last argument, the job is expected to still be waiting when the abort
        // arrives 1.5 seconds later.
        QueueEntryServer.start(SERVER_PORT, "3.00", "0", 10000);
        try {
            final int[] exitCode = {-1};
            Thread job = job("abort", 4, exitCode);
            Thread.sleep(1500);
            // abortExecuter is expected to find the running executer by its ID and return true;
            // entry then returns 99.
            assertTrue(manager.abortExecuter("abort"));
            job.join(10000);
            assertEquals(99, exitCode[0]);

            // an exit code outside the known ones ends the wait too
            final int[] otherCode = {-1};
            job = job("other", 8, otherCode);
            Thread.sleep(1500);
            // Ends task 8 with 3 as the third argument, which is neither 1 nor 2; entry is
            // expected to return 3 unchanged.
            manager.exitExecuter(8, 0, 3, 0);
            job.join(5000);
            assertEquals(3, otherCode[0]);
        } finally {
            // Starts the server again with the default 200 so later tests do not run against the
            // long setting.
            QueueEntryServer.start(SERVER_PORT, "3.00", "0", 200);
        }
    }

    @Test
    public void errorMessagesNameWhatFailed() throws Exception {
        assertEquals("Not Defined", manager.getRegistRefImageErrorMessage().getMultiString()[1]);
        EntryParameter parameter = parameter("noJob", 5, same);
        // Without a job ID, entry is expected to fail with error code 1006 rather than return.
        parameter.setProcJobID(null);
        try {
            manager.buildExecuter("noJob").entry(parameter);
            fail();
        } catch (ErrorMessageException e) {
            assertEquals(1006, e.getErrorMessage().getErrorCode());
        }
        assertEquals("Not Defined", new ErrorMessageHandler().createErrorMessage(1020).getMultiString()[3]);
    }

    @Test
    public void versionIsCheckedAgainstTheThresholds() throws Exception {
        try {
            // verifyVersion gives 0, 1 or 2, with a version error message only when the result is
            // not 0. Each restart changes the version and patch that the server reports.
            assertEquals(0, manager.verifyVersion());
            assertNull(manager.getVersionErrorMessage());
            QueueEntryServer.start(SERVER_PORT, "2.50", "0", 200);
            assertEquals(1, manager.verifyVersion());
            assertEquals(ErrorCode.CODE_VERSION_WARNING, manager.getVersionErrorMessage().getErrorCode());
            QueueEntryServer.start(SERVER_PORT, "1.99", "999", 200);
            assertEquals(2, manager.verifyVersion());
            assertEquals(ErrorCode.CODE_VERSION_ERROR, manager.getVersionErrorMessage().getErrorCode());
        } finally {
            QueueEntryServer.start(SERVER_PORT, "3.00", "0", 200);
        }
    }

    /**
     * Writes a client settings file with the header line and the given settings, then loads it
     * into the post instance. loadProperties must return true, or the test stops before an
     * executer is built.
     */
    private static IDCExecuter compulsoryExecuter(String settings) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), ("#IDCService Client(1.00)\n" + settings).getBytes());
        DefaultIDCClientProperties properties = DefaultIDCClientProperties.getInstanceForPost();
        assertTrue(properties.loadProperties(file.getPath()));
        return new IDCExecuter(properties, "localhost", null, "Page Inspection");
    }

    @Test
    public void compulsoryExitModeAnswersWithoutTheServer() throws Exception {
        // Compulsory exit code 5 is expected to make entry return 2 and write ViewerInfoFile.ivi
        // under compulsory_localhost in the result root.
        assertEquals(2, compulsoryExecuter("idc.compulsory.exit.code=5\n").entry(parameter("compulsory", 6, same)));
        assertTrue(new File(tmp.getRoot().getPath() + "\\compulsory_localhost\\ViewerInfoFile.ivi").exists());

        // Adding a compulsory error code makes entry throw with that code, keeps the code as the
        // executer's error message, and leaves abortQueue returning false.
        IDCExecuter executer = compulsoryExecuter("idc.compulsory.exit.code=3\nidc.compulsory.exe.error.code=1009\n");
        try {
            executer.entry(parameter("compulsory", 6, same));
            fail();
        } catch (ErrorMessageException e) {
            assertEquals(1009, e.getErrorMessage().getErrorCode());
        }
        assertEquals(1009, executer.getErrorMessage().getErrorCode());
        assertFalse(executer.abortQueue());
    }

    @Test
    public void serverCheckerConnectsAndGrantsNoLicence() throws Exception {
        IDCServerChecker checker = new IDCServerChecker();
        // Against the running server at 3.00, both version checks return 0, and neither licence
        // flag is set for localhost.
        assertTrue(checker.confirmConnection("localhost"));
        VersionStatus status = checker.verifyPostflightVersion("localhost");
        assertEquals(0, status.getResult());
        assertFalse(status.isPostflightLicense());
        assertFalse(status.isPageInspectionLicense());
        status = new IDCServerChecker(new File("").getAbsolutePath()).verifyPageInspectVersion("localhost");
        assertEquals(0, status.getResult());
        assertEquals("3.00", status.getCurrentVersion());
    }
}
