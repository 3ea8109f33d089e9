/*
 * Renders one room card: an optional media strip, the room's name, features and tags, a button
 * that opens room details, a starting-price line or a no-plan message, and an expandable plans
 * section with a toggle button at the bottom. Expansion lives in the caller-supplied MutableState;
 * the toggle writes it, and the same value drives the animated plans section, the button label and
 * its chevron. Most callbacks and settings are not used by the card itself but passed straight to
 * RoomPlansAnimatedContent. The class is a parameterless composable, called once per room.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gallery.MediaRow
import app.provider.NoPlanOrRoomMessage
import app.provider.ProviderRoomFeatures
import app.provider.RoomTags
import app.provider.ShowAnimatedContent
import app.provider.TopRoomToShow
import app.provider.spacingDefault
import app.provider.spacingLarge
import java.math.BigDecimal
import java.time.Duration
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.toImmutableList
import app.promotion.ui.PointBreakdownState
import provider.data.BasicInfo
import provider.data.Plan
import provider.toMedia

/**
 * Because expanded is supplied from outside, whether a room stays open across recompositions
 * depends on the caller keeping the same MutableState instance.
 */
class ProviderRoomItem(
    val roomInfo: TopRoomToShow,
    val expanded: MutableState<Boolean>,
    val guests: Guests,
    val duration: Duration,
    val showPriceInfo: Boolean,
    val onRoomClick: (ProviderTopRoom) -> Unit,
    val planInfo: BasicInfo,
    val contentPadding: Dp,
    val priceConfig: PointBreakdownState,
    val isPreview: Boolean,
    val onDetailClick: (ProviderTopRoom) -> Unit,
    val onRoomSelect: (Plan) -> Unit,
    val onPlanDetailClick: (Plan) -> Unit,
    val onBenefitClick: (List<Benefit>) -> Unit,
    val contentSlot: suspend (Plan) -> Unit,
    val footerContent: @Composable (Plan) -> Unit,
    val priceRange: Pair<Money, Money?>?,
    val onHeaderClick: (Benefit) -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke(){
        // The room is read once and feeds every section below, while roomInfo itself goes whole to
        // the plans content.
        val room = roomInfo.room
        Column(
            modifier = Modifier
        ) {

            // A null roomMedia counts as empty; with no media the strip and its leading spacer are
            // both skipped.
            val mediaItems = room.roomMedia.orEmpty().map { it.toMedia() }.toImmutableList()
            if (mediaItems.isNotEmpty()) {
                Spacer(Modifier.spacingDefault())
                MediaRow(
                    galleryItems = mediaItems
                )
            }
            Spacer(Modifier.spacingDefault())
            Column(
                modifier = Modifier
                    .fillMaxWidth().padding(
                        horizontal = TravelTheme.spacing.medium1
                    ),
            ) {
                TravelText(
                    text = room.roomName,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal),
                )
                Spacer(Modifier.spacingLarge())
                ProviderRoomFeatures(
                    roomType = room.roomType,
                    roomSize = room.roomSize,
                    roomSizeUnit = room.roomSizeUnit,
                    roomCapacityMin = room.roomCapacityMin,
                    roomCapacityMax = room.roomCapacityMax,
                    bathroomType = room.bathroomType,
                    isSmoking = room.isSmoking,
                    isNonSmoking = room.isNonSmoking
                )
                Spacer(Modifier.spacingLarge())
                // The tags row and its trailing spacer appear only when roomTags is non-null; a
                // non-null empty list still renders RoomTags and the spacer.
                room.roomTags?.let { tags ->
                    RoomTags(
                        tags = tags.toImmutableList()
                    )
                    Spacer(Modifier.spacingDefault())
                }

                // Opens room details with the full ProviderTopRoom and works whether or not the
                // card is expanded.
                TravelGhostButton(
                    modifier = Modifier.testTag("providerDetailOverviewBasicInformationRoomItemSeeDetail"),
                    text = stringResource(2131886307),
                    onClick = { onRoomClick.invoke(room) },
                    suffix = IconResource.ImageVector(Icons.Outlined.ChevronRight)
                )


                // First plan that has a per-adult price
                val cheapestPlan = room.plans.orEmpty().firstNotNullOfOrNull { plan ->
                    plan.price?.perAdult?.let { plan }
                }

                // show room price
                val priceTotalMoney = room.totalPrice?.let { Money(BigDecimal(it.toDouble())) }

                // The price line needs both a plan with a per-adult price (the first such plan in
                // list order) and a room total; if plans is null, no plan has perAdult, or
                // totalPrice is null, the right-aligned no-plan message is shown instead.
                if (cheapestPlan == null || priceTotalMoney == null) {
                    NoPlanOrRoomMessage(
                        modifier = Modifier.align(Alignment.End)
                    )
                } else {
                    CheapestPriceInformation(
                        guests=guests,
                        duration=duration,
                        context = LocalContext.current,
                        cheapestPrice = priceTotalMoney,
                        showPriceInfo = showPriceInfo,
                        chargeBy = room.chargeBy,
                        adultNumPerRoom = cheapestPlan.price?.adultNumPerRoom,
                        modifier = Modifier
                            .padding(top = TravelTheme.spacing.small3)
                            .align(Alignment.End),
                        horizontalAlignment = Alignment.End
                    )

                }
                Spacer(Modifier.spacingDefault())
            }
            // The plans section is always composed through ShowAnimatedContent, which decides
            // visibility from expanded.value; reading the state here means a toggle recomposes
            // this card and animates the plans in or out.
            ShowAnimatedContent(
                showPlans = expanded.value,
                content = {
                    RoomPlansAnimatedContent(
                        room = room,
                        duration = duration,
                        padding = contentPadding,
                        guests = guests,
                        roomInfo = roomInfo,
                        showTaxInfo = priceConfig,
                        showPriceInfo = showPriceInfo,
                        isPreview = isPreview,
                        onBenefitClick = onBenefitClick,
                        onHeaderClick = onHeaderClick,
                        onPlanDetailClick = onPlanDetailClick,
                        onRoomClick = onRoomClick,
                        contentSlot = contentSlot,
                        onDetailClick = onDetailClick,
                        planInfo = planInfo,
                        footerContent = footerContent,
                        priceRange = priceRange,
                        onRoomSelect = onRoomSelect
                    )
                }
            )
            // The divider separates the card body and plans from the expand button and is drawn
            // whether the card is open or closed.
            HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            // Label and icon follow the same flag: when expanded, the collapse text pairs with an
            // up chevron, and when collapsed the expand text pairs with a down chevron.
            val expandText =
                if (expanded.value) {
                    stringResource(2131886315)
                } else {
                    stringResource(id =2131886897 )
                }
            val icon =  if (expanded.value) {
                IconResource.ImageVector(Icons.Outlined.ChevronUp)
            } else {
                IconResource.ImageVector(Icons.Outlined.ChevronDown)
            }
            // A click flips the shared flag, so one tap both reveals or hides the plans and swaps
            // this button's text and icon on the next recomposition.
            TravelGhostButton(
                text = expandText,
                onClick = { expanded.value = !expanded.value },
                suffix = icon,
                buttonSize = ButtonSize.Large,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = TravelTheme.spacing.medium2).testTag("providerDetailOverviewBasicInformationRoomItemExpand")
            )
            // A small bottom gap under the toggle separates this card from whatever the caller
            // places after it.
            Spacer(Modifier.height(TravelTheme.spacing.small2))
        }
    }
}
