/*
 * Shows a member's rank rewards in a modal bottom sheet. The public composable maps the rank to an
 * icon and a title, then hands everything to a private content composable that lays out a fixed
 * header above a scrolling body. The body shows benefit, point-rate and privilege cards only for
 * non-empty data, followed by an always-present services card, a note and a close button. The
 * sheet's dismiss request and the close button both call the same onDismiss, and visibility is
 * driven by the caller's SheetState.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonUtility
import jp.co.valvilio.travel.andro.design.foundation.component.TravelButton
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Platinum
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.Benefit
import app.reservation.data.DepartmentsRetail
import app.reservation.data.MemberRank
import app.reservation.data.MemberRankRewards
import app.reservation.data.MembershipBenefits
import app.reservation.data.Rate
import app.reservation.data.RatesContainer
import app.reservation.data.SectionBenefits
import app.reservation.data.SpecialPrivileges
import app.reservation.data.UpgradeConditions

/**
 * 特典・サービス用BottomSheet（Composable版）
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberRankRewardsBottomSheet(
    memberRankRewards: MemberRankRewards?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scroll state is created at this level and passed down, because the content composable
    // owns no scroll state of its own; this also lets the preview supply its own.
    val scrollState = rememberScrollState()

    // Only PLATINUM and DIAMOND get an icon and a title. Any other rank, such as GOLD, or a null
    // rewards object yields no icon and an empty string, which leaves the rank row showing only
    // its label.
    val (rankIcon, rankText) = when (memberRankRewards?.memberRank) {
        MemberRank.PLATINUM -> Pair(Icons.Colored.Platinum, stringResource(R.string.basic_platinum_member_title))
        MemberRank.DIAMOND -> Pair(Icons.Colored.Diamond, stringResource(R.string.basic_diamond_member_title))
        else -> Pair(null, "")
    }

    // The top corners keep the theme's extra-large radius while the bottom ones are squared off,
    // and the default drag handle is removed, so nothing is drawn above the header. If
    // memberRankRewards is null, the content lambda returns early, so the sheet opens empty with
    // no header or close button and can only be closed through onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = TravelTheme.radius.xxLarge.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp)
        ),
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
        content = {
            BenefitsAndServicesContent(
                scrollState = scrollState,
                onCloseClick = onDismiss,
                rankIcon = rankIcon,
                rankText = rankText,
                memberRankRewards = memberRankRewards?: return@ModalBottomSheet
            )
        },
    )
}

/**
 * シートのコンテンツ部分
 */
@Composable
private fun BenefitsAndServicesContent(
    scrollState: ScrollState,
    onCloseClick: () -> Unit,
    rankIcon: ImageVector?,
    rankText: String,
    memberRankRewards: MemberRankRewards
) {
    // The 20 dp horizontal padding applies to both the header and the body. The header Box sits
    // outside the scrolling column, so the title stays fixed while everything below it scrolls.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ヘッダー
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            // The title is centered within a full-width box, so it stays centered whatever the
            // width of the text.
            Text(
                text = stringResource(R.string.home_bottom_nav_benefits_title),
                style = TravelTheme.typography.heading4Bold,
                modifier = Modifier.align(Alignment.Center),
                color = TravelTheme.colors.textDefault
            )
        }

        // コンテンツ
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 会員ランク表示
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Weight 1 lets the label absorb the leftover width and wrap if needed, keeping
                // the icon and rank title on the trailing edge.
                Text(
                    text = stringResource(R.string.home_bottom_nav_benefits_currentRank),
                    style = TravelTheme.typography.bodySMedium,
                    color = TravelTheme.colors.textDefault,
                    modifier = Modifier.weight(1f)
                )

                // Keeps at least 8 dp between the label and the rank group even when the label
                // fills its share.
                Spacer(modifier = Modifier.width(8.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The icon is skipped when no icon was mapped; the fixed 24 dp size and
                    // warning tint apply to both rank icons.
                    rankIcon?.let {
                        Icon(
                            imageVector = it,
                            contentDescription = "Rank Icon",
                            tint = TravelTheme.colors.warningSubtle,
                            modifier = Modifier.size(24.dp)
                        )
                    }

                    // This text is drawn even when empty, in which case it takes no visible width.
                    Text(
                        text = rankText,
                        style = TravelTheme.typography.heading5,
                        color = TravelTheme.colors.textDefault
                    )
                }
            }

            HorizontalDivider(color = TravelTheme.colors.border)

            // Each benefits group is drawn only if it has at least one section, and each card gets
            // 40 dp of top padding. For example, three groups of which one has no sections yield
            // two cards.
            if (memberRankRewards.membershipBenefits.isNotEmpty()) {
                memberRankRewards.membershipBenefits.forEach{membershipBenefit ->
                    if(membershipBenefit.sectionBenefits.isNotEmpty()){
                        MembershipBenefitsCard(membershipBenefit, modifier = Modifier.padding(top = 40.dp))
                    }
                }
            }

            // Point cards follow the same rule per container. In the preview both containers hold
            // one rate, so two cards appear in list order: pre-purchase, then post-stay.
            memberRankRewards.ratesContainers.forEach { rateContainer ->
                if(rateContainer.rates.isNotEmpty()){
                    PointCard(rateContainer, modifier = Modifier.padding(top = 40.dp))
                }
            }

            // The whole privilege list goes into one card, which is shown only when the list is
            // non-empty.
            if (memberRankRewards.specialPrivileges.isNotEmpty()) {
                SpecialPrivilegeCard(memberRankRewards.specialPrivileges, modifier = Modifier.padding(top = 40.dp))
            }

            // Unlike the cards above, this card is always drawn and receives the raw lists, so
            // handling of empty include, exclude or retail data is left to it.
            MemberServicesListCard(
                modifier = Modifier.padding(top = 40.dp),
                include = memberRankRewards.include,
                exclude = memberRankRewards.exclude,
                upgradeConditions = memberRankRewards.upgradeConditions,
                departmentsRetail = memberRankRewards.departmentsRetail
            )

            // 注釈表示
            Text(
                text = stringResource(R.string.home_bottom_nav_benefits_favoriteLabel),
                style = TravelTheme.typography.bodySSmall,
                color = TravelTheme.colors.textDefault,
                modifier = Modifier.padding(top = 16.dp)
            )

            // 閉じるボタン
            TravelButton(
                text = stringResource(R.string.mypage_benefit_close),
                onClick = onCloseClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 40.dp),
                size = ButtonSize.Large,
                utility = ButtonUtility.Subtle
            )
        }
    }
}

