/*
 * Carries the same three fields as AsyncAwardBean: integer code, integer data, message.
 */
package com.auto.skip.bean

data class Common2Bean(
    val code: Int,
    val data: Int,
    val msg: String
)
