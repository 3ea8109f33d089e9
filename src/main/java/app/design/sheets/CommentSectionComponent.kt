/*
 * Builds a comment-entry section with two text fields: a fixed-height template field whose
 * completed taps are reported to the caller, and a comment field whose placeholder, counter and
 * leading icon row come from the private helpers below. The caller can own both TextFieldStates,
 * and the lambdas showPlaceholder and isCommentEnabled are invoked during composition, so any
 * state they read recomposes the section. isEmpty and showPlaceholder together pick the
 * placeholder text and decide whether the icon row is drawn. The shimmer box in that row depends
 * on the template field's text, and the shimmer modifier measures its own element to size the
 * moving gradient.
 */
package app.design.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import app.R
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.MagicShine
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextField
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldHeightSetting
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Defaults are a 1000 limit for the template and 100 for the comment. With no states passed, both
 * are remembered here and the caller cannot read their text. The preview's defaults (isEmpty true,
 * showPlaceholder true) draw no placeholder text and an icon row without a shimmer box.
 */
@Composable
fun CommentSection(
    onTemplateCommentClicked: () -> Unit,
    modifier: Modifier = Modifier,
    templateState: TextFieldState = rememberTextFieldState(),
    commentState: TextFieldState = rememberTextFieldState(),
    templateMaxLength: Int = 1000,
    commentMaxLength: Int = 100,
    showPlaceholder: () -> Boolean = { true },
    isCommentEnabled: () -> Boolean = { true },
    isEmpty: Boolean = true
) {
    // The medium2 padding applies on all four sides of the section.
    Column(modifier = modifier.padding(TravelTheme.spacing.medium2)) {
        // weight(1f) lets the title take whatever width the row has left.
        Row {
            TravelText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.review_post_comment_section_title),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
            )
        }
        VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))
        // The template field is editable and capped at templateMaxLength, 1000 by default. Its
        // height is fixed at 156dp whatever the text length. A tap on it also reaches
        // onTemplateCommentClicked, seen before the field takes it.
        TravelTextField(
            state = templateState,
            modifier = Modifier.pointerInput(onTemplateCommentClicked) {
                // awaitEachGesture restarts for every new press. The pointerInput key is the
                // callback, so passing a new lambda instance restarts this handler.
                awaitEachGesture {
                    // On the Initial pass this handler sees the press before the text field's own
                    // handlers. Nothing is consumed, so the field still receives the touch.
                    awaitFirstDown(pass = PointerEventPass.Initial)
                    // waitForUpOrCancellation returns null when the press is cancelled, so only a
                    // completed tap calls onTemplateCommentClicked.
                    if (waitForUpOrCancellation(PointerEventPass.Initial) != null) onTemplateCommentClicked()
                }
            },
            label = stringResource(R.string.review_post_comment_selection_label),
            readOnly = false,
            maxCount = templateMaxLength,
            showCounter = true,
            heightSetting = TravelTextFieldHeightSetting.Fixed(156.dp),
            borderWidth = 1.dp,
        )
        VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium2))
        Column {
            TravelText(
                text = stringResource(R.string.review_post_comment_section_label),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.small2))
            // Both minHeight and the Fixed setting use fieldLargeHeight, so the comment field does
            // not grow with its text. The inline content is given templateState, not commentState,
            // so its shimmer follows the template text. The counter reads commentState, so it
            // recomposes as the user types.
            TravelTextField(
                enabled = isCommentEnabled(),
                state = commentState,
                placeholderLabel = { PlaceholderLabel(isEmpty, showPlaceholder) },
                counterLabel = { CounterLabel(commentState, commentMaxLength) },
                inlineContent = { IconTextFieldContent(isEmpty, showPlaceholder, templateState) },
                maxCount = commentMaxLength,
                showCounter = true,
                minHeight = TravelTextFieldDefaults.fieldLargeHeight,
                heightSetting = TravelTextFieldHeightSetting.Fixed(
                    TravelTextFieldDefaults.fieldLargeHeight),
                borderWidth = 1.dp,
            )
        }
    }
}

/**
 * The comment field's placeholder (source form of PlaceholderLabel.java): with isEmpty set and
 * showLabel() false, the placeholder text; showLabel() true shows nothing; else the counter-limit text.
 */
