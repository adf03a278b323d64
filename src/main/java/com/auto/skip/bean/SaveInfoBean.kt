/*
 * Stores a nullable class name and id together with an index and child count, all reassignable.
 */
package com.auto.skip.bean

data class SaveInfoBean(
    var className: String?,
    var id: String?,
    var index: Int,
    var childCount: Int
)
