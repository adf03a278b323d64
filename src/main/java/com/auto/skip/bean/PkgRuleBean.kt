/*
 * One package's rule entry: package, app name, letters and a count.
 */
package com.auto.skip.bean

data class PkgRuleBean(
    val pkg: String,
    val appName: String,
    val letters: String,
    val counts: Int
)
