/*
 * Defines ready-made tag composables that each fix a label, an optional icon, a TagType style and
 * sometimes a shape, padding or text style, then pass them to TravelTag. Labels come from string
 * resources or from caller text. Some labels are wrapped in middle dots, and others are resource
 * text sent through the replace extension with a membership name or a discount rate. Most colours
 * are read from TravelTheme, and every Outline border here is a colour copied at 0.8 alpha.
 * PreSuperSaleEligibleTags groups two of the tags in a wrapping row, and the preview functions
 * render each tag inside TravelTheme with sample values.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.HighRankShape
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondDark
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Platinum
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.FlagCampaign
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Furusato
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Onsen
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Sustainability
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode

@Composable
@Suppress("LongMethod")
fun TravelProviderDiamondTag(
    modifier: Modifier = Modifier,
    @StringRes
    textId: Int = 2131886571,
    color: Color = TravelTheme.colors.onCanvasPrimary,
    secondaryColor: Color = TravelTheme.colors.onCanvasSecondary
) {
    // Color.copy(alpha = 0.8f) replaces the alpha rather than scaling it. A fully opaque
    // secondaryColor becomes 80% opaque, and a caller colour at 0.5 alpha would come out more
    // opaque, at 0.8.
    TravelTag(
        text = stringResource(textId),
        type = TagType.Outline(
            labelColor = color,
            backgroundColor = TravelTheme.colors.rakutenDiamond,
            borderColor = secondaryColor.copy(alpha = 0.8f)
        ),
        icon = IconResource.ImageVector(
            if (isNightMode()) Icons.Colored.DiamondDark else Icons.Colored.Diamond
        ),
        modifier = modifier,
    )
}

/**
 * Built like the diamond tag, but it always uses the Platinum icon whatever the night mode, and
 * color defaults to secondaryVariantHigh instead of onCanvasPrimary. The default textId matches
 * the resource that TravelProviderPlanRoomPlatinumTag shows.
 */
@Composable
@Suppress("LongMethod")
fun TravelProviderPlatinumTag(
    modifier: Modifier = Modifier,
    @StringRes
    textId: Int = 2131886572,
    color: Color = TravelTheme.colors.secondaryVariantHigh,
    secondaryColor: Color = TravelTheme.colors.onCanvasSecondary
) {
    TravelTag(
        text = stringResource(textId),
        type = TagType.Outline(
            labelColor = color,
            backgroundColor = TravelTheme.colors.rakutenPlatinum,
            borderColor = secondaryColor.copy(alpha = 0.8f)
        ),
        icon = IconResource.ImageVector(Icons.Colored.Platinum),
        modifier = modifier
    )
}

/**
 * Outline tag with no icon and no parameters other than modifier. Its label and border both derive
 * from secondaryVariantHigh, with the border at 0.8 alpha, on the secondaryContainer colour.
 */
@Composable
fun NotAppliedCampaignTag(modifier: Modifier = Modifier) {
    TravelTag(
        type = TagType.Outline(
            labelColor = TravelTheme.colors.secondaryVariantHigh,
            backgroundColor = TravelTheme.colors.secondaryContainer,
            borderColor = TravelTheme.colors.secondaryVariantHigh.copy(alpha = 0.8f)
        ),
        text = stringResource(2131887029),
        modifier = modifier
    )
}

/**
 * The label is a fixed resource string passed to the replace extension with the key
 * "HotelMembershipName" and the caller's membershipName. The border uses outlineVariant rather
 * than the label colour.
 */
@Composable
fun TravelProviderMembershipTag(
    membershipName: String,
    modifier: Modifier = Modifier
) {
    TravelTag(
        text = stringResource(2131887386)
            .replace(
                "HotelMembershipName" to membershipName
            ),
        type = TagType.Outline(
            labelColor = TravelTheme.colors.onCanvasPrimary,
            backgroundColor = TravelTheme.colors.marriottBonvoy,
            borderColor = TravelTheme.colors.outlineVariant.copy(alpha = 0.8f)
        ),
        modifier = modifier
    )
}

/**
 * Outline tag with the Furusato icon. The label, the border (at 0.8 alpha) and the explicit
 * textColor all use the hometownTax colour, on canvasLow.
 */
