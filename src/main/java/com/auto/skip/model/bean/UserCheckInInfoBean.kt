/*
 * Holds whether check-in is allowed, the count so far, and a status.
 */
package com.auto.skip.model.bean

data class UserCheckInInfoBean(
    val canCheckIn: Boolean,
    val checkedInCount: Int,
    val code: Int,
    val message: String
)
