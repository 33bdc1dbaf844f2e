// Part of the host stand-in (Robolectric runs the app here): the one server stand-in of the run,
// and the wait after each step for the app's background requests, picture loads and main looper.
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.HttpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Supplier;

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

    /** Runs start while no server answers, so every request it sends fails; gives its result. */
    public static <T> T unanswered(Supplier<T> start) {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            return start.get();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /**
     * Runs the main looper until no request or picture load is in flight and nothing is queued for
     * a few rounds in a row (10 s at most), so that replies from background threads are handled too.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = HttpUtils.pendingRequests() == 0 && pendingPictures() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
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

    /** The picture loads that ImageLoader has queued or running (its executors are not public). */
    private static long pendingPictures() {
        Object engine = ReflectionHelpers.getField(ImageLoader.getInstance(), "engine");
        long pending = 0;
        for (String name : new String[] {"taskDistributor", "taskExecutor", "taskExecutorForCachedImages"}) {
            Object executor = engine == null ? null : ReflectionHelpers.getField(engine, name);
            if (executor instanceof ThreadPoolExecutor) {
                pending += ((ThreadPoolExecutor) executor).getTaskCount()
                        - ((ThreadPoolExecutor) executor).getCompletedTaskCount();
            }
        }
        return pending;
    }
}
