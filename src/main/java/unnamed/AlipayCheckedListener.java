/*
 * Reacts to a switch toggled inside an AlipayDialog by adding or removing a home-screen long-press
 * shortcut and saving the new state in PrefsStore. The which value picks one of two shortcuts,
 * each with its own intent, icon, shortcut id and preference key. On each toggle the intent and
 * icon are rebuilt first; the shortcut call, a short toast and the preference write then follow in
 * that order, all using the dialog's activity as context.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.auto.greenskipad.R;
import com.suke.widget.SwitchButton;

import app.cleaner.PrefsStore;
import app.cleaner.ShortcutHelper;
import app.dialog2.AlipayDialog;

public final class AlipayCheckedListener implements SwitchButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged: 0 for the URI-based shortcut with id idd3, 1 for the
     * explicit-component shortcut with id idd4; any other value reaches throw null and raises
     * NullPointerException.
     */
    public final int which;
    /**
     * Held as Object and cast to AlipayDialog on each use, so passing another type only fails,
     * with ClassCastException, when the switch is toggled.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        Boolean isOpen;
        switch (this.which) {
            case 0:
                // Case 0 launches through ACTION_VIEW on a URI, so the shortcut resolves to
                // whichever installed app handles that scheme.
                Uri scanUri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
                Intent scanIntent = new Intent(Intent.ACTION_VIEW, scanUri);
                Bitmap scanIcon = BitmapFactory.decodeResource(((AlipayDialog) this.target).activity.getResources(), R.mipmap.zhifubaosao_logo);
                if (checked) {
                    // The same id, idd3, is passed to removeShortcut below, so turning the switch
                    // off removes exactly the shortcut this branch added.
                    ShortcutHelper.INSTANCE.addShortcut(((AlipayDialog) this.target).activity, "支付宝扫码", scanIcon, scanIntent, "idd3");
                    Toast.makeText(((AlipayDialog) this.target).activity, "支付宝扫码长按快捷方式添加成功", Toast.LENGTH_SHORT).show();
                    isOpen = true;
                } else {
                    ShortcutHelper.INSTANCE.removeShortcut(((AlipayDialog) this.target).activity, "idd3");
                    Toast.makeText(((AlipayDialog) this.target).activity, "支付宝扫码长按快捷方式关闭成功", Toast.LENGTH_SHORT).show();
                    isOpen = false;
                }
                // The stored Boolean always equals checked; because it is written after the
                // shortcut call, an exception there leaves the previous preference in place.
                PrefsStore.put("KEY_isOpenAlipayLongClick", isOpen);
                return;
            case 1:
                Intent payIntent = new Intent();
                // Case 1 names an activity in another package by class name instead of a URI, so
                // no intent resolution step picks the target.
                payIntent.setClassName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.FastStartActivity");
                payIntent.setAction(Intent.ACTION_VIEW);
                Bitmap payIcon = BitmapFactory.decodeResource(((AlipayDialog) this.target).activity.getResources(), R.mipmap.zhifubaopay_logo);
                if (checked) {
                    ShortcutHelper.INSTANCE.addShortcut(((AlipayDialog) this.target).activity, "支付宝付款", payIcon, payIntent, "idd4");
                    Toast.makeText(((AlipayDialog) this.target).activity, "支付宝付款长按快捷方式添加成功", Toast.LENGTH_SHORT).show();
                    isOpen = true;
                } else {
                    // Uses idd4, the id the add branch above passes to addShortcut, so on and off
                    // stay paired.
                    ShortcutHelper.INSTANCE.removeShortcut(((AlipayDialog) this.target).activity, "idd4");
                    Toast.makeText(((AlipayDialog) this.target).activity, "支付宝付款长按快捷方式关闭成功", Toast.LENGTH_SHORT).show();
                    isOpen = false;
                }
                PrefsStore.put("KEY_isOpenAlipayPayLongClick", isOpen);
                return;
            default:
                throw null;
        }
    }

    public AlipayCheckedListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }
}
