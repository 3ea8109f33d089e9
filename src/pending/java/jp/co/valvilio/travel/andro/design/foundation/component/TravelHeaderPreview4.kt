/*
 * Renders one preview that stacks many TravelHeader configurations in a themed Column, with a
 * Spacer between each, so that title, navigation icon and action-slot variants can be compared
 * side by side. Each header gets a HeaderTitle: either Text, with optional color, style, alignment
 * or shadow, or Custom, with its own composable. Most headers also get a HeaderNavigationIcon or
 * an actionContent slot. Every click callback is an empty lambda, so the preview holds no state
 * and needs no order of calls.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.PlanAddOn
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview
@Composable
fun TravelHeaderPreview4() {
    // The Column sets no vertical arrangement, so the Spacers alone create the gaps. The theme
    // background lies behind every header and every gap.
    Column(
        modifier = Modifier
            .background(TravelTheme.colors.background)
    ) {
        // This is the baseline case: a text title in onCanvasPrimary with the Close navigation
        // icon, using the default alignment and style.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "ラベル",
                textColor = TravelTheme.colors.onCanvasPrimary
            ),
            headerNavigationIcon = HeaderNavigationIcon.Close(),
            onClick = {
                // no-ops
            }
        )
        // A Spacer with only a padding modifier has no content size, so its height comes from the
        // padding on the top and bottom, which is twice TravelTheme.dimens.dp12.
        Spacer(Modifier.padding(TravelTheme.dimens.dp12))
        // This header keeps the first header's title and color but overrides the text style with
        // headlineSmall copied at normal weight, and it uses the Back icon instead of Close.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "ラベル",
                textColor = TravelTheme.colors.onCanvasPrimary,
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal)
            ),
            headerNavigationIcon = HeaderNavigationIcon.Back(),
            onClick = {
                // no-ops
            }
        )
        Spacer(Modifier.padding(TravelTheme.dimens.dp12))
        // The title is centered with an Arrangement value rather than a text alignment, because
        // HeaderTitle.Text takes an Arrangement for placing its label.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "ラベル",
                textColor = TravelTheme.colors.onCanvasPrimary,
                textAlignment = Arrangement.Center
            ),
            headerNavigationIcon = HeaderNavigationIcon.Close(),
            onClick = {
                // no-ops
            }
        )
        Spacer(Modifier.padding(TravelTheme.dimens.dp12))
        // Both headerNavigationIcon and onClick are omitted, so this header falls back on their
        // defaults and shows only the centered title.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "ラベル",
                textColor = TravelTheme.colors.onCanvasPrimary,
                textAlignment = Arrangement.Center
            )
        )
        Spacer(Modifier.padding(TravelTheme.dimens.dp12))
        // This counter-style title is aligned to the end, drawn in onCanvasVariant with the low2
        // shadow, and paired with a GhostVariant close button. actionTextColor is set to
        // Color.Transparent.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "1/100",
                textAlignment = Arrangement.End,
                textColor = TravelTheme.colors.onCanvasVariant,
                textShadow = TravelTheme.shadow.low2
            ),
            headerNavigationIcon = HeaderNavigationIcon.Close(buttonType = IconButtonType.GhostVariant),
            actionTextColor = Color.Transparent,
            onClick = {
                // no-ops
            }
        )

        Spacer(Modifier.padding(TravelTheme.dimens.dp12))
        // HeaderTitle.Custom replaces the text label with whatever composable is passed as
        // labelContent, here a TravelHeadingText.
        TravelHeader(
            title = HeaderTitle.Custom(
                labelContent = {
                    TravelHeadingText(text = "Custom Content")
                }
            ),
            headerNavigationIcon = HeaderNavigationIcon.Back(),
            onClick = {
                // no-ops
            }
        )

        Spacer(Modifier.padding(TravelTheme.dimens.dp12))
        // This header puts a ghost button into actionContent but passes no onClick. It is the
        // counterpart of the later header that passes both.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "ラベル",
                textColor = TravelTheme.colors.onCanvasPrimary,
                textAlignment = Arrangement.Center
            ),
            headerNavigationIcon = HeaderNavigationIcon.Back(),
            actionContent = {
                TravelGhostButton(
                    onClick = {
                        // no-op
                    },
                    text = "Button",
                )
            }
        )
        Spacer(Modifier.padding(TravelTheme.dimens.dp12))

        // The action slot here takes a wider widget, a TravelTabOLD with three tab labels,
        // alongside a centered title and the Back icon.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "ラベル",
                textColor = TravelTheme.colors.onCanvasPrimary,
                textAlignment = Arrangement.Center
            ),
            headerNavigationIcon = HeaderNavigationIcon.Back(),
            onClick = {
                // no-ops
            },
            actionContent = {
                TravelTabOLD(
                    tabData = listOf("A", "B", "C"),
                    onTabIconClick = {
                        // no-op
                    },
                    onTabTextClick = {
                        // no-op
                    }
                )
            }
        )
        Spacer(Modifier.padding(TravelTheme.dimens.dp12))

        // A TravelSearchBar fills the action slot, and both its search callback and its
        // value-change callback are empty lambdas.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "ラベル",
                textColor = TravelTheme.colors.onCanvasPrimary,
                textAlignment = Arrangement.Center
            ),
            headerNavigationIcon = HeaderNavigationIcon.Back(),
            onClick = {
                // no-ops
            },
            actionContent = {
                TravelSearchBar(
                    onSearch = { },
                    onValueChange = { }
                )
            }
        )
        Spacer(Modifier.padding(TravelTheme.dimens.dp12))

        // This repeats the earlier ghost-button header but also passes onClick, so the two
        // previews show whatever difference onClick makes.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "ラベル",
                textColor = TravelTheme.colors.onCanvasPrimary,
                textAlignment = Arrangement.Center
            ),
            headerNavigationIcon = HeaderNavigationIcon.Back(),
            onClick = {
                // no-ops
            },
            actionContent = {
                TravelGhostButton(
                    onClick = {
                        // no-op
                    },
                    text = "Button"
                )
            }
        )

        Spacer(Modifier.padding(TravelTheme.dimens.dp12))
        // There is no navigation icon here. The Custom title holds a PlayButton padded by dp16
        // horizontally and dp12 vertically, and the action slot holds a GhostVariant icon button
        // showing PlanAddOn.
        TravelHeader(
            title = HeaderTitle.Custom(
                labelContent = {
                    PlayButton(
                        modifier = Modifier.padding(
                            horizontal = TravelTheme.dimens.dp16,
                            vertical = TravelTheme.dimens.dp12
                        )
                    )
                }
            ),
            actionContent = {
                TravelIconButton(
                    icon = IconResource.ImageVector(Icons.Outlined.PlanAddOn),
                    onClick = {
                        // no-op
                    },
                    buttonType = IconButtonType.GhostVariant
                )
            }
        )

        Spacer(Modifier.padding(TravelTheme.dimens.dp12))
        // The navigation icon is HeaderNavigationIcon.Custom built from the PlanAddOn vector, and
        // the title sets only its text. The action is a plain Icon sized dp24 and tinted primary,
        // and its null contentDescription marks it as decorative for accessibility services.
        TravelHeader(
            title = HeaderTitle.Text(
                text = "プラン情報を表示"
            ),
            headerNavigationIcon = HeaderNavigationIcon.Custom(
                icon = IconResource.ImageVector(Icons.Outlined.PlanAddOn)
            ),
            actionContent = {
                Icon(
                    modifier = Modifier.size(TravelTheme.dimens.dp24),
                    tint = TravelTheme.colors.primary,
                    imageVector = Icons.Outlined.PlanAddOn,
                    contentDescription = null
                )
            }
        )
        // A trailing Spacer leaves the same gap below the last header as between the others.
        Spacer(Modifier.padding(TravelTheme.dimens.dp12))
    }
}
