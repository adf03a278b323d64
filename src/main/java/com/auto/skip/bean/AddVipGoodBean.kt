/*
 * Response-shaped holder: status code, message and the new VIP expiry time.
 */
package com.auto.skip.bean

data class AddVipGoodBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val vipFinishTime: Long
    )
}
