/*
 * Maps an integer kind to a fixed action and delivers it through callback when invoked as a
 * no-argument function. Every kind except 13 calls callback with a value chosen here. Kind 12 also
 * pushes that value onto a shared screen stack. Kind 13 hands the callback to a helper instead of
 * calling it.
 */
package app.ui.dispatch

import app.hotel.HotelInfoData
import app.remoteconfig.ClearAction
import app.login.LoginAction
import app.pet.ui.OnNavigate
import app.pet.ui.PetNavigator
import app.pet.ui.PetDismiss
import app.review2.DismissDialog
import navargs.DefaultWebViewData
import app.ui2.UrlLoad
import app.web.PlanDetailWebHelper
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import provider.data.MapListState
import provider.data.ScreenStack

/**
 * Invokes [callback] with a fixed value chosen by [kind].
 */
internal class ActionCallback(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Kind 28 and any kind outside 0 to 28 both deliver false.
        when (kind) {
            0 -> callback(ClearAction(""))
            1 -> callback(0)
            2 -> callback(1)
            3 -> callback(1)
            4 -> callback(2)
            5 -> callback(null)
            6 -> callback(NavigationState.Initial)
            7 -> callback(LoginAction)
            8 -> callback(OnNavigate(PetNavigator))
            9 -> callback(PetDismiss)
            10 -> callback(null)
            11 -> callback(null)
            // The same MAP value goes to callback first and is then pushed onto
            // ScreenStack.screenStack, so each invocation of kind 12 adds one more entry.
            12 -> {
                val v = MapListState.MAP
                callback(v)
                ScreenStack.screenStack.push(v)
            }
            // This is the only kind that does not call callback directly. Instead, callback goes
            // to postToTrackingWebView together with a null first argument and a fixed string.
            13 -> PlanDetailWebHelper.postToTrackingWebView(null, "https://travel.example/special/membership/bonus/?l-id=hotellist_travelbonus", callback)
            14 -> callback(null)
            15 -> callback(null)
            16 -> callback(DismissDialog)
            17 -> callback(DismissDialog)
            18 -> callback(DismissDialog)
            19 -> callback(false)
            20 -> callback(false)
            21 -> callback(true)
            // Kinds 22, 26 and 27 each build a new DefaultWebViewData on every call, with an empty
            // first argument and a UrlLoad of a fixed string.
            22 -> callback(DefaultWebViewData("", UrlLoad("https://aps1.travel.example/portal/my/prv_page.first")))
            23 -> callback(HotelInfoData.ACCOMMODATION)
            24 -> callback(HotelInfoData.PAYMENT)
            25 -> callback(HotelInfoData.CANCEL_POLICY)
            26 -> callback(DefaultWebViewData("", UrlLoad("https://travel.example/package/ana/online-checkin/")))
            27 -> callback(DefaultWebViewData("", UrlLoad("https://domdp.jal.co.jp/jaldp/ccReservationSearch/disp")))
            28 -> callback(false)
            else -> callback(false)
        }
    }
}
