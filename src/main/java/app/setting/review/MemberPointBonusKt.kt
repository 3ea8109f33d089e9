/*
 * Builds the member points header: an optional rank icon and rank tag, a greeting line with the
 * member's name, then two equal-width cards side by side, one for points and one for point
 * bonuses. The points card reports its measured height through onGloballyPositioned into
 * remembered state, and the bonus card reads that state as its fixed height, so the pair lines up
 * after one extra recomposition. MemberRankTag picks its background from a color pair by night
 * mode and wraps the label composable defined at the end.
 */
package app.setting.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import app.profile.models.MemberPoints
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.profile.common.models.MemberRank

/**
 * This function reads only memberName and memberPoints itself; every bonus-related argument is
 * forwarded unchanged to BonusCardContent, and a tap anywhere on the bonus card calls
 * onBonusClick.
 */
@Composable
fun MemberPointBonusInfo(
    memberName: String,
    memberPoints: MemberPoints,
    totalPointBonusPackages: Int,
    completedPointBonusPackages: Int?,
    bonusRatio: Double,
    pointBonus: Double?,
    availablePointBonus: Double?,
    targetPoint: Double?,
    targetRank: Double?,
    totalTargetPoints: Double?,
    isShowCalculation: Boolean,
    onBonusClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its constraints apply outside the padding added here;
    // every child is centered horizontally.
    Column(modifier
        .padding(
        horizontal = TravelTheme.spacing.medium2,
        vertical = TravelTheme.spacing.medium3,
    ),
    horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without a rank, neither the icon nor the tag is drawn. The icon appears only when the
        // first icon exists; in night mode the second icon is used, falling back to the first when
        // the second is null.
        memberPoints.rank?.let { rank ->
            rank.icons.first?.let { rankIcon ->
                TravelIcon(
                    icon = if (isNightMode()) rank.icons.second ?: rankIcon else rankIcon,
                    modifier = Modifier.padding(bottom = TravelTheme.spacing.small2),
                    size = 36.dp,
                    tint = Color.Unspecified,
                )
            }
            // labelRes is converted with toInt() and is later resolved by stringResource in the
            // tag label, so it must hold a string resource id.
            rank.labelRes?.let { labelRes ->
                MemberRankTag(
                    memberRank = labelRes.toInt(),
                    backgroundColors = rank.colors,
                    modifier = Modifier.padding(bottom = TravelTheme.spacing.small3)
                )
            }
        }
        // The resource text is passed through the project's replace extension with the pair
        // "MemberName" to memberName before display.
        TravelText(
            stringResource(R.string.mb_hotel_member_privilege_tag_user_name_and_rank).replace(
                "MemberName" to memberName
            ),
            modifier = Modifier
                .padding(bottom = TravelTheme.spacing.medium2)
                .align(Alignment.CenterHorizontally),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal)
        )
        // Top alignment keeps both cards starting at the same edge; because each card has
        // weight(1f), they split equally whatever row width the Spacer leaves.
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // Starts at 0.dp, so on the first frame the bonus card has zero height until the
            // points card has been laid out and has written its height here.
            val cardHeight = remember { mutableStateOf(0.dp) }
            // Created and remembered here but only handed to TravelCardContent; this function
            // never reads it.
            val innerHeight = remember { mutableStateOf(0.dp) }
            // Converts the pixel height from LayoutCoordinates into dp, and keys the remembered
            // callback so it is rebuilt when density changes; for example, 300 px at density 2.0
            // becomes 150.dp.
            val density = LocalDensity.current
            // Keeps the bonus card as tall as the points card.
            val onCardPositioned: (LayoutCoordinates) -> Unit = remember(density) {
                { coordinates ->
                    cardHeight.value = with(density) { coordinates.size.height.toDp() }
                }
            }
            // The points card. onGloballyPositioned fires after layout, and writing a new height
            // into cardHeight recomposes this Row, which resizes the bonus card.
            TravelCard(
                content = {
                    TravelCardContent(density, memberPoints, innerHeight)
                },
                shadow = TravelTheme.shadow.none,
                shape = TravelTheme.radius.medium,
                contentPadding = PaddingValues(TravelTheme.spacing.small3),
                modifier = Modifier
                    .onGloballyPositioned(onCardPositioned)
                    .weight(1f),
            )
            // Fixed-width gap between the cards; it takes no weight, so the two cards share the
            // remaining width.
            Spacer(Modifier.width(TravelTheme.spacing.small3))
            // BonusCardContent returns a function that is invoked at once with the card content's
            // receiver. Modifier order matters: height pins the card to the measured points-card
            // height, and clip to the medium radius comes before clickable so the press indication
            // stays inside the rounded shape.
            TravelCard(
                content = {
                    BonusCardContent(
                        completedPointBonusPackages,
                        totalPointBonusPackages,
                        pointBonus,
                        bonusRatio,
                        targetRank,
                        totalTargetPoints,
                        availablePointBonus,
                        targetPoint,
                        isShowCalculation,
                    )(this)
                },
                shadow = TravelTheme.shadow.none,
                shape = TravelTheme.radius.medium,
                contentPadding = PaddingValues(TravelTheme.spacing.small3),
                modifier = Modifier
                    .height(cardHeight.value)
                    .weight(1f)
                    .clip(TravelTheme.radius.medium)
                    .clickable(onClick = onBonusClick),
            )
        }
    }
}

/**
 * Draws a filled tag with a fixed label color and a background taken from the pair: second in
 * night mode, first otherwise.
 */
@Composable
fun MemberRankTag(
    memberRank: Int,
    backgroundColors: Pair<Color?, Color?>,
    modifier: Modifier = Modifier,
) {
    // requireNotNull throws IllegalArgumentException when the color for the active mode is null,
    // so callers must supply a non-null color for that mode.
    val travelTagType = TagType.Filled(
        labelColor = TravelTheme.colors.onCanvasPrimary,
        backgroundColor = requireNotNull(
            if (isNightMode()) {
                backgroundColors.second
            } else {
                backgroundColors.first
            }
        )
    )
    // The content lambda runs with a RowScope receiver, which is why MemberRankTagLabel can be
    // declared as a RowScope extension.
    TravelTag(
        content = {
            MemberRankTagLabel(
                memberRank,
            )
        },
        modifier = modifier,
        shape = TravelTheme.radius.small,
        type = travelTagType
    )
}

/**
 * Sample data for the design preview: a Diamond member with five of ten bonus packages complete
 * and the calculation hidden.
 */
@Preview
@Composable
fun PreviewMemberPointBonusInfo() {
    TravelTheme {
        MemberPointBonusInfo(
            memberName = "お客様",
            memberPoints = MemberPoints(10832, 43, MemberRank.Diamond),
            totalPointBonusPackages = 10,
            completedPointBonusPackages = 5,
            bonusRatio = 2.0,
            pointBonus = 5.0,
            availablePointBonus = 10.0,
            targetPoint = 12.0,
            targetRank = 22.0,
            totalTargetPoints = 32.0,
            isShowCalculation = false,
            onBonusClick = {},
        )
    }
}

/** The rank's name in the rank tag (written from MemberRankTag's call). */
@Composable
private fun RowScope.MemberRankTagLabel(memberRank: Int) {
    // stringResource treats memberRank as a resource id, so an id that is not a string resource
    // fails when this composes.
    TravelText(
        text = stringResource(memberRank),
        style = TravelTheme.typography.labelSmall,
    )
}