/**
 * The preview renders only the content, not the sheet, so no SheetState is needed. It also
 * bypasses the rank mapping, which is why the data says GOLD while a diamond icon and title are
 * passed in directly.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMemberRankRewardsBottomSheet(
) {
    TravelTheme {
        // The sample data fills every list so that each conditional card in the content appears.
        val previewMemberRankRewards = MemberRankRewards(
            memberRank = MemberRank.GOLD,
            upgradeConditions =
                UpgradeConditions(
                    title = "This is a test title",
                    price = "007",
                    text = "test"
                ),
            ratesContainers =
                listOf(
                    RatesContainer(
                        rangeRates = "Pre-Purchase",
                        rates = listOf(
                            Rate(
                                id = "01",
                                name = "test",
                                value = "007",
                            )
                        ),
                    ),
                    RatesContainer(
                        rangeRates = "Post-Stay",
                        rates = listOf(
                            Rate(
                                id = "02",
                                name = "test1",
                                value = "007",
                            )
                        ),
                    )
                ),
            membershipBenefits =
                listOf(
                    MembershipBenefits(
                        title = "Title",
                        description = "Description",
                        sectionBenefits = listOf(
                            SectionBenefits(
                                name = "Sample Member Benefits",
                                benefits = listOf(
                                    Benefit(
                                        id = "01",
                                        title = "Low-Price Guarantee filed",
                                        description = "If you find the same room plan more cheap, we send you a marugoto-point.",
                                    ),
                                    Benefit(
                                        id = "02",
                                        title = "Advance specified seat",
                                        description = "Seoul->Tokyo: If you use JAL/JAS, you may able to advance specified seat.",
                                    )
                                )
                            ),
                            SectionBenefits(
                                name = "Sample Member Benefits",
                                benefits = listOf(
                                    Benefit(
                                        id = "03",
                                        title = "Benefits",
                                        description = "ex).",
                                    ),
                                )
                            )
                        )
                    )
                ),
            specialPrivileges = listOf(
                SpecialPrivileges(
                    title = "Sample Partner special",
                    name = listOf("Sample Card Promotion", "Creative Project: Check out special discount coupon."),
                    description = null
                ),
            ),
            departmentsRetail = listOf(
                DepartmentsRetail(
                    name = "Sample Store",
                    description = "10% maruyaka product discount benefit. Provided for the first time it will not be applied",
                    nameChild = listOf(
                        DepartmentsRetail(
                            name = "Sample Brand",
                            description = "50% discount tester volume, First limitation 1 time 3 pcs. Provided for the first time it will not be applied."
                        )
                    )

                ),
            ),
            include = listOf("last advanced discount(when booking, once at most).", "50% cashback supported(paid by expedia points), when you pay hotel bill over 10,000 yen."),
            exclude = listOf("last advanced discount(when booking, once at most).", "50% cashback supported(paid by expedia points), when you pay hotel bill over 10,000 yen.")
        )

        // Called with a fresh scroll state and a no-op close action, since nothing here can be
        // dismissed.
        BenefitsAndServicesContent(
            scrollState = rememberScrollState(),
            onCloseClick = {},
            rankIcon = Icons.Colored.Diamond,
            rankText = stringResource(R.string.basic_diamond_member_title),
            memberRankRewards = previewMemberRankRewards
        )
    }
}
