package com.auto.skip.activities.touming

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.auto.greenskipad.R

/**
 * Transparent launcher of the "微信付款" shortcut: it opens WeChat's payment code page through
 * WeChat's own shortcut action and finishes at once.
 */
class TouMingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_touming)
        val intent = Intent("com.tencent.mm.ui.ShortCutDispatchAction")
        intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        intent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show()
        }
        finish()
    }
}