@Composable
fun TravelProviderHometownTaxTag(modifier: Modifier = Modifier) {
    TravelTag(
        text = stringResource(2131887385),
        icon = IconResource.ImageVector(Icons.Outlined.Furusato),
        type = TagType.Outline(
            labelColor = TravelTheme.colors.hometownTax,
            backgroundColor = TravelTheme.colors.canvasLow,
            borderColor = TravelTheme.colors.hometownTax.copy(alpha = 0.8f)
        ),
        textColor = TravelTheme.colors.hometownTax,
        modifier = modifier
    )
}

/**
 * This tag reads its label through the generated R.string constant instead of a raw resource
 * number. Its textColor (onCanvasPrimary) differs from the Outline labelColor (onCanvasSecondary),
 * and that labelColor also gives the border.
 */
@Composable
fun TravelProviderGotoTravelCampaignTag(modifier: Modifier = Modifier) {
    TravelTag(
        text = stringResource(id = R.string.hotel_goto_travel_campaign),
        icon = IconResource.ImageVector(Icons.Outlined.FlagCampaign),
        type = TagType.Outline(
            labelColor = TravelTheme.colors.onCanvasSecondary,
            backgroundColor = TravelTheme.colors.canvasLow,
            borderColor = TravelTheme.colors.onCanvasSecondary.copy(alpha = 0.8f)
        ),
        textColor = TravelTheme.colors.onCanvasPrimary,
        modifier = modifier
    )
}

/**
 * Filled tag with no border colour, showing accentSecondaryVariant on canvasVariant.
 */
@Composable
fun TravelProviderFirstClassTag(modifier: Modifier = Modifier) {
    // The label is framed by a middle dot on each side, so a resource text "X" is shown as "・X・".
    // TravelProviderLuxuryTag builds its label the same way, and both use HighRankShape.
    TravelTag(
        text = stringResource(2131887384).let {
            "・$it・"
        },
        shape = HighRankShape,
        type = TagType.Filled(
            labelColor = TravelTheme.colors.accentSecondaryVariant,
            backgroundColor = TravelTheme.colors.canvasVariant
        ),
        modifier = modifier
    )
}

/**
 * Same construction as TravelProviderFirstClassTag, but with a different resource and
 * onCanvasVariant as the label colour.
 */
@Composable
fun TravelProviderLuxuryTag(modifier: Modifier = Modifier) {
    TravelTag(
        text = stringResource(2131887388).let {
            "・$it・"
        },
        shape = HighRankShape,
        type = TagType.Filled(
            labelColor = TravelTheme.colors.onCanvasVariant,
            backgroundColor = TravelTheme.colors.canvasVariant
        ),
        modifier = modifier
    )
}

/**
 * Outline tag on Color.Transparent, so whatever lies behind the tag shows through.
 * accentPrimaryHigh gives the label, the textColor and, at 0.8 alpha, the border.
 */
@Composable
fun TravelProviderHotSpringTag(modifier: Modifier = Modifier) {
    TravelTag(
        text = stringResource(2131887392),
        icon = IconResource.ImageVector(Icons.Outlined.Onsen),
        type = TagType.Outline(
            labelColor = TravelTheme.colors.accentPrimaryHigh,
            backgroundColor = Color.Transparent,
            borderColor = TravelTheme.colors.accentPrimaryHigh.copy(alpha = 0.8f)
        ),
        textColor = TravelTheme.colors.accentPrimaryHigh,
        modifier = modifier
    )
}

/**
 * Transparent Outline tag in the primary colour. Unlike the hot-spring tag, it passes no
 * textColor, so TravelTag's textColor parameter keeps its default.
 */
@Composable
fun TravelProviderSustainableTag(modifier: Modifier = Modifier) {
    TravelTag(
        text = stringResource(2131887393),
        icon = IconResource.ImageVector(Icons.Outlined.Sustainability),
        type = TagType.Outline(
            labelColor = TravelTheme.colors.primary,
            backgroundColor = Color.Transparent,
            borderColor = TravelTheme.colors.primary.copy(alpha = 0.8f)
        ),
        modifier = modifier
    )
}

/**
 * Ghost tag built from composable slots rather than plain values, so it sets the label style
 * (labelMedium) and the icon sizes itself. The text uses the same resource as
 * TravelProviderPlatinumTag's default. With onInfoClick left at its default of null, the action
 * slot emits nothing.
 */
