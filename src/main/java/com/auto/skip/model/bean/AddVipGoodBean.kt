/*
 * Holds a response carrying a status code, message and VIP finish time.
 */
package com.auto.skip.model.bean

data class AddVipGoodBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val vipFinishTime: Long
    )
}
