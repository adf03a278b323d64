package app.dialog2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.auto.greenskipad.R;
import com.auto.skip.activities.main.MainActivity;
import com.auto.skip.activities.main.MainScreenTest;
import com.auto.skip.bean.ServerConfigBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import app.session.ServerConfigManager;
import testing.Host;

/** The update: the server's config names a version; a newer one is downloaded and installed. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private ServerConfigBean config;
    private ActivityController<MainActivity> screen;

    @After
    public void tearDown() {
        if (config != null) ServerConfigManager.getInstance().setServerConfig(config);
        if (screen != null) screen.pause().stop().destroy();
    }

    private static String text(CheckVersionDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionOpensTheDialogAndUpdateDownloadsAndInstallsIt() {
        Host.server();
        screen = Host.mainScreen();
        MainActivity main = screen.get();
        CheckVersionDialog update = MainScreenTest.shown(CheckVersionDialog.class);
        assertTrue(text(update, R.id.banbenjieshao).startsWith("当前版本: 1.3.3\n最新版本: 1.3.4\n"));
        assertEquals("立即更新", text(update, R.id.btn_upgrade));
        update.findViewById(R.id.btn_upgrade).performClick();
        assertEquals("正在下载", text(update, R.id.btn_upgrade));
        Host.waitFor(() -> !update.isShowing());
        assertEquals("100%", text(update, R.id.tv_upgrade));
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.pgb_upgrade)).getProgress());

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.auto.greenskipad.fileprovider/download/qvguanggao.apk", install.getData().toString());
        assertEquals(256 * 1024, new File(main.getExternalCacheDir(), "download/qvguanggao.apk").length()); // the whole file
    }

    /** A dialog on a plain screen, with the config's update set to this version and address. */
    private CheckVersionDialog dialogFor(String version, String url) {
        ServerConfigManager manager = ServerConfigManager.getInstance();
        ServerConfigBean c = manager.getServerConfig();
        if (config == null) config = c;
        manager.setServerConfig(c.copy(c.getCode(), c.getData(), c.getIntroduce(), c.getMessage(), c.getRules(),
                new ServerConfigBean.Update("", 0, false, url, version)));
        CheckVersionDialog dialog = new CheckVersionDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        return dialog;
    }

    @Test
    public void equalVersionShowsContinueAndANewerOneWithFewerPartsOffersTheUpdate() {
        CheckVersionDialog dialog = dialogFor("1.3.3", "");
        assertEquals("继续体验", text(dialog, R.id.btn_upgrade));
        dialog.findViewById(R.id.btn_upgrade).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("立即更新", text(dialogFor("1.4", ""), R.id.btn_upgrade)); // 1.4 is newer than 1.3.3
    }

    @Test
    public void failedDownloadSaysSoAndCanBeTriedAgain() {
        CheckVersionDialog dialog = dialogFor("1.4.0", "http://127.0.0.1:1/app.apk"); // nothing listens there
        dialog.findViewById(R.id.btn_upgrade).performClick();
        Host.waitFor(() -> text(dialog, R.id.tv_upgrade).equals("下载失败"));
        assertEquals("立即更新", text(dialog, R.id.btn_upgrade));
        assertTrue(dialog.findViewById(R.id.btn_upgrade).isClickable() && dialog.isShowing());

        // the server answers "not found": its error page is not installed as the update
        CheckVersionDialog missing = dialogFor("1.4.0", Host.server().baseUrl() + "/download/missing.apk");
        missing.findViewById(R.id.btn_upgrade).performClick();
        Host.waitFor(() -> text(missing, R.id.tv_upgrade).equals("下载失败"));
        assertTrue(missing.isShowing());
        assertNull(shadowOf((Activity) missing.context).getNextStartedActivity());
    }
}