@Composable
fun TravelProviderPlanRoomPlatinumTag(
    modifier: Modifier = Modifier,
    onInfoClick: (() -> Unit)? = null
) {
    // The Platinum icon gets Color.Unspecified as its tint, while the info icon uses
    // onCanvasPrimary. Both use TravelTagDefaults.iconSize, so the two icons have the same size.
    TravelTag(
        text = {
            TravelText(
                text = stringResource(2131886572),
                style = TravelTheme.typography.labelMedium
            )
        },
        type = TagType.Ghost(TravelTheme.colors.onCanvasPrimary),
        modifier = modifier,
        icon = {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Colored.Platinum),
                tint = Color.Unspecified,
                size = TravelTagDefaults.iconSize
            )
        },
        action = {
            // The info icon is only shown when a click handler is given
            if (onInfoClick != null) {
                // onInfoClick is a val parameter, so after the null check Kotlin smart-casts it to
                // a non-null function for clickable. Only this icon reacts to clicks; the rest of
                // the tag adds no click handling.
                TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.Info),
                    tint = TravelTheme.colors.onCanvasPrimary,
                    modifier = Modifier.clickable(onClick = onInfoClick),
                    size = TravelTagDefaults.iconSize
                )
            }
        }
    )
}

/**
 * Mirror of the platinum plan-room tag, using the Diamond icon and the diamond resource. Unlike
 * TravelProviderDiamondTag, it shows Diamond whatever isNightMode() returns.
 */
@Composable
fun TravelProviderPlanRoomDiamondTag(
    modifier: Modifier = Modifier,
    onInfoClick: (() -> Unit)? = null
) {
    TravelTag(
        text = {
            TravelText(
                text = stringResource(2131886571),
                style = TravelTheme.typography.labelMedium
            )
        },
        type = TagType.Ghost(TravelTheme.colors.onCanvasPrimary),
        modifier = modifier,
        icon = {
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Colored.Diamond),
                tint = Color.Unspecified,
                size = TravelTagDefaults.iconSize
            )
        },
        action = {
            // The info icon is only shown when a click handler is given
            if (onInfoClick != null) {
                TravelIcon(
                    icon = IconResource.ImageVector(Icons.Outlined.Info),
                    tint = TravelTheme.colors.onCanvasPrimary,
                    modifier = Modifier.clickable(onClick = onInfoClick),
                    size = TravelTagDefaults.iconSize
                )
            }
        }
    )
}

/**
 * Passes the caller's text and nullable icon straight to a Ghost TravelTag with onCanvasPrimary
 * text, so a null iconResource reaches TravelTag as null.
 */
@Composable
fun TravelProviderFacilityInfoTag(
    textString: String,
    iconResource: IconResource?,
    modifier: Modifier = Modifier
) {
    TravelTag(
        text = textString,
        icon = iconResource,
        type = TagType.Ghost(TravelTheme.colors.onCanvasPrimary),
        textColor = TravelTheme.colors.onCanvasPrimary,
        modifier = modifier
    )
}

/**
 * Renders a TravelText with an inline icon instead of a TravelTag, so it has no TagType background
 * or border. The label is resource text sent through replace with two keys. maximumDiscountRate is
 * turned into its decimal string first, so 100 becomes "100". The icon gets Color.Unspecified as
 * its colour and is centred vertically against the text.
 */
@Composable
fun TravelProviderPlanRoomMembershipAppliedTag(
    membershipName: String,
    iconResource: IconResource?,
    maximumDiscountRate: Int,
    modifier: Modifier = Modifier
) {
    TravelText(
        text = stringResource(2131886715)
            .replace(
                "ProviderMembershipName" to membershipName,
                "MaximumDiscountRate" to maximumDiscountRate.toString()
            ),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.labelMedium,
        iconColor = Color.Unspecified,
        icon = iconResource,
        iconSize = TravelTagDefaults.iconSize,
        alignment = Alignment.CenterVertically,
        modifier = modifier
    )
}

/**
 * Filled tag that draws the caller's text through the text slot, using labelMedium forced to
 * FontWeight.Normal. It adds its own padding around the text: small1 horizontally and small2
 * vertically.
 */
@Composable
fun TravelGalleryTag(
    textString: String,
    modifier: Modifier = Modifier
) {
    TravelTag(
        text = {
            TravelText(
                text = textString,
                style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
                modifier = Modifier.padding(
                    horizontal = TravelTheme.spacing.small1,
                    vertical = TravelTheme.spacing.small2
                )
            )
        },
        type = TagType.Filled(
            labelColor = TravelTheme.colors.onCanvasVariant,
            backgroundColor = TravelTheme.colors.canvasVariant
        ),
        modifier = modifier
    )
}

