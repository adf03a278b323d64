package com.auto.skip.bean

/**
 * 举报评价
 */
data class AppRuleCommentReportRequestBody(
    val commentId: String,
    val reason: String
)
