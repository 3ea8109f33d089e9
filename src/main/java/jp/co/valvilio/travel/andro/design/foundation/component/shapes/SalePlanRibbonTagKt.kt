/*
 * Draws sale-plan badges on a Compose Canvas in seven shapes selected by IconType. SalePlanRibbon
 * measures the plan label and the super-sale label, sizes the canvas from the text, corner radius,
 * tail and theme spacing, and adds room for an optional bottom triangle. It then shifts the canvas
 * up and left, reports the upward shift through ribbonTopSpacing, draws the body with one private
 * DrawScope helper, and draws the triangle last. The public wrappers fix the RibbonBottom, radius
 * and type for each variant. SalePlanRibbonComposable and SalePlanTagComposable pick a wrapper
 * from isSuperSale and whether the label is empty.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import android.content.res.Resources
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * セールプランタグに「セールマーク」や「テキスト」を表示するコンポーザブル
 *
 * @param label [String] 表示テキスト
 * @param modifier [Modifier] レイアウト Modifier
 * @param ribbonTopSpacing リボンを上にずらした量を受け取るコールバック
 * @param type [IconType] タグアイコンの種類
 */
@Composable
fun SalePlanRibbon(
    label: String,
    ribbonBottom: RibbonBottom,
    modifier: Modifier = Modifier,
    superSaleLabel: String = stringResource(2131887014),
    bodyColor: Color = TravelTheme.colors.accentPrimary,
    superSaleColor: Color = TravelTheme.colors.superSale,
    superSaleBodyColor: Color = TravelTheme.colors.outlineDiscount,
    radius: Dp = 8.dp,
    tailLength: Dp = 10.dp,
    labelStyle: TextStyle = TravelTheme.typography.labelMedium.copy(
        color = TravelTheme.colors.onAccentPrimary,
        fontWeight = FontWeight.Bold
    ),
    superSaleLabelStyle: TextStyle = TravelTheme.typography.labelMedium.copy(
        color = TravelTheme.colors.textIconDiscount,
        fontWeight = FontWeight.Bold
    ),
    ribbonTopSpacing: (Dp) -> Unit = {},
    type: IconType = IconType.SalePlanTagSwallowtail,
) {
    val textMeasurer = rememberTextMeasurer()
    val fontScale = LocalDensity.current.fontScale
    // Both labels are measured whatever the type, so each width branch below can use either text
    // size, and the draw helpers get ready layouts.
    val textLayoutResult = textMeasurer.measure(label, labelStyle)
    val superSaleLabelTextLayoutResult = textMeasurer.measure(superSaleLabel, superSaleLabelStyle)
    val density = LocalDensity.current

    // Theme spacings are multiplied by fontScale so the padding grows with the user's font size.
    // Radius and tailLength are scaled the same way in the width formulas, but the swallowtail and
    // singletail branches add unscaled spacing.small2 and spacing.small1.
    val small1 = TravelTheme.spacing.small1 * fontScale
    val small2 = TravelTheme.spacing.small2 * fontScale
    val small3 = TravelTheme.spacing.small3 * fontScale
    val textSize = textLayoutResult.size

    // Width is the measured text plus the corner, tail and padding of each type. Example for
    // SalePlanRibbonSingletail at fontScale 1.5 with a 60dp label: 8dp·1.5 + 60dp + 10dp·1.5 +
    // spacing.small1, which is 87dp plus small1.
    val width = with(density) {
        when (type) {
            IconType.SalePlanTagSwallowtail ->
                radius * fontScale + textSize.width.toDp() + tailLength * fontScale + TravelTheme.spacing.small2 * 2
            IconType.SalePlanRibbonSingletail ->
                radius * fontScale + textSize.width.toDp() + tailLength * fontScale + TravelTheme.spacing.small1
            IconType.SuperSaleOnlyRibbon ->
                radius * fontScale + superSaleLabelTextLayoutResult.size.width.toDp() + tailLength * fontScale + small1
            IconType.SalePlanTag ->
                tailLength * fontScale + textSize.width.toDp() + small1 + small3
            IconType.SuperSaleOnlyTag ->
                tailLength * fontScale + superSaleLabelTextLayoutResult.size.width.toDp() + small1 + small3
            IconType.SuperSalePlanRibbon ->
                superSaleLabelTextLayoutResult.size.width.toDp() + textSize.width.toDp() + radius * fontScale +
                    tailLength * fontScale + small1 + small3 * 2
            IconType.SuperSalePlanTag ->
                superSaleLabelTextLayoutResult.size.width.toDp() + textSize.width.toDp() +
                    tailLength * fontScale + small1 + small3 * 3
        }
    }

    // Body height is the label height plus small1 above and below. The plan label's height is used
    // even for the super-sale-only types.
    val height = with(density) { textSize.height.toDp() } + small1 * 2

    // 下の三角形がある場合はその分だけ高さを足す
    val totalHeight = when (ribbonBottom) {
        is RibbonBottom.WithBottom -> height + ribbonBottom.bottomTriangleSide * fontScale
        RibbonBottom.WithoutBottom -> height
    }
    // The whole canvas moves left by bottomTriangleSide scaled by fontScale, as the height grows
    // by the scaled side.
    val offsetX = when (ribbonBottom) {
        is RibbonBottom.WithBottom -> -ribbonBottom.bottomTriangleSide * fontScale
        is RibbonBottom.WithoutBottom -> 0.dp
    }
    // With a triangle, the canvas is lifted so only 16dp of it stays below its layout top.
    // Example: body 30dp and side 8dp at fontScale 1 give a totalHeight of 38dp and an offsetY of
    // -22dp.
    val offsetY = when (ribbonBottom) {
        is RibbonBottom.WithBottom -> -(totalHeight - 16.dp)
        is RibbonBottom.WithoutBottom -> 0.dp
    }

    // Runs on every composition. It reports the lift as a positive Dp (22dp in the example above),
    // or 0dp when there is no triangle.
    ribbonTopSpacing(-offsetY)

    // The size comes from the computed Dp values, and offset moves the drawing without changing
    // the space the layout reserves. The caller's modifier is chained after both.
    Canvas(
        modifier = Modifier
            .width(width)
            .height(totalHeight)
            .offset(offsetX, offsetY)
            .then(modifier)
    ) {
        // Radius and tail are scaled again in pixels to match the scaled Dp width. Height, width
        // and the spacings already include fontScale, so they are only converted.
        val radiusPx = radius.toPx() * fontScale
        val tailLengthPx = tailLength.toPx() * fontScale
        val heightPx = height.toPx()
        val widthPx = width.toPx()
        val small1Px = small1.toPx()
        val small2Px = small2.toPx()
        val small3Px = small3.toPx()

        // For ribbon types the text starts at radiusPx, just past the rounded corner. For tag
        // types it starts at small3Px. The super-sale-only types use superSaleBodyColor and add an
        // inner fill through the lambda.
        when (type) {
            IconType.SalePlanRibbonSingletail -> {
                discountBodySingletail(
                    bodyColor = bodyColor,
                    radius = radiusPx,
                    height = heightPx,
                    width = widthPx,
                    small1 = small1Px,
                    tailLength = tailLengthPx,
                    textXOffset = radiusPx,
                    textLayoutResult = textLayoutResult,
                    ribbonBottom = ribbonBottom,
                    onDrawInnerYellowBody = null
                )
            }
            // The swallowtail helper takes no RibbonBottom and always rounds both left corners.
            IconType.SalePlanTagSwallowtail -> {
                discountBodySwallowtail(
                    bodyColor = bodyColor,
                    radius = radiusPx,
                    height = heightPx,
                    width = widthPx,
                    small1 = small1Px,
                    small2 = small2Px,
                    textSize = textSize,
                    textLayoutResult = textLayoutResult
                )
            }
            IconType.SalePlanTag -> {
                discountBodySingletail(
                    bodyColor = bodyColor,
                    radius = radiusPx,
                    height = heightPx,
                    width = widthPx,
                    small1 = small1Px,
                    tailLength = tailLengthPx,
                    textXOffset = small3Px,
                    textLayoutResult = textLayoutResult,
                    ribbonBottom = ribbonBottom,
                    onDrawInnerYellowBody = null
                )
            }
            IconType.SuperSaleOnlyRibbon -> {
                discountBodySingletail(
                    bodyColor = superSaleBodyColor,
                    radius = radiusPx,
                    height = heightPx,
                    width = widthPx,
                    small1 = small1Px,
                    tailLength = tailLengthPx,
                    textXOffset = radiusPx,
                    textLayoutResult = superSaleLabelTextLayoutResult,
                    ribbonBottom = ribbonBottom
                ) {
                    // The inner fill gets the full width and tailLength, so it follows the body's
                    // outline 1dp inside and lies under the text.
                    innerYellowBody(radiusPx, heightPx, widthPx, tailLengthPx, ribbonBottom, superSaleColor)
                }
            }
            IconType.SuperSaleOnlyTag -> {
                discountBodySingletail(
                    bodyColor = superSaleBodyColor,
                    radius = radiusPx,
                    height = heightPx,
                    width = widthPx,
                    small1 = small1Px,
                    tailLength = tailLengthPx,
                    textXOffset = small3Px,
                    textLayoutResult = superSaleLabelTextLayoutResult,
                    ribbonBottom = ribbonBottom
                ) {
                    innerYellowBody(radiusPx, heightPx, widthPx, tailLengthPx, ribbonBottom, superSaleColor)
                }
            }
            // The inner fill spans only the super-sale label plus padding. The plan label is drawn
            // to its right, on the body colour.
            IconType.SuperSalePlanRibbon -> {
                discountBodySingletailHalfInner(
                    bodyColor = superSaleBodyColor,
                    radius = radiusPx,
                    height = heightPx,
                    width = widthPx,
                    small1 = small1Px,
                    small3 = small3Px,
                    tailLength = tailLengthPx,
                    textXOffset = radiusPx,
                    textLayoutResult = textLayoutResult,
                    superSaleLabelTextLayoutResult = superSaleLabelTextLayoutResult,
                    ribbonBottom = ribbonBottom,
                    superSaleBackgroundColor = superSaleColor
                )
            }
            IconType.SuperSalePlanTag -> {
                discountBodySingletailHalfInner(
                    bodyColor = superSaleBodyColor,
                    radius = radiusPx,
                    height = heightPx,
                    width = widthPx,
                    small1 = small1Px,
                    small3 = small3Px,
                    tailLength = tailLengthPx,
                    textXOffset = small3Px,
                    textLayoutResult = textLayoutResult,
                    superSaleLabelTextLayoutResult = superSaleLabelTextLayoutResult,
                    ribbonBottom = ribbonBottom,
                    superSaleBackgroundColor = superSaleColor
                )
            }
        }

        // The triangle is drawn after the body, starting at y = body height, in the extra space
        // that totalHeight added below the body.
        when (ribbonBottom) {
            is RibbonBottom.WithBottom -> {
                bottomTriangle(
                    color = ribbonBottom.bottomTriangleColor,
                    side = ribbonBottom.bottomTriangleSide.toPx() * fontScale,
                    offset = height.toPx()
                )
            }
            RibbonBottom.WithoutBottom -> Unit
        }
    }
}

