// Stand-in for SQLDelight's Android driver (app.cash.sqldelight android-driver 2.x, not served by any registry):
// a SqlDriver over androidx.sqlite's framework SQLite, with the members that the app calls.
package app.cash.sqldelight.driver.android

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

class AndroidSqliteDriver private constructor(
    private val openHelper: SupportSQLiteOpenHelper?,
    private val openDatabase: SupportSQLiteDatabase?,
) : SqlDriver {
    /**
     * The library's constructor also takes a factory, a cache size and a no-backup-directory flag,
     * which this stub leaves out.
     */
    constructor(
        schema: SqlSchema<QueryResult.Value<Unit>>,
        context: Context,
        name: String? = null,
        callback: SupportSQLiteOpenHelper.Callback = Callback(schema),
    ) : this(
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build()
        ),
        null,
    )

    constructor(database: SupportSQLiteDatabase) : this(null, database)

    private val database: SupportSQLiteDatabase get() = openDatabase ?: openHelper!!.writableDatabase
    private val listeners = mutableMapOf<String, MutableSet<Query.Listener>>()
    private val transactions = ThreadLocal<Transaction?>()

    private inner class Transaction(override val enclosingTransaction: Transaction?) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (enclosingTransaction == null) {
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
            }
            transactions.set(enclosingTransaction)
            return QueryResult.Unit
        }
    }

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        if (enclosing == null) database.beginTransactionNonExclusive()
        return QueryResult.Value(Transaction(enclosing).also { transactions.set(it) })
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> {
        // identifier is ignored and the SQL is compiled on every call; the library's driver keeps
        // compiled statements in a cache keyed by identifier (cacheSize, default 20).
        val statement = database.compileStatement(sql)
        binders?.invoke(Statement(statement))
        return QueryResult.Value(statement.executeUpdateDelete().toLong())
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        val arguments = arrayOfNulls<Any?>(parameters)
        binders?.invoke(object : SqlPreparedStatement {
            override fun bindBytes(index: Int, bytes: ByteArray?) { arguments[index] = bytes }
            override fun bindLong(index: Int, long: Long?) { arguments[index] = long }
            override fun bindDouble(index: Int, double: Double?) { arguments[index] = double }
            override fun bindString(index: Int, string: String?) { arguments[index] = string }
            override fun bindBoolean(index: Int, boolean: Boolean?) { arguments[index] = boolean?.let { if (it) 1L else 0L } }
        })
        return database.query(SimpleSQLiteQuery(sql, arguments)).use { cursor ->
            mapper(object : SqlCursor {
                override fun next() = QueryResult.Value(cursor.moveToNext())
                override fun getString(index: Int) = if (cursor.isNull(index)) null else cursor.getString(index)
                override fun getLong(index: Int) = if (cursor.isNull(index)) null else cursor.getLong(index)
                override fun getBytes(index: Int) = if (cursor.isNull(index)) null else cursor.getBlob(index)
                override fun getDouble(index: Int) = if (cursor.isNull(index)) null else cursor.getDouble(index)
                override fun getBoolean(index: Int) = getLong(index)?.let { it == 1L }
            })
        }
    }

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners.getOrPut(it) { linkedSetOf() }.add(listener) } }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners[it]?.remove(listener) } }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        synchronized(listeners) { queryKeys.flatMap { listeners[it].orEmpty() }.toSet() }.forEach { it.queryResultsChanged() }
    }

    override fun close() {
        openHelper?.close() ?: openDatabase?.close()
    }

    private class Statement(private val statement: SupportSQLiteStatement) : SqlPreparedStatement {
        override fun bindBytes(index: Int, bytes: ByteArray?) = bytes?.let { statement.bindBlob(index + 1, it) } ?: statement.bindNull(index + 1)
        override fun bindLong(index: Int, long: Long?) = long?.let { statement.bindLong(index + 1, it) } ?: statement.bindNull(index + 1)
        override fun bindDouble(index: Int, double: Double?) = double?.let { statement.bindDouble(index + 1, it) } ?: statement.bindNull(index + 1)
        override fun bindString(index: Int, string: String?) = string?.let { statement.bindString(index + 1, it) } ?: statement.bindNull(index + 1)
        override fun bindBoolean(index: Int, boolean: Boolean?) = bindLong(index, boolean?.let { if (it) 1L else 0L })
    }

    /** Creates the schema in a new database and migrates an older one. */
    open class Callback(private val schema: SqlSchema<QueryResult.Value<Unit>>) :
        SupportSQLiteOpenHelper.Callback(schema.version.toInt()) {
        override fun onCreate(db: SupportSQLiteDatabase) {
            schema.create(AndroidSqliteDriver(db))
        }

        /**
         * No AfterVersion callbacks run here; the library's Callback also takes them and hands
         * them to schema.migrate.
         */
        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            schema.migrate(AndroidSqliteDriver(db), oldVersion.toLong(), newVersion.toLong())
        }
    }
}
