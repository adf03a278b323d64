/*
 * Same shape as AddVipGoodBean: code, message and VIP expiry time.
 */
package com.auto.skip.bean

data class AddVipTbkBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val vipFinishTime: Long
    )
}
