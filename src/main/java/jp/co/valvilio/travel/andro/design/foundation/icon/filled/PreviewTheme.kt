package jp.co.valvilio.travel.andro.design.foundation.icon.filled

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews an icon in the light and the dark theme (written from the icon previews that use it). */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewTheme
