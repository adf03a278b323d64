/*
 * Models a list response: a status code and message, the app rule rows and a total; each row is
 * serializable.
 */
package com.auto.skip.bean

import java.io.Serializable

data class AppRulesBean(
    val code: Int,
    val msg: String,
    val rows: List<Row>,
    val total: Int
) {
    /**
     * Only status and tumbNum are var, so these two can change after parsing while every other
     * field stays fixed; token is typed Any.
     */
    data class Row(
        val appId: Int,
        val appLogo: String,
        val appName: String,
        val appPackage: String,
        val commentNum: Int,
        val createTime: String,
        val deviceType: Int,
        val hotStatus: Int,
        val id: Int,
        val highPower: String,
        val ruleContent: String,
        val ruleDescribe: String,
        val ruleImg: String,
        val ruleName: String,
        val ruleType: Int,
        var status: Int,
        val token: Any,
        var tumbNum: Int,
        val useNum: Int,
        val userId: String,
        val userLogo: String,
        val userName: String,
        val canChange: Boolean,
        val ruleTypeExtra: String
    ) : Serializable
}
