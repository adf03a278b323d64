package com.auto.skip.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.cleaner.PrefsStore
import app.session.ServerConfigManager
import app.skip.base.utils.AppInfoUtils
import com.auto.greenskipad.R
import com.auto.skip.bean.ActBean
import com.auto.skip.bean.ServerConfigBean
import com.auto.skip.service.rule.RuleSyncManager
import com.auto.skip.ui.rule.home.ImportRulesCallback

/**
 * 导入规则: imports the skip rules of the server config for the installed apps into the user's
 * rules. Either answer is remembered in KEY_isImportRule, so the first-visit offer is made once.
 */
class ImportRulesDialog(context: Context, private val callback: ImportRulesCallback) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_import_rules)
        findViewById<View>(R.id.btn_import_rules).setOnClickListener {
            val installed = AppInfoUtils.getInstalledPackages(context)
            val manager = RuleSyncManager.getInstance()
            val rules = ServerConfigManager.getInstance().rules.values
                .filter { installed.contains(it.appId) }
                .map { serverRule -> manager.newRule(serverRule.appId).apply { actList.add(toAct(serverRule)) } }
            val count = manager.addRules(rules)
            PrefsStore.put("KEY_isImportRule", true)
            dismiss()
            callback.onImported(count)
        }
        findViewById<View>(R.id.btn_import_cancel).setOnClickListener {
            PrefsStore.put("KEY_isImportRule", true)
            dismiss()
        }
    }

    // The rule's click as an action: by view id, else by text, else at the point.
    private fun toAct(rule: ServerConfigBean.Rule): ActBean {
        val act = ActBean()
        act.name = "跳过"
        act.counts = 1
        act.actType = ActBean.actType_0click
        if (!rule.clickId.isNullOrEmpty()) {
            act.searchType = ActBean.searchType_id
            act.typeContent = rule.clickId
            act.idPosition = rule.nodeCount
        } else if (!rule.regex.isNullOrEmpty()) {
            act.searchType = ActBean.searchType_text
            act.typeContent = rule.regex
        } else {
            act.actType = ActBean.actType_7clickXY
            act.searchType = ActBean.searchType_coord
            act.typeContent = rule.clickX.toString() + "," + rule.clickY
        }
        return act
    }
}
