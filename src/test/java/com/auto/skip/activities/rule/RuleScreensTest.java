package com.auto.skip.activities.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auto.greenskipad.R;
import com.auto.greenskipad.wxapi.WXEntryActivity;
import com.auto.skip.activities.login.LoginWechatActivity;
import com.auto.skip.activities.permission.PermissionActivity;
import com.auto.skip.activities.rule.course.RuleCourseActivity;
import com.auto.skip.activities.rule.rule_app_detail.RuleAppDetailActivity;
import com.auto.skip.activities.rule.rule_home.RuleHomeActivity;
import com.auto.skip.activities.rule.rulelib.RuleLibActivity;
import com.auto.skip.activities.touming.TouMing2Activity;
import com.auto.skip.dialog.ImportRulesDialog;
import com.auto.skip.service.rule.RuleSyncManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.cleaner.PrefsStore;
import app.session.ServerConfigManager;
import app.session.UserSession;
import testing.Host;
import testing.Pictures;

/** The rule screens: the rule home, an app's rule library, the rule screen of one app and the rule course. */
@RunWith(RobolectricTestRunner.class)
public class RuleScreensTest {

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
    }

    /** Installs an app with its name and a launcher activity, as the phone's input. */
    public static void install(String pkg, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    /** The server stand-in's config (its skip rules for com.example.video, reader and shop) in ServerConfigManager. */
    private static ServerConfigManager serverConfig() {
        Host.server();
        ServerConfigManager config = ServerConfigManager.getInstance();
        if (config.rules.size() < 3) {
            config.refreshServerConfig(null);
        }
        Host.waitFor(() -> config.rules.size() >= 3);
        return config;
    }

    /** Logs in as WeChat's answer to the login screen does. */
    private static void logIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        Host.waitFor(() -> UserSession.getInstance().isLoggedIn());
    }

    /** The visible texts of each row of the list, joined by '/'. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)).substring(1));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return "/" + ((TextView) view).getText();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The names of the rules that the library shows, once it has had an answer. */
    private static List<String> shown(RuleLibActivity lib) {
        RecyclerView list = lib.findViewById(R.id.rv);
        Host.waitFor(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (String row : rows(list)) names.add(row.split("/")[0]);
        return names;
    }

    /** Does the action and gives the names of the rules in the library's next answer. */
    private static List<String> answer(RuleLibActivity lib, Runnable action) {
        RecyclerView list = lib.findViewById(R.id.rv);
        RecyclerView.Adapter<?> before = list.getAdapter();
        action.run();
        Host.waitFor(() -> list.getAdapter() != before);
        return shown(lib);
    }

    private static Intent clickOpens(Activity screen, int id, Class<?> target) {
        screen.findViewById(id).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The rule home with the user's rule for an app that has no rules in the library. */
    private static RuleHomeActivity homeWithARule() {
        PrefsStore.put("KEY_isImportRule", true);
        install("com.example.notes", "笔记示例");
        RuleSyncManager rules = RuleSyncManager.getInstance();
        rules.addRules(Collections.singletonList(rules.newRule("com.example.notes")));
        RuleHomeActivity home = Robolectric.buildActivity(RuleHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_rules);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return home;
    }

    private static RuleLibActivity library(String pkg, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuleLibActivity.class)
                .putExtra("pkg", pkg).putExtra("name", name);
        return open(RuleLibActivity.class, intent);
    }

    @Test
    public void firstOpenImportsTheServersRulesForTheInstalledAppsListedByFirstLetter() {
        serverConfig();
        install("com.example.video", "视频示例");
        install("com.example.reader", "sample reader");
        install("com.example.shop", "123购物");
        RuleHomeActivity home = Robolectric.buildActivity(RuleHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_rules);
        Host.waitFor(() -> list.getAdapter() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof ImportRulesDialog && offer.isShowing());
        offer.findViewById(R.id.btn_import_rules).performClick();
        assertFalse(offer.isShowing());
        assertEquals("已导入3条规则", ShadowToast.getTextOfLatestToast());
        assertEquals(true, PrefsStore.get("KEY_isImportRule", false));
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // pinyin's letter, a name's own letter in capitals, '#' last; a letter heads only its first rule
        assertEquals(Arrays.asList("S/sample reader规则/sample reader", "视频示例规则/视频示例", "#/123购物规则/123购物"), rows(list));
        // each server rule becomes the click of its kind: by view id, by text, at the point
        List<String> clicks = new ArrayList<>();
        for (com.auto.skip.bean.RuleBean rule : RuleSyncManager.getInstance().getRules()) {
            clicks.add(rule.actList.get(0).searchType + " " + rule.actList.get(0).typeContent);
        }
        assertEquals(Arrays.asList("0 com.example.video:id/skip_1", "3 ^\\s*(\\d+\\s*[sS秒]?\\s*)?跳过", "2 980,150"), clicks);
        // a rule for an app whose name is blank goes under '#', and the list still loads
        install("com.example.blank", " ");
        RuleSyncManager.getInstance().addRules(Collections.singletonList(RuleSyncManager.getInstance().newRule("com.example.blank")));
        RuleHomeActivity again = Robolectric.buildActivity(RuleHomeActivity.class).setup().get();
        Host.waitFor(() -> again.getRules() != null && again.getRules().size() == 4);
        assertEquals(" /#", again.getRules().get(2).appName + "/" + again.getRules().get(2).letters);
    }

    @Test
    public void declinedImportIsRememberedAndTheAutoCreateRowOffersItAgain() {
        serverConfig();
        install("com.example.video", "视频示例");
        RuleHomeActivity home = Robolectric.buildActivity(RuleHomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_import_cancel).performClick();
        assertEquals(true, PrefsStore.get("KEY_isImportRule", false));
        assertTrue(RuleSyncManager.getInstance().getRules().isEmpty());
        Robolectric.buildActivity(RuleHomeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        home.findViewById(R.id.rl_auto_create).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof ImportRulesDialog && again.isShowing());
        again.findViewById(R.id.btn_import_rules).performClick();
        assertEquals("已导入1条规则", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRowOfTheHomeOpensItsScreen() throws Exception {
        ServerConfigManager config = serverConfig();
        RuleHomeActivity home = homeWithARule();
        clickOpens(home, R.id.rl_record_create, TouMing2Activity.class);
        clickOpens(home, R.id.iv_setting, PermissionActivity.class);
        Intent course = clickOpens(home, R.id.tv_look_course, RuleCourseActivity.class);
        RuleCourseActivity courseScreen = open(RuleCourseActivity.class, course);
        assertEquals(config.getImgUrl().getPub().getRule_jiaocheng(), Pictures.shownFrom(courseScreen, R.id.iv_rule_course));
        assertEquals(View.GONE, courseScreen.findViewById(R.id.progress).getVisibility());

        RecyclerView list = home.findViewById(R.id.rv_rules);
        rows(list);
        list.getChildAt(0).performClick();
        Intent app = shadowOf(home).getNextStartedActivity();
        assertEquals(RuleAppDetailActivity.class.getName(), app.getComponent().getClassName());
        assertEquals("com.example.notes", app.getStringExtra("KEY_PACKAGE_NAME"));
        assertEquals("笔记示例", app.getStringExtra("KEY_APP_NAME"));
        home.findViewById(R.id.iv_back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void sharingAsksForLoginFirstAndUploadsTheRulesOnceTheLoginCompletes() {
        Host.server();
        RuleHomeActivity home = homeWithARule();
        home.findViewById(R.id.ll_rule_sharing).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginWechatActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(101, login.requestCode);

        // the login screen closes as soon as WeChat is asked; WeChat's answer completes the login
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        logIn("rule-home-user");
        Host.waitFor(() -> RuleSyncManager.getInstance().getRules().get(0).cloudId != 0);
        RuleLibActivity lib = library("com.example.notes", "笔记示例");
        assertEquals(Collections.singletonList("笔记示例规则"), shown(lib));
        assertEquals(Collections.singletonList("笔记示例规则"), answer(lib, () -> lib.findViewById(R.id.tv_my).performClick()));

        // logged in, the row shares at once what is not uploaded yet
        install("com.example.maps", "地图示例");
        RuleSyncManager.getInstance().addRules(Collections.singletonList(RuleSyncManager.getInstance().newRule("com.example.maps")));
        home.findViewById(R.id.ll_rule_sharing).performClick();
        assertEquals("正在共享你的规则", ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> RuleSyncManager.getInstance().getRules().get(1).cloudId != 0);
    }

    @Test
    public void libraryFetchesTheAppsRulesSearchesThemAndSortsThem() {
        Host.server();
        RuleLibActivity lib = library("com.example.video", "视频示例");
        assertEquals("视频示例规则库", ((TextView) lib.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("开屏跳过按钮", "直播间弹窗关闭", "首页弹窗关闭"), shown(lib));
        assertEquals(Arrays.asList("直播间弹窗关闭", "首页弹窗关闭", "开屏跳过按钮"),
                answer(lib, () -> lib.findViewById(R.id.ll_orderByHotOrTime).performClick()));
        assertEquals("按时间", ((TextView) lib.findViewById(R.id.tv_orderByHotOrTime)).getText().toString());
        assertEquals(Arrays.asList("开屏跳过按钮", "首页弹窗关闭", "直播间弹窗关闭"),
                answer(lib, () -> lib.findViewById(R.id.ll_orderByRunMode).performClick()));
        EditText search = lib.findViewById(R.id.et_search);
        search.setText("弹窗");
        assertEquals(Arrays.asList("直播间弹窗关闭", "首页弹窗关闭"), answer(lib, () -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)));
        assertEquals(3, answer(lib, () -> search.setText("")).size());
        assertEquals(Collections.singletonList("开屏跳过按钮"), answer(lib, () -> lib.findViewById(R.id.tv_hot).performClick()));
        // the hot tab stays for a new order and a search
        assertEquals(Collections.singletonList("开屏跳过按钮"), answer(lib, () -> lib.findViewById(R.id.ll_orderByHotOrTime).performClick()));
        search.setText("弹窗");
        assertEquals(Collections.emptyList(), answer(lib, () -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)));
    }

    @Test
    public void myRulesTabNeedsLoginShowsAnEmptyAnswerAndKeepsTheListOnAFailedOne() {
        Host.server();
        RuleLibActivity lib = library("com.example.reader", "阅读示例");
        List<String> hot = shown(lib);
        lib.findViewById(R.id.tv_my).performClick();
        assertEquals("登录后查看我的规则", ShadowToast.getTextOfLatestToast());

        UserSession.getInstance().updateSession("a-token-the-server-never-gave", "", "", "", false, 0);
        lib.findViewById(R.id.tv_my).performClick();
        long later = System.currentTimeMillis() + 1500;
        Host.waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(hot, shown(lib));
        assertEquals(View.GONE, lib.findViewById(R.id.pb).getVisibility()); // the failed answer ends the wait

        UserSession.getInstance().clear();
        logIn("rule-lib-user");
        assertEquals(Collections.emptyList(), answer(lib, () -> lib.findViewById(R.id.tv_my).performClick()));
        assertEquals(View.GONE, lib.findViewById(R.id.pb).getVisibility());
    }

    @Test
    public void appScreenOfAnInstalledAppShowsItsNameIconAndStateAndOpensItsLibraryAndCourse() throws Exception {
        ServerConfigManager config = serverConfig();
        install("com.example.video", "视频示例");
        Bitmap red = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Drawable icon = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), red);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.video", icon);
        PrefsStore.put("KEY_appJumpCountcom.example.video", 4);
        RuleAppDetailActivity screen = open(RuleAppDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RuleAppDetailActivity.class).putExtra("KEY_PACKAGE_NAME", "com.example.video").putExtra("KEY_APP_NAME", "视频示例"));
        assertEquals("视频示例", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(icon, Pictures.shownFrom(screen, R.id.iv_logo));
        TextView state = screen.findViewById(R.id.tv_app_state);
        Host.waitFor(() -> state.getText().length() > 0);
        assertEquals("还没有创建规则\n已为您跳过4次", state.getText().toString());

        RuleLibActivity lib = open(RuleLibActivity.class, clickOpens(screen, R.id.ll_name, RuleLibActivity.class));
        assertEquals("视频示例规则库", ((TextView) lib.findViewById(R.id.tv_title)).getText().toString());
        Bitmap logo = ((BitmapDrawable) ((ImageView) lib.findViewById(R.id.iv_logo)).getDrawable()).getBitmap();
        assertEquals(Color.RED, logo.getPixel(24, 24));
        assertEquals(3, shown(lib).size());

        Intent course = clickOpens(screen, R.id.ll_course, RuleCourseActivity.class);
        assertEquals(config.getImgUrl().getPub().getRule_create(), Pictures.shownFrom(open(RuleCourseActivity.class, course), R.id.iv_rule_course));
    }

    @Test
    public void appScreenOfAnAppNotInstalledShowsTheLauncherIcon() throws Exception {
        Host.server();
        RuleAppDetailActivity screen = open(RuleAppDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RuleAppDetailActivity.class).putExtra("KEY_PACKAGE_NAME", "com.example.gone").putExtra("KEY_APP_NAME", "旧应用"));
        assertEquals("旧应用", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(R.mipmap.ic_launcher, Pictures.shownFrom(screen, R.id.iv_logo));
        Intent libIntent = clickOpens(screen, R.id.ll_name, RuleLibActivity.class);
        assertNull(libIntent.getByteArrayExtra("logo"));
        assertEquals(R.mipmap.ic_launcher, Pictures.shownFrom(open(RuleLibActivity.class, libIntent), R.id.iv_logo));
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
