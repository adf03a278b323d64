/*
 * Holds an integer code, an integer data value and a text message.
 */
package com.auto.skip.bean

data class AsyncAwardBean(
    val code: Int,
    val data: Int,
    val msg: String
)
