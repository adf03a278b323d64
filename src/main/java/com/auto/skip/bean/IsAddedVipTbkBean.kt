/*
 * Response-shaped holder whose data says whether something was already added.
 */
package com.auto.skip.bean

data class IsAddedVipTbkBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val isAdded: Boolean
    )
}
