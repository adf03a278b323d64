/*
 * Holds one parsed server configuration reply: a status code and message, a Data block of flags,
 * counts and URLs, intro strings, a list of Rule entries and an Update block. Every property is a
 * read-only val with a non-null type, so changing a value means copying the object.
 */
package com.auto.skip.model.bean

data class ServerConfigBean(
    val code: Int,
    val `data`: Data,
    val introduce: List<String>,
    val message: String,
    val rules: List<Rule>,
    val update: Update
) {
    /**
     * Flags such as isOpenCheckin are typed String rather than Boolean, so any check on them must
     * compare text.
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
        val tryApps: String,
        val tryCount: Int,
        val wxLoginAsyncMsgId: String,
        val wxLoginClassName: String,
        val wxLoginViewId: String,
        val img_safety: String,
        val freeCountBeforeLogin: Int,
        val effectiveTimeBeforeShare: Int,
        val shareTimes: Int,
        val GiveLikesEffectiveTime: Int,
        val videoCourseUrl: String,
        val imgUrl: String

    )

    /**
     * Each rule pairs an appId with matching data and click coordinates, and type is a plain Int
     * with no values defined here.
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
     * qiangzhi is the only Boolean in the whole reply, and version is a String, so version
     * comparison needs parsing.
     */
    data class Update(
        val describe: String,
        val freeCounts: Int,
        val qiangzhi: Boolean,
        val url: String,
        val version: String
    )
}
