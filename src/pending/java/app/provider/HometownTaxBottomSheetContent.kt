/*
 * Renders a hometown-tax modal as a header over a centred lazy list. The class holds the dismiss
 * callback, modal state, padding, tax chip state and Context, and Content forwards them into the
 * header and the list builder.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.filter.ChipFilterState
import provider.data.Modal
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader

class HometownTaxBottomSheetContent(
    val onDismiss: () -> Unit,
    val state: Modal,
    val horizontalPadding: Float,
    val taxData: ChipFilterState,
    val context: Context
) {

    /**
     * Content is a ColumnScope extension, so it must be called inside a Column, where the header
     * stacks above the list.
     */
    @Composable
    fun ColumnScope.Content() {
        // The header takes its title from state.title, calls onDismiss when closed and carries a
        // fixed test tag for UI tests.
        TravelModalHeader(
            onDismiss = onDismiss,
            title = state.title,
            modifier = Modifier.testTag("providerDetailHometownTaxLandingBottomSheetHeader")
        )
        // The enclosing ColumnScope is passed as this@Content so the list builder receives the
        // same scope together with padding, state, tax data and context.
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
            content = LazyColumnContentBuilder(horizontalPadding, state, this@Content, taxData, context)
        )
    }
}
