/*
 * Renders one room's card into a column. It shows a header row with optional media and the room
 * name, then features, tags and membership elements. After that it shows either a no-plan message
 * with a calendar link, or the vacancy, price and point block with calendar and booking actions.
 * Every value and callback arrives through the constructor. The card's only state changes are
 * setting vacancyState and expandedState to true from the callbacks it hands down. Which
 * membership banner appears depends on enrolled, isMember and memberRateData together.
 */
package app.provider

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.gallery.ui.CounterType
import app.gallery.ui.MediaPager
import app.gallery.ui.PlaceholderMode
import com.google.android.gms.internal.measurement.g2_2
import filter.ChipFilterState
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.yenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.MembershipEnrollBanner
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlanRoomMembershipAppliedTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.getDiscountString
import jp.co.valvilio.travel.andro.promotion.data.getIcon
import jp.co.valvilio.travel.andro.promotion.data.getRankIcon
import jp.co.valvilio.travel.andro.promotion.data.toEnrollBannerPrice
import jp.co.valvilio.travel.andro.promotion.data.toUpPointRate
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.PaymentType
import point.createPointInformation
import provider.data.asMedia
import spacer.HorizontalSpacer
import spacer.Size
import spacer.VerticalSpacer

/**
 * Content of a room card.
 *
 * Shows the room media and name, the room features and tags, membership banners,
 * price and point information and the vacancy calendar and booking actions.
 */
