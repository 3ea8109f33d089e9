/*
 * Draws one plan card for a provider screen from a ProviderPlanItem. The card shows, from top to
 * bottom: media, sale and status tags, the title with an optional favorite toggle, features and
 * tags, a detail button, then either the cheapest price or a message that no plan or room is
 * available. All inputs are constructor properties, and the object itself is a composable with no
 * arguments, so calling it draws the card. Sale and reservation flags come only from the first
 * promotion detail. Expansion state belongs to the caller through expandedState. The bottom button
 * flips it, and the label, the chevron and the animated ProviderScreenInfo section all follow that
 * one value.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.g2_2
import components.SpacerSize
import components.VerticalSpacer
import java.math.BigDecimal
import java.time.Duration
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFavoriteLottieToggle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.SalePlanTagComposable
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.tags.PreSuperSaleEligibleTags
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.format
import jp.co.valvilio.travel.andro.search.data.Guests
import media.MediaRow
import pricing.PricingInfo
import provider.data.BasicInfo
import providerdata.PlanDetail
import providerdata.toMedia
import providerui.NoPlanOrRoomMessage
import providerui.PlanStatusTags
import providerui.PlanTags
import providerui.ProviderPlanFeatures
import providerui.ProviderPlanItem
import providerui.ProviderTitles
import providerui.ShowAnimatedContent

/**
 * The caller owns expandedState and should keep it across recompositions. This card both reads and
 * writes it, so a fresh state on each call would reset the section to collapsed.
 */
