package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import java.time.LocalDateTime
import java.time.LocalTime
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Card body for one itinerary: the outward leg above the return leg, each with a title, a date,
 * and departure and arrival shown side by side. A null date or time becomes an empty string, so
 * every label and its test tag is still composed when data is missing. Place names are shown as
 * passed in, even when empty.
 */
@Composable
private fun DpCardContent(
    outwardTripDepartureLocalDateTime: LocalDateTime?,
    outwardTripDeparturePlaceName: String,
    outwardTripArrivalPlaceName: String,
    outwardTripDepartureLocalTime: LocalTime?,
    outwardTripArrivalLocalTime: LocalTime?,
    returnTripDepartureLocalDateTime: LocalDateTime?,
    returnTripDeparturePlaceName: String,
    returnTripArrivalPlaceName: String,
    returnTripDepartureLocalTime: LocalTime?,
    returnTripArrivalLocalTime: LocalTime?,
    modifier: Modifier = Modifier,
) {
    // Outward block first, then the return block, which adds small3 top padding to separate the
    // two legs.
    Column(modifier = modifier) {
        // 行き
        Column(modifier = Modifier.fillMaxWidth()) {
            // The leg title uses labelMedium in the secondary colour so it reads as a heading
            // above the bold date.
            TravelText(
                text = stringResource(
                    R.string.dpw_reservation_daily_card_items_outward_trip_departure_title
                ),
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasSecondary,
            )
            // small1 gap between the leg title and its date.
            Spacer(modifier = Modifier.height(TravelTheme.spacing.small1))
            // 日付
            TravelText(
                text = outwardTripDepartureLocalDateTime
                    ?.format(longDateWithDayOfWeek)
                    .orEmpty(),
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier.testTag(
                    "rsvDpOutwardTripDepartureDateLabel"
                )
            )
            // CenterVertically lines the single-line dash up with the middle of the two-line
            // columns on each side.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Both side columns take weight 0.5f, so they split the row width left over after
                // the dash and its spacers equally, whatever the text lengths.
                Column(
                    modifier = Modifier.weight(0.5f)
                ) {
                    // Compose UI tests look nodes up by these fixed tag strings, so keep them
                    // stable. Each outward tag has a matching return tag with "Return" in place of
                    // "Outward".
                    TravelText(
                        text = outwardTripDeparturePlaceName,
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpOutwardTripDeparturePlaceLabel"
                        )
                    )
                    // 発時間切り出し
                    val outwardTripDepartureLocalTimeStr = outwardTripDepartureLocalTime
                        ?.format(nonZeroPaddedLocalTimeWithoutSeconds).orEmpty()
                    // 時刻
                    TravelText(
                        text = outwardTripDepartureLocalTimeStr,
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpOutwardTripDepartureTimeLabel"
                        )
                    )
                }
                Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
                // 「-」
                TravelText(
                    text = "-",
                    style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    color = TravelTheme.colors.onCanvasPrimary,
                )
                Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
                // The arrival column takes the same 0.5f weight as the departure column, so the
                // dash stays centred.
                Column(
                    modifier = Modifier.weight(0.5f)
                ) {
                    // 到着地点
                    TravelText(
                        text = outwardTripArrivalPlaceName,
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpOutwardTripArrivalPlaceLabel"
                        )
                    )
                    // 到着時間
                    TravelText(
                        text = outwardTripArrivalLocalTime?.format(nonZeroPaddedLocalTimeWithoutSeconds)
                            .orEmpty(),
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpOutwardTripArrivalTimeLabel"
                        )
                    )
                }
            }
        }

        // 帰り
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.small3)
        ) {
            // The return title mirrors the outward title and draws on its own string resource.
            TravelText(
                text = stringResource(
                    R.string.dpw_reservation_daily_card_items_return_trip_departure_title
                ),
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasSecondary,
            )
            // The same small1 gap as in the outward block, so both legs line up.
            Spacer(modifier = Modifier.height(TravelTheme.spacing.small1))
            // 日付
            TravelText(
                text = returnTripDepartureLocalDateTime
                    ?.format(longDateWithDayOfWeek)
                    .orEmpty(),
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier.testTag(
                    "rsvDpReturnTripDepartureDateLabel"
                )
            )
            // Mirrors the outward row: the same weights, dash and styles, with the return-leg
            // values and tags.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.weight(0.5f)
                ) {
                    // 出発地
                    TravelText(
                        text = returnTripDeparturePlaceName,
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpReturnTripDeparturePlaceLabel"
                        )
                    )
                    // 時刻
                    TravelText(
                        text = returnTripDepartureLocalTime
                            ?.format(nonZeroPaddedLocalTimeWithoutSeconds)
                            .orEmpty(),
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpReturnTripDepartureTimeLabel"
                        )
                    )
                }
                Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
                // 「-」
                TravelText(
                    text = "-",
                    style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    color = TravelTheme.colors.onCanvasPrimary,
                )
                Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
                // The let block ignores its receiver, so this label always shows
                // returnTripArrivalPlaceName.
                Column(
                    modifier = Modifier.weight(0.5f)
                ) {
                    // 到着地点
                    TravelText(
                        text = returnTripDeparturePlaceName.let { returnTripArrivalPlaceName },
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpReturnTripArrivalPlaceLabel"
                        )
                    )
                    // 時刻
                    TravelText(
                        text = returnTripArrivalLocalTime?.let {
                            it.format(nonZeroPaddedLocalTimeWithoutSeconds)
                                .orEmpty()
                        }
                            .orEmpty(),
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpReturnTripArrivalTimeLabel"
                        )
                    )
                }
            }
        }
    }
}
