/*
 * Holds only paging values, page size and page number, with no filters.
 */
package com.auto.skip.bean

data class AppRuleHistoryListRequestBody(
    val pageSize: Int,
    val pageNum: Int
)
