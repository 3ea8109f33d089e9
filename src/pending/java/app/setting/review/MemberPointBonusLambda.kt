/*
 * Passes every argument unchanged and under the same name to MemberPointBonusInfo, adding no
 * state, checks or logic of its own. Being expression-bodied, it returns whatever
 * MemberPointBonusInfo returns.
 */
package app.setting.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.models.MemberPoints

/**
 * Only modifier has a default. Nullable values such as bonusCount or bonusPoints reach
 * MemberPointBonusInfo as null without any check here.
 */
@Composable
internal fun MemberPointBonusLambda(
    modifier: Modifier = Modifier,
    memberName: String,
    memberRank: Int,
    memberPoints: MemberPoints,
    bonusCount: Int?,
    bonusRatio: Double,
    bonusPoints: Double?,
    basePoints: Double?,
    tierThreshold: Double?,
    minPoints: Double?,
    maxPoints: Double?,
    showDetails: Boolean,
    onBonusClick: () -> Unit
) = MemberPointBonusInfo(
    modifier = modifier,
    memberName = memberName,
    memberRank = memberRank,
    memberPoints = memberPoints,
    bonusCount = bonusCount,
    bonusRatio = bonusRatio,
    bonusPoints = bonusPoints,
    basePoints = basePoints,
    tierThreshold = tierThreshold,
    minPoints = minPoints,
    maxPoints = maxPoints,
    showDetails = showDetails,
    onBonusClick = onBonusClick
)
