/*
 * Renders a horizontally scrolling section of coupon cards and the pieces each card is built from.
 * YadoCouponSection lays out one CouponCard per CouponAcquisitionState, giving each card a date
 * label and routing its clicks to the caller's acquire, login and web-view callbacks. Each card
 * has a text column, a dashed divider drawn on a Canvas, and a status column whose icon, text and
 * colour come from the coupon's availability through AcquireCouponState and CouponState. The
 * card's own click reports the coupon code only while the coupon is acquirable or needs a login.
 * The rest are tags, a second divider variant and preview layouts.
 */
package providerdetail

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import common.SpacerHeight
import common.VerticalSpacer
import coupon.Acquirable
import coupon.Acquired
import coupon.Acquiring
import provider.data.AcquisitionState
import coupon.DiscountMethod
import provider.data.ErrorState
import coupon.Expired
import coupon.LoginRequired
import coupon.ProviderRank
import provider.data.YadoCoupon
import app.provider.CouponAcquisitionState
import java.time.LocalDateTime
import java.time.Month
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Acquired
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Expired
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.GetCoupon
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderDiamondTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderPlatinumTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.iconSize
import kotlinx.collections.immutable.ImmutableList
import shape.CouponShape
import webview.WebViewParams

/**
 * Turns each availability state into CouponState flags. Only Acquired, Expired and Acquiring
 * change the look. Acquirable, LoginRequired and every ErrorState get the default get-coupon icon
 * and text. At most one flag is set per branch, so CouponState's flag priority never matters for
 * calls made from here.
 */
@Composable
fun AcquireCouponState(
    acquisitionState: AcquisitionState,
    modifier: Modifier = Modifier,
) {
    when (acquisitionState) {
        Acquired -> CouponState(modifier, acquired = true)
        Expired -> CouponState(modifier, expired = true)
        Acquirable -> CouponState(modifier)
        LoginRequired -> CouponState(modifier)
        is ErrorState -> CouponState(modifier)
        Acquiring -> CouponState(modifier, loading = true)
    }
}

/**
 * Builds one fixed-size coupon card from a CouponAcquisitionState. The size constants split the
 * card into a text column, a 1dp dashed divider and a status column. The main column's width also
 * sets the offset handed to CouponShape. The availability state decides both the status column and
 * what a tap on the card does.
 */
@Composable
fun CouponCard(
    yadoCoupon: CouponAcquisitionState,
    label: String?,
    onAcquireClick: (String) -> Unit,
    onLoginClick: (String) -> Unit,
    onDetailClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val notchRadius = 10.dp
    val cardWidth = 330.dp
    val cardHeight = 144.dp
    val dividerWidth = 1.dp
    // The main column takes two thirds of the card, 330dp / 1.5 = 220dp. That leaves 330 - 220 - 1
    // = 109dp for the status column.
    val mainWidth = cardWidth / 1.5f
    // Horizontal position of the divider notches, in pixels
    val notchOffset = with(LocalDensity.current) { mainWidth.toPx() }
    // notchOffset comes from mainWidth, so it follows the divider if the proportions change. For
    // example, 220dp at density 2.0 gives 440px.
    val shape = CouponShape(notchRadius, notchOffset, K.d_2(12))
    val coupon = yadoCoupon.coupon
    // This when is used as a value, so it must cover every availability state. Any new state has
    // to be marked expired or not here.
    val isExpired = when (yadoCoupon.availability) {
        Expired -> true
        Acquired, is ErrorState, Acquiring, Acquirable, LoginRequired -> false
    }
    TravelCard(
        content = {
            Row(modifier = Modifier.height(cardHeight)) {
                Column(
                    modifier = Modifier
                        .width(mainWidth)
                        .fillMaxHeight()
                        .padding(notchRadius),
                ) {
                    // Only the expired state adds the finished tag above the caption.
                    if (isExpired) {
                        FinishedTag()
                    }
                    TravelText(text = coupon.caption)
                    if (label != null) {
                        TravelText(text = label)
                    }
                    // This inner clickable takes the tap, so tapping the terms row runs
                    // onDetailClick instead of the card's acquire or login handling.
                    TermsAndCondition(modifier = Modifier.clickable(onClick = onDetailClick))
                }
                // The vertical padding of notchRadius makes the dashes stop that far from the top
                // and bottom edges.
                VerticalDashedDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = notchRadius),
                    width = dividerWidth,
                )
                // The status column gets what is left of the card: 330 - 220 - 1 = 109dp.
                AcquireCouponState(
                    acquisitionState = yadoCoupon.availability,
                    modifier = Modifier
                        .width(cardWidth - mainWidth - dividerWidth)
                        .fillMaxHeight(),
                )
            }
        },
        modifier = Modifier
            .clickable {
                // Only Acquirable and LoginRequired pass the coupon code on. Taps on acquired,
                // acquiring, expired or error cards do nothing.
                when (yadoCoupon.availability) {
                    Acquirable -> onAcquireClick(coupon.couponCode)
                    LoginRequired -> onLoginClick(coupon.couponCode)
                    else -> Unit
                }
            }
            .width(cardWidth)
            .testTag("providerDetailProviderBasicInfoYadoCouponSectionCard")
            .then(modifier),
        shape = shape,
        shadow = TravelTheme.shadow.none,
        contentPadding = PaddingValues(0.dp),
    )
}

