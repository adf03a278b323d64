/*
 * Pairs an integer code and message with a data value typed as Any.
 */
package com.auto.skip.bean

data class CommonBean(
    val code: Int,
    val data: Any,
    val msg: String
)
