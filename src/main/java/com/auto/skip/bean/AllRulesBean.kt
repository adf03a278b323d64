/*
 * Holds a type code with an optional cloud rule row and an optional local rule.
 */
package com.auto.skip.bean

data class AllRulesBean(
    val type: Int,
    val cloudRule: AppRulesBean.Row?,
    val localRule: RuleBean?
)
