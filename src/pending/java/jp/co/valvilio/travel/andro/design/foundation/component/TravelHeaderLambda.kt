/*
 * Draws a full-width header row with three parts: a leading navigation slot, a title that takes up
 * the width left over, and optional trailing content. The constructor fixes the configuration, and
 * invoke draws it again on each composition. The leading slot shows custom content, an icon
 * button, or a fixed spacer.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

internal class TravelHeaderLambda(
    private val navigationIcon: HeaderNavigationIcon,
    private val icon: IconResource?,
    private val iconType: IconButtonType?,
    private val onNavigationIconClick: (() -> Unit)?,
    private val title: HeaderTitle,
    private val trailingContent: (@Composable RowScope.() -> Unit)?,
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            navigationIcon.let {
                when (navigationIcon) {
                    is HeaderNavigationIcon.CustomComponent -> navigationIcon.content()
                    else -> {
                        // The icon button appears only when both icon and iconType are set. A
                        // missing click handler becomes an empty lambda, so the button still shows
                        // but does nothing when tapped.
                        if (icon != null && iconType != null) {
                            TravelIconButton(
                                icon = icon,
                                onClick = onNavigationIconClick ?: {},
                                modifier = Modifier
                                    .let {
                                        // Only GhostVariant gets the low2 shadow. Every other type
                                        // keeps the modifier as it is before the test tag is
                                        // added.
                                        if (iconType == IconButtonType.GhostVariant) {
                                            it.shadow(TravelTheme.shadow.low2)
                                        } else {
                                            it
                                        }
                                    }
                                    .testTag("travelHeaderIconButton"),
                                iconSize = TravelTheme.iconSize.medium1,
                                iconButtonType = iconType
                            )
                        } else {
                            // With no usable icon, a medium2 gap keeps the title away from the
                            // start edge.
                            Spacer(Modifier.width(TravelTheme.spacing.medium2))
                        }
                    }
                }
            }
            // Both title variants use weight(1f), so the title fills the width between the leading
            // and trailing slots and pushes the trailing content to the end.
            when (title) {
                is HeaderTitle.Text -> {
                    // A null textStyle falls back to headlineSmall, and a null textShadow falls
                    // back to shadow.none.
                    TravelText(
                        text = title.text,
                        modifier = title.modifier
                            .weight(1f),
                        textColor = title.textColor,
                        textStyle = title.textStyle ?: TravelTheme.typography.headlineSmall,
                        maxLines = title.maxLine,
                        textAlign = title.horizontalArrangement,
                        overflow = title.textOverflow,
                        shadowData = title.textShadow ?: TravelTheme.shadow.none
                    )
                }

                is HeaderTitle.Custom -> {
                    // The caller's outer padding is applied inside the weighted box, so it does
                    // not change how the width is shared out.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(title.outerPaddingValues)
                    ) { title.content() }
                }
            }

            // The let block returns Unit, which is not null, so the elvis spacer is added only
            // when trailingContent is null. In that case a medium2 gap closes the row. Otherwise a
            // small3 gap comes before the trailing row.
            trailingContent?.let {
                Spacer(Modifier.width(TravelTheme.spacing.small3))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The lambda runs with the inner Row's RowScope as its receiver, so it can use
                    // row-scoped modifiers.
                    it(this)
                }
            } ?: Spacer(Modifier.width(TravelTheme.spacing.medium2))
        }
    }
}
