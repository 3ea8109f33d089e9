/*
 * Stores analytics payload strings as rows of the rakuten_analytics table and hands them back as a
 * queue that is capped at 5000 rows. The nullable database field is the state that every method
 * shares. Reads, inserts, deletes and size checks each call openIfNeeded first. That call opens a
 * writable connection, with one retry, and creates the table. Deletion and insertion hold the
 * shared companion lock, but reads and size checks do not. closeConnection clears the field, so
 * the next operation reopens the connection.
 */
package com.valvilio.tech.mobile.analytics

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

/**
 * Sqlite-based queue that can be closed.
 *
 * @context calling context.
 */
internal class RealSqlEventDatabase(context: Context, dbName: String) :
    SqlEventDatabase(context, dbName, null, 1) {

    /**
     * Stays null until an open succeeds and becomes null again after closeConnection. Because
     * every query goes through ?., a failed open turns each operation into an empty or false
     * result rather than a crash.
     */
    var database: SQLiteDatabase? = null
        private set
    private val logger = AnalyticsLogger()

    /**
     * Creates database table for storing analytics payloads.
     */
    private fun createTable(tableName: String) {
        logger.debug("Creating table")
        val createTableString = String.format(
            "CREATE TABLE IF NOT EXISTS %s (_id INTEGER PRIMARY KEY, parameters VARCHAR);",
            tableName
        )
        // If the database could not be opened, the statement is skipped without error.
        database?.execSQL(createTableString)
    }

    /**
     * Opens database and creates table if needed.
     */
    private fun openIfNeeded() {
        // Only the first call after construction or after closeConnection opens the connection. A
        // failed open leaves the field null, so the next call tries again, and IF NOT EXISTS makes
        // the repeated table creation harmless.
        if (database == null) {
            database = openWritableDatabase()
            createTable("rakuten_analytics")
        }
    }

    /**
     * Gets the record ID of the oldest/first payload in the database.
     *
     * @return the oldest payload's ID.
     */
    private fun getFirstRecordId(): Long {
        // The first row of this unordered full-table query is taken as the oldest record.
        val cursor = database?.query("rakuten_analytics", null, null, null, null, null, null)

        // -1 means "no record". It is returned when the database is null, the table is empty, the
        // _id column is missing or the value fails to parse.
        var id = -1L
        if (cursor == null) {
            return id
        }
        else {

            if (cursor.moveToFirst()) {
                try {
                    val columnIndex = cursor.getColumnIndex("_id")
                    if (columnIndex >= 0) {
                        // The id is read as text and then parsed. A parse failure falls into the
                        // catch and leaves id at -1.
                        id = cursor.getString(columnIndex).toLong()
                    }
                } catch (exception: Exception) {
                    RealAnalyticsManager.errorCallback?.invoke(AnalyticsException(
                            "An error occurred while deleting payload in database.", exception))
                    logger.debug(exception, "An error occurred while deleting payload in database.")
                }
            }

            cursor.close()
            return id
        }
    }

    /**
     * Attempts to open the database for writing, including retries if unable to do so.
     *
     * @param retriesSoFar how many times it's been attempted.
     */
    private fun openWritableDatabase(retriesSoFar: Int = 0): SQLiteDatabase? {
        return try {
            writableDatabase
        } catch (e: SQLException) {
            database?.close()
            // One retry: the first SQLException calls again with retriesSoFar 1, and a second
            // failure reports the error and returns null.
            if (retriesSoFar < 1) openWritableDatabase(retriesSoFar + 1)
            else {
                RealAnalyticsManager.errorCallback?.invoke(AnalyticsException("Failed to open database connection", e))
                logger.error(e, "Failed to open database connection")
                null
            }
        }
    }

    override fun deleteRecords(recordCount: Int): Boolean {
        synchronized(lock) {
            openIfNeeded()
            // Deletion walks a contiguous id range from the first id. For example, with first id 7
            // and recordCount 3, ids 7, 8 and 9 are deleted.
            val firstRecordId = getFirstRecordId()
            if (firstRecordId >= 0) {
                var result = true
                var recordIndex = firstRecordId
                val lastRecordId = firstRecordId + recordCount
                while (recordIndex < lastRecordId) {
                    try {
                        val rowsDeleted =
                            database?.delete("rakuten_analytics", "_id=$recordIndex", null)

                        // If no row was deleted for this ID, report that not all records were removed.
                        if (rowsDeleted != null && rowsDeleted == 0) {
                            logger.debug(
                                "Tried to delete %d rows, but after %d rows no more rows were affected",
                                recordCount,
                                rowsDeleted
                            )
                            result = false
                        }

                        recordIndex++
                    } catch (e: SQLException) {
                        RealAnalyticsManager.errorCallback?.invoke(AnalyticsException("Failed to delete all $recordCount rows in the db", e))
                        logger.error(
                            e, "failed to delete all %d rows in the db", recordCount
                        )
                        // An SQLException stops the loop, and the method returns whatever result
                        // held at that point.
                        break
                    }

                }
                return result
            }
            // Reached when the database could not be opened or the table has no rows.
            return false
        }
    }

    /**
     * This method does not take the lock, unlike deleteRecords and insertRecord.
     */
    override fun getRecords(recordCount: Int): Collection<String> {
        openIfNeeded()
        val records = ArrayList<String>()
        val cursor = database?.query("rakuten_analytics", null, null, null, null, null, null)

        if (cursor == null) return records
        else {
            val databaseCount = DatabaseUtils.queryNumEntries(database, "rakuten_analytics")

            if (databaseCount > 0) {
                logger.debug("Loaded %d records from db", databaseCount)
                val parameterColumnIndex = cursor.getColumnIndex("parameters")

                // The cursor starts before the first row, so the first moveToNext reads row 0.
                while (cursor.moveToNext()) {
                    val parameters = cursor.getString(parameterColumnIndex)
                    records.add(parameters)


                    // position is zero-based, so with recordCount 3 the loop stops after positions
                    // 0, 1 and 2, which gives three records. A recordCount of 0 or less still
                    // returns one record, because 0 >= -1 at the first row.
                    if (cursor.position >= recordCount - 1) break
                }
            }

            cursor.close()
            return records
        }
    }

    override fun closeConnection() {
        if (database?.isOpen == true) {
            // This is SQLiteOpenHelper.close. Resetting the field afterwards makes openIfNeeded
            // reopen on the next use.
            close()
            database = null
            logger.debug("Database connection closed")
        }
    }

    override fun insertRecord(data: String) {
        openIfNeeded()

        // Once the table holds 5000 rows, new records are dropped and older ones are kept.
        if (size() >= 5000) {
            // Queue is full, the record is dropped.
            return
        } else synchronized(lock) {
            val values = ContentValues()
            values.put("parameters", data)
            database?.insert("rakuten_analytics", null, values)
        }
    }

    /**
     * Left empty because openIfNeeded creates the table itself.
     */
    override fun onCreate(sqliteDb: SQLiteDatabase) {}

    override fun onUpgrade(sqliteDb: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun size(): Int {
        openIfNeeded()
        // queryNumEntries returns a Long, which is narrowed to Int here.
        return if (database == null) 0 else DatabaseUtils.queryNumEntries(database, "rakuten_analytics").toInt()
    }

    /**
     * The lock lives in the companion object, so every instance shares it, whatever database name
     * each one uses.
     */
    companion object {
        /** lock to prevent concurrent access */
        private val lock = Any()
    }
}
