package app.reservation.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import com.google.android.gms.internal.measurement.F1_2
import kotlinx.coroutines.CoroutineScope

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
                F1_2.h(context, phoneNumber, scope, clipboardManager, hostState)
            }
            else -> F1_2.h(context, phoneNumber!!, scope, clipboardManager, hostState)
        }
    }
}
