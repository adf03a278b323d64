/*
 * Models a list response of apps whose rows are serializable and sortable.
 */
package com.auto.skip.bean

import java.io.Serializable

data class AppsBean(
    val total: Int,
    val code: Int,
    val rows: List<Data>,
    val msg: String
) {
    data class Data(
        val id: Int,
        val appLogo: String,
        val appName: String,
        val appPackage: String,
        val updateTime: Long,
        val useNum: Int,
        val tumbNum: Int,
        val stepNum: Int
    ) : Comparable<Any>, Serializable {
        // Orders by use count, fewest first.
        override fun compareTo(other: Any): Int {
            // The cast makes a comparison with anything but Data throw ClassCastException; for
            // example, useNum 3 against 5 gives a negative result.
            return useNum.compareTo((other as Data).useNum)
        }
    }
}
