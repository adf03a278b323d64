/*
 * Pairs a rule id with a page size and page number.
 */
package com.auto.skip.bean

data class AppRuleCommmentListRequestBody(
    val ruleId: String,
    val pageSize: Int,
    val pageNum: Int
)
