package jp.co.valvilio.travel.andro.developeroptions

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.ui.dispatch.OneAppDeveloperOptions
import app.ui2.LocalHolder
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The activity's content: the developer options screen in the app theme, with the activity as the
 * result registry owner and as the LocalActivity (LocalHolder) that the network helper starts from.
 */
@Composable
fun DeveloperOptionsContent(activity: ComponentActivity) {
    CompositionLocalProvider(
        LocalActivityResultRegistryOwner provides activity,
        LocalHolder.defaultLocal provides activity,
    ) {
        TravelTheme {
            TravelSurface(modifier = Modifier.fillMaxSize()) {
                OneAppDeveloperOptions()
            }
        }
    }
}
