/*
 * Groups two sets of URL strings, each with one string per system name.
 */
package com.auto.skip.model.bean

data class VideoCourseUrl(
    val wza: WZA,
    val zqd: ZQD
) {
    data class WZA(
        val miui: String,
        val emui: String,
        val hos: String,
        val originos: String,
        val coloros: String
    )

    /**
     * Has the same five fields as WZA, so both give one string per system.
     */
    data class ZQD(
        val miui: String,
        val emui: String,
        val hos: String,
        val originos: String,
        val coloros: String
    )
}
