/*
 * Tests the shared utility classes against real files, processes and an RMI registry: properties
 * saved and reloaded under a header check, INI parsing, string and unit conversions, a
 * synchronized FIFO list, process pools that abort running commands, and binding and lookup of a
 * remote server. Files come from the TemporaryFolder rule, which JUnit gives each test fresh and
 * deletes afterwards, and write() puts text into them as UTF-8.
 */
package jp.co.pelvalix.ins.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import jp.co.pelvalix.ins.common.conf.IllegalPropertiesException;
import jp.co.pelvalix.ins.common.conf.NotFoundPropertiesException;
import jp.co.pelvalix.ins.common.conf.SystemProperties;
import jp.co.pelvalix.ins.common.event.IDCRemoteQueueController;
import jp.co.pelvalix.ins.server.QueueEntryServer;
import jp.co.pelvalix.ins.util.process.ProcessController;
import jp.co.pelvalix.ins.util.process.ProcessControllerTreeHashMapPool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilitiesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates a new uniquely named file under the rule's folder and writes the text as UTF-8, so a
     * test can hand the path to a loader.
     */
    private File write(String text) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    /**
     * Builds properties whose identifier is "#Test 1.00"; a file must start with that line to
     * load, so a file headed "#Other" is rejected.
     */
    private static SystemProperties properties() {
        return new SystemProperties() {
            protected String getIdentifier() {
                return "#Test 1.00";
            }
        };
    }

    @Test
    public void propertiesAreSavedAndReloadedWithTheirHeader() throws Exception {
        SystemProperties props = properties();
        // In the file text each backslash is doubled, so once unescaped dir reads C:\data\ and
        // name a\b; after saving to a new file both values must come back unchanged.
        assertTrue(props.loadProperties(write("#Test 1.00\ndir=C:\\\\data\\\\\nname=a\\\\b\n").getPath()));
        String saved = new File(tmp.getRoot(), "saved.properties").getPath();
        assertTrue(props.saveProperties(saved));
        assertTrue(properties().loadProperties(saved));
        assertEquals("C:\\data\\", PropertiesUtility.loadProperties(saved).getProperty("dir"));
        assertEquals("a\\b", PropertiesUtility.loadProperties(saved).getProperty("name"));
        // A wrong header must throw IllegalPropertiesException rather than return false; fail() is
        // reached only if nothing is thrown.
        try {
            properties().loadProperties(write("#Other\nkey=1\n").getPath());
            fail();
        } catch (IllegalPropertiesException expected) {
        }
        try {
            properties().loadProperties(new File(tmp.getRoot(), "none").getPath());
            fail();
        } catch (NotFoundPropertiesException expected) {
        }
    }

    @Test
    public void iniFileSectionsAndValues() throws Exception {
        CFileProfileReader reader = new CFileProfileReader();
        // The key before any section must not make reading fail; url keeps the = and ? inside its
        // value and loses the spaces around the first =, and flag, which has no =, reads as "".
        assertTrue(reader.readIniFile(write("lost=1\n[Server]\nurl = http://h/a?b=c\ncount=5\nflag\n").getPath()));
        assertEquals("http://h/a?b=c", reader.getValueByString("Server", "url"));
        assertEquals(5, reader.getValueByInt("Server", "count"));
        assertEquals("", reader.getValueByString("Server", "flag"));
        // url's value is not a number, so the given default -1 comes back; an unknown section
        // gives null and a missing file gives false, not an exception.
        assertEquals(-1, reader.getValueByInt("Server", "url", -1));
        assertNull(reader.getValueByString("Other", "url"));
        assertFalse(reader.readIniFile(new File(tmp.getRoot(), "none.ini").getPath()));
    }

    @Test
    public void stringFormatting() {
        // An empty element keeps its place, giving a leading comma; an empty array gives "".
        assertEquals(",a,b", StringFormatter.toCSV(new String[] {"", "a", "b"}));
        assertEquals("", StringFormatter.toCSV(new String[0]));
        assertArrayEquals(new double[] {1.5, 2, -3}, StringFormatter.toDoubleArray("1.5 2 -3", 3, " "), 0);
        // The count must match exactly: two values for a count of three, or a word that is not a
        // number, give null.
        assertNull(StringFormatter.toDoubleArray("1 2", 3, " "));
        assertNull(StringFormatter.toDoubleArray("1 x 3", 3, " "));
        assertArrayEquals(new int[] {255, 0, 128}, StringFormatter.toIntArray("255 0 128", 3, " "));
        assertArrayEquals(new String[] {"a", "b"}, StringFormatter.toStringArray("a,b", ","));
        // The first and last characters are cut; an empty string gives null.
        assertEquals("ab", StringFormatter.trimBothEnds("[ab]"));
        assertNull(StringFormatter.trimBothEnds(""));
        assertEquals("/tmp/a", StringFormatter.trimFileProtocol(StringFormatter.addFileProtocol("/tmp/a")));
    }

    @Test
    public void unitConversions() {
        // 72 points make one inch, 25.4 mm, shown to two places; 108 points are 1.5 inches; at 96
        // dpi 72 points are 96 px and 10 points are 13.33 px, rounded up to 14.
        assertEquals("25.40", Calculator.toMillimeter(72, 2));
        assertEquals(25.4, Calculator.toDoubleMillimeter(72, 1), 0);
        assertEquals("1.500", Calculator.toInch(108, 3));
        assertEquals(96, Calculator.toPixelFromPoint(72, 96));
        assertEquals(14, Calculator.toPixelFromPointByRoundUp(10, 96));
        // BigDecimal.equals also compares scale, so the expected value has exactly the ten decimal
        // places divideBy gives.
        assertEquals(new BigDecimal("0.3333333333"), Calculator.divideBy(1, 3));
        assertEquals(118, Calculator.toPixelValue(new BigDecimal(10), 300));
    }

    @Test
    public void syncLinkedListIsAFifoQueue() {
        SyncLinkedList list = new SyncLinkedList();
        // An empty list gives null from removeFirst and false from remove instead of throwing.
        assertNull(list.removeFirst());
        assertFalse(list.remove("a"));
        list.addLast("a");
        list.addLast("b");
        list.addLast("c");
        // Removing the middle element keeps the others in order, so the oldest, "a", comes out
        // first.
        assertTrue(list.remove("b"));
        assertArrayEquals(new String[] {"a", "c"}, list.toArrayByString());
        assertEquals("a", list.removeFirst());
        assertEquals(1, list.size());
    }

    /**
     * The timeout stops the test from hanging if the abort fails to end the 60-second sleep; the
     * commands need a shell with seq and sleep.
     */
    @Test(timeout = 20000)
    public void processPoolsAbortTheirProcesses() throws Exception {
        final ProcessController controller = new ProcessController();
        final String dir = tmp.getRoot().getPath();
        // The command writes a large amount of output, yet execWaitFor must still return its exit
        // code 0 once it ends.
        assertEquals(0, new ProcessController().execWaitFor("seq 100000", dir));
        // execWaitFor blocks, so the sleep runs on its own thread; an exception from the aborted
        // run is ignored because only the thread ending is checked.
        Thread running = new Thread() {
            public void run() {
                try {
                    controller.execWaitFor("sleep 60", dir);
                } catch (Exception e) {
                }
            }
        };
        running.start();
        ProcessControllerTreeHashMapPool pools = new ProcessControllerTreeHashMapPool();
        pools.addProcessController("pool", "job", controller);
        pools.addProcessController("pool", "idle", new ProcessController());
        assertTrue(pools.getProcessControllerPool("pool").existsProcessController());
        // Gives the thread time to start its process before the pool is aborted.
        Thread.sleep(1000);
        // Aborting the pool must end the running sleep, so the thread finishes within the
        // 10-second join and the pool then reports no controllers.
        pools.abort("pool");
        running.join(10000);
        assertFalse(running.isAlive());
        assertFalse(pools.getProcessControllerPool("pool").existsProcessController());
        pools.removePool("pool");
        assertNull(pools.getProcessControllerPool("pool"));
    }

    @Test
    public void rmiServerIsBoundAndLookedUpOnLocalhost() throws Exception {
        RMIRegistory registry = RMIRegistory.getRegistory(50030);
        assertTrue(registry.addRemoteServer("QUEUE_TEST", new QueueEntryServer("1.50", "2", 0)));
        // A null server cannot be bound, so false comes back.
        assertFalse(registry.addRemoteServer("NONE", null));
        RMIServerConnector connector = new RMIServerConnector(50030, "localhost");
        assertEquals("rmi://127.0.0.1:50030/QUEUE_TEST", connector.getServerURL("QUEUE_TEST"));
        IDCRemoteQueueController remote = (IDCRemoteQueueController) connector.getRemoteObjectByServerName("QUEUE_TEST");
        // The call goes through the RMI proxy and must return the version given to the server's
        // constructor.
        assertEquals("1.50", remote.getSystemVersion().getCurrentVersion());
        // NONE was never bound, so the lookup ends in null after its retries.
        assertNull(connector.retryGetRemoteObjectByServerName("NONE", 10, 1));
        assertNull(new RMIServerConnector(50030, "").getServerURL("QUEUE_TEST"));
    }
}
