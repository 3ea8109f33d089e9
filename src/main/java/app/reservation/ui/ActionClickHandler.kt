package app.reservation.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionClickHandler(
    private val context: Context,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val clipboardManager: ClipboardManager,
    private val hostState: SnackbarHostState,
    private val mode: Int
) : (String?) -> Unit {
    /**
     * Outside mode 4, a null number throws NullPointerException, while an empty string is still
     * passed through.
     */
    override fun invoke(phoneNumber: String?) {
        when (mode) {
            // mode 4 ignores a missing or empty number; every other mode requires one
            4 -> if (!phoneNumber.isNullOrEmpty()) {
                callOrCopy(context, phoneNumber, scope, clipboardManager, hostState)
            }
            else -> callOrCopy(context, phoneNumber!!, scope, clipboardManager, hostState)
        }
    }
}

/**
 * Opens the dialer with the number; where no app can dial (a tablet), the number is copied instead
 * and the snackbar shows it.
 */
private fun callOrCopy(context: Context, phoneNumber: String, scope: CoroutineScope, clipboardManager: ClipboardManager, hostState: SnackbarHostState) {
    try {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        clipboardManager.setText(AnnotatedString(phoneNumber))
        scope.launch { hostState.showSnackbar(phoneNumber) }
    }
}
