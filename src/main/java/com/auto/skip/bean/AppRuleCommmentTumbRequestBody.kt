/*
 * Carries a comment id together with its tumbNum and stepNum values.
 */
package com.auto.skip.bean

data class AppRuleCommmentTumbRequestBody(
    val id: String,
    val tumbNum: Int,
    val stepNum:Int,
)
