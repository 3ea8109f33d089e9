package reviewui

import androidx.compose.runtime.mutableStateOf
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import navargs.DefaultWebViewData

// Written from their caller, HomeContent.

/** A sheet's saved open flag, closed at first (kinds 25 and 26: the bonus program's and the point-up's). */
class StateFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf(false)
}

/** Kind 6: the point-up sheet's link opens in the app's web view. */
class NavigationCallback(private val kind: Int, private val navigator: SearchNavigation, private val onNavigate: (NavigationState) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        onNavigate(NavigationState.FromOtherScreens)
        navigator.navigateToHotelDetail(data as DefaultWebViewData)
    }
}
