/*
 * Stand-in for the inspection server (another program): binds the RMI queue QUEUE_ENTRY_SERVER
 * and "inspects" each entry by comparing the files of its inspection-image folder with those of
 * its reference-image folder (names and bytes): all the same gives exit code 1, any difference 2,
 * a missing folder 100 with an error code. The end of each job is reported to the entry's sender
 * over the socket protocol (IEND). It grants no licence.
 *
 * Usage: QueueEntryServer port [version [patchVersion [inspectionMillis]]]
 */
package jp.co.pelvalix.ins.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jp.co.pelvalix.ins.common.conf.ErrorCode;
import jp.co.pelvalix.ins.common.conf.ExitCode;
import jp.co.pelvalix.ins.common.conf.Version;
import jp.co.pelvalix.ins.common.event.AbstractRemoteQueueController;
import jp.co.pelvalix.ins.common.event.IDCRemoteQueueController;
import jp.co.pelvalix.ins.common.queue.EntryParameter;
import jp.co.pelvalix.ins.common.socket.Request;
import jp.co.pelvalix.ins.common.socket.RequestCode;
import jp.co.pelvalix.ins.common.socket.SocketClientMessenger;
import jp.co.pelvalix.ins.util.RMIRegistory;

public class QueueEntryServer extends AbstractRemoteQueueController {

    private final Version version_ = new Version();
    private final long inspectionMillis_;
    private final Map<String, EntryParameter> queue_ = new ConcurrentHashMap<String, EntryParameter>();
    private final AtomicInteger lastEntryID_ = new AtomicInteger();

    public QueueEntryServer(String version, String patchVersion, long inspectionMillis) throws RemoteException {
        version_.setCurrentVersion(version);
        version_.setCurrentPatchVersion(patchVersion);
        inspectionMillis_ = inspectionMillis;
    }

    /**
     * Starts the server and binds it under QUEUE_ENTRY_SERVER on the given port.
     */
    public static QueueEntryServer start(int port, String version, String patchVersion, long inspectionMillis)
        throws RemoteException {
        QueueEntryServer server = new QueueEntryServer(version, patchVersion, inspectionMillis);
        RMIRegistory registry = RMIRegistory.getRegistory(port);
        if (null == registry || !registry.addRemoteServer(IDCRemoteQueueController.REMOTE_SERVER_NAME, server)) {
            throw new RemoteException("Could not bind " + IDCRemoteQueueController.REMOTE_SERVER_NAME + " on port " + port);
        }
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        String version = args.length > 1 ? args[1] : "3.00";
        String patchVersion = args.length > 2 ? args[2] : "0";
        long inspectionMillis = args.length > 3 ? Long.parseLong(args[3]) : 1000;
        start(port, version, patchVersion, inspectionMillis);
        System.out.println("QUEUE_ENTRY_SERVER ready on port " + port + ", version " + version + "/" + patchVersion);
    }

    protected Version getVersion() {
        return version_;
    }

    /**
     * Queues the job and returns its entry ID; the job ends after the inspection time unless it
     * is aborted first.
     */
    protected String entry(final EntryParameter params) {
        final String entryID = Integer.toString(lastEntryID_.incrementAndGet());
        queue_.put(entryID, params);
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(inspectionMillis_);
                } catch (InterruptedException e) {
                    return;
                }
                if (null != queue_.remove(entryID)) {
                    report(params);
                }
            }
        }).start();
        return entryID;
    }

    protected void abort(String queueId) {
        queue_.remove(queueId);
    }

    /**
     * Every licence is refused.
     */
    protected Properties getLicenseInfo() {
        Properties properties = new Properties();
        properties.setProperty("idc.postflight", "false");
        properties.setProperty("idc.pageinspection", "false");
        properties.setProperty("egl.pageinspection", "false");
        return properties;
    }

    private void report(EntryParameter params) {
        int errorCode = ErrorCode.CODE_NORMAL_END;
        int exitCode;
        try {
            exitCode = sameFiles(new File(params.getInsImageDirPath()), new File(params.getRefImageDirPath()))
                ? ExitCode.CODE_PAGE_SAME_NORMAL_END : ExitCode.CODE_PAGE_DIFF_NORMAL_END;
        } catch (IOException e) {
            errorCode = ErrorCode.CODE_PRINT_IMAGE_FIND;
            exitCode = ExitCode.CODE_ERROR;
        }
        Request request = new Request();
        request.setRequestCode(RequestCode.CODE_IEND);
        request.setHeaderParam1(params.getTaskID());
        request.setHeaderParam2(errorCode);
        request.setHeaderParam3(exitCode);
        request.setHeaderParam4(params.getSubTaskID());
        SocketClientMessenger messenger = new SocketClientMessenger();
        if (!messenger.connect(params.getSenderIPAddress(), params.getPort())) {
            return;
        }
        if (messenger.sendHeaderBlock(request) && null != messenger.receiveHeaderBlock()) {
            messenger.sendHeaderBlock(new Request());
        }
        messenger.disconnect();
    }

    /**
     * True when both folders hold the same file names with the same bytes; IOException when
     * either folder is missing.
     */
    private static boolean sameFiles(File insDir, File refDir) throws IOException {
        String[] insNames = insDir.list();
        String[] refNames = refDir.list();
        if (null == insNames || null == refNames) {
            throw new IOException("Image folder not found: " + (null == insNames ? insDir : refDir));
        }
        Arrays.sort(insNames);
        Arrays.sort(refNames);
        if (!Arrays.equals(insNames, refNames)) {
            return false;
        }
        for (String name : insNames) {
            if (-1L != Files.mismatch(new File(insDir, name).toPath(), new File(refDir, name).toPath())) {
                return false;
            }
        }
        return true;
    }
}
