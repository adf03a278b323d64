/*
 * Wraps a code and message around Data holding two integer counts, hotRewardVipCount and
 * rewardVipCount.
 */
package com.auto.skip.bean

data class RuleRewardSettingBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val hotRewardVipCount: Int,
        val rewardVipCount: Int
    )
}
