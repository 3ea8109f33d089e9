/*
 * Draws one horizontal summary row for a BranoNex bonus status: a logo, a level tag, a status
 * label and a trailing chevron, all inside a padded Row. The level number and the label both
 * depend on `isBoosted`, so one flag switches the row between its boosted and normal forms. Each
 * child centres itself vertically, and the label takes whatever width is left. The preview applies
 * TravelTheme and places no content inside it.
 */
package app.promotion.ui

import androidx.compose.ui.text.font.FontWeight
import app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.profile.models.BranoNex
import app.profile.models.getErrorMessageRes
import androidx.compose.foundation.layout.height
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.tags.BonusLevelTag
import jp.co.valvilio.travel.andro.design.foundation.tags.BranoNexLogo
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun BonusLevelRow(
    branoNex: BranoNex,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The start inset is medium2 while the other three sides use small3, so the logo sits
        // further from the left edge than the chevron does from the right.
        Row(
            modifier = Modifier
                .padding(
                    start = TravelTheme.spacing.medium2,
                    top = TravelTheme.spacing.small3,
                    end = TravelTheme.spacing.small3,
                    bottom = TravelTheme.spacing.small3,
                ),
            verticalAlignment = Alignment.Top,
        ) {
            // Each child's align(CenterVertically) overrides the Row's Top alignment for that
            // child, so children of different heights line up on their centres.
            BranoNexLogo(
                modifier = Modifier.height(TravelTheme.spacing.medium1)
                    .align(Alignment.CenterVertically)
                    .testTag("bonusLevelRowBranoNexLogo"),
            )
            // boostedLevel is used only when isBoosted is true and boostedLevel is non-null;
            // otherwise bonusLevel is shown. Example: isBoosted false, boostedLevel 3, bonusLevel
            // 2 shows 2; isBoosted true with boostedLevel null also shows 2.
            BonusLevelTag(
                level = branoNex.boostedLevel?.takeIf { branoNex.isBoosted }
                    ?: branoNex.bonusLevel,
                levelNumberTextStyle = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier
                    .padding(horizontal = TravelTheme.spacing.small3)
                    .align(Alignment.CenterVertically)
                    .testTag("bonusLevelRowBonusLevel"),
            )
            // A boosted status always shows one fixed string, while any other status takes its
            // resource id from getErrorMessageRes. weight(1f) lets the label fill the remaining
            // width, which pushes the chevron to the end.
            TravelText(
                text = stringResource(
                    id = (if (branoNex.isBoosted) R.string.bonus_program_stay_until_betsu_bottom_sheet_progress_insured_complete_title else branoNex.getErrorMessageRes()),
                ),
                style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                color = TravelTheme.colors.onCanvasSecondary,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .testTag("bonusLevelRowBonusBannerStayCount"),
            )
            TravelIcon(
                icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                size = TravelTheme.iconSize.small2,
                tint = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier
                    .padding(start = TravelTheme.spacing.small3)
                    .align(Alignment.CenterVertically)
                    .testTag("bonusLevelRowChevronRight"),
            )
        }
    }
}

@Preview
@Composable
fun PreviewBonusLevelRow() {
    TravelTheme {
    }
}
