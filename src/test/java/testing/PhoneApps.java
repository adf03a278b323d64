package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import app.cleaner.PrefsStore;

/** Apps installed on the host phone as input; letting the screen settle. */
public final class PhoneApps {

    /** Installs an app: name, system or user, with a launcher entry or none, stored skip count. */
    public static void install(String pkg, String label, boolean system, boolean launcher, int skips) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        pm.installPackage(info);
        if (launcher) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        PrefsStore.put("KEY_appJumpCount" + pkg, skips);
    }

    /** Two user apps and two system apps, com.android.settings being on the config's jumpSystemApps. */
    public static void installSome() {
        install("com.example.video", "视频播放器", false, true, 9);
        install("com.example.maps", "地图导航", false, false, 3);
        install("com.android.settings", "设置", true, true, 1);
        install("com.android.phone", "电话", true, false, 7);
    }

    /** Runs the main looper for a second: layout, posted work, switch animations. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
