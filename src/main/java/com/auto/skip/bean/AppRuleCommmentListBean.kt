/*
 * Carries a status code, message, total count and one page of comment rows, each describing a
 * single comment.
 */
package com.auto.skip.bean

data class AppRuleCommmentListBean(
    val code: Int,
    val msg: String,
    val rows: List<Row>,
    val total: Int
) {
    /**
     * Only tumbNum is var, so a row's count can be updated in place.
     */
    data class Row(
        val appLogo: Any,
        val appName: Any,
        val appPackage: Any,
        val comment: String,
        val commentId: Any,
        val createTime: String,
        val delFlag: Int,
        val deviceType: Int,
        val id: Int,
        val isMe: Int,
        val reason: Any,
        val ruleId: Int,
        val token: String,
        var tumbNum: Int,
        val userId: Int,
        val userLogo: String,
        val userName: String
    )
}
