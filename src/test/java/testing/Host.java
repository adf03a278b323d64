package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.auto.skip.activities.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import app.dialog2.CheckVersionDialog;
import stubserver.StubServer;

/**
 * The host's part in tests: the server stand-in on the port that the app's server setting (server.url) names,
 * and waiting for answers that arrive on other threads while the main looper runs.
 */
public final class Host {

    private static StubServer server;

    /** Starts the server stand-in once; it keeps its state for the whole run. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(URI.create(System.getProperty("server.url")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException("the server stand-in could not start", e);
            }
        }
        return server;
    }

    /** Stops the stand-in, as on a phone without network; the next server() starts it again. */
    public static synchronized void offline() {
        server().stop();
        server = null;
    }

    /** Starts the main screen and waits for what its start sets going (see {@link #settle}). */
    public static ActivityController<MainActivity> mainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(main.get());
        return main;
    }

    /**
     * Waits for what a start of the main screen sets going: with the stand-in up, the answer to its config request
     * and the update dialog that the answer opens over it (the stand-in offers a newer version), so that none of it
     * reaches a later test.
     */
    public static void settle(Activity main) {
        if (server != null) {
            waitFor(() -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d instanceof CheckVersionDialog && ((CheckVersionDialog) d).context == main));
        }
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (i == 250) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
