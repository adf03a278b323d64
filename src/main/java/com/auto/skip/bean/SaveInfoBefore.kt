/*
 * Pairs an AccessibilityNodeInfo with an integer index; both fields can be reassigned after
 * construction.
 */
package com.auto.skip.bean

import android.view.accessibility.AccessibilityNodeInfo

data class SaveInfoBefore(var nodeInfo: AccessibilityNodeInfo, var index: Int)
