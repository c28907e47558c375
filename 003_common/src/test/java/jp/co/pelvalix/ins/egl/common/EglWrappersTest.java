/*
 * Tests the EGL-side wrappers for reference-image tables, job-order logs, job directories and
 * confirmation menus. table() writes a fixed four-page RefImageTable XML that tests edit, merge
 * and read back through RefImageTableReaderFactory. Accessor managers are checked for caching per
 * key and for reading a log from a file or from a URL served by a throwaway HttpServer. hostLog
 * catches the records written to java.util.logging loggers named "egl." plus a class name, so
 * tests can check what the wrappers log.
 */
package jp.co.pelvalix.ins.egl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.sun.net.httpserver.HttpServer;

import jp.co.pelvalix.ins.common.image.ref.RefImageTableAccessor;
import jp.co.pelvalix.ins.common.image.ref.RefImageTableReader;
import jp.co.pelvalix.ins.common.image.ref.RefImageTableReaderFactory;
import jp.co.pelvalix.ins.common.job.ConfirmMenuParam;
import jp.co.pelvalix.ins.common.job.InvalidConfirmMenuParamException;
import jp.co.pelvalix.ins.common.job.JobDirectoryManager;
import jp.co.pelvalix.ins.common.queue.prog.InsJobOrderAccessor;
import jp.co.pelvalix.ins.common.queue.prog.InsJobOrderReader;
import jp.co.pelvalix.ins.egl.common.image.ref.EglRefImageTableAccessorManager;
import jp.co.pelvalix.ins.egl.common.image.ref.RefImageTableEditor;
import jp.co.pelvalix.ins.egl.common.job.EglConfirmMenuMaker;
import jp.co.pelvalix.ins.egl.common.job.EglJobDirectoryManager;
import jp.co.pelvalix.ins.egl.common.queue.prog.EglInsJobOrderAccessorFactory;
import jp.co.pelvalix.ins.egl.common.queue.prog.EglInsJobOrderLogManager;
import jp.co.pelvalix.ins.rlx.image.ref.RefImage;
import jp.co.pelvalix.ins.rlx.queue.prog.InsJobEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EglWrappersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a RefImage whose JDFPath lies under its directory ID and whose ProcessType is "Old",
     * so a test can see whether editing replaced it.
     */
    private static String refImage(String directoryID) {
        return "<RefImage DirectoryID=\"" + directoryID + "\" JDFPath=\"" + directoryID + "/page.jdf\" ProcessType=\"Old\"/>";
    }

    /** Page 1 has both images, page 2 a Final only, page 3 a Client only, page 4 none. */
    private File table() throws Exception {
        // Each call writes a fresh file, so two editors in one test never share a table.
        File file = tmp.newFile();
        Files.write(file.toPath(), ("<?xml version='1.0' encoding='UTF-8' ?><RefImageTable Version=\"1.00\">"
            + "<Page ID=\"1\"><Client>" + refImage("C1") + "</Client><Final>" + refImage("F1") + "</Final></Page>"
            + "<Page ID=\"2\"><Final>" + refImage("F2") + "</Final></Page>"
            + "<Page ID=\"3\"><Client>" + refImage("C3") + "</Client></Page><Page ID=\"4\"></Page>"
            + "</RefImageTable>").getBytes("UTF-8"));
        return file;
    }

    /**
     * Keeps only the listed pages and writes them to out/RefImageTable.xml, whose folder does not
     * exist yet, then reads the result back; flags hold the process type and the sub type to put
     * on each image.
     */
    private RefImageTableReader edit(int[] pages, String[] flags) throws Exception {
        RefImageTableEditor editor = new RefImageTableEditor(table().getPath());
        editor.setPageNoList(pages);
        String out = new File(tmp.getRoot(), "out/RefImageTable.xml").getPath();
        assertTrue(editor.outputRefImageTable(out, flags, "task.jdf"));
        return RefImageTableReaderFactory.newInstance(out);
    }

    @Test
    public void editorKeepsTheListedPagesWithBothImages() throws Exception {
        // Splitting on "<Page " gives one piece more than the pages, so 3 pages are written; page
        // 4 stays though it has no image, and page 2 is dropped.
        RefImageTableReader reader = edit(new int[] {1, 3, 4}, new String[] {"PDF", "Sub"});
        File out = new File(tmp.getRoot(), "out/RefImageTable.xml");
        assertEquals(3, new String(Files.readAllBytes(out.toPath()), "UTF-8").split("<Page ").length - 1);
        assertTrue(reader.existsFinalRefImage(1));
        assertTrue(reader.existsClientRefImage(1));
        assertFalse(reader.existsFinalRefImage(2));
        assertTrue(reader.existsClientRefImage(3));
        // The flags replace "Old" on both images of page 1 and add the sub type.
        RefImage client = reader.getClientRefImage(1);
        assertEquals("C1", client.getDirectoryID());
        assertEquals("PDF", client.getProcessType());
        assertEquals("Sub", client.getSubType());
        assertEquals("PDF", reader.getFinalRefImage(1).getProcessType());
    }

    @Test
    public void editorRenumbersAnOutlinePdfPageAndPointsItAtTheTaskJdf() throws Exception {
        // Page 2 alone is kept and becomes page 1; with OutlinePDF its Final image's task JDF path
        // is its directory ID F2 joined with task.jdf, using the platform separator.
        RefImageTableReader reader = edit(new int[] {2}, new String[] {"OutlinePDF", ""});
        RefImage image = reader.getFinalRefImage(1);
        assertEquals("OutlinePDF", image.getProcessType());
        assertEquals(new File("F2", "task.jdf").getPath(), image.getTaskJDFPath());
        assertFalse(reader.existsFinalRefImage(2));
    }

    @Test
    public void editorMergesAPageOfAnotherTable() throws Exception {
        RefImageTableEditor editor = new RefImageTableEditor(table());
        RefImageTableEditor other = new RefImageTableEditor(table());
        // Page 2 of the second copy is renumbered 5, so it adds with a null result, while page 1,
        // which the editor already holds, gives a non-null one.
        other.getPage(2).setID(5);
        assertNull(editor.addPage(other.getPage(5)));
        assertNotNull(editor.addPage(other.getPage(1)));
        File out = new File(tmp.getRoot(), "merged.xml");
        editor.mergeRefImage(out);
        RefImageTableReader reader = RefImageTableReaderFactory.newInstance(out.getPath());
        assertEquals("F2", reader.getFinalRefImage(5).getDirectoryID());
        assertTrue(reader.existsClientRefImage(1));
        // Four matches the distinct directory IDs C1, F1, F2 and C3, since page 5 repeats F2.
        assertEquals(4, new RefImageTableEditor(out).getDirectoryIDList().length);
        // An editor made with no file starts empty and can be filled with another table's pages
        // and written like a loaded one.
        RefImageTableEditor empty = new RefImageTableEditor();
        empty.addPage(new RefImageTableEditor(table()).getPage(1));
        empty.setPageNoList(new int[] {1});
        assertTrue(empty.outputRefImageTable(out.getPath(), new String[] {"PDF", ""}, "task.jdf"));
        assertTrue(RefImageTableReaderFactory.newInstance(out.getPath()).existsClientRefImage(1));
        try {
            new RefImageTableEditor(new File(tmp.getRoot(), "none.xml").getPath());
            fail();
        } catch (java.io.FileNotFoundException expected) {
        }
    }

    @Test
    public void referenceImageManagerCachesAccessorsPerKey() throws Exception {
        // The accessor is cached under "key": a second build with another path returns the same
        // object repointed to that path, removal forces a new one, and a null key gives null.
        String path = table().getPath();
        RefImageTableAccessor accessor = EglRefImageTableAccessorManager.buildAccessor("key", path);
        assertTrue(accessor.existsClientRefImage(3));
        File moved = tmp.newFile("other.xml");
        assertSame(accessor, EglRefImageTableAccessorManager.buildAccessor("key", moved.getPath()));
        assertEquals(moved.getPath(), accessor.getRefImageTablePath());
        EglRefImageTableAccessorManager.removeAccessor("key");
        assertNotSame(accessor, EglRefImageTableAccessorManager.buildAccessor("key", path));
        assertNull(EglRefImageTableAccessorManager.buildAccessor(null, path));

        // A missing table gives a reader that finds no images instead of throwing, and the file is
        // not created.
        RefImageTableReader missing = EglRefImageTableAccessorManager.buildReader(new File(tmp.getRoot(), "none.xml").getPath());
        assertFalse(missing.existsFinalRefImage(1));
        assertFalse(new File(tmp.getRoot(), "none.xml").exists());
    }

    @Test
    public void jobOrderFactoryAndLogManagerServeAccessorsAndReaders() throws Exception {
        String path = new File(tmp.getRoot(), "InsJobOrder.xml").getPath();
        // The factory keeps one static accessor and returns it for any path once built, so it is
        // cleared before and after to leave no instance for other tests.
        EglInsJobOrderAccessorFactory.insJobOrderAccessor__ = null;
        InsJobOrderAccessor accessor = EglInsJobOrderAccessorFactory.getAccessor(path);
        assertSame(accessor, EglInsJobOrderAccessorFactory.getAccessor("elsewhere.xml"));
        EglInsJobOrderAccessorFactory.insJobOrderAccessor__ = null;

        InsJobOrderAccessor log = EglInsJobOrderLogManager.getLogAccessor("log", path);
        assertSame(log, EglInsJobOrderLogManager.getLogAccessor("log", path));
        // The global ID joins the task ID and host with "_" and the sheet ID joins signature and
        // side with "-"; the entry is logged to the file at path, which a reader built afterwards
        // finds by sheet 1, Front.
        InsJobEntry entry = new InsJobEntry();
        entry.setProcJobTaskID("T1");
        entry.setFCServerIPAddress("localhost");
        entry.setGlobalID("T1_localhost");
        entry.setSignatureNo("1");
        entry.setSide("Front");
        entry.setSheetID("1-Front");
        assertTrue(log.entryLog(entry));
        EglInsJobOrderLogManager.removeAccessor("log");
        assertTrue(EglInsJobOrderLogManager.buildReader(path).existsLogBySheet("1", "Front"));

        final byte[] body = Files.readAllBytes(new File(path).toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            InsJobOrderReader reader = EglInsJobOrderLogManager.buildReaderbyURL(
                "http://localhost:" + server.getAddress().getPort() + "/InsJobOrder.xml");
            assertTrue(reader.existsLogBySheet("1", "Front"));
            assertNull(EglInsJobOrderLogManager.buildReaderbyURL("file://" + path));
        } finally {
            server.stop(0);
        }
    }

    /** Keeps the watched loggers from being collected with their handlers. */
    private final List<Logger> watched = new ArrayList<Logger>();

    /**
     * The handler adds each record as it is published, so a test reads the latest message at the
     * end of the list; "egl." plus the class name is the logger the host logger stub writes to.
     */
    private List<LogRecord> hostLog(Class<?> type) {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        Logger logger = Logger.getLogger("egl." + type.getName());
        watched.add(logger);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }
            public void flush() {
            }
            public void close() {
            }
        });
        return records;
    }

    @Test
    public void jobWrappersDoTheirBaseJobAndLogToTheHost() throws Exception {
        List<LogRecord> log = hostLog(EglJobDirectoryManager.class);
        EglJobDirectoryManager manager = new EglJobDirectoryManager(tmp.getRoot().getPath());
        File refImages = new File(manager.getRefImageDirectory("T1_localhost"));
        // mkdirs must succeed, so the folder did not exist before; removal deletes it and logs its
        // path last.
        assertTrue(refImages.mkdirs());
        assertTrue(manager.removeRefImage("T1_localhost"));
        assertFalse(refImages.exists());
        assertEquals("Removed : " + refImages.getPath(), log.get(log.size() - 1).getMessage());

        List<LogRecord> menuLog = hostLog(EglConfirmMenuMaker.class);
        // The JDFs come from the test classpath, and the menu for task T1 on host "host" is
        // written under the global ID T1_host.
        EglConfirmMenuMaker maker = new EglConfirmMenuMaker(tmp.getRoot().getPath());
        ConfirmMenuParam param = new ConfirmMenuParam();
        param.setHost("host");
        param.setTaskID("T1");
        param.setProcessID("P1");
        param.setOriginalJDFPath(new File(getClass().getResource("/jdf/original.jdf").toURI()).getPath());
        param.setTaskJDFPath(new File(getClass().getResource("/jdf/task.jdf").toURI()).getPath());
        assertTrue(maker.makeConfirmMenu(param));
        assertTrue(new File(JobDirectoryManager.getConfirmationMenuPath(tmp.getRoot().getPath(), "T1_host")).isFile());
        // With a missing original JDF the call throws, and the failure message must be the first
        // record caught, so the successful call logged nothing that reached this handler.
        param.setOriginalJDFPath(new File(tmp.getRoot(), "none.jdf").getPath());
        try {
            maker.makeConfirmMenu(param);
            fail();
        } catch (InvalidConfirmMenuParamException expected) {
            assertEquals("OriginalJDF = " + param.getOriginalJDFPath(), menuLog.get(0).getMessage());
        }
    }
}
