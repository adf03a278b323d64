/*
 * Immutable holder of an app rule's package, names, type, description, images, content and two
 * flags.
 */
package com.auto.skip.bean

class AppRuleAddBean(
    val appPackage: String,
    val appName: String,
    val ruleName: String,
    val ruleType: Int,
    val ruleDescribe: String,
    val appLogo: String,
    val ruleImg: String,
    val ruleContent: String,
    val highPower: String,
    val canChange: Boolean
)
