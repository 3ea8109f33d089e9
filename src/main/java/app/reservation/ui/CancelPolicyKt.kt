/*
 * Builds the Compose UI for a booking's cancellation policy: an optional fee sentence, a list of
 * policy cards and a banner that explains why cancelling is unavailable. CancelPolicyView and
 * CancelPolicyViewPart both place caller-supplied content above CancelPolicyList. The first shows
 * every card; the second shows a window of at most two cards that starts at the active status
 * index. CancelPolicyList slices the list by a start/end pair, but it takes each card's
 * CancelPolicyAction from the card's index in the full list. A card inside a window therefore gets
 * the same action it would get in the full view.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import app.cancelcharge.highlightMatch
import app.reservation.data.CancelPayment
import app.reservation.data.CancelPolicy2
import app.ui2.CancelPolicyAction
import app.ui2.CancellableStatus
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import app.ui2.getStatusColor
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerInformation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * キャンセル料の説明とキャンセルポリシーのカードを表示する。
 */
@Composable
internal fun CancelPolicyList(
    cancelPolicyList: ImmutableList<CancelCardInfo>,
    feeInfo: FeeInfo?,
    modifier: Modifier = Modifier,
    range: Pair<Int, Int> = 0 to cancelPolicyList.size
) {
    // The fee text and the spacer below it appear only when feeInfo is non-null, so with null the
    // first card sits at the top of the column.
    Column(modifier = modifier) {
        if (feeInfo != null) {
            when (feeInfo) {
                is DefaultFeeInfo -> {
                    TravelText(
                        text = feeInfo.text,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                        modifier = Modifier.testTag("cancelPolicyCancelFeeTextLabel")
                    )
                }

                is AnnotatedFeeInfo -> {
                    val baseTextStyle = TravelTheme.typography.bodySmall
                    val primaryColor = TravelTheme.colors.onCanvasPrimary
                    // The colour comes from the CancellableStatus entry whose type equals
                    // cancelFeeColor. If no entry matches, the text falls back to the secondary
                    // canvas colour.
                    val textColor =
                        CancellableStatus.entries.find { feeInfo.cancelFeeColor == it.type }
                            ?.let {
                                it.getStatusColor()
                            }
                            ?: TravelTheme.colors.onCanvasSecondary
                    // Both span styles start from bodySmall. They differ only in colour, and in
                    // the Medium weight of the cost style, so the fee amount stands out inside the
                    // same-sized sentence.
                    val defaultSpanStyle: SpanStyle =
                        baseTextStyle.copy(color = primaryColor).toSpanStyle()
                    val costSpanStyle: SpanStyle =
                        baseTextStyle.copy(color = textColor, fontWeight = FontWeight.Medium).toSpanStyle()
                    // highlightMatch gets the whole sentence with the default style, and
                    // annotatedContent with the cost style.
                    TravelText(
                        text = highlightMatch(
                            fullText = feeInfo.text,
                            targetText = feeInfo.annotatedContent,
                            fullTextStyle = defaultSpanStyle,
                            targetTextStyle = costSpanStyle
                        ),
                        modifier = Modifier.testTag("cancelPolicyCancelFeeTextLabel"),
                    )
                }
            }
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
        }
        // subList needs 0 <= range.first <= range.second <= size, or it throws. The default range
        // 0 to size takes every card, and an equal pair such as 0 to 0 draws none.
        cancelPolicyList.subList(range.first, range.second)
            .forEachIndexed { index, cancelPolicyInfo ->
                val prevSize = cancelPolicyList.size
                // The index counts from the start of the slice, so range.first is added to compare
                // it with the full list size. With a single-card list the result is always NONE.
                // Otherwise the full list's first card gets BOTTOM, its last card gets TOP, and
                // the rest get BOTH.
                val position = when {
                    // For example, a five-card list shown with range 3 to 5 gives slice index 0
                    // the action BOTH (card 3) and slice index 1 the action TOP (card 4).
                    prevSize == 1 -> CancelPolicyAction.NONE
                    range.first + index == 0 -> CancelPolicyAction.BOTTOM
                    range.first + index == prevSize - 1 -> CancelPolicyAction.TOP
                    else -> CancelPolicyAction.BOTH
                }
                BoxWithConstraints {
                    // CancelPolicyContent returns a function, which is called at once with the
                    // BoxWithConstraints scope as its receiver.
                    CancelPolicyContent(
                        cancelPolicy = cancelPolicyInfo,
                        onCancelClick = position,
                    )(this)
                }
            }
    }
}

/**
 * Shows the reason in a MediumPadded information banner inside a small padded box, with a small
 * spacer below it.
 */
@Composable
internal fun CancelPolicyUnavailableReason(
    cancelUnavailableReason: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .padding(TravelTheme.spacing.small2)
        ) {
            TravelNotificationBannerInformation(
                cancelUnavailableReason,
                BannerStyle.MediumPadded,
            )
        }
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
    }
}

