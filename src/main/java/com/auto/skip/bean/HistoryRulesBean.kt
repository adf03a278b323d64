/*
 * Pairs an integer code and message with a list of AppRulesBean.Row entries.
 */
package com.auto.skip.bean

data class HistoryRulesBean(
    val code: Int,
    val msg: String,
    val data: List<AppRulesBean.Row>
)
