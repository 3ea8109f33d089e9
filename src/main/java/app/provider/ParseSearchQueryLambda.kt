/*
 * Turns a deep-link URI into a provider-detail search and stores it with the view model's
 * setProviderDetailSearchUseCase. The check-in and check-out dates each come from three integer
 * query parameters. If any of the three is missing, the date falls back to the current search.
 * Guest counts are laid field by field over the current guests, or over a default Guests when
 * there is no current search.
 */
package app.provider

import android.net.Uri
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.Search
import kotlin.text.toIntOrNull

class ParseSearchQueryLambda(
    private val uri: Uri,
    private val currentSearch: Search?,
    private val viewModel: ProviderDetailViewModel,
) {
    suspend operator fun invoke() {
        // A parameter that is absent or not a valid integer becomes null.
        val nfromyear = uri.getQueryParameter("f_nen1")?.toIntOrNull()
        val nfrommonth = uri.getQueryParameter("f_tuki1")?.toIntOrNull()
        val nfromday = uri.getQueryParameter("f_hi1")?.toIntOrNull()

        val ntoyear = uri.getQueryParameter("f_nen2")?.toIntOrNull()
        val ntomonth = uri.getQueryParameter("f_tuki2")?.toIntOrNull()
        val ntoday = uri.getQueryParameter("f_hi2")?.toIntOrNull()

        val f_heya_su = uri.getQueryParameter("f_heya_su")?.toIntOrNull()
        val f_otona_su = uri.getQueryParameter("f_otona_su")?.toIntOrNull()
        val f_s1 = uri.getQueryParameter("f_s1")?.toIntOrNull()
        val f_s2 = uri.getQueryParameter("f_s2")?.toIntOrNull()
        val f_y1 = uri.getQueryParameter("f_y1")?.toIntOrNull()
        val f_y2 = uri.getQueryParameter("f_y2")?.toIntOrNull()
        val f_y3 = uri.getQueryParameter("f_y3")?.toIntOrNull()
        val f_y4 = uri.getQueryParameter("f_y4")?.toIntOrNull()
        // All three parts must parse. For example, f_nen1 and f_tuki1 without f_hi1 drop the query
        // date and keep currentSearch's check-in, which is null when there is no current search.
        val dateFrom =
            if (nfromyear != null && nfrommonth != null && nfromday != null) {
                // LocalDate.of throws DateTimeException for out-of-range parts, such as month 13
                // or day 31 in a 30-day month, and that exception propagates out of invoke.
                LocalDate.of(nfromyear, nfrommonth, nfromday)
            } else {
                currentSearch?.checkInDate
            }
        val dateTo =
            if (ntoyear != null && ntomonth != null && ntoday != null) {
                LocalDate.of(ntoyear, ntomonth, ntoday)
            } else {
                currentSearch?.checkOutDate
            }

        // Query values override the current guests; missing ones keep the current value
        val baseGuests = currentSearch?.guests ?: Guests()
        val guests =
            baseGuests.copy(
                nRooms = f_heya_su ?: baseGuests.nRooms,
                nAdults = f_otona_su ?: baseGuests.nAdults,
                nHighElementaryStudent = f_s1 ?: baseGuests.nHighElementaryStudent,
                nLowElementaryStudent = f_s2 ?: baseGuests.nLowElementaryStudent,
                nKidsMealFuton = f_y1 ?: baseGuests.nKidsMealFuton,
                nKidsMealOnly = f_y2 ?: baseGuests.nKidsMealOnly,
                nKidsFutonOnly = f_y3 ?: baseGuests.nKidsFutonOnly,
                nKidsNone = f_y4 ?: baseGuests.nKidsNone,
            )

        val search =
            ProviderDetailSearch(
                dateFrom,
                dateTo,
                guests,
            )
        viewModel.setProviderDetailSearchUseCase.setProviderDetailSearch(search)
    }
}
