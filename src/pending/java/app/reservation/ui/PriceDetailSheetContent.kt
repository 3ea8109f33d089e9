/*
 * Shows PriceDetailSheet in a full-size column. The sheet gets a fixed amount of 5600, the daily
 * charges of the first item in the reservation detail, and a sheet state that starts expanded. The
 * amount does not depend on uiState; only the charge list does.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import jp.co.valvilio.travel.andro.currency.Money
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.reservation.data.ReservationDetail

/**
 * SheetState and its constructor are experimental Material3 API, so the class opts in.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PriceDetailSheetContent(val uiState: ReservationDetail) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
            // remember keyed on density keeps one SheetState across recompositions and builds a
            // new one only when the density changes. Its change check returns true, so it accepts
            // every new value.
            val sheetState = LocalDensity.current.let { density -> remember(density) { SheetState(true, density, SheetValue.Expanded, { true }, false) } }
            // A null body, null items, an empty item list or null dailyCharge all fall back to an
            // empty persistent list. Null entries are dropped, so [a, null, b] becomes [a, b]. The
            // trailing lambda is empty, so that callback does nothing.
            PriceDetailSheet(Money(BigDecimal(5600L)), uiState.body?.items?.firstOrNull()?.dailyCharge?.filterNotNull()?.toImmutableList() ?: persistentListOf(), true, sheetState) {}
        }
    }

    // A composable lambda runs as a (Composer, Int) function, so it is invoked with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
