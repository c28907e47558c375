/*
 * Checks that the socket messenger rebuilds a request whose bytes arrive in separate writes over a
 * pipe, and that a failing stream yields no header. A writer thread sends the header in two pieces
 * and then the data block, pausing between them. The receive calls must therefore keep reading
 * until each block is complete.
 */
package jp.co.pelvalix.ins.common.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.Test;

public class SocketMessengerTest {

    /**
     * The timeout stops a read that never completes from blocking the build.
     */
    @Test(timeout = 10000)
    public void requestArrivingInPiecesIsReadWhole() throws Exception {
        final Request request = new Request();
        request.setRequestCode(5);
        request.setHeaderParam1(9);
        request.addDataBlock(new String[] {"\u691c\u67fb", "a"});
        final byte[] header = request.getByteValue();
        final PipedOutputStream out = new PipedOutputStream();
        BufferedInputStream in = new BufferedInputStream(new PipedInputStream(out));
        new Thread() {
            public void run() {
                try {
                    out.write(header, 0, 10);
                    out.flush();
                    Thread.sleep(300);
                    out.write(header, 10, header.length - 10);
                    out.flush();
                    Thread.sleep(300);
                    out.write(request.getDataBlock());
                    out.flush();
                } catch (Exception e) {
                }
            }
        }.start();

        SocketConnectionMessenger messenger = new SocketConnectionMessenger();
        byte[] received = messenger.receiveHeaderBlock(in);
        Request head = new Request(received);
        assertEquals(9, head.getHeaderParam1());
        assertNull(head.getDataBlockArray());
        // The data block length passed to receiveMessage is taken from header param 7 of the
        // parsed header.
        Request whole = new Request(received, messenger.receiveMessage(in, head.getHeaderParam7()));
        assertEquals(5, whole.getRequestCode());
        assertArrayEquals(new String[] {"\u691c\u67fb", "a"}, whole.getDataBlockArray());

        // An IOException thrown by the stream makes receiveHeaderBlock return null instead of
        // propagating.
        assertNull(messenger.receiveHeaderBlock(new BufferedInputStream(new InputStream() {
            public int read() throws IOException {
                throw new IOException("reset");
            }
        })));
    }
}
