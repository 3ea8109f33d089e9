/*
 * Holds one of two parameterised SELECT statements and the table listener registration that goes
 * with it, and every method switches on kind. Kind 0 reads unexpired NetworkCacheEntity rows for a
 * url and an optional request body. Kind 1 reads SearchEntity rows for a suggestion and user info.
 * addListener and removeListener use the same table the query reads.
 */
package app.search.nav

import B4.e_2
import B4.f_2
import B4.i_2
import F4.j
import app.shared.DispatchLambda
import app.search2.SearchDatabase
import app.profile.models.MinimalUserInfo
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.design.foundation.theme.CampaignThemeEffect

// Two generated queries share this class; kind selects which one it is.
class SqlQuery : f_2 {

    /**
     * Set to 0 or 1 by the constructor. Every branch treats any value other than 0 as the search
     * query.
     */
    val kind: Int
    val database: i_2
    /**
     * Holds the url for kind 0 and the possibly null suggestion for kind 1.
     */
    val argument: Any?
    val extra: Any?

    constructor(
        database: NetworkCacheQueries,
        url: String,
        extra: String?,
        mapper: DispatchLambda,
    ) : super(mapper, 0) {
        kind = 0
        this.database = database
        this.argument = url
        this.extra = extra
    }

    constructor(
        database: SearchDatabase,
        argument: SearchSuggestion?,
        userInfo: MinimalUserInfo,
        mapper: CampaignThemeEffect,
    ) : super(mapper, 0) {
        kind = 1
        this.database = database
        this.argument = argument
        this.extra = userInfo
    }

    /**
     * Registers on the one table this query reads. removeListener undoes this only when given the
     * same listener.
     */
    override fun addListener(listener: e_2) {
        when (kind) {
            0 -> ((database as NetworkCacheQueries).driver as j).a(
                arrayOf("NetworkCacheEntity"), listener,
            )
            else -> ((database as SearchDatabase).driver as j).a(
                arrayOf("SearchEntity"), listener,
            )
        }
    }

    /**
     * The SQL text depends on whether the nullable value is null, because in SQL a comparison with
     * = NULL is never true, while IS matches NULL.
     */
    override fun execute(mapper: Function1<*, *>): E4.e_2 {
        when (kind) {
            0 -> {
                // There are three placeholders, hence the count 3. expired_at must exceed the
                // current Unix time in seconds times 1000, so it is compared in milliseconds; for
                // example, a now of 5 s requires expired_at above 5000.
                val db = database as NetworkCacheQueries
                return (db.driver as j).h(
                    null,
                    """
    |SELECT * FROM NetworkCacheEntity
    |WHERE url = ?
    |  AND (request_body IS ? OR request_body ${if (extra == null) "IS" else "="} ?)
    |  AND expired_at > strftime('%s', 'now') * 1000
    """.trimMargin(),
                    mapper,
                    3,
                    DispatchLambda(this, 7),
                )
            }
            else -> {
                // There are two placeholders, suggestion and userInfo, hence the count 2. With a
                // null argument the text becomes suggestion IS ?.
                val db = database as SearchDatabase
                return (db.driver as j).h(
                    null,
                    "SELECT * FROM SearchEntity WHERE suggestion ${if (argument == null) "IS" else "="} ? AND userInfo = ?",
                    mapper,
                    2,
                    CampaignThemeEffect(19, this, db),
                )
            }
        }
    }

    override fun removeListener(listener: e_2) {
        when (kind) {
            0 -> ((database as NetworkCacheQueries).driver as j).k(
                arrayOf("NetworkCacheEntity"), listener,
            )
            else -> ((database as SearchDatabase).driver as j).k(
                arrayOf("SearchEntity"), listener,
            )
        }
    }

    /**
     * Each label names the source file and query for its kind.
     */
    override fun toString(): String = when (kind) {
        0 -> "NetworkCache.sq:getCache"
        else -> "Search.sq:selectSuggestion"
    }
}
