package app.setting.review

import androidx.compose.ui.tooling.preview.Preview

/** Previews of a screen part at a low and a high screen density (used by the browsing history previews). */
@Preview(name = "mdpi", showBackground = true, device = "spec:width=360dp,height=640dp,dpi=160")
@Preview(name = "xxhdpi", showBackground = true, device = "spec:width=411dp,height=891dp,dpi=420")
annotation class TravelScreenDensityPreviews
