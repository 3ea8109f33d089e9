/*
 * Top-bar slot shown while loading: a disabled action button labelled "Loading" whose click does
 * nothing.
 */
package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

internal val LoadingTopBarContent: @Composable () -> Unit = {
    Box {
        TopActionButton(
            contentDescription = "Loading",
            onClick = {},
            enabled = false
        )
    }
}
