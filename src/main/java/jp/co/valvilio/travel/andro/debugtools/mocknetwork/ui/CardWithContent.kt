package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Card in the given container color; with onClick the whole card is clickable.
 */
@Composable
internal fun cardWithContent(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    containerColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = CardDefaults.cardColors(containerColor = containerColor)
    if (onClick != null) {
        Card(onClick = onClick, modifier = modifier, colors = colors, content = content)
    } else {
        Card(modifier = modifier, colors = colors, content = content)
    }
}

/** Container color of the app bar, used for the status code selector button. */
@Composable
internal fun travelAppBarColor(): Color = MaterialTheme.colorScheme.surfaceContainer
