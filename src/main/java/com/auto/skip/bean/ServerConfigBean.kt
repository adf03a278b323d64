/*
 * Holds a server configuration reply as nested data classes: the outer bean carries a status code,
 * a message, introduce text lines, a list of Rule entries and one Update, with most settings
 * grouped in Data. Being data classes, all four types get structural equality, copy and toString.
 * Every property is non-null with no default, so each value must be supplied when an instance is
 * built.
 */
package com.auto.skip.bean

data class ServerConfigBean(
    val code: Int,
    val data: Data,
    val introduce: List<String>,
    val message: String,
    val rules: List<Rule>,
    val update: Update
) {
    /**
     * Many switches here, such as isOpenCheckin or isOpenCover, are typed String rather than
     * Boolean, so callers must compare text. commentLimitCounts is the only var in the whole bean,
     * so it alone can change after construction; any other field needs copy.
     */
    data class Data(
        val changeAppFindCount: Int,
        val changeAppFindTimestamp: Int,
        val checkInTaskCenter: String,
        val isOpenCheckin: String,
        val isOpenCover: String,
        val isShowSimpleMain: String,
        val isShowVipWhenFree: String,
        val jumpSystemApps: String,
        val qqLoginClassName: String,
        val qqLoginViewId: String,
        val freeCountBeforeLogin: Int,
        val tryApps: String,
        val tryCount: Int,
        val shareTimes: Int,
        val wxLoginAsyncMsgId: String,
        val wxLoginClassName: String,
        val wxLoginViewId: String,
        val wxLoginViewIdOld: String,
        val GiveLikesEffectiveTime: Int,
        val img_safety: String,
        val imgUrl: String,
        val videoCourseUrl: String,
        val uploadTimesOneDay: Int,
        var commentLimitCounts: Int,
        val canUseRuleCounts: Int,
        val isShowTask: Boolean,
        val isInChecking: Boolean,
        val tiktokPopViewId: String,
        val tiktokPopViewIdOld: String,
        val tiktokLiveViewId: String,
        val tiktokLiveViewIdOld: String,
        val uniteVipUrl: String,
        val isShowUntieVip: Boolean,
        val isForcedUpdating: Boolean,
        val effectiveTimeBeforeShare: Int,
        val isShowGiveVipByShare: String,
        val whiteList: String,
        val checkTimes: Int,
        val pageCheckCounts: Int,
        val tiktokLiteLiveViewId: String,
        val tiktokLiteLiveViewIdOld: String,
        val tiktokLitePopViewId: String,
        val tiktokLitePopViewIdOld: String,
        val lookWechatOrgPicId: String,
        val lookWechatOrgPicIdOld: String,
        val sendWechatOrgPicId: String,
        val sendWechatOrgPicIdOld: String,
        val lookMsgId: String,
        val lookMsgIdOld: String,
        val defaultCloseAppList: String,
        val gonggao: String,
        val cantCreateRuleWhiteList: String,
        val tiktokPopIdMap: String
    )

    /**
     * Each Rule pairs a string appId with both a clickId and integer clickX/clickY coordinates,
     * plus a regex, a nodeCount and an integer type. Nothing in this class ties type to which of
     * these fields apply.
     */
    data class Rule(
        val appId: String,
        val clickId: String,
        val clickX: Int,
        val clickY: Int,
        val nodeCount: Int,
        val regex: String,
        val type: Int
    )

    /**
     * version is a String, so any ordering against another version has to be parsed by the caller
     * rather than compared here.
     */
    data class Update(
        val describe: String,
        val freeCounts: Int,
        val qiangzhi: Boolean,
        val url: String,
        val version: String
    )
}