/**
 * Super sale with an empty label gives the label-only super-sale ribbon. Super sale with a label
 * gives the combined ribbon. A plain sale with a label gives the singletail ribbon. A plain sale
 * with an empty label draws nothing and never calls ribbonTopSpacing.
 */
@Composable
fun SalePlanRibbonComposable(
    label: String,
    isSuperSale: Boolean,
    ribbonTopSpacing: (Dp) -> Unit,
) {
    if (isSuperSale) {
        if (label.isEmpty()) {
            SuperSaleOnlyRibbon(ribbonTopSpacing = ribbonTopSpacing)
        } else {
            SuperSalePlanRibbon(label, ribbonTopSpacing = ribbonTopSpacing)
        }
    } else if (label.isNotEmpty()) {
        SalePlanRibbonSingletail(label, ribbonTopSpacing = ribbonTopSpacing)
    }
}

/**
 * Uses the same selection as SalePlanRibbonComposable but with tag variants, which have no
 * triangle and take no spacing callback.
 */
@Composable
fun SalePlanTagComposable(
    label: String,
    isSuperSale: Boolean,
) {
    if (isSuperSale) {
        if (label.isEmpty()) {
            SuperSaleOnlyTag()
        } else {
            SuperSalePlanTag(label)
        }
    } else if (label.isNotEmpty()) {
        SalePlanTag(label)
    }
}

