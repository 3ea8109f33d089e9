package com.valvilio.tech.mobile.analytics

/**
 * Persistent event queue (SqlEventDatabase): records are taken and deleted oldest first.
 */
internal interface ClosableQueue<T> {
    fun insertRecord(data: T)

    fun getRecords(recordCount: Int): Collection<T>

    fun deleteRecords(recordCount: Int): Boolean

    fun size(): Int

    fun closeConnection()
}
