/*
 * Data class pairing a rule id with comment text; both values are immutable strings.
 */
package com.auto.skip.bean

data class AppRuleCommmentAddBean(
    val ruleId: String,
    val comment: String,
)
