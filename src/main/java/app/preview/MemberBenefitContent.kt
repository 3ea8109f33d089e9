/*
 * Renders a member's benefit section: a bold heading, a spacer, and a banner picked from the
 * rank's banner type. A bottom sheet is shown while the shared visibility flag is true. Banner
 * clicks go to a StateToggleAction over that same flag, so the banner and the sheet are linked
 * only through isSheetVisible. The sheet gets the stored sheet state, name, code, rank and benefit
 * data, plus a BottomSheetLaunchAction built from the scope, sheet state and flag. All inputs are
 * fixed at construction, and invoke must run inside composition.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.provider.BottomSheetLaunchAction
import app.provider.StateToggleAction
import app.ui2.MarginValue
import app.ui2.VerticalSpacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.text.font.FontWeight
import app.provider.nameRes
import jp.co.valvilio.travel.andro.design.foundation.component.BannerType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDiamondBenefitBanner
import jp.co.valvilio.travel.andro.design.foundation.component.TravelPlatinumBenefitBanner
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class MemberBenefitContent {
    val modifier: Modifier
    val sheetState: SheetState
    val name: String
    val code: String
    val memberRank: MemberRank
    val benefitList: ImmutableList<Benefit>?
    val benefit: Benefit?
    val isSheetVisible: MutableState<Boolean>
    val scope: CoroutineScope

    /**
     * Each argument is stored unchanged. isSheetVisible is held by reference, so any write through
     * it reaches the caller's state too.
     */
    constructor(modifier: Modifier, sheetState: SheetState, name: String, code: String, memberRank: MemberRank, benefitList: ImmutableList<Benefit>?, benefit: Benefit?, isSheetVisible: MutableState<Boolean>, scope: CoroutineScope) {
        this.modifier = modifier
        this.sheetState = sheetState
        this.name = name
        this.code = code
        this.memberRank = memberRank
        this.benefitList = benefitList
        this.benefit = benefit
        this.isSheetVisible = isSheetVisible
        this.scope = scope
    }

    @Composable
    operator fun invoke() {
        // The banners' toggle action writes through an untyped state; both kinds set it true.
        @Suppress("UNCHECKED_CAST") val sheetFlag = (isSheetVisible as MutableState<*>) as MutableState<Any?>
        Column(
            modifier = modifier,
        ) {
            // The heading comes from a fixed string resource id and is padded on the start side
            // only.
            TravelText(
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier.padding(
                    start = TravelTheme.spacing.medium2,
                ),
                text = stringResource(2131887191),
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )

            VerticalSpacer(MarginValue(TravelTheme.spacing.medium2))

            // Only the banner types with ordinals 4 and 5 show a benefit banner
            when (memberRank.bannerType.ordinal) {
                4 -> {
                    // remember has no keys, so the action is built once and reused on later
                    // recompositions, keeping the first captured flag.
                    TravelPlatinumBenefitBanner(
                        stringResource(memberRank.nameRes),
                        onBannerClick = remember { StateToggleAction(sheetFlag, 2) }
                    )
                }
                5 -> {
                    TravelDiamondBenefitBanner(
                        stringResource(memberRank.nameRes),
                        onBannerClick = remember { StateToggleAction(sheetFlag, 3) }
                    )
                }
                // These ordinals draw nothing, and any ordinal above 8 reaches the else branch and
                // throws NoWhenBranchMatchedException.
                0, 1, 2, 3, 6, 7, 8 -> {
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        if (isSheetVisible.value) {
            // The sheet sits outside the Column, so the Column's modifier does not apply to it.
            MemberBenefitBottomSheet(
                sheetState,
                name,
                code,
                memberRank,
                benefitList,
                benefit,
                BottomSheetLaunchAction(scope, sheetState, isSheetVisible),
            )
        }
    }
}

/** The benefit banner's type for a member rank (declared nowhere; written from the banner choice above). */
val MemberRank.bannerType: BannerType
    get() = when (this) {
        // The banner choice above switches on the ordinal of the resulting BannerType, not on the
        // rank itself.
        MemberRank.MEMBER_RANK_PLATINUM -> BannerType.Platinum
        MemberRank.MEMBER_RANK_DIAMOND -> BannerType.Diamond
    }
