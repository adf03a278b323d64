package com.auto.skip.bean

/**
 * Same fields as AppRuleListRequestBody plus pageSize and pageNum; its Params is a separate nested
 * type.
 */
class PagedAppRuleListRequestBody(
    var orderByColumn: String,
    var ruleType: String,
    var hotStatus: Int,
    val appPackage: String,
    var token: String,
    var status: String,
    val params: Params,
    val id: String,
    val pageSize: Int,
    val pageNum: Int
) {
    class Params(
        val searchContext: String
    )
}