class RoomCard(
    val room: Room,
    val enrolled: Boolean,
    val memberRateData: MemberRateData?,
    val isMember: Boolean,
    val onEnrollClick: ((Money?, Int?, PaymentType?, Int?) -> Unit)?,
    val discountMembership: DiscountMembership?,
    val finalizedPrice: FinalizedPrice?,
    val finalizedPoint: FinalizedPoint?,
    val guests: Guests,
    val stayDuration: Duration,
    val bookingContext: ChipFilterState,
    val vacancyState: MutableState<Boolean>,
    val hideMedia: Boolean,
    val onCalendarClick: (String, LocalDate?) -> Unit,
    val onPriceSelect: (String) -> Unit,
    val expandedState: MutableState<Boolean>,
    val bookingEnabled: Boolean,
    val onBookingClick: (Room) -> Unit
) {
    /**
     * The children are emitted in the order of the calls below, so moving a call changes where
     * that element appears on the card.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // A bare Modifier is the starting point for each child, so one child's padding, weight or
        // test tag never carries over to another.
        val modifier = Modifier
        Row {
            // A null roomMedia becomes an empty list, so the pager is given an empty list rather
            // than null.
            val mediaList = room.roomMedia?.map { it.asMedia() } ?: emptyList()
            // With media shown, the pager (weight 1f) takes one third of the row and the name
            // (weight 2f) takes two thirds. With hideMedia true, the name is the only weighted
            // child and fills the row.
            if (!hideMedia) {
                MediaPager(
                    g2_2.c0(mediaList),
                    modifier = modifier.weight(1f).padding(end = TravelTheme.spacing.medium1),
                    ratio = (4f / 3f),
                    counterType = CounterType.COUNT_ONLY,
                    placeholderMode = PlaceholderMode.WITHOUT_PLACEHOLDER
                )
            }

            // Name
            TravelText(
                room.roomName,
                modifier.weight(2f),
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            )
        }

        // Room features
        RoomFeatures(
            room = room,
            modifier = modifier.padding(top = TravelTheme.spacing.small3),
        )

        // Room tags
        room.roomTags?.let { tags ->
            RoomTags(
                tags = g2_2.c0(tags),
                modifier = modifier.padding(top = TravelTheme.spacing.small2)
            )
        }

        // This tag needs all three conditions. For example, isMember = true, enrolled = false and
        // memberRateData present shows it, while an enrolled member sees nothing here.
        if (!enrolled && memberRateData != null && isMember) {
            VerticalSpacer(Size(TravelTheme.spacing.small3))

            TravelProviderPlanRoomMembershipAppliedTag(
                memberRateData.discount.name,
                memberRateData.discount.getRankIcon(),
                memberRateData.discount.discountValue
            )
        }

        // This gap is added whether or not a banner follows.
        VerticalSpacer(Size(TravelTheme.spacing.medium2))

        // Membership enroll banner
        if (onEnrollClick != null && !isMember) {
            // This block is reached only when an enroll callback exists and the user is not a
            // member. The enrolled path draws its banner from discountMembership. The other path
            // needs memberRateData, and without it no banner is drawn.
            if (enrolled) {
                // Banner built from the membership information
                val planName = discountMembership?.membershipName
                val price = discountMembership?.discountedTotalCharge
                // This local shadows the constructor property, so this. is needed to read the
                // constructor value.
                val finalizedPrice = this.finalizedPrice?.toEnrollBannerPrice()
                val membershipId = discountMembership?.membershipId
                val paymentType = room.paymentType
                val discountId = discountMembership?.discountId

                // All six values must be non-null. For example, a missing discountId alone
                // suppresses the whole banner without any fallback.
                if (planName != null && price != null && finalizedPrice != null &&
                    membershipId != null && paymentType != null && discountId != null) {

                    val imageUrl = discountMembership?.getIcon()
                    // The amount shown comes from finalizedPrice, while the amount passed on pay
                    // is discountedTotalCharge, so the displayed and passed prices have different
                    // sources.
                    val displayPrice = finalizedPrice.format(yenSymbolAtEnd)

                    // membershipId and discountId are converted with toInt() only when pay is
                    // clicked, not during composition.
                    MembershipEnrollBanner(
                        title = "",
                        planImageUrl = imageUrl,
                        planName = planName,
                        pricePerNightForComparisonInputTaxIncluded = displayPrice,
                        showViewDetailsLink = true,
                        onPayClick = {
                            onEnrollClick(
                                price,
                                membershipId.toInt(),
                                paymentType,
                                discountId.toInt()
                            )
                        },
                        modifier = modifier.testTag("providerDetailProviderBasicInfoRoomCardEnrollMembershipBanner"),
                        showDivider = false
                    )
                }
            } else if (memberRateData != null) {
                // Banner built from the member rate
                val planImageUrl = memberRateData.discount.getRankIcon()
                val planName = memberRateData.discount.name
                // The price line here is the discount's text rather than a formatted money amount.
                val pricePerNight = memberRateData.discount.getDiscountString()

                // In this banner the callback receives null for price, membership id and payment
                // type, and only the discount id is set. The details link is hidden.
                MembershipEnrollBanner(
                    title = "",
                    planImageUrl = planImageUrl,
                    planName = planName,
                    pricePerNightForComparisonInputTaxIncluded = pricePerNight,
                    showViewDetailsLink = false,
                    onPayClick = {
                        onEnrollClick(
                            null,
                            null,
                            null,
                            memberRateData.discount.discountId.toInt()
                        )
                    },
                    modifier = modifier.testTag("providerDetailProviderBasicInfoRoomCardEnrollMembershipBanner"),
                    showDivider = false
                )
            }
        }

        // Check room vacancy and price
        val planPrice = room.price

        // The safe call sends both a missing price and a price with a null total into the no-plan
        // branch.
        if (planPrice?.total == null) {
            NoPlanOrRoomMessage()

            VerticalSpacer(Size(TravelTheme.spacing.small3))
            // The calendar callback gets the room code, or an empty string when it is null, and no
            // preselected date.
            CheckVacancyCalendar(
                modifier = modifier.fillMaxWidth()
                    .testTag("providerDetailProviderBasicInfoRoomCardCheckVacancyCalendar_${room.roomCode}"),
                onClick = {
                    onCalendarClick(room.roomCode.orEmpty(), null)
                }
            )
        } else {
            VerticalSpacer(Size(TravelTheme.spacing.small3))

            val chargeBy = planPrice.chargeBy
            // A missing adults-per-room value is treated as 1.
            val adultNumPerRoom = planPrice.adultNumPerRoom ?: 1

            // Member information
            val planName = discountMembership?.membershipName
            // The safe cast keeps only the HigherRank variant, so any other rank or a missing
            // membership yields null.
            val discountMemberRankInfo = discountMembership?.discountMemberRank as? DiscountMemberRank.HigherRank
            // This is null when either the membership or its discount amount is null, and is
            // otherwise formatted with the yen symbol after the number.
            val membershipDiscountPrice = discountMembership?.membershipDiscountAmount?.format(yenSymbolAtEnd)

            // Retrieve point UP rate from finalizedPoint
            val upPointRate = finalizedPoint?.toUpPointRate()

            // Point information is only built when a point UP rate is available
            val pointInformation = if (upPointRate != null) {
                // The last callback here is the card's only write to expandedState. onPriceSelect
                // is forwarded unchanged.
                createPointInformation(
                    room.paymentType,
                    finalizedPrice,
                    finalizedPoint,
                    bookingContext,
                    onPriceSelect,
                    { expandedState.value = true }
                )
            } else {
                // Without a point UP rate no point information is built, even if finalizedPoint
                // itself is present.
                null
            }

            // The first lambda draws the remaining-rooms label inside this block. The last lambda
            // is the only place vacancyState is set to true.
            VacancyAndPricePointInformation(
                { RemainingRoomsLabel(room) },
                guests,
                stayDuration,
                chargeBy,
                adultNumPerRoom,
                finalizedPrice,
                bookingContext,
                enrolled,
                isMember,
                planName,
                discountMemberRankInfo,
                membershipDiscountPrice,
                finalizedPoint,
                pointInformation,
                { vacancyState.value = true }
            )

            VerticalSpacer(Size(TravelTheme.spacing.small3))
            // The calendar has weight 1f. When enrolled, the booking button also has weight 1f, so
            // the two split the row evenly around the spacer. Otherwise the calendar fills the row
            // alone.
            Row(modifier = modifier.fillMaxWidth()) {
                CheckVacancyCalendar(
                    modifier = modifier.weight(1f).align(Alignment.CenterVertically)
                        .testTag("providerDetailProviderBasicInfoRoomCardCheckVacancyCalendar_${room.roomCode}"),
                    onClick = {
                        onCalendarClick(room.roomCode.orEmpty(), null)
                    }
                )

                if (enrolled) {
                    HorizontalSpacer(Size(TravelTheme.spacing.medium1))
                    // bookingEnabled only toggles the button's enabled state. A click passes the
                    // whole Room to onBookingClick.
                    BookingButton(
                        enabled = bookingEnabled,
                        modifier = modifier.weight(1f).align(Alignment.CenterVertically)
                            .testTag("providerDetailProviderBasicInfoRoomCardBookingButton_${room.roomCode}"),
                        onClick = {
                            onBookingClick(room)
                        }
                    )
                }
            }
        }
    }
}
