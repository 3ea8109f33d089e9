/*
 * Builds the app's banner composables on one core layout. That layout is a type-colored, shaped
 * row with an optional leading slot, a weighted column of text slots and text links, and either a
 * close button or a trailing slot. A title-based overload turns a string plus icon into the
 * column's first slot. Most public banners are thin wrappers that pick a BannerType, style, icon
 * and tint through TravelBannerDefaults and pass them down. Link-style banners add a click handler
 * and a chevron trailing icon, and the anchor banner builds its links from a list and scrolls a
 * LazyList when one is tapped.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AppearEvent
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notice
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.IconSize
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Common banner format
 *
 * @param textComposable text composable for the banner
 * @param modifier modifier for the banner
 * @param iconComposable composable placed below the text
 * @param titleComposable composable placed below [iconComposable]
 * @param type banner type
 * @param isShowCloseButton button display flag for the banner
 * @param style banner style
 * @param linkComposable leading composable placed before the text column
 * @param trailingComposable trailing composable, shown when the close button is hidden
 * @param onClick on click action for the close button
 * @param textLinks text links for the banner
 */
@Composable
fun NotificationBannerGeneric(
    textComposable: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    iconComposable: (@Composable ColumnScope.() -> Unit)? = null,
    titleComposable: (@Composable ColumnScope.() -> Unit)? = null,
    type: BannerType = BannerType.Error,
    isShowCloseButton: Boolean = false,
    style: BannerStyle = BannerStyle.FullWidth,
    linkComposable: (@Composable RowScope.() -> Unit)? = null,
    trailingComposable: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    textLinks: ImmutableList<BannerTextLinkContent> = persistentListOf(),
) {
    // The outer padding is applied before the caller's modifier, so anything the caller adds
    // (clicks, clips, pressed backgrounds) acts inside that gap rather than covering it.
    Box(
        modifier = Modifier
            .padding(TravelBannerDefaults.outerPadding(style))
            .then(modifier),
    ) {
        // The background with its shape is drawn before the inner padding, so that padding sits
        // inside the colored area, and fillMaxWidth makes the color span all the width left by the
        // outer padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(TravelBannerDefaults.color(type), TravelBannerDefaults.shape(style))
                .padding(TravelBannerDefaults.padding(style)),
            horizontalArrangement = Arrangement.spacedBy(TravelBannerDefaults.defaultSpacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading slot comes first in the row, before the weighted column, so it stays at
            // the start edge at its own size.
            linkComposable?.invoke(this)
            // weight(1f) gives this column all the width left after the leading and trailing
            // slots, which pushes the close button or trailing slot to the end edge and lets long
            // text wrap instead of crowding them out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
                horizontalAlignment = Alignment.Start,
            ) {
                // Slots are stacked in a fixed order (text, then the iconComposable slot, then the
                // titleComposable slot, then the links), each separated by small1 spacing. The
                // order, not the slot names, decides where content lands.
                textComposable()
                iconComposable?.invoke(this)
                titleComposable?.invoke(this)

                if (textLinks.isNotEmpty()) {
                    // Each link becomes its own bold, underlined line with its own click handler;
                    // an empty list adds nothing.
                    textLinks.forEach { textLink: BannerTextLinkContent ->
                        TravelText(
                            text = textLink.text,
                            modifier = Modifier.clickable { textLink.onClick() },
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodySmall.copy(
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline,
                            ),
                        )
                    }
                }
            }
            // The close button and the trailing slot are exclusive: when isShowCloseButton is
            // true, trailingComposable is not shown even if given.
            if (isShowCloseButton) {
                // The lambda wraps the nullable onClick, so the button is still shown with a null
                // handler and a tap then does nothing.
                TravelBannerDefaults.BannerCloseButton(onClick = { onClick?.invoke() })
            } else {
                // With the close button hidden and no trailing slot, the row simply ends at the
                // column.
                trailingComposable?.invoke()
            }
        }
    }
}