@Composable
private fun PlaceholderLabel(isEmpty: Boolean, showLabel: () -> Boolean) {
    // showLabel() may be invoked twice here, once per condition. Example: isEmpty false and
    // showLabel() false fails the first test and shows the counter-limit text.
    if (!showLabel() && isEmpty) {
        TravelPlaceHolderLabel(stringResource(R.string.postreview_text_field_placeholder))
    } else if (!showLabel()) {
        TravelPlaceHolderLabel(stringResource(R.string.postreview_text_field_counter_limit))
    }
}

@Composable
private fun TravelPlaceHolderLabel(text: String, modifier: Modifier = Modifier) {
    // The placeholder gets the placeholder colour from the theme and the text field's default text
    // style.
    TravelText(text = text, modifier = modifier, color = TravelTheme.colors.onCanvasPlaceHolder, style = TravelTextFieldDefaults.textStyle)
}

/** The comment field's counter (source form of CounterLabel.java): code points typed of maxLength. */
@Composable
private fun CounterLabel(state: TextFieldState, maxLength: Int) {
    // This counts Unicode code points, not UTF-16 units. "a😀" has length 3 but counts as 2, so a
    // surrogate pair uses one unit of maxLength.
    val count = Character.codePointCount(state.text, 0, state.text.length)
    // counterColor is given true only above the limit: with a limit of 100, "100/100" keeps the
    // normal colour and "101/100" switches.
    TravelText(
        text = "$count/$maxLength",
        modifier = Modifier.padding(start = TravelTheme.spacing.small2, top = TravelTheme.spacing.small2),
        color = TravelTextFieldDefaults.counterColor(count > maxLength),
        style = TravelTheme.typography.bodySmall,
    )
}

/**
 * The comment field's leading row (source form of IconTextFieldContent.kt): the magic-shine icon, a
 * spacer and, while shouldShimmer() and the template has text, a shimmering placeholder box.
 */
@Composable
private fun IconTextFieldContent(visible: Boolean, shouldShimmer: () -> Boolean, textState: TextFieldState) {
    // visible receives CommentSection's isEmpty, so a non-empty form hides the whole row, icon
    // included.
    if (!visible) return
    Row(verticalAlignment = Alignment.CenterVertically) {
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.MagicShine),
            modifier = Modifier.padding(end = TravelTextFieldDefaults.iconTextPadding),
            size = TravelTextFieldDefaults.iconSize,
            tint = TravelTextFieldDefaults.iconColor(true),
        )
        // shouldShimmer is the section's showPlaceholder and textState is the template state. Both
        // must hold, so an empty template never shows the box.
        HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))
        if (shouldShimmer() && textState.text.isNotEmpty()) {
            // clip comes before shimmer(), so the gradient background is cut to the small rounded
            // corners of the 16dp × 209dp box.
            Box(Modifier.height(16.dp).width(209.dp).clip(TravelTheme.radius.small).shimmer())
        }
    }
}

/**
 * A gradient band moving across the element, one width each 1.5 s (source form of ShimmerModifier.kt):
 * the container colour at both ends, an overlay tint in the middle.
 */
private fun Modifier.shimmer(): Modifier = composed {
    // The size starts at zero, so both animation ends and the gradient width are 0 until
    // onGloballyPositioned reports a real size. Writing an equal IntSize on later layouts triggers
    // no recomposition.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val edge = TravelTheme.colors.secondaryContainerVariant
    // The middle colour keeps its fixed RGB value and takes its alpha from the theme's
    // mediumOverlay.
    val middle = Color(0xFF053ACE).copy(alpha = TravelTheme.alpha.mediumOverlay)
    // infiniteRepeatable defaults to restart. For a 300px-wide element, offsetX runs from -300 to
    // 300 in 1500 ms. The band's midpoint therefore goes from -150 to 450px, across the element
    // and beyond, then jumps back.
    val offsetX by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -size.width.toFloat(),
        targetValue = size.width.toFloat(),
        animationSpec = infiniteRepeatable(tween(1500)),
        label = "shimmer",
    )
    // The gradient end is one width right and one height down from its start, so the band runs
    // diagonally. Outside the start–end span the edge colour is clamped.
    background(
        Brush.linearGradient(
            0f to edge, 0.5f to middle, 1f to edge,
            start = Offset(offsetX, 0f),
            end = Offset(offsetX + size.width, size.height.toFloat()),
        )
    ).onGloballyPositioned { size = it.size }
}

@Preview
@Composable
fun CommentSectionPreview() {
    TravelTheme {
        CommentSection(
            onTemplateCommentClicked = {}
        )
    }
}
