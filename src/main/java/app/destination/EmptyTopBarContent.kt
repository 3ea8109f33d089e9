package app.destination

import androidx.compose.runtime.Composable

// Top bar content that draws nothing.
@Composable
internal fun EmptyTopBarContent() = Unit
