/*
 * Wraps a single url string in its own data class.
 */
package com.auto.skip.bean

data class UrlBean(
    val url: String
)
