/*
 * Composes a floating pair of go-to-list and filter buttons in a top-start Box, passing each
 * button a PriceAndVacancyContent value.
 */
package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FloatingGoButtonContent() {
    // remember keeps the same instances across recompositions, so the button receives stable
    // arguments rather than new objects each time.
    val onGoListClick = remember {
        PriceAndVacancyContent(9)
    }
    val onFilterClick = remember {
        PriceAndVacancyContent(10)
    }
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        FloatingGoListAndFilterButton(
            onGoListClick,
            onFilterClick
        )
    }
}