/**
 * Draws the caller's content first, then every card at full width with medium horizontal padding,
 * and ends with a medium spacer.
 */
@Composable
internal fun CancelPolicyView(
    cancelCardInfoList: ImmutableList<CancelCardInfo>,
    feeInfo: FeeInfo?,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(modifier = modifier) {
        content()
        CancelPolicyList(
            cancelCardInfoList,
            feeInfo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2)
        )
        VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium2))
    }
}

/**
 * 有効なステータスから最大2件のキャンセルポリシーを表示する
 * @param cancelPolicyState キャンセルポリシーの状態
 */
@Composable
internal fun CancelPolicyViewPart(
    cancelPolicyState: CancelPolicyState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // The second element of activeStatus is read as an index into cancelCardInfoList.
    val activeIndex = cancelPolicyState.activeStatus.second
    val cancelPolicyList = cancelPolicyState.cancelCardInfoList
    // An index that is negative or past the end falls back to the first cards. For example, size 5
    // with index -1 gives 0 to 2, size 1 gives 0 to 1, and size 0 gives 0 to 0, which draws no
    // cards. A valid index gives a window of two cards, cut off at the end: size 5 with index 2
    // gives 2 to 4, and with index 4 gives 4 to 5.
    val range = if (activeIndex < 0 || activeIndex >= cancelPolicyList.size) {
        0 to if (cancelPolicyList.size > 2) 2 else cancelPolicyList.size
    } else {
        activeIndex.let {
            it to if (activeIndex + 2 > cancelPolicyList.size) cancelPolicyList.size else activeIndex + 2
        }
    }
    Column(modifier = modifier) {
        content()
        // The full list goes in together with the range, not a pre-cut sublist, so each card's
        // action is still worked out from its place in the whole list.
        CancelPolicyList(
            cancelPolicyState.cancelCardInfoList.toImmutableList(),
            cancelPolicyState.cancelFeeItem,
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium2),
            range = range
        )
        VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium2))
    }
}

@Suppress("MagicNumber")
@Preview
@Composable
fun PreviewCancelPolicyList() {
    // Five sample cards. Index 0 is grey, disabled and free. Index 1 is green and active. Index 4
    // is red with an empty date. Indexes 2 and 3 are yellow and inactive, and their fee text
    // builds percentages from the index, so index 2 gives 20%.
    val dummyList = mutableListOf<CancelCardInfo>().apply {
        repeat(5) { index ->
            add(
                CancelCardInfo(
                    when (index) {
                        4 -> BookmarkCardColor.Red
                        1 -> BookmarkCardColor.Green
                        0 -> BookmarkCardColor.Grey
                        else -> BookmarkCardColor.Yellow
                    },
                    when (index) {
                        0 -> BookmarkCancelStatus.Disabled
                        1 -> BookmarkCancelStatus.Active
                        else -> BookmarkCancelStatus.Inactive
                    },
                    if (index == 4) "連絡なしのキャンセル、不泊" else "${3 + index}日前",
                    if (index == 4) {
                        ""
                    } else {
                        "2024年12月${17 + index}日 23:59 ${
                            if (index == 0) {
                                "まで"
                            } else {
                                "以降"
                            }
                        }"
                    },
                    when (index) {
                        0 -> "無料"
                        4 -> "宿泊代金の100%"
                        else -> "宿泊代金の${index}0%"
                    },
                    null,
                )
            )
        }
    }
    // With a null fee, only the five cards render, and they take BOTTOM, BOTH, BOTH, BOTH and TOP.
    TravelTheme {
        // PolicySurfaceContent/CancelPolicyListContent's source form.
        TravelSurface { CancelPolicyList(dummyList.toImmutableList(), null) }
    }
}

@Preview
@Composable
fun PreviewCancelPolicyView() {
    // SampleHotelData's policies (the sample itself stays out: its models take other constructors).
    val list = listOf(
        CancelPolicy2(0, "2024年7月21日(日) 23:59まで", java.time.LocalDateTime.parse("2024-07-21T23:59:00"), null),
        CancelPolicy2(10, "10日前 (2024年7月22日(月)) 00:00以降", java.time.LocalDateTime.parse("2024-07-24T23:59:00"), java.time.LocalDateTime.parse("2024-07-22T00:00:00")),
        CancelPolicy2(100, "連絡なしのキャンセル、不泊", null, null),
    )
    TravelTheme {
        // PolicyListSurfaceLambda/CancelPolicyLambda's source form.
        TravelSurface {
            // The three CancelPolicy2 entries go through buildCancelPolicyState with the preview's
            // context. The resulting state picks which window CancelPolicyViewPart shows.
            CancelPolicyViewPart(buildCancelPolicyState(LocalContext.current, CancelPayment.PAY_AT_HOTEL, null, list, BookingStatus.Booked.Booked, null))
        }
    }
}
