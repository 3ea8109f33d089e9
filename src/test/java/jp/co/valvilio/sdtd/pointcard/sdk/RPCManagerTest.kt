/*
 * Walks the point card through its screens: each one is built from the intent its predecessor
 * recorded, results are handed back by hand, and every controller is kept so stop tears them down
 * in reverse. The main test goes from a host activity through init, guide, terms page, SMS check
 * and card, then checks a 17-digit barcode and the campaigns and help items. Two short tests feed
 * an error body with status 200 to the limited-points request and start the message screen with
 * markup in its text.
 */
package jp.co.valvilio.sdtd.pointcard.sdk

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.android.volley.Network
import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.NoCache
import jp.co.valvilio.pointpartner.barcode.BarcodeManager
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager
import jp.co.valvilio.pointpartner.sms_auth.R as SmsR
import jp.co.valvilio.sdtd.SdkTests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The point card's screens, each started by the intent the one before it sends. */
@RunWith(RobolectricTestRunner::class)
class RPCManagerTest {
    /**
     * Controllers in start order; stop destroys them newest first, so each screen goes before the
     * one that started it.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * The intent each opened screen was started with; returns passes it to receiveResult so the
     * result matches the right request.
     */
    private val intents = HashMap<Activity, Intent>()

    @After
    fun stop() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        SdkTests.stop()
    }

    private fun open(type: Class<out Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get().also { intents[it] = intent }

    private fun next(from: Activity, type: Class<out Activity>): Activity {
        var intent: Intent? = null
        // Robolectric records started activities instead of launching them. Each poll takes the
        // next recorded intent off from's list, so a later call on the same screen sees only
        // starts made after this one.
        SdkTests.await { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return open(type, intent!!)
    }

    /** [from] has finished: its result goes back to [to], which started it. */
    private fun returns(from: Activity, to: Activity) {
        SdkTests.await { from.isFinishing }
        shadowOf(to).receiveResult(intents.getValue(from), shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    @Test
    fun openBarcodeGoesThroughGuideTermsAndTheSmsCheckToTheCardWithItsCampaignsAndGuide() {
        SdkTests.startServer()
        val token = SdkTests.token("frank")
        val context = RuntimeEnvironment.getApplication()
        // Fresh manager instances keep state from other tests out and must exist before initialize
        // and the setters.
        RPCManager.instance = RPCManager()
        BarcodeManager.instance = BarcodeManager()
        SmsAuthManager.instance = SmsAuthManager()
        RPCManager.instance.initialize(context, SdkTests.queue())
        RPCManager.instance.setBaseUrl("https://api.points.example/engine/api/")
        RPCManager.instance.setOtbCredentials("app-id", "app-key")

        val host = Robolectric.buildActivity(Activity::class.java).setup().also { controllers += it }.get()
        RPCManager.instance.openBarcode(host, "frank", token, null, false)
        val init = next(host, RPCInitActivity::class.java)
        val guide = next(init, UserGuideActivity::class.java)
        click(guide, R.id.rpcsdk_skip_button)
        returns(guide, init)

        // The user accepts the terms: the page goes to the completion address, which starts the SMS check.
        val terms = next(init, WebViewActivity::class.java)
        val web = terms.findViewById<WebView>(R.id.web_view)!!
        // The page is never rendered, so the navigation is driven by handing the completion
        // address to the web view's client.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://card.points.example/sp/inc/app_sdk/tnc/complete?mail_maga=0")
        val sms = next(terms, SmsAuthActivity::class.java)
        sms.findViewById<EditText>(SmsR.id.sms_auth_edit_phone_number_input)!!.setText("09012345678")
        click(sms, SmsR.id.sms_auth_btn_phone_number_send)
        // The PIN button shows only once the server has accepted the number, so the looper runs
        // until then.
        SdkTests.await { sms.findViewById<View>(SmsR.id.sms_auth_btn_pin_number_send)!!.isShown }
        sms.findViewById<EditText>(SmsR.id.sms_auth_edt_pin_number_input)!!.setText("345678") // the stand-in's code: the number's last 6 digits
        click(sms, SmsR.id.sms_auth_btn_pin_number_send)
        SdkTests.await { sms.findViewById<View>(SmsR.id.sms_auth_btn_complete)?.isShown == true }
        click(sms, SmsR.id.sms_auth_btn_complete)
        // Results go back down the chain, the SMS check to the terms page and the terms page to
        // init, which then starts the card.
        returns(sms, terms)
        returns(terms, init)

        val card = next(init, RPCBarcodeActivity::class.java)
        // The first visit shows the card's overlay; a tap dismisses it and the barcode tab loads.
        val content = card.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<OverlayModalLayout>().single().performClick()
        // The tab checks the device's compatibility, then asks for a one-time barcode and shows it on the card.
        val tab = (card as androidx.fragment.app.FragmentActivity).supportFragmentManager
        // Null until the fragment tagged barcode has a view whose number is shown, so await can
        // poll it before the tab has loaded.
        val number = { tab.findFragmentByTag("barcode")?.view?.findViewById<TextView>(R.id.rpcsdk_barcode_number)?.takeIf { it.isShown }?.text }
        SdkTests.await { number()?.isNotEmpty() == true }
        // Whitespace is dropped before matching, so grouped output such as 1234 5678 9012 3456 7
        // still counts as 17 digits.
        assertTrue(number().toString(), number()!!.replace(Regex("\\s"), "").matches(Regex("\\d{17}")))

        shadowOf(card).clickMenuItem(R.id.action_campaigns)
        next(card, RPCServiceCampaignActivity::class.java)
        shadowOf(card).clickMenuItem(R.id.action_help)
        next(card, UserGuideActivity::class.java)
    }

    @Test
    fun aLimitedPointsReplyCarryingAnErrorGoesToTheErrorListener() {
        val body = "{\"error\":\"invalid_token\",\"error_description\":\"Invalid token\"}".toByteArray()
        // The network answers every request with status 200 and this body, so only the body's
        // content can mark the reply as an error.
        val queue = RequestQueue(NoCache(), Network { NetworkResponse(200, body, emptyMap(), false) }).apply { start() }
        RPCManager.instance = RPCManager()
        RPCManager.instance.initialize(RuntimeEnvironment.getApplication(), queue)
        RPCManager.instance.setBaseUrl("https://api.points.example/engine/api/")
        var error: VolleyError? = null
        // The success listener fails the test, so only the error path lets await finish.
        RPCManager.instance.addRequest(RPCManager.instance.getLimitedTimePoints({ fail("an error reply was taken as points") }, { error = it }))
        SdkTests.await { error != null }
        // The message is the body's error_description, not its error code.
        assertEquals("Invalid token", error!!.message)
    }

    @Test
    fun theMessageScreenShowsTheMessageItIsStartedWith() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RPCMessageActivity::class.java)
            .putExtra("rpcsdk.intent.extra.MESSAGE", "Your card is <b>ready</b>")
        val screen = open(RPCMessageActivity::class.java, intent)
        // The tags in the extra are not shown as text; only the words reach the view.
        assertEquals("Your card is ready", screen.findViewById<TextView>(R.id.rpcsdk_message_text)!!.text.toString())
    }
}
