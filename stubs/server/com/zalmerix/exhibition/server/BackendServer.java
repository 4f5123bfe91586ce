package com.zalmerix.exhibition.server;

import com.zalmerix.exhibition.model.global.Api;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The backend stand-in on this machine: an HTTP + WebSocket server (okhttp's MockWebServer with
 * the Routes dispatcher) on a port the OS picks, its data in memory (Store) seeded from
 * stubs/server/data.json (or the file the system property "exhibition.data" names). start() points
 * the app at it through Api.setHost.
 */
public class BackendServer {
    private static MockWebServer server;
    private static Store store;
    /** Held so that its level stays: the server logs every request at INFO otherwise. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    public static synchronized MockWebServer start() throws IOException {
        if (server != null) {
            return server;
        }
        LOG.setLevel(Level.WARNING);
        MockWebServer s = new MockWebServer();
        s.start(InetAddress.getByName("127.0.0.1"), 0);
        String host = "http://127.0.0.1:" + s.getPort() + "/";
        store = new Store(host, new File(System.getProperty("exhibition.data", "stubs/server/data.json")));
        s.setDispatcher(new Routes(store));
        server = s;
        Api.setHost(host);
        return s;
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** The running server's data (null before the first start). */
    public static Store store() {
        return store;
    }
}