/**
 * Outlined tag whose text resource and fill colour both follow isExclusive. Exclusive uses the
 * primary container colour, otherwise the secondary one. The outline is the outlineVariant colour
 * at 0.8 alpha.
 */
@Composable
fun CouponPlanTag(
    isExclusive: Boolean,
    imageResource: IconResource?,
    modifier: Modifier = Modifier,
) {
    val text = stringResource(if (isExclusive) 2131886396 else 2131886395)
    val containerColor = if (isExclusive) {
        TravelTheme.colors.primaryContainer
    } else {
        TravelTheme.colors.secondaryContainer
    }
    TravelTag(
        modifier = modifier,
        text = text,
        imageResource = imageResource,
        type = TagType.Outline(
            textColor = TravelTheme.colors.onCanvasPrimary,
            fontWeight = FontWeight.Normal,
            outlineColor = TravelTheme.colors.outlineVariant.copy(0.8f),
            containerColor = containerColor,
        ),
    )
}

/**
 * Status column for a coupon. A loading spinner or an icon sits above a bold label, and the flags
 * pick the icon, label and colours.
 */
@Composable
fun CouponState(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    acquired: Boolean = false,
    expired: Boolean = false,
) {
    // The end padding comes before the caller's modifier, so it is added around any width the
    // caller sets.
    Column(
        modifier = Modifier.padding(end = TravelTheme.spacing.small3).then(modifier),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spinner uses the same size token as the icon.
        if (loading) {
            TravelLoading(size = iconSize.medium2)
        } else {
            TravelIcon(
                imageResource = when {
                    acquired -> IconResource.ImageVector(Icons.Outlined.Acquired)
                    expired -> IconResource.ImageVector(Icons.Outlined.Expired)
                    else -> IconResource.ImageVector(Icons.Outlined.GetCoupon)
                },
                size = iconSize.medium2,
                tint = when {
                    expired -> TravelTheme.colors.onDisabled
                    acquired -> TravelTheme.colors.onCanvasSecondary
                    else -> TravelTheme.colors.primary
                },
            )
        }
        // With loading set, the label uses the same resource as the acquirable case, but in the
        // secondary colour from the rule below.
        TravelText(
            text = stringResource(
                when {
                    acquired -> 2131886386
                    expired -> 2131886391
                    else -> 2131886393
                },
            ),
            color = when {
                acquired || loading -> TravelTheme.colors.onCanvasSecondary
                expired -> TravelTheme.colors.onDisabled
                else -> TravelTheme.colors.primary
            },
            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * Row of tags: the plan tag always comes first, followed by a rank tag for DIAMOND or PLATINUM.
 * Both rank tags use the same text resource.
 */
@Composable
fun CouponTags(
    isExclusive: Boolean,
    provider: ProviderRank?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.Start),
    ) {
        CouponPlanTag(
            isExclusive = isExclusive,
            imageResource = null,
            modifier = Modifier,
        )
        // A null rank leaves only the plan tag.
        when (provider) {
            ProviderRank.DIAMOND -> TravelProviderDiamondTag(
                modifier = Modifier,
                text = 2131886394,
                labelColor = TravelTheme.colors.onCanvasPrimary,
                containerColor = TravelTheme.colors.outlineVariant,
            )

            null -> {}
            ProviderRank.PLATINUM -> TravelProviderPlatinumTag(
                modifier = Modifier,
                text = 2131886394,
                labelColor = TravelTheme.colors.onCanvasPrimary,
                containerColor = TravelTheme.colors.outlineVariant,
            )
        }
    }
}

/**
 * Label followed by a small chevron. Clicks come only from the caller's modifier, which CouponCard
 * sets to open the terms.
 */
@Composable
fun TermsAndCondition(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.Start),
    ) {
        TravelText(
            modifier = Modifier,
            text = stringResource(2131886397),
        )
        TravelIcon(
            size = iconSize.extraSmall2,
            imageResource = IconResource.ImageVector(Icons.Outlined.ChevronRight),
        )
    }
}

/**
 * Filled tag with a fixed literal label. The caller's modifier goes to the inner text, not to the
 * tag.
 */
@Composable
fun FinishedTag(modifier: Modifier = Modifier) {
    TravelTag(
        text = { TravelText(text = "終了", modifier = modifier) },
        type = TagType.Filled(
            textColor = TravelTheme.colors.onAccentPrimary,
            containerColor = TravelTheme.colors.accentSecondaryContainer,
        ),
    )
}

/**
 * Stacks one card for each state except ErrorState, all sharing one sample coupon with no-op
 * callbacks.
 */
