/*
 * Builds a share URL for a provider's plan page from a share target, a campaign id or room code,
 * guest counts, stay dates and a filter list. One Uri.Builder chain appends the query parameters
 * in a fixed order: first the item selector, then guest, date and price fields (only when a
 * check-in date is present), then the share-target tracking parameters.
 */
package app.provider

import android.net.Uri
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlin.collections.firstOrNull

object PlanUrlBuilder {
    /** Builds the share URL of a plan or room page, or null when there is neither a campaign id nor a room code. */
    fun buildPlanUrl(
        type: ShareTarget,
        providerId: String,
        campId: Int?,
        roomCode: String,
        guests: Guests,
        dates: Pair<LocalDate?, LocalDate?>,
        filters: List<*>
    ): String? {
        // This guard returns null before any URI is built when neither a campaign id nor a
        // non-empty room code is available.
        if (campId == null && roomCode.isEmpty()) return null
        val uri = Uri.parse("https://booking.example/hotelinfo/plan/$providerId")
            .buildUpon()
            .apply {
                // A campaign id takes precedence, so a room code passed together with a campaign
                // id is not sent.
                if (campId != null) appendQueryParameter("f_camp_id", campId.toString())
                else if (roomCode.isNotEmpty()) appendQueryParameter("f_syu", roomCode) else return null
                // Guest, date and price fields are added only when a check-in date exists; a
                // check-out date on its own is ignored.
                if (dates.first != null) {
                    appendQueryParameter("f_otona_su", guests.nAdults.toString())
                    appendQueryParameter("f_heya_su", guests.nRooms.toString())
                    appendQueryParameter("f_s1", guests.nHighElementaryStudent.toString())
                    appendQueryParameter("f_s2", guests.nLowElementaryStudent.toString())
                    appendQueryParameter("f_y1", guests.nKidsMealFuton.toString())
                    appendQueryParameter("f_y2", guests.nKidsMealOnly.toString())
                    appendQueryParameter("f_y3", guests.nKidsFutonOnly.toString())
                    appendQueryParameter("f_y4", guests.nKidsNone.toString())
                    // Each date is split into year, month and day, and each part is formatted with
                    // %s, so month 3 and day 5 become f_tuki1=3 and f_hi1=5 with no zero padding.
                    val inYmd = dates.first?.let { arrayOf(it.year, it.monthValue, it.dayOfMonth) }
                    val outYmd =
                        dates.second?.let { arrayOf(it.year, it.monthValue, it.dayOfMonth) }
                    appendQueryParameter("f_nen1", String.format("%s", inYmd?.get(0)))
                    appendQueryParameter("f_tuki1", String.format("%s", inYmd?.get(1)))
                    appendQueryParameter("f_hi1", String.format("%s", inYmd?.get(2)))
                    // The check-out fields are omitted entirely when the second date is null.
                    if (outYmd != null) {
                        appendQueryParameter("f_nen2", String.format("%s", outYmd[0]))
                        appendQueryParameter("f_tuki2", String.format("%s", outYmd[1]))
                        appendQueryParameter("f_hi2", String.format("%s", outYmd[2]))
                    }

                    // Only the first filter is checked; if it is not a PriceRange, both f_kin2
                    // (minimum) and f_kin (maximum) are sent as 0.
                    val priceRangeFilter = filters.firstOrNull() as? BaseFilter.Filter.Standalone.PriceRange
                    appendQueryParameter("f_kin2", (priceRangeFilter?.minPrice ?: 0).toString())
                    appendQueryParameter("f_kin", (priceRangeFilter?.maxPrice ?: 0).toString())
                }
                // ROOM adds f_flg=ROOM plus its own scid, while PLAN adds only a different scid.
                when (type) {
                    ShareTarget.ROOM -> {
                        appendQueryParameter("f_flg", "ROOM")
                        appendQueryParameter("scid", "we_oth_aap_share_room")
                    }

                    ShareTarget.PLAN -> appendQueryParameter("scid", "we_oth_aap_share_plan")
                }
            }.build()
        return uri.toString()
    }
}
