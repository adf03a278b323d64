/*
 * Holds an images string and an integer position as two read-only properties.
 */
package com.auto.skip.event

class ImgEvent(
    val images: String,
    val position: Int
)
