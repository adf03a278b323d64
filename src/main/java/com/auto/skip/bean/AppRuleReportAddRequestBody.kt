/*
 * Pairs a rule id with a reason given as text.
 */
package com.auto.skip.bean

data class AppRuleReportAddRequestBody(
    val ruleId: String,
    val reason: String
)
