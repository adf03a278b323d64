package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.auto.greenskipad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testing.Host;

/**
 * The host's start command (README): a phone's launcher starting the app twice, with the server stand-in on this
 * machine. It presses what a person presses, saves a picture of each screen reached to target/screens and prints
 * the texts shown. Run: mvn -B -q test -Dtest=PhoneLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneLauncher {

    private final File dir = new File("target/screens");
    private int shot;

    @Test
    public void start() throws IOException {
        dir.mkdirs();
        Host.server();
        System.out.println("== first start");
        Activity guide = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("guide with privacy dialog", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.tv_confirm).performClick();
        int[] next = {R.id.iv_next_page1, R.id.iv_next_page2, R.id.iv_next_page3, R.id.iv_next_page4, R.id.iv_next_page5};
        for (int i = 0; i < next.length; i++) {
            Host.waitFor(() -> true);
            show("guide page " + (i + 1), guide.getWindow().getDecorView());
            guide.findViewById(next[i]).performClick();
        }
        Host.waitFor(() -> true);
        show("guide page 6", guide.getWindow().getDecorView());
        guide.findViewById(R.id.enter_button).performClick();
        follow(guide);

        System.out.println("== second start");
        follow(launch());
    }

    private Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
    }

    /** Opens the screen that the activity started, waits for the server's config, and shows it with its dialog. */
    private void follow(Activity from) throws IOException {
        Intent started = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(started), started).setup().get();
        Host.settle(screen);
        show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show(screen.getClass().getSimpleName() + " with " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(String name, View view) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name.replace(' ', '_')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        System.out.println(file + ": " + name + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
