package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Preview helpers the icon previews call (AutumnLeaves, Availability, BabySitter, Bar): a gray row
// and an icon drawn untinted unless a tint is given.

@Composable
internal fun GrayBackground(content: @Composable RowScope.() -> Unit) {
    Row(Modifier.background(Color.LightGray), content = content)
}

@Composable
internal fun Icon(imageVector: ImageVector, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    androidx.compose.material3.Icon(imageVector, null, modifier, tint)
}
