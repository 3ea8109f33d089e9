package com.valvilio.tech.mobile.analytics

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * SQLite Database.
 *
 * @context calling context.
 * @dbName target database name.
 * @cursorFactory creates cursor when querying.
 * @version database version.
 */
internal abstract class SqlEventDatabase(
    context: Context?,
    dbName: String?,
    cursorFactory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, dbName, cursorFactory, version), ClosableQueue<String> {
    /**
     * The version is fixed at 1, so onUpgrade is never triggered for an existing file.
     */
    companion object {
        /**
         * Gets an instance of this queue.
         *
         * @context caller's context.
         * @name target database name.
         *
         * @return A new instance of this queue.
         */
        fun create(context: Context, name: String): SqlEventDatabase {
            // Always returns a RealSqlEventDatabase with no cursor factory.
            return RealSqlEventDatabase(context, name)
        }
    }
}
