// Part of the host stand-in (Robolectric runs the app here): the one server stand-in of the run,
// and the wait after each step for the app's background requests and main looper.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.HttpUtils;

import java.io.IOException;
import java.io.UncheckedIOException;

import server.FakeServer;

public final class Host {
    private static FakeServer server;

    private Host() {
    }

    /** The server stand-in, started on first use; the JVM's HTTP proxy points at it. */
    public static synchronized FakeServer server() {
        if (server == null) {
            try {
                server = FakeServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * Runs the main looper until no request is in flight and nothing is queued for a few rounds
     * in a row (10 s at most), so that replies from background threads are handled too.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = HttpUtils.pendingRequests() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
