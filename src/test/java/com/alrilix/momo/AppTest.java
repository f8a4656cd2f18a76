package com.alrilix.momo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alrilix.momo.login.entity.UserSession;

import java.util.function.BooleanSupplier;

import momo.server.MomoServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the server replacement runs for the class; the app points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static MomoServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MomoServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs a seeded user in the way the server knows it: a session token kept by the app. */
    protected static void login(String userid) {
        UserSession.save(server.store.newSession(userid), userid, (String) server.store.users.get(userid).get("sex"));
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from other threads). The wait
     * outlasts one request lost to the client's 10 s read timeout, and an answer that came in during
     * a stall of this thread is run once more before giving up.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end && !done.getAsBoolean()) throw new AssertionError("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
