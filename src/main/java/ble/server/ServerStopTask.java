/*
 * Runnable that disconnects and then closes the server's S session when one is set, and does
 * nothing otherwise.
 */
package ble.server;

import com.pingwang.bluetoothlib.server.ELinkBleServer;

import connection.ServerSession;

public final class ServerStopTask implements Runnable {
    public final ELinkBleServer server;

    public ServerStopTask(ELinkBleServer storedValue, int i, long j) {
        this.server = storedValue;
    }

    @Override
    public final void run() {
        ServerSession session = this.server.S;
        if (session != null) {
            session.disconnect();
            this.server.S.close();
        }
    }
}
