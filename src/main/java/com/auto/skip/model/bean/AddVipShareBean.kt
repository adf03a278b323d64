/*
 * Holds a status code, message and nested VIP finish time from a response.
 */
package com.auto.skip.model.bean

data class AddVipShareBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val vipFinishTime: Long
    )
}
