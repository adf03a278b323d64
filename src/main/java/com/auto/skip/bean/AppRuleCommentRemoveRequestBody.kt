/*
 * Holds one string id and, as a plain class rather than a data class, compares by reference.
 */
package com.auto.skip.bean

class AppRuleCommentRemoveRequestBody(
    val id: String
)
