package app.booking.overview

import androidx.compose.runtime.Composable
import image.NetworkImageScope

/**
 * The lambda is empty, so nothing is drawn in the placeholder slot.
 */
val NetworkImagePlaceholder: @Composable NetworkImageScope.() -> Unit = {}
