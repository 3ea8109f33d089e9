/*
 * Two binders fill a six-parameter SearchEntity statement from one search's fields, encoding each
 * field through the database's searchEntityAdapter and binding the result as a string. They bind
 * the same values in different orders, so each fits only the statement whose placeholders follow
 * its order.
 */
package app.search2

import app.profile.models.MinimalUserInfo
import E4.h_2
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.repository.TimeStamp

// Binds a search's columns to the statement's parameters, in the order the statement expects.
class SearchEntityInsertBinder(
    val checkInDate: java.time.LocalDate?,
    val checkOutDate: java.time.LocalDate?,
    val queries: SearchDatabase,
    val guests: Guests,
    val searchedAt: TimeStamp,
    val suggestion: SearchSuggestion?,
    val userInfo: MinimalUserInfo,
) : kotlin.jvm.functions.Function1<h_2, Unit> {
  override fun invoke(statement: h_2) {
    val c = queries.searchEntityAdapter
    // A null date binds SQL null directly, so the adapter only ever sees non-null values.
    statement.b(0, checkInDate?.let { c.checkInDateAdapter.encode(it) as String })
    statement.b(1, checkOutDate?.let { c.checkOutDateAdapter.encode(it) as String })
    // The cast throws if the adapter encodes to anything other than a String.
    statement.b(2, c.guestsAdapter.encode(guests) as String)
    statement.b(3, c.searchedAtAdapter.encode(searchedAt) as String)
    statement.b(4, suggestion?.let { c.suggestionAdapter.encode(it) as String })
    statement.b(5, c.userInfoAdapter.encode(userInfo) as String)
  }
}

/**
 * Here suggestion comes first and searchedAt last, so index 0 holds the suggestion rather than the
 * check-in date bound there by the first binder.
 */
public class SearchEntityInsertBinder2(
  public val suggestion: SearchSuggestion?,
  public val checkInDate: LocalDate?,
  public val checkOutDate: LocalDate?,
  public val queries: SearchDatabase,
  public val guests: Guests,
  public val userInfo: MinimalUserInfo,
  public val searchedAt: TimeStamp,
) : Function1<h_2, Unit> {
  public override fun invoke(statement: h_2) {
    val c = queries.searchEntityAdapter
    statement.b(0, suggestion?.let { c.suggestionAdapter.encode(it) as String })
    statement.b(1, checkInDate?.let { c.checkInDateAdapter.encode(it) as String })
    statement.b(2, checkOutDate?.let { c.checkOutDateAdapter.encode(it) as String })
    statement.b(3, c.guestsAdapter.encode(guests) as String)
    statement.b(4, c.userInfoAdapter.encode(userInfo) as String)
    statement.b(5, c.searchedAtAdapter.encode(searchedAt) as String)
  }
}
