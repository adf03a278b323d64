/*
 * Read-only holder of four string fields and two nested records, WZA and ZQD.
 */
package com.auto.skip.bean

data class VideoCourseUrl(
    val wza: WZA,
    val zqd: ZQD,
    val lookMsgUrl: String,
    val ruleUrl: String,
    val appDesc: String,
    val vipDesc: String
) {
    /**
     * WZA and ZQD have identical fields but are distinct types, so neither can be passed where the
     * other is expected.
     */
    data class WZA(
        val miui: String,
        val emui: String,
        val hos: String,
        val originos: String,
        val coloros: String
    )

    data class ZQD(
        val miui: String,
        val emui: String,
        val hos: String,
        val originos: String,
        val coloros: String
    )
}
