/*
 * Static, stateless helpers for dialog display, window setup, logging and string assembly. Most
 * helpers either append to a caller's StringBuilder and return its whole text, or build a new
 * string or builder from their arguments. Only containsVipFlag reads server configuration, and
 * only showVipDialog opens UI.
 */
package app.ui.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.auto.skip.model.bean.VipTiaoKuanBean;
import com.umeng.commonsdk.debug.UMLogUtils;

import app.dialog2.VipUpgradeDialog;
import app.session.ServerConfigManager;

import org.xmlpull.v1.XmlPullParser;

public class DialogWindowHelper {

    public static void showVipDialog(Activity activity) {
        VipUpgradeDialog vipDialog = new VipUpgradeDialog(activity);
        vipDialog.show();
    }

    /**
     * Width and height go straight to Window.setLayout, so they are pixel sizes or the
     * LayoutParams MATCH_PARENT and WRAP_CONTENT constants.
     */
    public static void configureWindow(Window window, View dialogView, Drawable drawable,
                                       int width, int height) {
        window.setContentView(dialogView);
        window.setBackgroundDrawable(drawable);
        window.setLayout(width, height);
    }

    /**
     * Message and throwable are joined by string concatenation, so only the throwable's toString
     * is logged, not its stack trace.
     */
    public static void logError(String message, Throwable t, String tag) {
        Log.e(tag, message + t);
    }

    public static StringBuilder newBuilder(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        return sb;
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    /**
     * Searches the server's isShowVipWhenFree string for substring, honouring ignoreCase. For
     * example, a value of "1,vip" with substring "VIP" and ignoreCase true gives true.
     */
    public static boolean containsVipFlag(String substring, boolean ignoreCase, int offset) {
        String isShowVip = ServerConfigManager.getInstance().getData().isShowVipWhenFree();
        return kotlin.text.StringsKt.contains(isShowVip, substring, ignoreCase);
    }

    /**
     * Mutates the given builder, so the returned string includes whatever it already held; a
     * builder holding "n=" with 3 and "!" gives "n=3!".
     */
    public static String appendIntAndString(StringBuilder sb, int number, String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static StringBuilder concatStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder concatThreeStrings(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder concatWithNumber(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static String joinStrings(String a, String b) {
        return a + b;
    }

    public static String joinThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String joinWithNumber(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatWithInt(String s, int i) {
        return s + i;
    }

    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    /**
     * The result is (value - inMin) * inMax + outMin, so inMax acts as a scale factor. For
     * example, value 5, inMin 2, inMax 10 and outMin 1 gives 3 * 10 + 1 = 31.
     */
    public static float mapRange(float value, float inMin, float inMax, float outMin) {
        return (value - inMin) * inMax + outMin;
    }

    /**
     * Writes the simple name twice around prefix, then suffix. For example, class Foo with "<" and
     * ">" appends "Foo<Foo>".
     */
    public static String appendClassNameWrapped(Class<?> clazz, StringBuilder sb, String prefix,
                                                String suffix) {
        sb.append(clazz.getSimpleName());
        sb.append(prefix);
        sb.append(clazz.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * List.get throws IndexOutOfBoundsException when index is outside the bean's data list.
     */
    public static Object requireDataItem(VipTiaoKuanBean bean, int index, String message) {
        Object item = bean.getData().get(index);
        return item;
    }

    public static String appendRecyclerCount(RecyclerView recyclerView,
                                             StringBuilder sb) {
        // Appends a leading space, then the view, adapter, layout manager and context, each
        // through string concatenation. A null adapter or layout manager appears as "null".
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String appendUrl(String url, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    /**
     * The parser's position description is written before the message, so the text reads position
     * first.
     */
    public static String appendParserPosition(XmlPullParser parser,
                                              StringBuilder sb, String message) {
        sb.append(parser.getPositionDescription());
        sb.append(message);
        return sb.toString();
    }
}