/**
 * Common notification banner.
 * BannerText and BannerIcon are used for text and icon.
 *
 * @param title text for the banner
 * @param leadingIcon icon resource for the banner
 * @param modifier modifier for the banner
 * @param textStyle text style for the title. Defaults to [TravelBannerDefaults.bannerTextStyle]
 * @param iconTint icon color for the banner.
 * @param iconPadding [Dp] padding for the icon
 * @param iconSize icon size for the banner.
 * @param textComposable composable placed below the title
 * @param iconComposable composable placed below [textComposable]
 * @param type banner type
 * @param isShowCloseButton button display flag for the banner
 * @param style banner style
 * @param linkComposable leading composable placed before the title
 * @param trailingComposable trailing composable for the banner
 * @param onClick on click action for the close button
 * @param alignment vertical alignment of the title
 * @param textLinks text links for the banner
 *
 */
@Composable
fun NotificationBannerGeneric(
    title: String,
    leadingIcon: IconResource?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TravelBannerDefaults.bannerTextStyle,
    iconTint: Color = Color.Unspecified,
    iconPadding: Dp = TravelTheme.spacing.small3,
    iconSize: Dp = TravelBannerDefaults.defaultIconSize,
    textComposable: (@Composable ColumnScope.() -> Unit)? = null,
    iconComposable: (@Composable ColumnScope.() -> Unit)? = null,
    type: BannerType = BannerType.Error,
    isShowCloseButton: Boolean = false,
    style: BannerStyle = BannerStyle.FullWidth,
    linkComposable: (@Composable RowScope.() -> Unit)? = null,
    trailingComposable: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    textLinks: ImmutableList<BannerTextLinkContent> = persistentListOf(),
) {
    // Builds the first slot from the title string via TravelText, which gets the leading icon with
    // the given tint, padding, size and vertical alignment. This overload's textComposable feeds
    // the core's iconComposable slot and its iconComposable feeds titleComposable, so they appear
    // in that order under the title.
    NotificationBannerGeneric(
        textComposable = {
            TravelText(
                text = title,
                color = TravelTheme.colors.onCanvasPrimary,
                style = textStyle,
                iconColor = iconTint,
                icon = leadingIcon,
                iconPadding = iconPadding,
                iconSize = iconSize,
                alignment = alignment,
            )
        },
        modifier = modifier,
        iconComposable = textComposable,
        titleComposable = iconComposable,
        type = type,
        isShowCloseButton = isShowCloseButton,
        style = style,
        linkComposable = linkComposable,
        trailingComposable = trailingComposable,
        onClick = onClick,
        textLinks = textLinks,
    )
}

/**
 * Warning notification banner
 */
@Composable
fun TravelNotificationBannerWarning(
    text: String,
    style: BannerStyle,
    modifier: Modifier = Modifier,
    isShowCloseButton: Boolean = false,
    onClick: (() -> Unit)? = null,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    // Icon, tint and type are all fixed to Warning; only text, style, close button, click and
    // alignment come from the caller. The clip goes before the caller's modifier, so everything
    // the caller adds is also clipped to the medium radius.
    NotificationBannerGeneric(
        leadingIcon = TravelBannerDefaults.icon(BannerType.Warning),
        title = text,
        modifier = Modifier
            .clip(TravelTheme.radius.medium)
            .then(modifier), // Apply corner radius because the warning color is near to the background color
        iconTint = TravelBannerDefaults.iconTint(BannerType.Warning),
        isShowCloseButton = isShowCloseButton,
        type = BannerType.Warning,
        style = style,
        onClick = onClick,
        alignment = alignment,
    )
}

/**
 * Preview of a banner with three text links whose labels contain line breaks, showing how
 * multi-line links stack under the title.
 */
@Preview
@Composable
fun TravelTextLinkBannerPreview() {
    TravelTheme {
        var count by remember { mutableIntStateOf(4) }
        val list: ImmutableList<BannerTextLinkContent> = persistentListOf(
            BannerTextLinkContent(text = "１位２位を\n連結\nして\nすくん", onClick = { count += 1 }),
            BannerTextLinkContent(text = "alerthela２位を\n連結", onClick = { count += 2 }),
            BannerTextLinkContent(text = "alerthela２位を\n連結", onClick = { count += 4 }),
        )

        NotificationBannerGeneric(
            title = "Alert",
            leadingIcon = TravelBannerDefaults.icon(BannerType.Information),
            iconPadding = TravelTheme.spacing.small3,
            iconTint = TravelBannerDefaults.iconTint(BannerType.Information),
            type = BannerType.Information,
            style = BannerStyle.FullWidth,
            textLinks = list,
        )
    }
}

