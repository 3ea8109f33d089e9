/*
 * Shows one lazy-list row that puts a bold, localized level label next to a tag for the numeric
 * level. The class holds only the level. A caller builds it and calls Content inside a
 * LazyItemScope, for example through with(...) { Content() }.
 */
package app.promotion.ui

import androidx.compose.ui.text.font.FontWeight
import app.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.BonusLevelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class BonusLevelItem(
    val level: Int,
) {

    @Composable
    fun LazyItemScope.Content(){
        Row {
            // The label is centred vertically against the tag. Its end padding is the only gap
            // between the label and the tag.
            TravelText(
                text = stringResource(R.string.label_bonus_program_bottom_sheet_level),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = TravelTheme.spacing.small2)
                    .testTag("bonusProgramDetailBottomSheetLevelTitle2")
            )

            // The tag's height is fixed to the medium3 spacing token, so the row height does not
            // depend on the tag's content.
            BonusLevelTag(
                level = level,
                modifier = Modifier
                    .height(TravelTheme.spacing.medium3)
                    .testTag("branoNexDetailBottomSheetBonusLevelTag")
            )
        }
    }
}
