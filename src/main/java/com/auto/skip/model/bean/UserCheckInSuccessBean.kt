/*
 * Holds a flat check-in result: status, message, VIP flag and finish time.
 */
package com.auto.skip.model.bean

data class UserCheckInSuccessBean(
    val code: Int,
    val msg: String,
    val isVip: Boolean,
    val vipFinishTime: Long
)