/**
 * Minimal preview with a title and information icon only: no links, close button or trailing slot.
 */
@Preview
@Composable
fun BannerPreview() {
    TravelTheme {
        NotificationBannerGeneric(
            title = "Alert",
            leadingIcon = TravelBannerDefaults.icon(BannerType.Information),
            iconPadding = TravelTheme.spacing.small3,
            iconTint = TravelBannerDefaults.iconTint(BannerType.Information),
            type = BannerType.Information,
            style = BannerStyle.FullWidth,
        )
    }
}

/**
 * Preview of the detailed membership layout with no leading icon and an undated discount.
 */
@Preview
@Composable
fun EnrollMembershipBannerPreview() {
    TravelTheme {
        MembershipEnrollBanner(
            detailedTitle = "Membership",
            leadingIcon = null,
            membershipName = "Membership",
            discountString = "10%",
            isDated = false,
            onBannerClick = {},
        )
    }
}

/**
 * Point Up Screen custom banner
 */
@Composable
fun PointUpBanner(
    vestedPointUp: String,
    potentialPointUp: String,
    modifier: Modifier = Modifier,
    onBannerClick: () -> Unit,
) {
    // The surface supplies the border, shape and canvasLow color around the whole banner; the
    // inner banner still draws its own CampaignPointUp background inside it.
    TravelSurface(
        modifier = modifier,
        color = TravelTheme.colors.canvasLow,
        shape = TravelTheme.radius.medium,
        border = BorderStroke(
            width = 1.dp,
            color = TravelTheme.colors.outline,
        ),
    ) {
        // PointUpBannerContent is called with the two strings and its result is then invoked with
        // the column scope as receiver, filling the text slot. The clickable sits on the banner's
        // modifier, inside its outer padding, and the chevron takes the trailing slot because no
        // close button is shown.
        NotificationBannerGeneric(
            textComposable = {
                PointUpBannerContent(vestedPointUp, potentialPointUp)(this)
            },
            modifier = Modifier.clickable(onClick = onBannerClick),
            type = BannerType.CampaignPointUp,
            style = BannerStyle.FullWidth,
            trailingComposable = {
                Icon(
                    imageVector = Icons.Outlined.ChevronRight,
                    contentDescription = null,
                    tint = TravelTheme.colors.onCanvasPrimary,
                )
            },
        )
    }
}