/**
 * Singletail ribbon with an 8dp triangle in accentPrimaryHigh and the default 8dp radius. Its
 * bottom-left corner stays square above the triangle.
 */
@Composable
fun SalePlanRibbonSingletail(
    label: String,
    modifier: Modifier = Modifier,
    ribbonTopSpacing: (Dp) -> Unit,
) {
    SalePlanRibbon(
        label,
        RibbonBottom.WithBottom(TravelTheme.colors.accentPrimaryHigh, 8.dp),
        modifier,
        ribbonTopSpacing = ribbonTopSpacing,
        type = IconType.SalePlanRibbonSingletail,
    )
}

/**
 * Has no triangle, so ribbonTopSpacing always receives 0dp.
 */
@Composable
fun SalePlanTagSwallowtail(
    label: String,
    modifier: Modifier = Modifier,
    ribbonTopSpacing: (Dp) -> Unit,
) {
    SalePlanRibbon(
        label,
        RibbonBottom.WithoutBottom,
        modifier,
        radius = 4.dp,
        ribbonTopSpacing = ribbonTopSpacing,
        type = IconType.SalePlanTagSwallowtail,
    )
}

@Composable
fun SalePlanTag(
    label: String,
    modifier: Modifier = Modifier,
) {
    // Forwards to the three-parameter overload with a 4dp radius.
    SalePlanTag(label, modifier, 4.dp)
}