class ProviderPlanSection(
    val planData: ProviderPlanItem,
    val guests: Guests,
    val duration: Duration,
    val showTax: Boolean,
    val favoriteEnabled: Boolean,
    val onFavoriteToggle: (Boolean) -> Unit,
    val onSeeDetail: (Pair<PlanDetail, BasicInfo>) -> Unit,
    val detailLauncher: BasicInfo,
    val expandedState: MutableState<Boolean>,
    val pricingInfo: PricingInfo,
    val onPlanSelect: (ProviderPlanItem) -> Unit,
    val onRoomClick: Function1<*, Unit>,
    val onPriceClick: Function1<*, Unit>,
    val contentRenderer: (ProviderPlanItem, Guests, Duration) -> Unit,
    val labelPair: Pair<String, String?>,
    val onSecondaryAction: Function1<*, Unit>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val plan = planData.plan
        // Only the first promotion detail is used. An empty list gives null, so isPreSuperSale and
        // isSuperSale both fall back to false.
        val promotionInfo = planData.promotionDetails.firstOrNull()
        val isPreSuperSale = promotionInfo?.superSalePlanInfo?.isPreSuperSalePlan ?: false
        val isSuperSale = promotionInfo?.superSalePlanInfo?.isSuperSalePlan ?: false
        // Unlike the sale flags, a missing promotion defaults to reservable. For example, an empty
        // promotionDetails gives isReservable = true and isPreSuperSale = false.
        val isReservable = planData.promotionDetails.firstOrNull()?.isEnableToReserve ?: true

        Column(
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium1),
        ) {
            // A null planMedia becomes an empty list before each item is mapped with toMedia. The
            // media row and its spacer appear only when the result of g2_2.c0 is not empty.
            val medias = g2_2.c0(plan.planMedia.orEmpty().map { it.toMedia() })
            if (medias.isNotEmpty()) {
                MediaRow(medias)
                VerticalSpacer(SpacerSize(TravelTheme.spacing.medium1))
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TravelTheme.spacing.medium1),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
            ) {
                // The sale text is formatted with the composition's Context. A null salePlan gives
                // null here.
                val salePlanText = plan.salePlan?.format(LocalContext.current)
                // The sale tag appears when there is sale text or the plan is a super sale. A
                // super sale without text passes an empty string as the label.
                if (salePlanText != null || isSuperSale) {
                    SalePlanTagComposable(salePlanText ?: "", isSuperSale)
                    VerticalSpacer(SpacerSize(TravelTheme.spacing.small1))
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
                    ) {
                        val planId = plan.planId
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
                        ) {
                            val tags = plan.planStatus.orEmpty()
                            // Status tags need a non-null planId and either the pre-super-sale
                            // flag or at least one status. For example, a null planStatus with
                            // isPreSuperSale true still shows the tags when planId is set.
                            if ((isPreSuperSale || tags.isNotEmpty()) && planId != null) {
                                PlanStatusTags(
                                    isPreSuperSalePlan = isPreSuperSale,
                                    tags = g2_2.c0(tags),
                                )
                            }

                            ProviderTitles(
                                plan.planName,
                                0.0,
                                null,
                                Modifier.padding(vertical = TravelTheme.spacing.small2),
                            )
                        }

                        // The favorite toggle appears only for plans with an id and when favorites
                        // are enabled. Its shown state comes from planData.favorite, and
                        // onFavoriteToggle receives the new boolean.
                        if (planId != null && favoriteEnabled) {
                            TravelFavoriteLottieToggle(
                                isActive = planData.favorite,
                                onChange = onFavoriteToggle,
                                modifier = Modifier.testTag("providerDetailProviderBasicInfoPlanCardFavoriteToggle"),
                            )
                        }
                    }

                    ProviderPlanFeatures(
                        breakfastIncluded = plan.breakfastIncluded,
                        dinnerIncluded = plan.dinnerIncluded,
                        paymentType = plan.paymentType,
                    )

                    // PlanTags is drawn only when planTags is not null. An empty list still
                    // reaches it.
                    plan.planTags?.let { tags ->
                        PlanTags(planTags = g2_2.c0(tags))
                    }
                }

                val chevronIcon = Icons.Outlined.ChevronRight
                // The detail button sends the plan paired with detailLauncher to onSeeDetail, the
                // same pair shape that ProviderScreenInfo receives below.
                TravelGhostButton(
                    label = stringResource(R.string.rat_look_detail),
                    onClick = { onSeeDetail(plan to detailLauncher) },
                    modifier = Modifier.testTag("providerDetailProviderBasicInfoPlanCardSeeDetailButton"),
                    icon = IconResource.ImageVector(chevronIcon),
                )

                VerticalSpacer(SpacerSize(TravelTheme.spacing.small1))

                // The pre-super-sale eligibility row uses the same first-promotion flag as the
                // status tags above.
                if (isPreSuperSale) {
                    PreSuperSaleEligibleTags(
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // The first room with a non-null price amount counts as the available room. Its
                // originalPrice is passed to CheapestPriceInformation together with the plan
                // total.
                val availableRoom = plan.rooms.orEmpty().firstOrNull { it.price?.amount != null }
                // The plan total is turned into a Double and then a BigDecimal for Money. For
                // example, a total of 12000 becomes Money(BigDecimal(12000.0)), and a null total
                // stays null.
                val totalPrice = plan.totalPrice?.let { Money(BigDecimal(it.toDouble())) }

                // The price block needs both a priced room and a total, and it is aligned to the
                // end of the column. If either is missing, NoPlanOrRoomMessage is shown instead.
                if (availableRoom != null && totalPrice != null) {
                    val originalPrice = availableRoom.price?.originalPrice
                    CheapestPriceInformation(
                        guests,
                        duration,
                        LocalContext.current,
                        totalPrice,
                        showTax,
                        plan.chargeBy,
                        originalPrice,
                        Modifier.align(Alignment.End),
                        Alignment.End,
                    )
                } else {
                    NoPlanOrRoomMessage()
                }
            }

            VerticalSpacer(SpacerSize(TravelTheme.spacing.medium1))

            // The expanded section is drawn through ShowAnimatedContent using the current
            // expandedState value. It receives every callback and display input, and
            // favoriteEnabled is passed as favoriteSelectEnabled.
            ShowAnimatedContent(expandedState.value) {
                ProviderScreenInfo(
                    plan = plan,
                    planData = planData,
                    guests = guests,
                    duration = duration,
                    pricingInfo = pricingInfo,
                    showTax = showTax,
                    isReservable = isReservable,
                    onRoomClick = onRoomClick,
                    onPriceClick = onPriceClick,
                    onPlanSelect = onPlanSelect,
                    onSeeDetail = onSeeDetail,
                    detailLauncher = detailLauncher,
                    contentRenderer = contentRenderer,
                    labelPair = labelPair,
                    onSecondaryAction = onSecondaryAction,
                    favoriteSelectEnabled = favoriteEnabled,
                )
            }

            Column {
                HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)

                // When expanded, the label is the rat_accessibility_room_info_expanded string;
                // when collapsed, it is rat_room_info. The chevron below follows the same value.
                val expandLabel = if (expandedState.value) {
                    stringResource(R.string.rat_accessibility_room_info_expanded)
                } else {
                    stringResource(R.string.rat_room_info)
                }

                // ChevronUp is shown while expanded and ChevronDown while collapsed, so the icon
                // always matches the label chosen above.
                val chevronIconExpanded = if (expandedState.value) {
                    IconResource.ImageVector(Icons.Outlined.ChevronUp)
                } else {
                    IconResource.ImageVector(Icons.Outlined.ChevronDown)
                }

                // A click flips the caller's state. This recomposes the card, which switches the
                // label and icon and opens or closes the animated section above.
                TravelGhostButton(
                    label = expandLabel,
                    onClick = { expandedState.value = !expandedState.value },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = TravelTheme.spacing.medium2, bottom = TravelTheme.spacing.small2)
                        .testTag("providerDetailProviderBasicInfoExpandedButton"),
                    size = ButtonSize.Large,
                    icon = chevronIconExpanded,
                )
            }
        }
    }
}
