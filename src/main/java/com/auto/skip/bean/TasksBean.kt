/*
 * Immutable data holders that nest a result code and message, a Data payload with a history count,
 * and a list of Task records.
 */
package com.auto.skip.bean

data class TasksBean(
    val code: Int,
    val `data`: Data,
    val message: String
) {
    data class Data(
        val historyCount: Int,
        val tasks: List<Task>
    ) {
        data class Task(
            val content: String,
            val count: Int,
            val id: Int,
            val open: Boolean,
            val title: String,
            val type: Int,
            val waitTime: Long
        )
    }
}