/**
 * Same styling, padding and colours as TravelGalleryTag, written out separately, so a change to
 * one does not reach the other.
 */
@Composable
fun TravelGalleryCounterTag(
    textString: String,
    modifier: Modifier = Modifier
) {
    TravelTag(
        text = {
            TravelText(
                text = textString,
                style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
                modifier = Modifier.padding(
                    horizontal = TravelTheme.spacing.small1,
                    vertical = TravelTheme.spacing.small2
                )
            )
        },
        type = TagType.Filled(
            labelColor = TravelTheme.colors.onCanvasVariant,
            backgroundColor = TravelTheme.colors.canvasVariant
        ),
        modifier = modifier
    )
}

/**
 * Filled tag with onPrimary text on accentPrimary. The label style is bodyMedium at normal weight,
 * and no extra padding is placed around the text in the slot.
 */
@Composable
fun PointUpChanceTag(label: String, modifier: Modifier = Modifier) {
    TravelTag(
        text = {
            TravelText(
                text = label,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal)
            )
        },
        type = TagType.Filled(
            labelColor = TravelTheme.colors.onPrimary,
            backgroundColor = TravelTheme.colors.accentPrimary
        ),
        modifier = modifier
    )
}

/**
 * Filled tag with the label in accentPrimary on accentSecondaryContainer, styled as labelMedium.
 */
@Composable
fun CouponTimeTag(label: String, modifier: Modifier = Modifier) {
    TravelTag(
        text = {
            TravelText(
                text = label,
                style = TravelTheme.typography.labelMedium
            )
        },
        type = TagType.Filled(
            labelColor = TravelTheme.colors.accentPrimary,
            backgroundColor = TravelTheme.colors.accentSecondaryContainer
        ),
        modifier = modifier
    )
}

/**
 * Transparent Outline tag with no icon. The theme's mobile colour gives the label and, at 0.8
 * alpha, the border.
 */
@Composable
fun PreSuperSaleTag(
    modifier: Modifier = Modifier
) {
    TravelTag(
        text = stringResource(2131886909),
        type = TagType.Outline(
            labelColor = TravelTheme.colors.rakutenMobile,
            backgroundColor = Color.Transparent,
            borderColor = TravelTheme.colors.rakutenMobile.copy(alpha = 0.8f)
        ),
        modifier = modifier
    )
}

/**
 * Filled pill with a full radius, sized by explicit padding of small3 horizontally and small1
 * vertically. Because the label is a plain string, labelSmall is passed as TravelTag's textStyle.
 */
@Composable
fun PreSuperSaleMobileTag(
    modifier: Modifier = Modifier
) {
    TravelTag(
        text = stringResource(2131886910),
        type = TagType.Filled(
            labelColor = TravelTheme.colors.onCanvasVariant,
            backgroundColor = TravelTheme.colors.rakutenMobile
        ),
        shape = TravelTheme.radius.full,
        textStyle = TravelTheme.typography.labelSmall,
        padding = PaddingValues(
            horizontal = TravelTheme.spacing.small3,
            vertical = TravelTheme.spacing.small1
        ),
        modifier = modifier
    )
}

/**
 * Same pill shape and padding as PreSuperSaleMobileTag, but on the theme's travel colour. Here the
 * label goes through the text slot, so labelSmall is set on the TravelText instead of through
 * textStyle.
 */
@Composable
fun PreSuperSaleBonusTag(
    modifier: Modifier = Modifier
) {
    TravelTag(
        text = {
            TravelText(
                text = stringResource(R.string.pre_super_sale_bonus),
                style = TravelTheme.typography.labelSmall
            )
        },
        type = TagType.Filled(
            labelColor = TravelTheme.colors.onCanvasVariant,
            backgroundColor = TravelTheme.colors.rakutenTravel
        ),
        shape = TravelTheme.radius.full,
        padding = PaddingValues(
            horizontal = TravelTheme.spacing.small3,
            vertical = TravelTheme.spacing.small1
        ),
        modifier = modifier
    )
}

