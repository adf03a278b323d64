/*
 * Like PkgRuleBean, but letters is mutable and can be reassigned later.
 */
package com.auto.skip.bean

data class RuleHomeAppBean(
    val pkg: String,
    val name: String,
    val counts: Int,
    var letters: String
)
