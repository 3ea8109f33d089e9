/*
 * A live query reads the SearchEntity row with a given id and listens on the SearchEntity table
 * like the area and location queries.
 */
package app.search2

import jp.co.valvilio.travel.andro.design.foundation.theme.CampaignThemeEffect
import queryargs.QueryArgsBinder

class SearchByIdQuery(
    val queries: SearchDatabase,
    public val searchId: Long,
    mapper: CampaignThemeEffect,
) : B4.f_2(mapper, 0) {
  public override fun addListener(listener: B4.e_2) {
    (queries.getDriver() as F4.j).a(arrayOf("SearchEntity"), listener)
  }

  public override fun removeListener(listener: B4.e_2) {
    (queries.getDriver() as F4.j).k(arrayOf("SearchEntity"), listener)
  }

  /**
   * The single placeholder is filled by a QueryArgsBinder built with this query, and the SQL is
   * passed with a fixed numeric identifier instead of null.
   */
  public override fun execute(mapper: Function1<Any?, Any?>): E4.e_2 =
      (queries.getDriver() as F4.j).h(970681874, """SELECT * FROM SearchEntity WHERE id = ?""", mapper, 1,
          QueryArgsBinder(this, 10))

  public override fun toString(): String = "Search.sq:select"
}
