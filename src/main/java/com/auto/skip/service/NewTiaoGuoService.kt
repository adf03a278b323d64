package com.auto.skip.service

import android.accessibilityservice.AccessibilityService
import android.graphics.Rect
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import app.cleaner.PrefsStore
import app.session.ServerConfigManager
import com.auto.skip.bean.ServerConfigBean
import com.auto.skip.service.rule.RuleSyncManager

/**
 * 跳过服务: on a window of another app it finds that app's skip control (the app's rule from the
 * server config, else a node whose text contains 跳过) and clicks it, once per window.
 */
class NewTiaoGuoService : AccessibilityService() {

    companion object {
        // True from onServiceConnected until the service is destroyed.
        @JvmField
        var isServiceRunning = false
    }

    // The window ("package/class") whose skip control was already clicked; a new window state
    // clears it, so each window is clicked once.
    private var currentWindow = ""
    private var clickedWindow = ""

    override fun onServiceConnected() {
        super.onServiceConnected()
        isServiceRunning = true
        PrefsStore.putBoolean("KEY_isTiaoGuoServiceRunning", true)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null || event.packageName == null) return
        val pkg = event.packageName.toString()
        // This app's own windows (its screens and the rule float) are never clicked.
        if (pkg == packageName) return
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            currentWindow = pkg + "/" + event.className
            // The rule float creates its rule for the app in front.
            RuleSyncManager.getInstance().targetPackage = pkg
        }
        if (clickedWindow == currentWindow) return
        if (!(PrefsStore["KEY_isStartService", false] as Boolean)) return
        if (!(PrefsStore["KEY_isJumpApp$pkg", true] as Boolean)) return
        // 免费次数: a user who is not VIP skips only while the count is below the free count.
        val isVip = PrefsStore["KEY_isVip", false] as Boolean
        val allJumpCount = PrefsStore["KEY_allJumpCount", 0] as Int
        if (!isVip && allJumpCount >= ServerConfigManager.getInstance().data.freeCountBeforeLogin) return

        val root = rootInActiveWindow ?: return
        if (root.packageName?.toString() != pkg) return
        val rule = ServerConfigManager.getInstance().rules[pkg]
        val node = if (rule != null) findByRule(root, rule) else findByText(root, "跳过")
        if (node != null && click(node)) {
            clickedWindow = currentWindow
            PrefsStore.putInteger("KEY_allJumpCount", allJumpCount + 1)
            PrefsStore.putInteger("KEY_appJumpCount$pkg", (PrefsStore["KEY_appJumpCount$pkg", 0] as Int) + 1)
            if (!(PrefsStore["KEY_isHideSkipRemindWord", false] as Boolean)) {
                Toast.makeText(this, PrefsStore["KEY_skipRemindWord", "已为您跳过广告"] as String, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The rule's type picks the way to find the control: 1 by view id (clickId), 2 by text
     * (regex), 3 by the point clickX/clickY; any other type uses the first of these that the rule
     * fills. When several nodes match, nodeCount (from 1) picks which one.
     */
    private fun findByRule(root: AccessibilityNodeInfo, rule: ServerConfigBean.Rule): AccessibilityNodeInfo? {
        val way = when (rule.type) {
            1, 2, 3 -> rule.type
            else -> if (!rule.clickId.isNullOrEmpty()) 1 else if (!rule.regex.isNullOrEmpty()) 2 else 3
        }
        val matches = ArrayList<AccessibilityNodeInfo>()
        when (way) {
            1 -> matches.addAll(root.findAccessibilityNodeInfosByViewId(rule.clickId))
            2 -> {
                val regex = try {
                    Regex(rule.regex)
                } catch (e: Exception) {
                    return null
                }
                collect(root, matches) { node ->
                    val text = node.text ?: node.contentDescription
                    text != null && regex.containsMatchIn(text)
                }
            }
            else -> collect(root, matches) { node ->
                val bounds = Rect()
                node.getBoundsInScreen(bounds)
                bounds.contains(rule.clickX, rule.clickY)
            }
        }
        if (matches.isEmpty()) return null
        // By point, the last match is the innermost node under it.
        if (way == 3) return matches[matches.size - 1]
        val index = if (rule.nodeCount in 1..matches.size) rule.nodeCount - 1 else 0
        return matches[index]
    }

    private fun findByText(root: AccessibilityNodeInfo, word: String): AccessibilityNodeInfo? {
        val matches = ArrayList<AccessibilityNodeInfo>()
        collect(root, matches) { node ->
            val text = node.text ?: node.contentDescription
            text != null && text.toString().contains(word)
        }
        return matches.firstOrNull()
    }

    private fun collect(node: AccessibilityNodeInfo, out: MutableList<AccessibilityNodeInfo>, test: (AccessibilityNodeInfo) -> Boolean) {
        if (test(node)) out.add(node)
        for (i in 0 until node.childCount) {
            val child = node.getChild(i) ?: continue
            collect(child, out, test)
        }
    }

    // Clicks the node, or its first clickable parent when the node itself is not clickable.
    private fun click(node: AccessibilityNodeInfo): Boolean {
        var target: AccessibilityNodeInfo? = node
        while (target != null && !target.isClickable) {
            target = target.parent
        }
        return target != null && target.performAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun onInterrupt() {
        // The service gives no spoken or haptic feedback, so there is nothing to stop.
    }

    override fun onDestroy() {
        isServiceRunning = false
        super.onDestroy()
    }
}
