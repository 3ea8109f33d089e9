/*
 * Shows a property's reply to a review as a bubble with a staff icon in the top-end corner, cut to
 * two lines until the reader expands it. The reply is measured with the same style as the
 * displayed text and against the width the text reports after layout. That line count, together
 * with whether a date exists, decides whether the expand/collapse button appears. The expanded
 * flag is kept with rememberSaveable, so it survives configuration changes. When expanded, the
 * full reply, the provider name and the date in the localized LONG style are shown.
 */
package app.review.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Staff
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview(showBackground = true)
private fun PreviewProviderDetailReviewPropertyReplyView() =
    TravelTheme {

    }

/**
 * On the first composition messageWidth is still Constraints.Infinity, so the measure counts only
 * explicit line breaks. The onSizeChanged callback then stores the real width, which changes the
 * remember key and triggers a second measure. Example: with no date and a reply of one paragraph
 * that wraps to four lines, the first pass gives lineCount 1 and hides the button. The pass after
 * layout gives 4, so the button appears. An empty reply with a null date never shows the button,
 * so name and date stay hidden.
 */
@Composable
fun ProviderDetailReviewPropertyReplyView(
    providerName: String,
    reply: String,
    date: LocalDate?,
    modifier: Modifier = Modifier,
) {
    // メッセージ欄のテキストスタイル
    val messageStyle = TravelTheme.typography.bodySmall
    // メッセージのテキストが展開されているかの状態
    val expanded = rememberSaveable { mutableStateOf(false) }
    // テキスト表示のための計算(要素サイズ)
    val textSize = rememberTextMeasurer()
    // メッセージ欄の幅(表示後に分かる)
    val messageWidth = remember { mutableIntStateOf(Constraints.Infinity) }
    // メッセージのテキストレイアウト
    val messageTextSize = remember(reply, messageWidth.intValue) {
        // Uses the same style as the displayed text and re-measures when reply or the message's
        // width changes. The width is the displayed text's, so lineCount grows with line breaks
        // in reply and with wrapping.
        textSize.measure(
            text = reply,
            style = messageStyle,
            constraints = Constraints(maxWidth = messageWidth.intValue),
        )
    }
    // メッセージが2行を超えるか日付があれば、展開ボタンを表示する
    val visible = messageTextSize.lineCount > 2 || date != null
    // The icon and the inner Box are stacked in the same Box. The bubble is declared second, so it
    // is drawn above the icon wherever the two overlap.
    Box(
        modifier = modifier,
        // 運営側のアイコンを右上に配置
        contentAlignment = Alignment.TopEnd,
    ) {
        // 運営側のアイコンを配置
        TravelIcon(
            modifier = Modifier.padding(TravelTheme.spacing.small2),
            icon = IconResource.ImageVector(Icons.Outlined.Staff),
            tint = TravelTheme.colors.onCanvasPrimary,
            size = TravelTheme.iconSize.large1,
        )
        // 吹き出し自体のオフセットを決める
        val bubbleInternalSpacing = TravelTheme.spacing.medium1
        // When the button is shown, its own vertical medium2 padding gives the space under the
        // text, so the bubble's bottom padding drops to zero. Otherwise medium1 is kept.
        val bubbleBottomSpacing = if (visible) 0.dp else bubbleInternalSpacing
        // 吹き出しの上側の余白
        Box(
            modifier = Modifier.padding(top = 20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding comes before animateContentSize. Changes in maxLines and the added or
            // removed name and date rows therefore animate the bubble's content height, not the
            // padding.
            ProviderDetailReviewTextBubble(
                bubbleType = ReviewBubbleType.PropertyReply,
                modifier = Modifier
                    .padding(
                        start = bubbleInternalSpacing,
                        end = bubbleInternalSpacing,
                        bottom = bubbleBottomSpacing,
                    )
                    .animateContentSize(),
            ) {
                // メッセージ欄の表示
                TravelText(
                    modifier = Modifier.fillMaxWidth().onSizeChanged { messageWidth.intValue = it.width },
                    text = reply,
                    color = TravelTheme.colors.onCanvasPrimary,
                    maxLines = if (expanded.value) Int.MAX_VALUE else 2,
                    style = messageStyle,
                )
                // 運営者の表示
                if (expanded.value) {
                    // メッセージとの間の余白
                    Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
                    // 運営者の表示
                    TravelText(
                        modifier = Modifier.fillMaxWidth(),
                        text = providerName,
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = messageStyle,
                    )
                    // 日付あるなら、表示
                    date?.run {
                        // 運営者との間の余白
                        Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
                        // 日付の表示
                        val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                        // The formatter uses FormatStyle.LONG with the default locale, so the
                        // date's wording and order follow the device settings. It is built again
                        // on each recomposition while expanded.
                        TravelText(
                            modifier = Modifier.fillMaxWidth(),
                            text = this.format(format),
                            color = TravelTheme.colors.onCanvasSecondary,
                            style = messageStyle,
                        )
                    }
                }
                // 展開ボタンの表示(展開されると折りたたみボタン)
                if (visible) {
                    // onClick is remembered with the State object as its key, so one lambda is
                    // reused across recompositions. It reads expanded.value when clicked, so each
                    // tap flips the current value.
                    TravelGhostButton(
                        modifier = Modifier.padding(
                            vertical = TravelTheme.spacing.medium2,
                        ),
                        textString = if (!expanded.value) {
                            // Collapsed shows the expand label, and expanded shows the reduce
                            // label. The label and the chevron below are both driven by the same
                            // flag.
                            stringResource(R.string.hh_provider_review_detail_expand)
                        } else {
                            stringResource(R.string.hh_provider_review_detail_reduce)
                        },
                        trailingIcon = if (expanded.value) {
                            // Chevron up while expanded (collapse) and chevron down while
                            // collapsed (expand).
                            IconResource.ImageVector(Icons.Outlined.ChevronUp)
                        } else {
                            IconResource.ImageVector(Icons.Outlined.ChevronDown)
                        },
                        onClick = remember(expanded) { { expanded.value = !expanded.value } },
                    )
                }
            }
        }
    }
}
