package com.auto.skip.bean

/**
 * Unlike PagedAppRuleListRequestBody, this body has no pageSize or pageNum fields.
 */
class AppRuleListRequestBody(
    var orderByColumn: String,
    var ruleType: String,
    var hotStatus: Int,
    val appPackage: String,
    var token: String,
    var status: String,
    val params: Params,
    val id: String
) {
    class Params(
        val searchContext: String
    )
}
