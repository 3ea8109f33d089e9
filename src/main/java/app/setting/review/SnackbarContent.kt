/*
 * Renders one snackbar through TravelSnackBar, using the host state given at construction, for
 * each SnackbarData it is invoked with. The snackbar's requested Material3 duration is mapped onto
 * the design system's dismiss behaviour before rendering.
 */
package app.setting.review

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

class SnackbarContent(
    private val hostState: SnackbarHostState,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(it: SnackbarData) {
        val item = it.visuals
        // The when covers all three SnackbarDuration values, so it needs no else branch. Short
        // self-dismisses after 4000 ms, Long after 8000 ms, and Indefinite stays until its close
        // button is used.
        val status: SnackBarDismissStatus = when (item.duration) {
            SnackbarDuration.Short -> {
                SnackBarDismissStatus.SelfDismiss(duration = 4000L)
            }
            SnackbarDuration.Long -> {
                SnackBarDismissStatus.SelfDismiss(duration = 8000L)
            }
            SnackbarDuration.Indefinite -> {
                SnackBarDismissStatus.Manual(showCloseButton = true)
            }
        }

        TravelSnackBar(
            hostState = hostState,
            message = item.message,
            icon = IconResource.ImageVector(image = Icons.Outlined.Info),
            dismissAction = { onDismiss() },
            snackBarDismissStatus = status,
        )
    }
}
