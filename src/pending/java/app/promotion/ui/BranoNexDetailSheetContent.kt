/*
 * Fills the screen with a column that shows BranoNexDetailBottomSheet, driven by a SheetState
 * built in place. Every input is a fixed literal apart from today's date, and both callbacks do
 * nothing.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.promotion.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.profile.models.BonusCommonModal
import app.profile.models.BranoNexImage
import java.time.LocalDate
import jp.co.valvilio.travel.andro.profile.common.models.BoostedReason

private val BranoNexDetailSheetContent: @Composable () -> Unit = {
    Column(Modifier.fillMaxSize()) {
        // In this Material3 constructor the sheet skips the partially expanded state, starts
        // Expanded and keeps its hidden state. Because confirmValueChange always returns false,
        // every requested move to another SheetValue is refused.
        val modalState = SheetState(
            true,
            LocalDensity.current,
            SheetValue.Expanded,
            remember { { _: SheetValue -> false } },
            false,
        )
        // Only LocalDate.now() changes between runs. The remembered empty lambdas keep the same
        // callback instances across recompositions.
        BranoNexDetailBottomSheet(
            modalState,
            3,
            4,
            6,
            0.5,
            2.0,
            BoostedReason.EXTENSION,
            LocalDate.now(),
            "",
            true,
            BranoNexImage(BonusCommonModal()),
            0.1,
            2.5,
            0.5,
            12.5,
            remember { {} },
            remember { {} },
        )
    }
}
