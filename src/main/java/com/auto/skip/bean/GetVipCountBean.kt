/*
 * Wraps an integer code and message around a Data object that declares no fields.
 */
package com.auto.skip.bean

data class GetVipCountBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    class Data()
}
