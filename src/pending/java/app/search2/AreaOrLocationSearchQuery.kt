/*
 * Two live queries read SearchEntity rows, one filtered by area and one by location, and each also
 * by check-in date and user info. Both register listeners under the SearchEntity table name
 * through the driver, so writes to that table reach them. Their execute hands the driver SQL with
 * three placeholders, plus a CampaignThemeEffect built with this query.
 */
package app.search2

import app.profile.models.MinimalUserInfo
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.theme.CampaignThemeEffect
import jp.co.valvilio.travel.andro.location.data.LocationEntity
import jp.co.valvilio.travel.andro.search.data.Area

class AreaOrLocationSearchQuery(
    val queries: SearchDatabase,
    val key: Area?,
    val checkInDate: LocalDate?,
    val userInfo: MinimalUserInfo,
    mapper: CampaignThemeEffect,
) : B4.f_2(mapper, 0) {
  override fun addListener(listener: B4.e_2) {
    (queries.getDriver() as F4.j).a(arrayOf("SearchEntity"), listener)
  }

  /**
   * Removal must name the same table as addListener, or the listener stays attached.
   */
  override fun removeListener(listener: B4.e_2) {
    (queries.getDriver() as F4.j).k(arrayOf("SearchEntity"), listener)
  }

  // A null argument is matched with IS, any other value with =.
  override fun execute(mapper: kotlin.jvm.functions.Function1<Any?, Any?>): E4.e_2 =
      (queries.getDriver() as F4.j).h(null, """
      |SELECT * FROM SearchEntity WHERE area ${ if (key == null) "IS" else "=" } ? AND checkInDate ${ if (checkInDate == null) "IS" else "=" } ? AND userInfo = ?
      """.trimMargin(), mapper, 3, CampaignThemeEffect(17, this, queries))

  override fun toString(): kotlin.String = "Search.sq:selectArea"
}

class AreaOrLocationSearchQuery2(
    val queries: SearchDatabase,
    val key: LocationEntity?,
    val checkInDate: LocalDate?,
    val userInfo: MinimalUserInfo,
    mapper: CampaignThemeEffect,
) : B4.f_2(mapper, 0) {
  override fun addListener(listener: B4.e_2) {
    (queries.getDriver() as F4.j).a(arrayOf("SearchEntity"), listener)
  }

  override fun removeListener(listener: B4.e_2) {
    (queries.getDriver() as F4.j).k(arrayOf("SearchEntity"), listener)
  }

  /**
   * This works like the area query but filters on location. With a null key and a set checkInDate,
   * the SQL reads location IS ? AND checkInDate = ? AND userInfo = ?, and userInfo always uses =.
   */
  override fun execute(mapper: kotlin.jvm.functions.Function1<Any?, Any?>): E4.e_2 =
      (queries.getDriver() as F4.j).h(null, """
      |SELECT * FROM SearchEntity WHERE location ${ if (key == null) "IS" else "=" } ? AND checkInDate ${ if (checkInDate == null) "IS" else "=" } ? AND userInfo = ?
      """.trimMargin(), mapper, 3, CampaignThemeEffect(18, this, queries))

  override fun toString(): kotlin.String = "Search.sq:selectLocation"
}
