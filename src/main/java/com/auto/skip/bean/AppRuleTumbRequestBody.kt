/*
 * Holds an id with step and tumb counts, all as strings.
 */
package com.auto.skip.bean

data class AppRuleTumbRequestBody(
    val id: String,
    val stepNum: String,
    val tumbNum: String
)
