package com.auto.skip.activities.main

import android.content.Intent
import android.os.Bundle
import app.dialog2.ReviewUploader
import androidx.appcompat.app.AppCompatActivity
import app.ui.util.StatusBarHelper
import com.auto.greenskipad.R
import com.auto.skip.mefragment.MeFragment

/**
 * 个人信息: 登录后点击头像进入, 页面内容为MeFragment
 */
class PersonalInformationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_information)
        StatusBarHelper.darkFont(this)
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        // 重建时由FragmentManager恢复原来的MeFragment
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_me, MeFragment())
                .commit()
        }
    }

    // 好评截图选好后上传
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ReviewUploader.onActivityResult(this, requestCode, resultCode, data)
    }
}
