/*
 * Keeps the single server that the tests talk to in a static field, with every access under the
 * class lock. start replaces any running server and clears EventBus's cached default instance by
 * reflection. It then launches a new server from the seed file under basedir, on a port the system
 * picks, and publishes the base address in a system property. server and sms read from the current
 * server, and stop shuts it down.
 */
package com.zennomex.pt.shipmaster;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import stubserver.StubServer;

/**
 * Starts the stand-in server (stubs/server) with the sample seed for a test, on a free port, and
 * points the app at it through the system property shipmaster.server.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /**
     * A fresh server (the previous one stopped), so tests share no state; and a fresh event bus:
     * Robolectric empties the main looper between tests, which can leave the old bus's main-thread
     * poster waiting for a message that was dropped, so that no later event reaches the main thread.
     */
    public static synchronized StubServer start() {
        stop();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Setting the static field to null makes the next EventBus.getDefault() build a new
            // bus.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            // Port 0 lets the system choose a free port, and basedir falls back to the working
            // directory when unset.
            server = StubServer.start(0, new File(System.getProperty("basedir", "."), "stubs/server/seed.json").getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("shipmaster.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    public static synchronized StubServer server() {
        return server;
    }

    /** The last SMS code the server sent to the phone (null when none). */
    public static synchronized String sms(String phone) {
        return server.lastSms(phone);
    }

    public static synchronized void stop() {
        if (server != null) server.stop();
        server = null;
        // shipmaster.server keeps naming this machine: a request still under way after a test
        // fails here instead of going to the fixed address the code names.
    }
}
