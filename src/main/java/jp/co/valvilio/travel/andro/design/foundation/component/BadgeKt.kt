/*
 * Draws a badge over any composable content and turns a BadgeType into the label the badge shows.
 * TravelBadge centres the content in a ConstraintLayout and, for Count and Generic types, lays a
 * Material3 Badge over it, with text taken from getBadgeCount. An empty label hides the badge
 * altogether. Each of the four paddings becomes a margin to the matching parent edge, and
 * Dp.Unspecified, a NaN value, drops that edge's link, so callers can pin the badge to a corner.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun TravelBadge(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    type: BadgeType = BadgeType.None,
    enabled: Boolean = true,
    color: Color = TravelBadgeDefaults.color(enabled),
    textColor: Color = TravelBadgeDefaults.textColor(enabled),
    paddingTop: Dp = TravelBadgeDefaults.BadgePadding,
    paddingBottom: Dp = TravelBadgeDefaults.BadgePadding,
    paddingStart: Dp = TravelBadgeDefaults.BadgePadding,
    paddingEnd: Dp = TravelBadgeDefaults.BadgePadding
) {
    // Content and badge are siblings in one ConstraintLayout, so the badge is placed against the
    // layout's edges, not the content's.
    ConstraintLayout(modifier, content = {
        val (badgeRef, contentRef) = createRefs()
        Box(
            modifier = Modifier.constrainAs(ref = contentRef) {
                centerTo(parent)
            }
        ) {
            content()
        }
        when (type) {
            is BadgeType.Count, BadgeType.Generic -> {
                // An empty label draws no badge, so Count(0) shows only the content.
                if (type.getBadgeCount().isNotEmpty()) {
                    // sizeIn keeps a one-digit badge at least BadgeMinWidth wide and BadgeHeight
                    // tall, while longer text such as 99+ can widen it.
                    Badge(
                        containerColor = color,
                        content = {
                            TravelText(
                                text = type.getBadgeCount(),
                                color = textColor,
                                style = TravelTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold),
                                maxLines = 1
                            )
                        },
                        modifier = Modifier
                            .sizeIn(
                                minWidth = TravelBadgeDefaults.BadgeMinWidth,
                                minHeight = TravelBadgeDefaults.BadgeHeight
                            )
                            .constrainAs(ref = badgeRef) {
                                // A NaN padding leaves that side unconstrained
                                if (!paddingTop.value.isNaN()) {
                                    // Linking both opposite edges makes the solver centre the
                                    // badge between them, which is what happens when all four
                                    // default paddings are set.
                                    top.linkTo(parent.top, margin = paddingTop)
                                }
                                if (!paddingBottom.value.isNaN()) {
                                    bottom.linkTo(parent.bottom, margin = paddingBottom)
                                }
                                if (!paddingStart.value.isNaN()) {
                                    start.linkTo(parent.start, margin = paddingStart)
                                }
                                if (!paddingEnd.value.isNaN()) {
                                    end.linkTo(parent.end, margin = paddingEnd)
                                }
                            }
                    )
                }
            }
            // None draws only the content, with nothing laid over it.
            BadgeType.None -> {}
        }
    })
}

@Composable
fun BadgeType.getBadgeCount(): String {
    return when (this) {
        is BadgeType.Generic -> "\u2022"
        is BadgeType.None -> ""
        is BadgeType.Count -> when {
            // Counts of 100 or more collapse to a fixed label, so Count(250) shows 99+, and zero
            // returns empty so that TravelBadge hides the badge. Negative counts fall through to
            // the else branch and show their digits with the minus sign.
            count >= 100 -> "99+"
            count == 0 -> ""
            else -> count.toString()
        }
    }
}

/**
 * Returns the raw count without the 99+ cap, so Count(250) gives 250, while Generic and None give
 * 0.
 */
fun BadgeType.getBadgeInt(): Int {
    return when (this) {
        is BadgeType.Generic -> 0
        is BadgeType.None -> 0
        is BadgeType.Count -> count
    }
}

@Composable
fun PreviewTravelBadge() {
    TravelTheme {
        Column {
            TravelBadge(content = { Box(Modifier.size(40.dp)) }, type = BadgeType.Generic)
            TravelBadge(content = { Box(Modifier.size(40.dp)) }, type = BadgeType.Count(5))
            // Count(100) reaches the cap and shows 99+ rather than 100.
            TravelBadge(content = { Box(Modifier.size(40.dp)) }, type = BadgeType.Count(100))
        }
    }
}

@Composable
fun PreviewTravelBadgeIconButton() {
    TravelTheme {
        TravelBadge(
            content = {
                IconButton(onClick = {}) {
                    Icon(Icons.Default.Notifications, contentDescription = null)
                }
            },
            type = BadgeType.Count(3)
        )
    }
}

@Composable
fun PreviewTravelBadgeInputButton() {
    TravelTheme {
        TravelBadge(
            content = {
                OutlinedButton(onClick = {}) {
                    TravelText(text = "Input")
                }
            },
            type = BadgeType.Generic
        )
    }
}

@Composable
fun PreviewTravelBadgePosition() {
    TravelTheme {
        // Top and end keep 0.dp margins while bottom and start are Unspecified and stay unlinked,
        // so the badge sits flush in the top-end corner.
        TravelBadge(
            content = { Box(Modifier.size(40.dp)) },
            type = BadgeType.Count(1),
            paddingTop = 0.dp,
            paddingBottom = Dp.Unspecified,
            paddingStart = Dp.Unspecified,
            paddingEnd = 0.dp
        )
    }
}