@Composable
fun SalePlanTag(
    label: String,
    modifier: Modifier = Modifier,
    radius: Dp = 4.dp,
) {
    SalePlanRibbon(
        label,
        RibbonBottom.WithoutBottom,
        modifier,
        radius = radius,
        type = IconType.SalePlanTag,
    )
}

@Composable
fun SuperSaleOnlyRibbon(
    modifier: Modifier = Modifier,
    ribbonTopSpacing: (Dp) -> Unit,
) {
    // The empty label keeps the plan text blank. The super-sale label from the default string
    // resource is what gets measured and drawn.
    SalePlanRibbon(
        "",
        RibbonBottom.WithBottom(TravelTheme.colors.outlineDiscount, 8.dp),
        modifier,
        ribbonTopSpacing = ribbonTopSpacing,
        type = IconType.SuperSaleOnlyRibbon,
    )
}

@Composable
fun SuperSaleOnlyTag(
    modifier: Modifier = Modifier,
    radius: Dp = 4.dp,
) {
    // Tag form of the label-only super-sale badge: no triangle, a 4dp radius, and no
    // ribbonTopSpacing callback.
    SalePlanRibbon(
        "",
        RibbonBottom.WithoutBottom,
        modifier,
        radius = radius,
        type = IconType.SuperSaleOnlyTag,
    )
}

@Composable
fun SuperSalePlanRibbon(
    label: String,
    modifier: Modifier = Modifier,
    ribbonTopSpacing: (Dp) -> Unit,
) {
    // Uses the same triangle as SuperSaleOnlyRibbon, coloured like the super-sale body outline.
    SalePlanRibbon(
        label,
        RibbonBottom.WithBottom(TravelTheme.colors.outlineDiscount, 8.dp),
        modifier,
        ribbonTopSpacing = ribbonTopSpacing,
        type = IconType.SuperSalePlanRibbon,
    )
}

@Composable
fun SuperSalePlanTag(
    label: String,
    modifier: Modifier = Modifier,
    radius: Dp = 4.dp,
) {
    // Tag form of the combined badge. The text starts at small3 instead of after the corner
    // radius.
    SalePlanRibbon(
        label,
        RibbonBottom.WithoutBottom,
        modifier,
        radius = radius,
        type = IconType.SuperSalePlanTag,
    )
}

