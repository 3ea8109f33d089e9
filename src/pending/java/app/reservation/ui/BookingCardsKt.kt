package app.reservation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Package
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.reservation.data.Itinerary

@Composable
private fun ActionChips(chips: ImmutableList<Pair<Int, ImageVector>>, modifier: Modifier = Modifier) {
    val scrollState = rememberScrollState()

    // The caller's modifier comes after horizontalScroll, so it acts on the scrolled content
    // rather than the visible viewport. IntrinsicSize.Min keeps the row only as tall as its
    // tallest chip.
    val scrollModifier = Modifier
        .horizontalScroll(scrollState)
        .height(IntrinsicSize.Min)
        .then(modifier)

    Row(
        modifier = scrollModifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
        verticalAlignment = Alignment.CenterVertically
    ) {
        chips.forEach { (chipIdRes, icon) ->
            val label = stringResource(chipIdRes)
            TravelChip(
                { },
                true,
                TravelTheme.radius.medium,
                false,
                {
                    Text(text = label)
                },
                TravelChipDefaults.colors(),
                TravelChipDefaults.chipBorder(),
                {
                    // The icon is decorative; the label text carries the chip's meaning for
                    // accessibility.
                    Icon(imageVector = icon, contentDescription = null)
                },
                null,
                Modifier.width(IntrinsicSize.Min)
            )
        }
    }
}

@Preview
@Composable
fun ActionChipsPreview() {
    val chips = listOf(R.string.home_category_hotel to Icons.Outlined.Hotel,   R.string.home_category_package to Icons.Outlined.Package,R.string.home_category_bus to Icons.Outlined.Bus).map {
        Pair(it.first, it.second)
    }.toImmutableList()
    TravelTheme {
        ActionChips(chips)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BookingListCard(booking: Itinerary,
                            cancellationPolicySelect: () -> Unit,
                            itineraryContent: (@Composable ColumnScope.() -> Unit)?,
                            modifier: Modifier = Modifier,
                            mediaContent: (@Composable RowScope.() -> Unit)?
                            = {  MediaCardContent(booking)},
                            providerNameContent: (@Composable ColumnScope.() -> Unit)? =  {
                                ProviderNameLabelLambda(booking)
                            },
                            stayInfoContent: @Composable (ColumnScope.() -> Unit) = {  }) {
    Column(
        modifier = Modifier.fillMaxWidth(
            fraction = 1F
        ).border(
            border = BorderStroke(
                width = 1.dp,
                color = TravelTheme.colors.outline
            ),
            shape = TravelTheme.radius.large
        ).then(modifier)
    ) {

        // The whole content area triggers the same callback as the details button, with no ripple
        // because indication is null.
        Column(
            modifier = Modifier.fillMaxWidth(
                fraction = 1F
            ).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = cancellationPolicySelect
            ).testTag("reservationCardContentColumn")
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(
                    fraction = 1F
                ).padding(TravelTheme.spacing.medium1)
            ) {
                // With no media content, the weighted text column takes the full row width.
                mediaContent?.invoke(this)

                Column(
                    modifier = Modifier.weight(3F)
                ) {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.verySmall2)) {
                        // Only these two exact, case-sensitive tags become badges, in list order.
                        // Other tags are dropped, and a repeated tag yields a repeated badge.
                        val bookingTagInput = booking.reservationTagsList.filter {
                            it == "CANCELLED" || it == "SPECIAL"
                        }
                        bookingTagInput.forEach {
                            TravelBadge(
                                badgeText = BadgeLocalText, backgroundColor =  if (it == "CANCELLED") {
                                TravelTheme.colors.color4FBCBCC
                            } else {
                                TravelTheme.colors.secondaryContainer
                            }, onBackgroundColor = TravelTheme.colors.onSecondaryContainer
                            )
                        }
                    }

                    providerNameContent?.invoke(this)
                }
            }

            ItinerariesCard(booking)

            stayInfoContent()

            // Branches on the ordinal of the booking's service type
            when (booking.serviceType.ordinal) {
                // Ordinal positions decide the branch, so reordering or inserting constants in the
                // service type enum silently moves bookings between branches. These ten types get
                // the details button plus a trailing spacer.
                0, 1, 2, 3, 4, 7, 8, 9, 10, 11 -> {

                    TravelGhostButton(
                        onClick = cancellationPolicySelect,
                        text = seeDetailsComposable,
                        modifier = Modifier.align(Alignment.End)
                            .padding(horizontal = TravelTheme.spacing.medium1)
                            .testTag("reservationSeeDetailsButton"),
                        trailingIcon = seeDetailsIconComposable
                    )
                    Spacer(
                        modifier = Modifier.height(TravelTheme.spacing.medium1)
                    )
                }

                // Service types 5 and 6 show notification info instead of the details button. It
                // receives the same select callback.
                5, 6 -> {
                    NotificationInfoContent(cancellationPolicySelect)
                }
                12 ->{
                }
                else -> {
                    // Any ordinal above 12 throws here during composition, so a newly added
                    // service type crashes the card until it is mapped above.
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        // This sits outside the clickable column, so taps on the itinerary content never reach
        // cancellationPolicySelect.
        itineraryContent?.invoke(this)
    }
}
