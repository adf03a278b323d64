/*
 * Room database base class whose dao field holds the ruleDao() result, fetched once when the
 * instance is constructed.
 */
package com.auto.skip.room

import androidx.room.RoomDatabase
import app.autoskip.core.data.RuleDao

abstract class RuleDB : RoomDatabase() {
    @JvmField
    val dao: RuleDao = ruleDao()

    abstract fun ruleDao(): RuleDao
}
