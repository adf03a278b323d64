/*
 * Models one nested value that holds two groups of text fields, one under pri and one under pub;
 * it is data only, and Kotlin generates equals, hashCode, toString, copy and the componentN
 * functions for each class.
 */
package com.auto.skip.model.bean

/**
 * Both properties are read-only and non-null, so every instance carries both groups; to change a
 * field, build a new instance, for example with copy.
 */
data class ImgUrlBean(
        val pri: Pri,
        val pub: Pub
) {
    /**
     * Every one of the 25 fields is a non-nullable String, so each must be supplied at
     * construction.
     */
    data class Pri(
            val huawei1: String,
            val huawei2: String,
            val huawei3: String,
            val huawei4: String,
            val oppo1: String,
            val oppo2: String,
            val oppo3: String,
            val oppo4: String,
            val oppo5: String,
            val vivo1: String,
            val vivo2: String,
            val vivo3: String,
            val vivo5: String,
            val xiaomi1: String,
            val xiaomi2: String,
            val xiaomi3: String,
            val xiaomi4: String,
            val xiaomi5: String,
            val guide5: String,
            val a3: String,
            val a4: String,
            val a7: String,
            val a8: String,
            val a23: String,
            val a24: String
    )

    /**
     * Like Pri, all 22 fields are non-nullable Strings, and they double as constructor parameter
     * names, so renaming one changes named-argument calls.
     */
    data class Pub(
            val img_shortcult: String,
            val a1: String,
            val a2: String,
            val a5: String,
            val a6: String,
            val a9: String,
            val a10: String,
            val a11: String,
            val a12: String,
            val a13: String,
            val a14: String,
            val a16: String,
            val a17: String,
            val a18: String,
            val a19: String,
            val a20: String,
            val a21: String,
            val a22: String,
            val guide1: String,
            val guide2: String,
            val guide3: String,
            val guide4: String
    )
}
