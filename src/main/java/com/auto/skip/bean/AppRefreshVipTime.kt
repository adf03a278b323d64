/*
 * Models a mutable response made of a code, a message and nested user data, which includes a Long
 * VIP finish time.
 */
package com.auto.skip.bean

data class AppRefreshVipTime(
    var code: Int,
    var msg: String,
    var data: Data
) {
    /**
     * User record whose field type is declared Any, so it carries no compile-time type.
     */
    data class Data(
        var id: Int,
        var openId: String,
        var userName: String,
        var avatar: String,
        var unionid: String,
        var vipFinishTime: Long,
        var lastCheckInTime: Int,
        var checkedInCount: Int,
        var useFreeCounts: Int,
        var getVipCountShare: Int,
        var getVipCountGood: Int,
        var type: Any,
        var vipHistoryCount: Int,
        var vipCount: Int
    )
}