/**
 * Common membership enrollment banner
 *
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MembershipEnrollBanner(
    detailedTitle: String,
    leadingIcon: IconResource?,
    membershipName: String,
    discountString: String,
    isDated: Boolean,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: BannerStyle = BannerStyle.NoPadded,
    isDetailed: Boolean = true,
) {
    // isDetailed picks between two layouts. Detailed fills all three column slots with a titled
    // line plus icon, a membership line and a right-aligned discount sentence. Compact puts only a
    // wrapping name-and-discount row in the text slot and leaves the other two slots empty.
    NotificationBannerGeneric(
        textComposable = {
            if (isDetailed) {
                TravelText(
                    text = detailedTitle,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                    iconColor = Color.Unspecified,
                    icon = leadingIcon,
                    iconPadding = TravelTheme.spacing.small1,
                    iconSize = TravelBannerDefaults.defaultIconSize,
                    alignment = Alignment.CenterVertically,
                )
            } else {
                // FlowRow lets the discount move to the next line when the name and discount don't
                // fit on one.
                FlowRow(horizontalArrangement = Arrangement.Start) {
                    TravelText(
                        text = membershipName,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.labelMedium,
                        icon = leadingIcon,
                        alignment = Alignment.CenterVertically,
                    )
                    // isDated switches the discount to bodyMedium; otherwise it matches the name's
                    // labelMedium.
                    TravelText(
                        text = discountString,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = if (isDated) TravelTheme.typography.bodyMedium else TravelTheme.typography.labelMedium,
                    )
                }
            }
        },
        modifier = Modifier
            .clickable {
                // clickable comes before the caller's modifier, so the whole banner area inside
                // the outer padding answers taps.
                onBannerClick()
            }
            .then(modifier),
        iconComposable = {
            if (isDetailed) {
                // The resource template is handed to the replace extension with the
                // ProviderMembershipName token paired with membershipName.
                TravelText(
                    text = stringResource(2131886704).replace("ProviderMembershipName" to membershipName),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
        },
        titleComposable = {
            if (isDetailed) {
                // The discount value is emphasized between the two halves of the template text
                val discountText = if (isDated) {
                    // Splitting on {Price} yields the text before and after the placeholder, so
                    // texts[0] and texts[1] rely on the template containing it. For a template
                    // such as "Up to {Price} off", the parts are "Up to " and " off", and the line
                    // reads "Up to ", then discountString in bold, then " off".
                    val texts = stringResource(2131886705).split("{Price}")
                    // Three spans are appended in order, so the discount gets bold bodyMedium
                    // while the text around it stays labelMedium.
                    buildAnnotatedString {
                        withStyle(TravelTheme.typography.labelMedium.toSpanStyle()) {
                            append(texts[0])
                        }
                        withStyle(
                            TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold).toSpanStyle(),
                        ) {
                            append(discountString)
                        }
                        withStyle(TravelTheme.typography.labelMedium.toSpanStyle()) {
                            append(texts[1])
                        }
                    }
                } else {
                    // Same split-and-emphasize pattern as the dated branch, but on a different
                    // template and the {MaximumDiscountRate} placeholder.
                    val texts = stringResource(2131886706).split("{MaximumDiscountRate}")
                    buildAnnotatedString {
                        withStyle(TravelTheme.typography.labelMedium.toSpanStyle()) {
                            append(texts[0])
                        }
                        withStyle(
                            TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold).toSpanStyle(),
                        ) {
                            append(discountString)
                        }
                        withStyle(TravelTheme.typography.labelMedium.toSpanStyle()) {
                            append(texts[1])
                        }
                    }
                }
                // align(End) overrides the column's Start alignment for this line only,
                // right-aligning the discount sentence; in compact mode this slot emits nothing.
                TravelText(
                    text = discountText,
                    modifier = Modifier.align(Alignment.End),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
        },
        type = BannerType.Membership,
        style = style,
        trailingComposable = {
            Icon(
                imageVector = Icons.Outlined.ChevronRight,
                contentDescription = null,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
        },
    )
}

/**
 * Common travel link banner
 * @param text text for the banner
 * @param type banner type
 * @param iconResource icon resource for the banner
 * @param iconColor icon color for the banner
 * @param modifier modifier for the banner
 * @param style banner style
 * @param interactionSource interaction source for the banner
 * @param onBannerClick on click action for the banner
 */
@Composable
fun TravelLinkBanner(
    text: String,
    type: BannerType,
    iconResource: IconResource?,
    iconColor: Color,
    modifier: Modifier = Modifier,
    style: BannerStyle = BannerStyle.MediumPadded,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onBannerClick: () -> Unit,
) {
    // collectIsPressedAsState turns press interactions from the source into state, so the banner
    // recomposes when a press starts or ends.
    val pressed by interactionSource.collectIsPressedAsState()
    // The extra background is added only while pressed; otherwise an empty Modifier leaves the
    // look unchanged.
    val backgroundModifier = if (pressed) Modifier.background(Color(0x1A000000)) else Modifier
    // clickable and the pressed background share one interactionSource, so the ripple and the
    // press background follow the same touch. The background comes after clickable in the chain,
    // and the whole chain sits inside the banner's outer padding.
    NotificationBannerGeneric(
        title = text,
        leadingIcon = iconResource,
        iconTint = iconColor,
        iconPadding = TravelTheme.spacing.small1,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onBannerClick,
            )
            .then(backgroundModifier),
        type = type,
        style = style,
        trailingComposable = {
            Icon(
                imageVector = Icons.Outlined.ChevronRight,
                contentDescription = null,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
        },
    )
}

