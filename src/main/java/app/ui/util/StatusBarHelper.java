package app.ui.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.gyf.immersionbar.ImmersionBar;

import java.io.ByteArrayOutputStream;

/**
 * 状态栏设置 (ImmersionBar) and the drawable-to-bytes helper.
 */
public final class StatusBarHelper {

    /** 状态栏深色字体 */
    public static void darkFont(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }

    /** 透明状态栏, 内容延伸到状态栏下 */
    public static void transparent(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }

    /** 白色状态栏、深色字体, 内容在状态栏下方 */
    public static void whiteBar(Activity activity) {
        ImmersionBar.with(activity).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /** 图标转为PNG字节 */
    public static byte[] toBytes(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