/**
 * Places the mobile tag, then the bonus tag, in a FlowRow. Each row is pushed to the end edge with
 * small2 between tags. If both tags don't fit in the available width, the bonus tag wraps to a new
 * row, small2 below the first.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PreSuperSaleEligibleTags(
    modifier: Modifier = Modifier
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(
            space = TravelTheme.spacing.small2,
            alignment = Alignment.End
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = TravelTheme.spacing.small2,
        ),
        modifier = modifier,
        content = {
            PreSuperSaleMobileTag()
            PreSuperSaleBonusTag()
        }
    )
}

// region preview

@Composable
fun PreviewTravelProviderPlatinumTag() {
    // Each preview wraps its tag in TravelTheme because the tags read TravelTheme colors,
    // typography, spacing and radius. Here every argument keeps its default, so the tag shows its
    // default resource and colours.
    TravelTheme {
        TravelProviderPlatinumTag()
    }
}

@Composable
fun PreviewTravelProviderDiamondTag() {
    TravelTheme {
        TravelProviderDiamondTag()
    }
}

@Composable
fun PreviewNotAppliedCampaignTag() {
    TravelTheme {
        NotAppliedCampaignTag()
    }
}

@Composable
fun PreviewTravelProviderMembershipTag() {
    TravelTheme {
        // The sample string is the value that replace receives for the "HotelMembershipName" key.
        TravelProviderMembershipTag("サンプル会員")
    }
}

@Composable
fun PreviewTravelProviderHometownTaxTag() {
    TravelTheme {
        TravelProviderHometownTaxTag()
    }
}

@Composable
fun PreviewTravelProviderGotoTravelCampaignTaxTag() {
    TravelTheme {
        TravelProviderGotoTravelCampaignTag()
    }
}

@Composable
fun PreviewTravelProviderLuxuryTag() {
    TravelTheme {
        TravelProviderLuxuryTag()
    }
}

@Composable
fun PreviewTravelProviderFirstClassRankTag() {
    TravelTheme {
        TravelProviderFirstClassTag()
    }
}

@Composable
fun PreviewTravelProviderHotSpringTag() {
    TravelTheme {
        TravelProviderHotSpringTag()
    }
}

@Composable
fun PreviewTravelProviderSustainableTag() {
    TravelTheme {
        TravelProviderSustainableTag()
    }
}

@Composable
fun PreviewTravelProviderPlanRoomPlatinumTag() {
    TravelTheme {
        // No onInfoClick is passed, so this preview shows the tag without the info icon.
        TravelProviderPlanRoomPlatinumTag()
    }
}

@Composable
fun PreviewTravelProviderPlanRoomDiamondTag() {
    TravelTheme {
        TravelProviderPlanRoomDiamondTag()
    }
}

@Composable
fun PreviewTravelProviderFacilityInfoTag() {
    TravelTheme {
        // Sample text with the outlined Info icon. Modifier is passed explicitly, although it
        // equals the default.
        TravelProviderFacilityInfoTag(
            textString = "2d2n",
            iconResource = IconResource.ImageVector(Icons.Outlined.Info),
            modifier = Modifier
        )
    }
}

@Composable
fun PreviewTravelProviderPlanRoomMarriottAppliedTag() {
    TravelTheme {
        // The Column only gives the single tag a parent layout; it adds no spacing of its own.
        Column {
            // The first and third arguments are positional: "ｽｷｯﾄ" is membershipName and 100 is
            // maximumDiscountRate, which the label receives as "100". iconResource is named in its
            // own position, which Kotlin allows before a later positional argument.
            TravelProviderPlanRoomMembershipAppliedTag(
                "ｽｷｯﾄ",
                iconResource = IconResource.ImageVector(Icons.Colored.Platinum),
                100
            )
        }
    }
}

@Composable
fun PreviewTravelGalleryTag() {
    TravelTheme {
        TravelGalleryTag(
            textString = "9件のおすすめ"
        )
    }
}

@Composable
fun PreviewPointUpChanceTag() {
    TravelTheme {
        PointUpChanceTag(
            label = "ポイントID連携 で +3360pt"
        )
    }
}

@Composable
fun PreviewTravelCouponTimeTag() {
    TravelTheme {
        CouponTimeTag(
            label = "100%引き上げ"
        )
    }
}

@Composable
fun PreviewPreSuperSaleTag() {
    TravelTheme {
        PreSuperSaleTag()
    }
}

@Composable
fun PreviewPreSuperSaleMobileTag() {
    TravelTheme {
        PreSuperSaleMobileTag()
    }
}

@Composable
fun PreviewPreSuperSaleBonusTag() {
    TravelTheme {
        PreSuperSaleBonusTag()
    }
}

@Composable
fun PreviewPreSuperSaleEligibleTags() {
    TravelTheme {
        // Renders both pills through the FlowRow, so the end alignment and the wrapping follow the
        // preview's width.
        PreSuperSaleEligibleTags()
    }
}

// endregion