// リボン左下の三角形
private fun DrawScope.bottomTriangle(color: Color, side: Float, offset: Float) {
    // A right triangle with its corner at (side, offset). The hypotenuse runs from (0, offset)
    // down to (side, offset + side), so it hangs below the body's bottom-left edge.
    val path = Path().apply {
        moveTo(0f, offset)
        lineTo(side, offset + side)
        lineTo(side, offset)
    }
    drawPath(path, color)
}

/**
 * Draws a body with a slanted right edge. The top runs to width, and the bottom ends tailLength
 * short of it.
 */
private fun DrawScope.discountBodySingletail(
    bodyColor: Color,
    radius: Float,
    height: Float,
    width: Float,
    small1: Float,
    tailLength: Float,
    textXOffset: Float,
    textLayoutResult: TextLayoutResult,
    ribbonBottom: RibbonBottom,
    onDrawInnerYellowBody: (DrawScope.() -> Unit)?,
) {
    val systemDensity = Resources.getSystem().displayMetrics.density
    // The path starts below the top-left arc and traces clockwise. drawPath fills it, closing it
    // back to the start.
    val path = Path().apply {
        moveTo(0f, radius)
        arcTo(Rect(0f, 0f, radius * 2, radius * 2), 180f, 90f, false)
        lineTo(width, 0f)
        lineTo(width - tailLength, height)
        lineTo(0f, height)
        when (ribbonBottom) {
            // Without a triangle the bottom-left corner is rounded. With one, the fill closes
            // straight from (0, height) up to (0, radius), leaving a square corner above the
            // triangle.
            RibbonBottom.WithoutBottom -> arcTo(Rect(0f, height - radius * 2, radius * 2, height), 90f, 90f, false)
            is RibbonBottom.WithBottom -> Unit
        }
    }
    drawPath(path, bodyColor)
    // The optional fill is drawn after the body and before the text, so it tints the body but
    // never hides the label.
    onDrawInnerYellowBody?.invoke(this)
    // The text is centred vertically. Example: a 40px body with a 24px text box puts the text top
    // at y = 8.
    drawText(
        textLayoutResult,
        topLeft = Offset(textXOffset, height / 2f - textLayoutResult.size.height / 2f)
    )
}

private fun DrawScope.discountBodySingletailHalfInner(
    bodyColor: Color,
    radius: Float,
    height: Float,
    width: Float,
    small1: Float,
    small3: Float,
    tailLength: Float,
    textXOffset: Float,
    textLayoutResult: TextLayoutResult,
    superSaleLabelTextLayoutResult: TextLayoutResult,
    ribbonBottom: RibbonBottom,
    superSaleBackgroundColor: Color,
) {
    // This is 10dp in pixels from this DrawScope's density.
    val tailIndent = 10.dp.toPx()
    val path = Path().apply {
        moveTo(0f, radius)
        arcTo(Rect(0f, 0f, radius * 2, radius * 2), 180f, 90f, false)
        lineTo(width, 0f)
        lineTo(width + small1 - tailIndent, height)
        lineTo(width, height)
        lineTo(0f, height)
        when (ribbonBottom) {
            RibbonBottom.WithoutBottom -> arcTo(Rect(0f, height - radius * 2, radius * 2, height), 90f, 90f, false)
            is RibbonBottom.WithBottom -> Unit
        }
    }
    // The body is filled first. The inner fill and both labels are then drawn over it in that
    // order.
    drawPath(path, bodyColor)
    val superSaleLabelWidth = superSaleLabelTextLayoutResult.size.width.toFloat()
    val innerPadding = small3 * 2
    // tailLength 0 gives the inner fill a vertical right edge. Example: a 80px label and small3 of
    // 8px make it 96px wide.
    innerYellowBody(radius, height, superSaleLabelWidth + innerPadding, 0f, ribbonBottom, superSaleBackgroundColor)
    drawText(superSaleLabelTextLayoutResult, topLeft = Offset(textXOffset, small1))
    drawText(
        textLayoutResult,
        topLeft = Offset(textXOffset + superSaleLabelTextLayoutResult.size.width + innerPadding, small1)
    )
}

