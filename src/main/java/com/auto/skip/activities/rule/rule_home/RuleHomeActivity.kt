package com.auto.skip.activities.rule.rule_home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.util.StatusBarHelper
import com.auto.greenskipad.R
import com.auto.skip.bean.RuleBean
import com.auto.skip.model.bean.GetTokenBean

import com.auto.skip.ui.rule.home.AutoCreateClickListener
import com.auto.skip.ui.rule.home.ImportRulesCallback
import com.auto.skip.ui.rule.home.LoadRulesCoroutine
import com.auto.skip.ui.rule.home.RuleAdapter
import com.auto.skip.ui.rule.home.SettingsClickListener
import com.auto.skip.dialog.ImportRulesDialog
import app.cleaner.PrefsStore
import com.auto.skip.service.rule.RuleSyncManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.Locale
import java.util.regex.Pattern

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import unnamed.IndexClickListener

/**
 * Rule home screen. It offers a rule import on first run, reloads the list on every start, and
 * syncs after a login event or an OK result.
 */
class RuleHomeActivity : AppCompatActivity() {

    /**
     * Must match the code used to start the screen whose OK result triggers the sync in
     * onActivityResult.
     */
    private val requestCode = 101
    public var rules: List<RuleBean>? = null


    companion object {
        fun loadRules(activity: RuleHomeActivity) {
            GlobalScope.launch { LoadRulesCoroutine(activity).invoke() }
        }

        /**
         * Sets each rule's letters in place to the uppercased first letter of its name's pinyin,
         * or "#", and returns the same list. "Zoom" gets "Z"; "360" or an empty name gets "#".
         */
        fun assignLetters(activity: RuleHomeActivity, list: List<RuleBean>): List<RuleBean> {
            var letter = ""
            var pinyin = ""
            val size = list.size
            for (i in 0 until size) {
                val appName = list[i].appName
                val format: HanyuPinyinOutputFormat = HanyuPinyinOutputFormat().apply {
                    this.caseType = HanyuPinyinCaseType.LOWERCASE
                    this.toneType = HanyuPinyinToneType.WITHOUT_TONE
                    this.vCharType = HanyuPinyinVCharType.WITH_V
                }

                var chars = appName.trim().toCharArray()
                var spelling = ""
                try {
                    for (j in chars.indices) {
                        // Only characters in U+4E00–U+9FA5 are looked up; anything else, digits
                        // included, is kept as written.
                        if (Pattern.matches("[\\u4E00-\\u9FA5]+", "" + chars[j])) {
                            val pinyins =  PinyinHelper.toHanyuPinyinStringArray(chars[j].toChar(), format)

                            //获取字符串chars的汉语拼音
                            if (pinyins == null) {
                                // With no reading, "#" keeps the first letter outside A–Z, so the
                                // rule falls into the "#" group.
                                spelling += "#"
                            } else {
                                // A character with several readings uses the first one.
                                spelling += pinyins[0]
                            }
                        } else {
                            spelling += chars[j].toString()
                        }
                    }
                } catch (e: BadHanyuPinyinOutputFormatCombination) {
                    e.printStackTrace()
                }
                pinyin = spelling
                letter = pinyin.take(1).uppercase(Locale.getDefault())

                // Only a plain A–Z initial is kept; digits, symbols and accented letters all
                // become "#".
                if (Pattern.matches("[A-Z]", letter)) {
                    list[i].letters = letter.uppercase(Locale.getDefault())
                } else
                    list[i].letters = "#"
            }
            return list
        }
    }


    public var ruleAdapter: RuleAdapter? = null
    public var layoutManager: LinearLayoutManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rule_home)
        StatusBarHelper.whiteBar(this)

        val isImportRule = PrefsStore.get("KEY_isImportRule", false) as Boolean
        if (!isImportRule) {
            val importRulesDialog = ImportRulesDialog(this, ImportRulesCallback(this))
            importRulesDialog.show()
        }


        findViewById<LinearLayout>(R.id.rl_record_create).setOnClickListener(IndexClickListener(0, this))

        findViewById<TextView>(R.id.tv_look_course).setOnClickListener(IndexClickListener(1, this))

        findViewById<LinearLayout>(R.id.rl_auto_create).setOnClickListener(AutoCreateClickListener(this))

        findViewById<ImageView>(R.id.iv_setting).setOnClickListener(SettingsClickListener(this))

        findViewById<LinearLayout>(R.id.ll_rule_sharing).setOnClickListener(IndexClickListener(2, this))

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(IndexClickListener(3, this))
        // The login screen closes as soon as WeChat is asked, so the login's end comes as WXEntryActivity's event.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register in onCreate, because EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * No thread mode is given, so EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    fun onLoggedIn(event: GetTokenBean) {
        RuleSyncManager.getSyncer().sync()
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Make the menu show its item icons
        if (menu.javaClass.simpleName == "MenuBuilder") {
            try {
                val method =
                    menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.java)
                method.isAccessible = true
                method.invoke(menu, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onMenuOpened(featureId, menu)
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start makes rules changed on other screens show as soon as this one
        // returns.
        GlobalScope.launch { LoadRulesCoroutine(this@RuleHomeActivity).invoke() }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a cancelled result, leaves the rules unsynced.
        if (requestCode == this.requestCode && resultCode == RESULT_OK)
            RuleSyncManager.getSyncer().sync()
    }
}
