/*
 * Supplies a lazy-list item that draws the level section header as bold small body text in the
 * canvas primary colour, with small bottom spacing below it.
 */
package app.promotion.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Stored as a lambda with a LazyItemScope receiver, so it can be passed directly as the content of
 * a LazyColumn item; the test tag lets UI tests find this header.
 */
val LevelTitleItem: @Composable LazyItemScope.() -> Unit = {
    val text = stringResource(R.string.strings_hotelandroid_bonusprogramdetailbottomsheet_level_header)
    TravelText(
        text = text,
        modifier = Modifier.padding(bottom = TravelTheme.spacing.small2).testTag("bonusProgramDetailBottomSheetLevelTitle1"),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
    )
}
