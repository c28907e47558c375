/*
 * Plays the workflow host's part (the host is another program): starts the socket server that
 * hears of a job's end, registers one page-inspection job through the IDC client and prints how
 * it ended.
 *
 * Usage: HostExample insImageDir refImageDir resultDir procJobTaskID taskID [port]
 */
package jp.co.pelvalix.ins.example;

import jp.co.pelvalix.ins.common.queue.EntryParameter;
import jp.co.pelvalix.ins.egl.err.ErrorMessage;
import jp.co.pelvalix.ins.egl.err.ErrorMessageException;
import jp.co.pelvalix.ins.egl.event.VirtualFCSocketServer;
import jp.co.pelvalix.ins.idc.exe.IDCExecuter;
import jp.co.pelvalix.ins.idc.exe.IDCExecuterManager;

public class HostExample {

    public static void main(String[] args) throws Exception {
        // The optional sixth argument sets the port, 50010 by default. The entry is given the same
        // port, so the job-end report reaches this socket server.
        int port = args.length > 5 ? Integer.parseInt(args[5]) : 50010;
        // The socket server starts before the entry, so something is listening when the end of the
        // job is reported.
        new VirtualFCSocketServer(port).start();

        EntryParameter parameter = new EntryParameter();
        parameter.setInsImageDirPath(args[0]);
        parameter.setRefImageDirPath(args[1]);
        parameter.setResultDirPath(args[2]);
        parameter.setProcJobID("example");
        parameter.setProcJobTaskID(args[3]);
        parameter.setTaskID(Integer.parseInt(args[4]));
        parameter.setSenderHostName("localhost");
        // The end report is sent to this sender address, so the inspection server must run on the
        // same machine.
        parameter.setSenderIPAddress("localhost");
        parameter.setPort(port);

        IDCExecuterManager manager = IDCExecuterManager.getInstance();
        System.out.println("Version check: " + manager.verifyVersion());
        IDCExecuter executer = manager.buildPageIDCExecuter(args[3]);
        try {
            System.out.println("Exit code: " + executer.entry(parameter));
            print(executer.getErrorMessage());
        } catch (ErrorMessageException e) {
            print(e.getErrorMessage());
        }
        // exit ends the JVM even while the socket server is still running.
        System.exit(0);
    }

    private static void print(ErrorMessage message) {
        System.out.println(null == message ? "No error." : "Error code: " + message.getErrorCode() + "\n" + message.getMessage());
    }
}
