/*
 * Renders one provider in a list as a single composable that an instance can be passed as,
 * stacking a bonus tag, titles, category tags, description, address, an optional membership enroll
 * banner, and price and point details. The bottomSheetVisible state links the bonus tag click to
 * the info bottom sheet at the end of the layout. A tag click sets it true. The sheet is composed
 * while it is true. Dismissing hides the sheet in the bonusInfo scope and only then resets the
 * state. The member flags decide whether the banner appears and what the price section receives as
 * guests and enrollment.
 */
package app.provider

import java.time.Duration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import app.promotion.ui.BranoNexInfoBottomSheet
import app.ui2.MarginValue as SpacerSize
import app.ui2.VerticalSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagType
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import kotlinx.collections.immutable.ImmutableList

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.MembershipEnrollBanner
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Location
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderBranoNexTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.toEnrollBannerPrice
import jp.co.valvilio.travel.andro.promotion.data.toSimpleViewPoint
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 全体コンテンツ
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProviderSimpleItemContent(
    val showBonusTag: Boolean,
    val providerName: String,
    val rating: Double,
    val reviewCount: Int?,
    val tags: ImmutableList<ProviderTagType>?,
    val description: String?,
    val address: String?,
    val isMember: Boolean,
    val memberStatus: Boolean?,
    val rankLabel: String?,
    val finalizedPrice: FinalizedPrice?,
    val guests: Guests?,
    val totalPrice: Money?,
    val points: FinalizedPoint?,
    val stayDuration: Duration,
    val chargeBy: ChargeBy?,
    val planCount: Int,
    val planTags: ImmutableList<Coupon>?,
    val memberRank: DiscountMemberRank.HigherRank?,
    val sortState: SheetState,
    val bottomSheetVisible: MutableState<Boolean>,
    val onEnrollClick: () -> Unit,
    val bonusInfo: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The spacer gets its size only from padding of medium1 on every side, which puts a gap
        // above the first row.
        Spacer(modifier = Modifier.padding(TravelTheme.spacing.medium1))
        if (showBonusTag) {
            ProviderBranoNexTag(
                modifier = Modifier
                    .testTag("providerListSimpleItemBranoNexTag")
                    .padding(bottom = TravelTheme.spacing.small2)
                    .clickable {
                        // Writing this MutableState triggers recomposition, so the check near the
                        // end of invoke becomes true and the info sheet is composed.
                        bottomSheetVisible.value = true
                    }
            )
        }
        ProviderTitles(
            name = providerName,
            rating = rating,
            reviewCount = reviewCount,
        )

        // A null tag list skips the whole tag row. An empty list still calls ProviderTags.
        tags?.let {
            ProviderTags(
                tags = it,
                spacing = TravelTheme.spacing.small2,
                textView = {
                    SelectableProviderCategoryTag(
                        isMember = isMember,
                        categoryName = rankLabel
                    )
                }
            )
        }

        // 施設の説明文
        description?.let {
            // Only a non-null description is shown. A null one leaves no space behind.
            ProviderDescription(text = it)
        }

        // 施設住所
        address?.let {
            // The address is kept to one line and cut with an ellipsis, so long addresses never
            // push the layout taller.
            TravelText(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium,
                icon = IconResource.ImageVector(Icons.Outlined.Location),
                iconSize = TravelTheme.iconSize.small3,
                iconPadding = TravelTheme.spacing.small1,
                maxLines = 1,
                alignment = Alignment.CenterVertically,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis
            )
        }
        // 会員登録バナー
        if (isMember && memberStatus == false) {
            // The banner needs isMember to be true and memberStatus to be exactly false. A null
            // memberStatus hides it, as does a null price or a null conversion result.
            val enrollBannerPrice = finalizedPrice?.toEnrollBannerPrice()
            if (rankLabel != null && enrollBannerPrice != null) {
                // The spacer sits inside the check, so the gap appears only when the banner does.
                VerticalSpacer(SpacerSize(TravelTheme.spacing.medium1))
                // The icon follows night mode. A null memberRank gives a null icon whatever the
                // mode.
                val icon = if (isNightMode()) memberRank?.darkIcon else memberRank?.icon
                // Arguments are positional, so their order must match MembershipEnrollBanner's
                // parameters. The price is formatted with the yen symbol placed after the amount.
                MembershipEnrollBanner(
                    "",
                    icon,
                    rankLabel,
                    enrollBannerPrice.format(YenSymbolAtEnd),
                    true,
                    onEnrollClick,
                    Modifier.testTag("providerListSimpleItemEnrollMembershipBanner"),
                    BannerStyle.NoPadded,
                    false
                )
            }
        }
        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
        // Guests are passed only for members, and isDated mirrors isMember. isEnrolled is true
        // only when memberStatus is exactly true, so null counts as not enrolled.
        VacancyAndPricePointInformation(
            guests = if (isMember) guests else null,
            vacancyContent = { Text(text = "") },
            duration = stayDuration,
            chargeBy = chargeBy,
            roomCount = planCount,
            price = finalizedPrice,
            coupons = planTags,
            isDated = isMember,
            isEnrolled = memberStatus == true,
            membershipName = rankLabel,
            memberRank = memberRank,
            membershipDiscount = totalPrice?.format(YenSymbolAtEnd),
            point = points?.toSimpleViewPoint(),
            pointInformation = {},
            onPointDeductedPriceClick = {},
        )
        // The sheet stays composed as long as the state is true, including while it animates
        // closed.
        if (bottomSheetVisible.value) {
            BranoNexInfoBottomSheet(
                sheetState = sortState,
                onDismiss = { bonusInfo.launch { sortState.hide()}.invokeOnCompletion { bottomSheetVisible.value = false } },
                modifier = Modifier.testTag("providerListSimpleItemBranoNexInfoBottomSheet")
            )
        }
    }
}
