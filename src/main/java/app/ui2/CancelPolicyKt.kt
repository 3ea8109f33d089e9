/*
 * Draws a cancellation policy card and takes every color from the card's CancelPolicyType.
 * CancelPolicyCard lays out a status circle, a title, a description and optional fee texts in a
 * ConstraintLayout, and asks the extension functions below for each color. Types that hold a
 * CancellableStatus take their accent colors from CancellableStatus.getStatusColor, while
 * NoStatusType uses neutral theme colors.
 */
package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * キャンセルポリシーカードを表示します。
 * @param type カードの種別
 * @param titleText タイトルテキスト
 * @param descriptionText 説明テキスト
 * @param modifier [Modifier]
 */
@Composable
fun CancelPolicyCard(
    type: CancelPolicyType,
    titleText: String,
    descriptionText: String,
    dottedLines: DottedLines,
    iconColor: Color,
    modifier: Modifier = Modifier,
    cancelFee: String? = null,
    feeNote: String? = null,
) {
    val textMeasurer = rememberTextMeasurer()
    ConstraintLayout(
        modifier = modifier.background(
            color = type.getBackgroundColor(),
            shape = RectangleShape
        )
    ) {
        // Refs for the two fee texts are always created, but each is attached to a composable only
        // when its argument is non-null.
        val (circleIcon, title, description, cancelFeeText, feeNoteText) = createRefs()
        val circleIconColor = type.getCircleIconColor()
        // 状態を示す円形アイコン
        Canvas(
            modifier = Modifier
                .constrainAs(circleIcon) {
                    // Linking both top and bottom to the title centers the 12dp circle vertically
                    // on the title's line.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    start.linkTo(parent.start, margin = 16.dp)
                }
                .size(12.dp)
        ) {
            drawCircle(color = circleIconColor)
        }
        // The title color comes from the iconColor argument, not from the type.
        BasicText(
            text = titleText,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin = 12.dp)
                start.linkTo(circleIcon.end, margin = 8.dp)
            },
            style = TextStyle(color = iconColor),
        )
        BasicText(
            text = descriptionText,
            modifier = Modifier.constrainAs(description) {
                // The description sits 4dp below the title and shares its start, so it is indented
                // past the circle by the same amount as the title.
                top.linkTo(title.bottom, margin = 4.dp)
                start.linkTo(title.start)
            },
            style = TextStyle(color = type.getDescriptionTextColor()),
        )
        // The fee is right-aligned on the title's row and colored by getCancelFeeTextColor, so
        // NowStatus(NotCancellable) shows it in accentPrimary.
        if (cancelFee != null) {
            BasicText(
                text = cancelFee,
                modifier = Modifier.constrainAs(cancelFeeText) {
                    top.linkTo(title.top)
                    end.linkTo(parent.end, margin = 16.dp)
                },
                style = TextStyle(color = type.getCancelFeeTextColor()),
            )
        }
        // The note is placed under the cancel fee text, right-aligned with it, and uses the
        // description color.
        if (feeNote != null) {
            BasicText(
                text = feeNote,
                modifier = Modifier.constrainAs(feeNoteText) {
                    top.linkTo(cancelFeeText.bottom, margin = 4.dp)
                    end.linkTo(cancelFeeText.end)
                },
                style = TextStyle(color = type.getDescriptionTextColor()),
            )
        }
    }
}

/**
 * キャンセルポリシーの状態の色を型に応じて決定します。
 * @return 状態の色。
 */
@Composable
fun CancelPolicyType.getStatusColor(): Color {
    // NoStatusType gets the secondary text color, and every StatusHolder delegates to the color of
    // its CancellableStatus.
    return when (this) {
        is NoStatusType -> TravelTheme.colors.onCanvasSecondary
        is StatusHolder -> status.getStatusColor()
    }
}

/**
 * 解約ポリシーの円状のアイコン色を型に応じて決定します。
 * @return アイコンの色。
 */
@Composable
fun CancelPolicyType.getCircleIconColor(): Color {
    // This uses the same split as getStatusColor, except that NoStatusType draws its circle in the
    // outline color.
    return when (this) {
        is StatusHolder -> status.getStatusColor()
        is NoStatusType -> TravelTheme.colors.outlineVariant
    }
}

/**
 * キャンセルポリシーの説明テキストの色を型に応じて決定します。
 * @return 説明テキストの色。
 */
@Composable
fun CancelPolicyType.getDescriptionTextColor(): Color {
    return when (this) {
        is StatusHolder -> TravelTheme.colors.onCanvasPrimary
        is NoStatusType -> TravelTheme.colors.onCanvasSecondary
    }
}

/**
 * キャンセルポリシーの背景色を型に応じて決定します。
 * @return 背景色。
 */
@Composable
fun CancelPolicyType.getBackgroundColor(): Color {
    // Only NowStatus tints the card: NowStatus(CancellableWithFee) gets accentSecondaryContainer,
    // while a Future with the same status keeps the plain background.
    return when (this) {
        is NowStatus -> when (status) {
            CancellableStatus.CancellableForFree -> TravelTheme.colors.primaryContainer
            CancellableStatus.CancellableWithFee -> TravelTheme.colors.accentSecondaryContainer
            CancellableStatus.NotCancellable -> TravelTheme.colors.accentPrimaryContainer
        }
        is NoStatusType, is Future -> TravelTheme.colors.background
    }
}

/**
 * キャンセル料部分のテキスト色を型に応じて決定します。
 * @return テキスト色。
 */
@Composable
fun CancelPolicyType.getCancelFeeTextColor(): Color {
    // NowStatus reuses getStatusColor, which resolves through its status, so
    // NowStatus(CancellableForFree) shows the fee in primaryVariant, and Future uses plain primary
    // text.
    return when (this) {
        is NowStatus -> getStatusColor()
        is Future -> TravelTheme.colors.onCanvasPrimary
        NoStatusType -> TravelTheme.colors.onCanvasSecondary
    }
}

/** キャンセル可否の状態に応じた色を返します。 **/
@Composable
fun CancellableStatus.getStatusColor(): Color {
    // Each status maps to one accent color, which is shared by the circle icon, getStatusColor of
    // status-holding types and the NowStatus fee text.
    return when (this) {
        CancellableStatus.CancellableForFree -> TravelTheme.colors.primaryVariant
        CancellableStatus.CancellableWithFee -> TravelTheme.colors.accentSecondaryHigh
        CancellableStatus.NotCancellable -> TravelTheme.colors.accentPrimary
    }
}

@Preview
@Composable
fun PreviewCancelPolicyCard() {
    TravelTheme { }
}