/**
 * Draws a body whose right end is cut into a V (swallowtail).
 */
private fun DrawScope.discountBodySwallowtail(
    bodyColor: Color,
    radius: Float,
    height: Float,
    width: Float,
    small1: Float,
    small2: Float,
    textSize: IntSize,
    textLayoutResult: TextLayoutResult,
) {
    val path = Path().apply {
        moveTo(0f, radius)
        arcTo(Rect(0f, 0f, radius * 2, radius * 2), 180f, 90f, false)
        lineTo(width, 0f)
        // The notch vertex sits at mid-height, at x = 2·small2 + radius + text width. At fontScale
        // 1 this is exactly tailLength short of width, so the V is tailLength deep.
        lineTo(small2 * 2 + radius + textSize.width, height / 2f)
        lineTo(width, height)
        lineTo(0f, height)
        arcTo(Rect(0f, height - radius * 2, radius * 2, height), 90f, 90f, false)
    }
    drawPath(path, bodyColor)
    // The label starts small2 past the corner radius and small1 below the top.
    drawText(textLayoutResult, topLeft = Offset(radius + small2, small1))
}

// タグの中の背景を 1dp 内側に描画する
private fun DrawScope.innerYellowBody(
    radius: Float,
    height: Float,
    width: Float,
    tailLength: Float,
    ribbonBottom: RibbonBottom,
    superSaleBackgroundColor: Color,
) {
    // This inset is 1dp in pixels from this DrawScope's density.
    val inset = 1.dp.toPx()
    // The inner path repeats the body outline, inset by 1dp on each side.
    val diameter = radius * 2
    val path = Path().apply {
        moveTo(inset, radius)
        arcTo(Rect(inset, inset, diameter + inset, diameter - inset), 180f, 90f, false)
        val right = width - inset
        lineTo(right - 5 * tailLength / height, inset)
        val bottom = height - inset
        // The bottom-right point sits tailLength left of the inset right edge, matching the body's
        // slant. With tailLength 0 the right side ends at right.
        lineTo(right - tailLength, bottom)
        lineTo(inset, bottom)
        // The rounded bottom-left corner appears only when there is no triangle, the same as in
        // the body helpers.
        when (ribbonBottom) {
            RibbonBottom.WithoutBottom ->
                arcTo(Rect(inset, height - diameter - inset, diameter + inset, bottom), 90f, 90f, false)
            is RibbonBottom.WithBottom -> Unit
        }
    }
    drawPath(path, superSaleBackgroundColor)
}

/**
 * Each preview wraps its badge in TravelTheme because the default colours, spacing and typography
 * are read from it.
 */
@Preview
@Composable
fun PreviewSuperSaleOnlyTag() {
    TravelTheme {
        SuperSaleOnlyTag()
    }
}

@Preview
@Composable
fun PreviewSuperSaleOnlyRibbon() {
    TravelTheme {
        SuperSaleOnlyRibbon(ribbonTopSpacing = {})
    }
}

@Preview
@Composable
fun PreviewSuperSalePlanTag() {
    TravelTheme {
        SuperSalePlanTag("セールラベルテキスト")
    }
}

@Preview
@Composable
fun PreviewSuperSalePlanRibbon() {
    TravelTheme {
        SuperSalePlanRibbon("セールラベルテキスト", ribbonTopSpacing = {})
    }
}

@Preview
@Composable
fun PreviewSalePlanTag() {
    TravelTheme {
        SalePlanTag("セールラベルテキスト10文字制限")
    }
}

@Preview
@Composable
fun PreviewSalePlanRibbon() {
    TravelTheme {
        // Calls SalePlanRibbon directly, so the default swallowtail type and an 8dp radius apply
        // with no triangle.
        SalePlanRibbon(label = "セールラベルテキスト", ribbonBottom = RibbonBottom.WithoutBottom)
    }
}

@Preview
@Composable
fun PreviewSalePlanRibbonSingletail() {
    TravelTheme {
        SalePlanRibbonSingletail("セールラベルテキスト", ribbonTopSpacing = {})
    }
}