/**
 * Travel Warning banner
 * @param text text for the banner
 * @param style banner style
 * @param modifier modifier for the banner
 * @param interactionSource interaction source for the banner
 * @param onBannerClick on click action for the banner
 */
@Composable
fun TravelLinkBannerWarning(
    text: String,
    style: BannerStyle,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Fixes the type to Error with the Notice icon tinted onCanvasPrimary, rather than taking icon
    // and tint from TravelBannerDefaults as the other link banners do.
    TravelLinkBanner(
        text = text,
        type = BannerType.Error,
        iconResource = IconResource.ImageVector(Icons.Outlined.Notice),
        iconColor = TravelTheme.colors.onCanvasPrimary,
        modifier = modifier,
        style = style,
        interactionSource = interactionSource,
        onBannerClick = onBannerClick,
    )
}

/**
 * Travel Platinum Status benefit Banner
 * @param text text for the banner
 * @param modifier modifier for the banner
 * @param style banner style
 * @param onBannerClick on click action for the banner
 */
@Composable
fun TravelPlatinumBenefitBanner(
    text: String,
    modifier: Modifier = Modifier,
    style: BannerStyle = BannerStyle.MediumPadded,
    onBannerClick: () -> Unit,
) {
    // No interactionSource is passed, so TravelLinkBanner remembers its own default source.
    TravelLinkBanner(
        text = text,
        type = BannerType.Platinum,
        iconResource = TravelBannerDefaults.icon(BannerType.Platinum),
        iconColor = TravelBannerDefaults.iconTint(BannerType.Platinum),
        modifier = modifier,
        style = style,
        onBannerClick = onBannerClick,
    )
}

/**
 * Travel Diamond Status benefit Banner
 * @param text text for the banner
 * @param modifier modifier for the banner
 * @param style banner style
 * @param onBannerClick on click action for the banner
 */
@Composable
fun TravelDiamondBenefitBanner(
    text: String,
    modifier: Modifier = Modifier,
    style: BannerStyle = BannerStyle.MediumPadded,
    onBannerClick: () -> Unit,
) {
    // Same as the platinum banner except every type-dependent value comes from BannerType.Diamond.
    TravelLinkBanner(
        text = text,
        type = BannerType.Diamond,
        iconResource = TravelBannerDefaults.icon(BannerType.Diamond),
        iconColor = TravelBannerDefaults.iconTint(BannerType.Diamond),
        modifier = modifier,
        style = style,
        onBannerClick = onBannerClick,
    )
}

/**
 * Hometown Tax Donation banner
 * @param text text for the banner
 * @param modifier modifier for the banner
 * @param onBannerClick on click action for the banner
 */
