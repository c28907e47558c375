/*
 * Checks the job directory helpers against a JUnit temporary folder. It covers static path
 * builders that join a database root with fixed Inspection, Result and Reference segments, and a
 * manager that moves reference images, task JDFs and results into the database and deletes them
 * again. It also covers a job record written to and read back from its log record path, inspection
 * folders derived from a base folder or a task ticket, and diff image lookup and renaming under a
 * result folder. Each test builds its own files with the write helper, so no test depends on files
 * left by another.
 */
package jp.co.pelvalix.ins.common.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import jp.co.pelvalix.ins.common.queue.record.InsJobRecordReader;
import jp.co.pelvalix.ins.rlx.queue.record.InsJobRecord;
import jp.co.pelvalix.ins.util.FileUtility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JobDirectoryTest {

    /**
     * The rule gives each test a fresh root folder and deletes it afterwards, so the moves and
     * removals below only ever touch folders created here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates any missing parent folders before writing, so callers can name a file deep inside
     * folders that do not exist yet. The text is stored as UTF-8 and the same File is returned so
     * it can be used inline.
     */
    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    @Test
    public void pathBuildersJoinTheDatabaseFolders() {
        // The second call passes a root ending in a backslash and still gets a single separator,
        // as does the URL with a trailing slash below, so the builders accept a root with or
        // without one.
        assertEquals("C:\\DB\\Inspection\\Result\\G\\InsJobRecord.xml", JobDirectoryManager.getLogRecordPath("C:\\DB", "G"));
        assertEquals("C:\\DB\\Inspection\\Result\\G\\ConfirmationInfo.xml", JobDirectoryManager.getConfirmationMenuPath("C:\\DB\\", "G"));
        assertEquals("C:\\DB\\Inspection\\Reference\\RefImageTable.xml", JobDirectoryManager.getRefImageTablePath("C:\\DB"));
        assertEquals("http://h/db/Inspection/Reference/RefImageTable.xml", JobDirectoryManager.getRefImageTableURL("http://h/db"));
        assertEquals("http://h/db/Inspection/Result/InsJobOrderLog.xml", JobDirectoryManager.getJobResultLogTableURL("http://h/db/"));
        assertEquals("http://h/db/Inspection/Result/G/ConfirmationInfo.xml", JobDirectoryManager.getConfirmationMenuURL("http://h/db", "G"));
        assertEquals("C:\\DB\\Inspection\\Result\\G\\ViewerInfoFile.ivi", JobDirectoryManager.getViewerInfoFilePath("C:\\DB", "G"));
        assertEquals("\\Inspection\\Result\\", JobDirectoryManager.getResultMiddlePath());

        // Unlike the static builders, which always use backslashes or slashes, ReferenceDirectory
        // joins with File.separator, so the expected strings are built from sep to pass on any
        // platform.
        ReferenceDirectory reference = new ReferenceDirectory("base");
        String sep = File.separator;
        assertEquals("base" + sep + "Reference" + sep + "G" + sep + "G.jdf", reference.getRefImageJDFPath("G"));
        assertEquals("base" + sep + "Reference" + sep + "RefImageTable.xml", reference.getRefImageTablePath());
    }

    @Test
    public void jobFilesAreMovedIntoTheDatabaseAndRemoved() throws Exception {
        File db = tmp.newFolder("db");
        JobDirectoryManager manager = new JobDirectoryManager(db.getPath());
        // An empty GlobalID gives null rather than the Reference root itself.
        assertNull(manager.getRefImageDirectory(""));

        File images = tmp.newFolder("images");
        write(new File(images, "page.tif"), "image");
        // The folder name is the task ID and host joined by an underscore, "T1_host". The source
        // folder is moved rather than copied, so a second call with the same source fails, and a
        // null task ID fails as well.
        assertTrue(manager.renameRefImageFrom(images.getPath(), "T1", "host"));
        File refDir = new File(manager.getRefImageDirectory("T1_host"));
        assertTrue(new File(refDir, "page.tif").isFile());
        assertFalse(images.exists());
        assertFalse(manager.renameRefImageFrom(images.getPath(), "T1", "host"));
        assertFalse(manager.renameRefImageFrom(images.getPath(), null, "host"));

        File jdf = write(new File(tmp.getRoot(), "task.jdf"), "<JDF/>");
        assertTrue(manager.copyRefImageJDFFrom(jdf.getPath(), "T1", "host"));
        assertEquals("<JDF/>", new String(Files.readAllBytes(new File(manager.getRefImageJDF("T1_host")).toPath()), "UTF-8").trim());

        String work = new File(tmp.getRoot(), "work").getPath();
        // The result must first sit under getJobTempResultPath(work) in a folder named by the
        // GlobalID; renameResultFrom moves that folder to getResultDirectoryPath("T1_host").
        write(new File(JobDirectoryManager.getJobTempResultPath(work) + File.separator + "T1_host", "ViewerInfoFile.ivi"), "viewer");
        assertTrue(manager.renameResultFrom(work, "T1", "host"));
        File resultDir = new File(manager.getResultDirectoryPath("T1_host"));
        assertTrue(new File(resultDir, "ViewerInfoFile.ivi").isFile());

        // Removal reports false once the folder is gone. removeRefImages takes several GlobalIDs
        // at once.
        assertTrue(manager.removeResult("T1", "host"));
        assertFalse(resultDir.exists());
        assertFalse(manager.removeResult("T1", "host"));
        assertTrue(manager.removeRefImages(new String[] {"T1_host"}));
        assertFalse(refDir.exists());

        // removeAllRefImage and removeAllResultLog empty their folders but keep them, since list()
        // on each still returns an array with zero entries.
        write(new File(manager.getRefImageDirectory("T2_host"), "page.tif"), "image");
        manager.removeAllRefImage();
        assertEquals(0, new File(manager.getRefDirPath()).list().length);
        write(new File(manager.getJobResultDirPath(), "InsJobOrderLog.xml"), "log");
        manager.removeAllResultLog();
        assertEquals(0, new File(manager.getJobResultDirPath()).list().length);
    }

    @Test
    public void jobRecordIsReadBackFromItsLogRecordPath() throws Exception {
        // The record is written to getLogRecordPath(server, "J1_T1"), and a reader given job "J1"
        // and task "T1" finds it, so the reader forms the same "J1_T1" folder name. With job "J2"
        // no file exists and null is returned.
        String server = new File(tmp.getRoot(), "server").getPath();
        InsJobRecord record = new InsJobRecord();
        record.setResult("NG");
        record.setResultInfo("diff");
        assertTrue(FileUtility.writeFile(JobDirectoryManager.getLogRecordPath(server, "J1_T1"), record.makeTextDocument()));
        InsJobRecord read = new InsJobRecordReader(server, "J1", "T1").getInsJobRecord();
        assertEquals("NG", read.getResult());
        assertEquals("diff", read.getResultInfo());
        assertNull(new InsJobRecordReader(server, "J2", "T1").getInsJobRecord());
    }

    @Test
    public void inspectionFoldersHangOffTheBaseOrTheTaskTicket() throws Exception {
        File base = tmp.getRoot();
        InspectionDirectory directory = new InspectionDirectory(base.getPath());
        // The temp path joins the type and ID with an underscore: "42" and "DTI" give
        // tmp/Inspection/DTI_42/temp under the base.
        assertEquals(new File(base, "tmp/Inspection/DTI_42/temp").getAbsolutePath(), directory.getStdDTIOutputTempPath("42", "DTI"));
        assertEquals(new File(base, "Inspection/Reference").getAbsolutePath(), directory.getRefDirPath());

        File documents = new File(base, "Job/Documents");
        File ticket = new File(documents, "PublicJob/42/TaskTicketDocument.xml");
        // From Documents/PublicJob/42/TaskTicketDocument.xml the inspection root is
        // Documents/Inspection. getResultDirPath is checked only after this call, and its expected
        // value lies under the ticket's Documents folder rather than under base.
        assertEquals(new File(documents, "Inspection").getAbsolutePath(), directory.getInsRootPathFormTaskTciket(ticket));
        assertEquals(new File(documents, "Inspection/Result").getAbsolutePath(), directory.getResultDirPath());
        assertEquals(new File(documents, "Record").getAbsolutePath(), directory.getRecordDirPathFromTaskTicketPath(ticket.getPath()));
        // The second argument's parent folder wins when it is given. With an empty second path the
        // ticket's own folder is returned, and with both null the result is null.
        assertEquals(new File(base, "links").getPath(), directory.getInsParamsRootURL(ticket.getPath(), new File(base, "links/a.json").getPath()));
        assertEquals(ticket.getParent(), directory.getInsParamsRootURL(ticket.getPath(), ""));
        assertNull(directory.getInsParamsRootURL(null, null));
    }

    @Test
    public void diffImagesAreReadFromTheResultFolderAndRenamed() throws Exception {
        File result = tmp.newFolder("G");
        // Page 1 has Result=1 and page 2 has Result=0; these values decide the NG and OK parts of
        // the renamed page images below.
        write(new File(result, "InspectionResult.ini"), "[Page_No1]\nResult=1\n[Page_No2]\nResult=0\n");
        File diff = new File(result, "DiffImage");
        write(new File(diff, "Impose.tif"), "i");
        write(new File(diff, "Page_1-3_a.tif"), "p");
        write(new File(diff, "Page_2-4_b.tif"), "p");
        String viewerInfo = new File(result, "ViewerInfoFile.ivi").getPath();

        // The viewer info file itself is never written; only its folder is searched. The impose
        // image is the last of the three entries and carries page result 1.
        ResultDiffImageInfo[] infos = ResultDiffImageInfoManager.getResultDiffImageInfo(viewerInfo);
        assertEquals(3, infos.length);
        assertEquals("Impose", infos[2].getDiffImageType_());
        assertEquals(1, infos[2].getPageResult_());

        // Traced with 5, 0 and "J": Impose.tif becomes Imp_05F_NG_J.tif, with 5 padded to two
        // digits. Page_1-3_a.tif becomes Page003_NG_1_J.tif, with 3 padded to three digits, NG
        // from page 1's Result=1, and then the page number 1. Page_2-4_b.tif becomes
        // Page004_OK_2_J.tif, because page 2 has Result=0.
        assertTrue(ResultDiffImageInfoManager.renameDiffImageFileName(viewerInfo, 5, 0, "J"));
        String[] names = diff.list();
        Arrays.sort(names);
        assertEquals(Arrays.asList("Imp_05F_NG_J.tif", "Page003_NG_1_J.tif", "Page004_OK_2_J.tif"), Arrays.asList(names));

        // Both null results are checked with the extra Other.tif present, so neither assert
        // separates the effect of an unknown image name from that of a different viewer file name.
        write(new File(diff, "Other.tif"), "x");
        assertNull(ResultDiffImageInfoManager.getResultDiffImageInfo(viewerInfo));
        assertNull(ResultDiffImageInfoManager.getResultDiffImageInfo(new File(result, "other.ivi").getPath()));
    }
}
