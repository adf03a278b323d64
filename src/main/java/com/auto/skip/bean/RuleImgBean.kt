/*
 * Holds a list of images, each described only by its URL string.
 */
package com.auto.skip.bean

data class RuleImgBean(
    val img: List<Image>
) {
    data class Image(
        val url: String
    )
}
