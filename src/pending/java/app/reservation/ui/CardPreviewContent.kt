/*
 * A singleton composable that stacks fixed sample cards in one column: hotel, rental car, flight,
 * two bus cards, day-use, flight ticket and train. Each card gets medium1 horizontal padding and a
 * canvas background, and small3 spacers separate the cards. Padding comes before background in
 * every chain, so the canvas colour fills only the area inside the padding. All inputs are literal
 * values parsed at composition time, so nothing depends on outside state except the theme values
 * and one string resource.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDateTime
import java.time.LocalTime

object CardPreviewContent : Function2<Composer, Int, Unit> {
    /**
     * The object is a singleton, so this lambda is built once and shared by every invocation.
     */
    private val content: @Composable () -> Unit = {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            // Check-out is one day after check-in, two hours later on the clock.
            HotelCardContent(LocalDateTime.parse("2024-07-23T13:00"), LocalDateTime.parse("2024-07-24T15:00"), Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .background(TravelTheme.colors.canvas))
            // Every card is followed by the same small3 gap, so the spacing stays even down the
            // list.
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            // The same store name is passed twice, so both location slots show identical text.
            RentCarCardContent(LocalDateTime.parse("2024-07-23T13:00"), LocalDateTime.parse("2024-07-24T15:00"), "東京駅八重洲口店", "東京駅八重洲口店", Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .background(TravelTheme.colors.canvas))
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            // The two dates are exactly one day apart, and both time arguments are the same.
            FlightCardContent(LocalDateTime.parse("2024-07-23T13:00"), LocalDateTime.parse("2024-07-24T13:00"), LocalTime.parse("15:00"), LocalTime.parse("15:00"), Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .background(TravelTheme.colors.canvas))
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            // This bus card ends on the next day.
            BusCardContent(LocalDateTime.parse("2024-07-23T13:00"), LocalDateTime.parse("2024-07-24T15:00"), "東京駅八重洲口店", "名古屋駅（新幹線口）", Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .background(TravelTheme.colors.canvas))
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            // This card differs from the one above only in its end: same day, two hours later.
            // Together the two cards show a multi-day trip and a same-day trip.
            BusCardContent(LocalDateTime.parse("2024-07-23T13:00"), LocalDateTime.parse("2024-07-23T15:00"), "東京駅八重洲口店", "名古屋駅（新幹線口）", Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .background(TravelTheme.colors.canvas))
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            DayUseCardContentInfo(LocalDateTime.parse("2024-07-23T13:00"), LocalTime.parse("18:00"), Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .background(TravelTheme.colors.canvas))
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            // stringResource reads from the current resources, so this content must run inside a
            // composition that provides them. The end date is more than a year after the start.
            FlightTicketCardContent(stringResource(R.string.flight_order_product_group_code_20), LocalDateTime.parse("2024-07-23T13:00"), LocalDateTime.parse("2025-09-24T13:00"), "HDN", "SIN", LocalTime.parse("07:50"), "東京（羽田）", "シンガポール", "トルコ航空", "https://img.example/share/air_img/biyoku/i_vj.gif", Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .background(TravelTheme.colors.canvas))
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
            // Start and end date-times are identical, and so are the two times, which gives a
            // zero-length trip.
            JRCardContent(LocalDateTime.parse("2024-07-23T13:00"), LocalDateTime.parse("2024-07-23T13:00"), LocalTime.parse("18:00"), LocalTime.parse("18:00"), "やまびこ131号", "やまびこ52号", "東京駅", "仙台駅", Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .background(TravelTheme.colors.canvas))
        }
    }

    // A composable lambda runs as a (Composer, Int) function, so it is invoked with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
