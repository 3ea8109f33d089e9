package app.booking.overview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * The lambda is empty, so nothing is drawn in the placeholder slot (the hero image's failure slot, NetworkImage's
 * BoxScope content).
 */
val NetworkImagePlaceholder: @Composable BoxScope.() -> Unit = {}
