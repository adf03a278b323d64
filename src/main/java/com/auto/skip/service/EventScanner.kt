/*
 * Runs the cached rules against the current window's node and page key by queuing a RuleScanTask
 * on the service's executor. The rule list is read from the database only when the repository
 * cache is null.
 */
package com.auto.skip.service

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.autoskip.core.base.DatabaseHolder
import app.autoskip.core.data.RuleRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import w0.a.e0

/**
 * 扫描事件处理类
 */
class EventScanner(
    private val nodeInfo: AccessibilityNodeInfo,
    private val pageKey: String,
    private val service: RuleService,
    private val event: AccessibilityEvent,
)  {

    /**
     * The database read, when needed, runs synchronously on the calling thread, before any
     * coroutine is launched.
     */
    fun run() {
        val repository = RuleRepository.getInstance()
        // Rules are read from the database once and then cached in the repository
        val ruleList = repository.rules
            ?: DatabaseHolder.getDatabase().dao.getAll().also { repository.rules = it }

        GlobalScope.launch(e0.a()) {
            // An empty rule list creates no task, so taskList only gains entries that were
            // actually submitted.
            if (ruleList.isNotEmpty()) {
                val task = com.auto.skip.service.RuleScanTask(nodeInfo, pageKey, ruleList)
                service.executor.execute(task)
                service.taskList.add(task)
            }
        }
    }
}