@Composable
fun HometownTaxBanner(
    text: String,
    modifier: Modifier = Modifier,
    onBannerClick: () -> Unit,
) {
    // Keyed on Unit, the appear event is logged once each time this banner enters composition, not
    // on recomposition; leaving composition and coming back logs it again.
    LaunchedEffect(Unit) {
        AnalyticsManager.log(AppearEvent("appear_promocopy_app"))
    }
    // Icon size and padding are set here instead of taking the title overload's defaults.
    val smallIconSize2 = IconSize.small2
    val spacing: Dp = TravelTheme.spacing.small2
    // Unlike the membership banner, clickable is appended after the caller's modifier, so the
    // caller's modifiers come first in the chain.
    NotificationBannerGeneric(
        title = text,
        leadingIcon = TravelBannerDefaults.icon(BannerType.HometownTax),
        modifier = modifier.then(
            Modifier.clickable {
                onBannerClick()
            },
        ),
        textStyle = TravelTheme.typography.labelMedium,
        iconTint = TravelBannerDefaults.iconTint(BannerType.HometownTax),
        iconPadding = spacing,
        iconSize = smallIconSize2,
        type = BannerType.HometownTax,
        style = BannerStyle.HometownTax,
        trailingComposable = {
            Icon(
                imageVector = Icons.Outlined.ChevronRight,
                contentDescription = null,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
        },
    )
}

/**
 * Notification Banner that displays text and icon.
 *
 */
@Composable
fun TravelNotificationBannerInformation(
    text: String,
    style: BannerStyle,
    isShowCloseButton: Boolean = false,
    onClick: (() -> Unit)? = null,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    // Icon and tint come from the Information defaults; there is no modifier parameter, so
    // placement relies on the banner's outer padding alone.
    NotificationBannerGeneric(
        title = text,
        leadingIcon = TravelBannerDefaults.icon(BannerType.Information),
        iconTint = TravelBannerDefaults.iconTint(BannerType.Information),
        type = BannerType.Information,
        isShowCloseButton = isShowCloseButton,
        style = style,
        onClick = onClick,
        alignment = alignment,
    )
}

/**
 * Notification Banner that displays neutral text and icon.
 *
 */
@Composable
fun TravelNotificationBannerNeutral(
    text: String,
    style: BannerStyle,
    isShowCloseButton: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Same as the information banner with Neutral defaults, but with no alignment parameter, so
    // the title keeps the overload's centered vertical alignment.
    NotificationBannerGeneric(
        title = text,
        leadingIcon = TravelBannerDefaults.icon(BannerType.Neutral),
        iconTint = TravelBannerDefaults.iconTint(BannerType.Neutral),
        type = BannerType.Neutral,
        isShowCloseButton = isShowCloseButton,
        style = style,
        onClick = onClick,
    )
}

/**
 * Notification Banner that displays error text and icon.
 *
 */
@Composable
fun TravelNotificationBannerError(
    text: String,
    style: BannerStyle,
    isShowCloseButton: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Uses the Error defaults for icon and tint; when the close button is shown, it calls onClick.
    NotificationBannerGeneric(
        title = text,
        leadingIcon = TravelBannerDefaults.icon(BannerType.Error),
        iconTint = TravelBannerDefaults.iconTint(BannerType.Error),
        type = BannerType.Error,
        isShowCloseButton = isShowCloseButton,
        style = style,
        onClick = onClick,
    )
}

/**
 * Notification Banner that displays text and icon.
 *
 */
@Composable
fun TravelNotificationBannerCustomType(
    text: String,
    style: BannerStyle,
    type: BannerType,
    isShowCloseButton: Boolean = false,
    onClick: (() -> Unit)? = null,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    // Icon, tint and background all derive from the one type argument, so any BannerType is drawn
    // with its matching defaults.
    NotificationBannerGeneric(
        title = text,
        leadingIcon = TravelBannerDefaults.icon(type),
        iconTint = TravelBannerDefaults.iconTint(type),
        type = type,
        isShowCloseButton = isShowCloseButton,
        style = style,
        onClick = onClick,
        alignment = alignment,
    )
}

/**
 * Anchor Banner
 */
fun LazyListScope.travelAnchorBanner(
    title: String,
    type: BannerType,
    scrollContent: ImmutableList<AnchorContent>,
    lazyListState: LazyListState,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
    style: BannerStyle = BannerStyle.FullWidth,
) {
    // The whole banner is a single lazy item; its links are built inside the item content, so they
    // come from the current scrollContent each time the item composes.
    item {
        // Each anchor's key is used directly as the index to scroll to, so keys must be item
        // positions in this LazyList, counting this banner item too; a key of 3 scrolls to the
        // fourth item.
        val textLinks = scrollContent.map { content ->
            BannerTextLinkContent(
                text = content.text,
                onClick = {
                    scope.launch {
                        // animateScrollToItem is a suspend function, so each tap launches it in
                        // the given scope instead of calling it from the click handler.
                        lazyListState.animateScrollToItem(
                            index = content.key,
                        )
                    }
                },
            )
        }.toImmutableList()

        // leadingIcon is null and the Notice icon goes in the leading slot instead, so it sits
        // beside the whole text column rather than inline with the title.
        NotificationBannerGeneric(
            title = title,
            leadingIcon = null,
            modifier = modifier,
            type = type,
            style = style,
            linkComposable = {
                Icon(
                    imageVector = Icons.Outlined.Notice,
                    contentDescription = null,
                    tint = TravelBannerDefaults.iconTint(type),
                )
            },
            textLinks = textLinks,
        )
    }
}
