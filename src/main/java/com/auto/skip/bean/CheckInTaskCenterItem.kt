/*
 * Immutable value with a hint, a show flag, text and an integer type.
 */
package com.auto.skip.bean

data class CheckInTaskCenterItem(
    val hint: String,
    val show: Boolean,
    val text: String,
    val type: Int
)
