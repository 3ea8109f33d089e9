/*
 * Supplies a column-scoped composable body that lays out a Scaffold on the theme's canvasLow
 * color, with the snackbar host and the sheet body both driven by the same contentState. The
 * constructor values are handed unchanged to AccessInfoSheetContent on each composition, so the
 * object keeps no state of its own.
 */
package app.preview

import X.L6_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.filter.ChipFilterState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the composable function type directly, so an instance can be passed wherever
 * ColumnScope content is expected.
 */
class ModalSheetContentLambda(
    private val contentState: L6_2,
    private val title: String,
    private val message: String,
    private val onDismiss: () -> Unit,
    private val primaryAction: ChipFilterState,
    private val secondaryAction: ChipFilterState,
    private val uiModel: CoroutineScope,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: ColumnScope
    ) {
        Scaffold(
            snackbarHost = { SnackbarHostContent(contentState) },
            containerColor = TravelTheme.colors.canvasLow,
            content = { contentPadding ->
                AccessInfoSheetContent(
                    contentState = contentState,
                    title = title,
                    message = message,
                    onDismiss = onDismiss,
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction,
                    uiModel = uiModel
                )
            }
        )
    }
}
