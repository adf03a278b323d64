/*
 * Pairs an ActBean with an image string that, unlike act, can be reassigned.
 */
package com.auto.skip.bean

data class UploadAdapterBean(val act: ActBean,var image:String)
