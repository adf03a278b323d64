/*
 * Reacts to a switch toggled inside a WechatDialog by adding or removing one of two home-screen
 * shortcuts and saving the choice in PrefsStore. which 0 builds an explicit-component intent into
 * another package with a boolean extra, and 1 builds an intent for this app's TouMingActivity.
 * Each toggle rebuilds the intent and icon, calls ShortcutHelper with a fixed id, shows a short
 * toast and then stores the checked value under a per-shortcut key.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.auto.greenskipad.R;
import com.auto.skip.activities.touming.TouMingActivity;
import com.suke.widget.SwitchButton;

import app.cleaner.PrefsStore;
import app.cleaner.ShortcutHelper;
import app.dialog2.WechatDialog;

public final class WechatCheckedListener implements SwitchButton.OnCheckedChangeListener {
    /**
     * 0 selects the shortcut with id idd7 and 1 the one with id idd8; any other value reaches
     * throw null and raises NullPointerException.
     */
    public final int which;
    /**
     * Cast to WechatDialog on every use; its activity field supplies the context and resources for
     * the shortcuts, icons and toasts.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        Boolean isOpen;
        switch (this.which) {
            case 0:
                Intent scanIntent = new Intent();
                scanIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                scanIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                // Setting the action after setComponent does not change the target, since an
                // explicit component takes precedence over action matching.
                scanIntent.setAction(Intent.ACTION_VIEW);
                Bitmap scanIcon = BitmapFactory.decodeResource(((WechatDialog) this.target).activity.getResources(), R.mipmap.quick_weixin_sao);
                if (checked) {
                    ShortcutHelper.INSTANCE.addShortcut(((WechatDialog) this.target).activity, "微信扫一扫", scanIcon, scanIntent, "idd7");
                    Toast.makeText(((WechatDialog) this.target).activity, "微信扫一扫长按快捷方式添加成功", Toast.LENGTH_SHORT).show();
                    isOpen = true;
                } else {
                    ShortcutHelper.INSTANCE.removeShortcut(((WechatDialog) this.target).activity, "idd7");
                    Toast.makeText(((WechatDialog) this.target).activity, "微信扫一扫长按快捷方式关闭成功", Toast.LENGTH_SHORT).show();
                    isOpen = false;
                }
                // The stored Boolean always equals checked and is written after the shortcut call,
                // so an exception from ShortcutHelper skips this write.
                PrefsStore.put("KEY_isOpenWechatScanLongClick", isOpen);
                return;
            case 1:
                Intent payIntent = new Intent();
                // Case 1 points inside this app, so the shortcut launches TouMingActivity rather
                // than opening the other package directly.
                payIntent.setClass(((WechatDialog) this.target).activity, TouMingActivity.class);
                payIntent.setAction(Intent.ACTION_VIEW);
                Bitmap payIcon = BitmapFactory.decodeResource(((WechatDialog) this.target).activity.getResources(), R.mipmap.quick_weixin_pay);
                if (checked) {
                    ShortcutHelper.INSTANCE.addShortcut(((WechatDialog) this.target).activity, "微信付款", payIcon, payIntent, "idd8");
                    Toast.makeText(((WechatDialog) this.target).activity, "微信付款长按快捷方式添加成功", Toast.LENGTH_SHORT).show();
                    isOpen = true;
                } else {
                    // Removes idd8, the same id the add branch registers, keeping on and off
                    // paired.
                    ShortcutHelper.INSTANCE.removeShortcut(((WechatDialog) this.target).activity, "idd8");
                    Toast.makeText(((WechatDialog) this.target).activity, "微信付款长按快捷方式关闭成功", Toast.LENGTH_SHORT).show();
                    isOpen = false;
                }
                PrefsStore.put("KEY_isOpenWechatPayLongClick", isOpen);
                return;
            default:
                throw null;
        }
    }

    public WechatCheckedListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }
}
