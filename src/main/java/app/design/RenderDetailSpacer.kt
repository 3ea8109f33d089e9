package app.design

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/** Gap between a detail row's title and its content (the rows' medium1 gap). */
@Composable
fun Modifier.RenderDetailSpacer(): Modifier = this.width(TravelTheme.spacing.medium1)
