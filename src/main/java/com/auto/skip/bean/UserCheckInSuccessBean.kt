/*
 * Check-in result with code, message, VIP flag and expiry time.
 */
package com.auto.skip.bean

data class UserCheckInSuccessBean(
    val code: Int,
    val msg: String,
    val isVip: Boolean,
    val vipFinishTime: Long
)
