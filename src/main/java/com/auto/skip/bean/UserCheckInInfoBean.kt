/*
 * Read-only check-in state: allowed flag, checked-in count, code and message.
 */
package com.auto.skip.bean

data class UserCheckInInfoBean(val canCheckIn:Boolean,val checkedInCount:Int,val code:Int,val message: String)