@Composable
fun PreviewCouponCard() {
    // The last two arguments are positional, so they fill the parameters that come right after
    // caption in YadoCoupon's declared order.
    val yadoCoupon = YadoCoupon(
        couponCode = "SAMPLECODE",
        displayName = "",
        discountPrice = 1000.0,
        discountMethod = DiscountMethod.AMOUNT,
        viewableTo = LocalDateTime.of(2024, Month.NOVEMBER, 8, 23, 59, 59),
        type = ProviderRank.DIAMOND,
        caption = "Coupon Name",
        null,
        0L,
    )
    val acquirableState = CouponAcquisitionState(
        coupon = yadoCoupon,
        availability = Acquirable,
    )
    val loginRequiredState = CouponAcquisitionState(
        coupon = yadoCoupon,
        availability = LoginRequired,
    )
    val acquiredState = CouponAcquisitionState(
        coupon = yadoCoupon,
        availability = Acquired,
    )
    val acquiringState = CouponAcquisitionState(
        coupon = yadoCoupon,
        availability = Acquiring,
    )
    val expiredState = CouponAcquisitionState(
        coupon = yadoCoupon,
        availability = Expired,
    )
    TravelTheme {
        Column {
            CouponCard(
                yadoCoupon = loginRequiredState,
                label = null,
                onAcquireClick = {},
                onLoginClick = {},
                onDetailClick = {},
            )
            CouponCard(
                yadoCoupon = acquirableState,
                label = null,
                onAcquireClick = {},
                onLoginClick = {},
                onDetailClick = {},
            )
            CouponCard(
                yadoCoupon = acquiringState,
                label = null,
                onAcquireClick = {},
                onLoginClick = {},
                onDetailClick = {},
            )
            CouponCard(
                yadoCoupon = expiredState,
                label = null,
                onAcquireClick = {},
                onLoginClick = {},
                onDetailClick = {},
            )
            CouponCard(
                yadoCoupon = acquiredState,
                label = null,
                onAcquireClick = {},
                onLoginClick = {},
                onDetailClick = {},
            )
        }
    }
}

/**
 * Shows the dashed divider at a fixed 120dp height, with no width modifier.
 */
@Composable
fun PreviewDash() {
    TravelTheme {
        VerticalDashedDivider(
            modifier = Modifier.height(120.dp),
            width = 1.dp,
            color = Color.Gray,
        )
    }
}

@Composable
fun TermAndConditionPreview() {
    TravelTheme {
        TermsAndCondition()
    }
}

/**
 * Divider that sizes itself to the full available height and the given width. It strokes a line
 * down the centre, width.toPx() / 2, with Android's DashPathEffect converted for Compose.
 */
@Composable
fun VerticalDashDivider(
    modifier: Modifier = Modifier,
    width: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    // The dash pattern is in pixels, not dp: 10px drawn, then 5px gap, starting at phase 0.
    val pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f).asComposePathEffect()

    Canvas(
        modifier = modifier
            .fillMaxHeight()
            .width(width),
        onDraw = {
            drawLine(
                color = color,
                start = Offset(width.toPx() / 2, 0f),
                end = Offset(width.toPx() / 2, size.height),
                strokeWidth = width.toPx(),
                pathEffect = pathEffect,
            )
        },
    )
}

/**
 * Dashed divider whose canvas size comes only from the caller's modifier. width sets just the
 * stroke thickness, centred at half the canvas width, with the same 10px on / 5px off pattern.
 */
@Composable
fun VerticalDashedDivider(
    modifier: Modifier = Modifier,
    width: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    Canvas(
        modifier = modifier,
        onDraw = {
            drawLine(
                color = color,
                start = Offset(size.width / 2, 0f),
                end = Offset(size.width / 2, size.height),
                strokeWidth = width.toPx(),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f),
            )
        },
    )
}

/**
 * Section with a bold title and a LazyRow holding one CouponCard per coupon state. The card's
 * acquire, login and terms clicks go to the given callbacks.
 */
@Composable
fun YadoCouponSection(
    state: LazyListState,
    yadoCouponList: ImmutableList<CouponAcquisitionState>,
    onAcquire: (String) -> Unit,
    onLoginClick: (String) -> Unit,
    getDateLabel: (LocalDateTime) -> String,
    modifier: Modifier = Modifier,
    toDefaultWebView: (WebViewParams) -> Unit,
) {
    // Reads the latest state passed in on each recomposition, so the row always scrolls with the
    // caller's current LazyListState.
    val lazyStateValue by rememberUpdatedState(state)
    Column(modifier = modifier) {
        TravelText(
            text = stringResource(2131887357),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2),
        )
        VerticalSpacer(SpacerHeight(TravelTheme.spacing.medium2))
        LazyRow(
            contentPadding = PaddingValues(horizontal = TravelTheme.spacing.medium1),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
            state = lazyStateValue,
        ) {
            // The label is whatever getDateLabel returns for the coupon's viewableTo time. Tapping
            // the terms opens the web view only when the coupon has a termsPage, otherwise nothing
            // happens.
            items(yadoCouponList) { yadoCoupon ->
                CouponCard(
                    yadoCoupon = yadoCoupon,
                    label = getDateLabel(yadoCoupon.coupon.viewableTo),
                    onAcquireClick = onAcquire,
                    onLoginClick = onLoginClick,
                    onDetailClick = { yadoCoupon.coupon.termsPage?.let(toDefaultWebView) },
                )
            }
        }
    }
}
