/*
 * Renders a greeting header for a member, choosing between two layouts depending on whether a
 * BranoNex value is present. Without one, it shows a static two-line hello that cannot be clicked.
 * With one, it shows a clickable row holding a personalised title, a logo, a level tag chosen from
 * the bonus or boosted level, a status label and a trailing chevron. The member's name is put into
 * a string resource by replacing a literal placeholder token.
 */
package app.search.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.profile.models.BranoNex
import app.profile.models.UserInfo
import app.profile.models.getErrorMessageRes
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.tags.BonusLevelTag
import jp.co.valvilio.travel.andro.design.foundation.tags.BranoNexLogo
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.VerticalSpacer
import app.ui2.SizeValue

@Composable
fun GreetingContent(branoNex: BranoNex?, member: UserInfo, onClick: () -> Unit) {
    // A null name becomes empty, so the placeholder is removed rather than showing the text
    // "null".
    val memberName = member.name ?: ""

    // With no BranoNex the greeting has no clickable modifier, so onClick is never called on this
    // path.
    if (branoNex == null) {
        // If the resource lacks the exact "{MemberName}" token, replace leaves the text unchanged.
        var annotated =
            stringResource(R.string.trip_info_day_motto).replace("{MemberName}", memberName)

        // The 58.dp minimum height matches the inner column of the clickable layout below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TravelTheme.spacing.medium1,
                    vertical = TravelTheme.spacing.small2,
                )
                .heightIn(min = 58.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TravelText(
                text = stringResource(R.string.action_hello),
                style = TravelTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal)
            )
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.small1))
            TravelText(
                text = annotated,
                style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
            )
        }

        // The early return keeps the BranoNex layout from also being emitted below the plain
        // greeting.
        return
    }

    // Boosted members show their boosted level when one is set
    var isActivated = branoNex.isBoosted
    // Starts from bonusLevel. For example, if isBoosted is true and boostedLevel is B, the tag
    // shows B; if boostedLevel is null, it keeps bonusLevel.
    var isBonusFullyUpgraded = branoNex.bonusLevel
    if (isActivated) {
        val boostedLevel = branoNex.boostedLevel
        if (boostedLevel != null) {
            isBonusFullyUpgraded = boostedLevel
        }
    }

    // This uses a different resource and token, "{UserName}", from the plain greeting.
    var annotated =
        stringResource(R.string.hello_motto_title).replace("{UserName}", memberName)

    // clickable comes before padding, so the padded area is part of the touch target too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = TravelTheme.spacing.medium1, vertical = TravelTheme.spacing.small2
            ),
    ) {
        // weight(1f) gives the text column all remaining width, which pushes the chevron to the
        // end of the row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 58.dp)
        ) {
            TravelText(text = annotated, style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal))
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.small2))
            Row {
                BranoNexLogo(
                    modifier = Modifier
                        .height(14.dp)
                        .align(Alignment.CenterVertically)
                )
                // Shows the level chosen above, not always bonusLevel.
                BonusLevelTag(
                    level = isBonusFullyUpgraded,
                    modifier = Modifier
                        .padding(horizontal = TravelTheme.spacing.small3)
                        .align(Alignment.CenterVertically)
                        .height(24.dp)
                )
                // The label's text comes from whether the member is activated; when they are not,
                // the resource id comes from getErrorMessageRes.
                TravelText(
                    text = stringResource(if (isActivated) R.string.welcome_bonus_title_activated else branoNex.getErrorMessageRes()),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = TravelTheme.colors.onCanvasSecondary,
                    style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
                )
            }
        }
        // The chevron is centred vertically against the whole text column.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            modifier = Modifier
                .padding(start = TravelTheme.spacing.small2)
                .align(Alignment.CenterVertically),
            size = TravelTheme.iconSize.small3,
            tint = TravelTheme.colors.onCanvasPrimary
        )
    }
}
