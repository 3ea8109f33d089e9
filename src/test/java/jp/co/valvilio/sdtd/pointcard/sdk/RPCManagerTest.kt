package jp.co.valvilio.sdtd.pointcard.sdk

import android.app.Activity
import android.content.Intent
import com.android.volley.VolleyError
import jp.co.valvilio.pointpartner.barcode.BarcodeManager
import jp.co.valvilio.pointpartner.barcode.BarcodeService
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager
import jp.co.valvilio.sdtd.SdkTests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RPCManagerTest {
    @After
    fun stop() = SdkTests.stop()

    private fun <T : Activity> next(from: Activity, type: Class<T>): Intent {
        var intent: Intent? = null
        SdkTests.await { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    @Test
    fun openBarcodeGoesThroughGuideAndTermsToAOneTimeBarcode() {
        SdkTests.startServer()
        val token = SdkTests.token("frank")
        val context = RuntimeEnvironment.getApplication()
        RPCManager.instance = RPCManager()
        BarcodeManager.instance = BarcodeManager()
        SmsAuthManager.instance = SmsAuthManager()
        RPCManager.instance.initialize(context, SdkTests.queue())
        RPCManager.instance.setBaseUrl("https://api.points.example/engine/api/")
        RPCManager.instance.setOtbCredentials("app-id", "app-key")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RPCManager.instance.openBarcode(host, "frank", token, null, false)
        val init = Robolectric.buildActivity(RPCInitActivity::class.java, next(host, RPCInitActivity::class.java)).setup().get()
        shadowOf(init).receiveResult(next(init, UserGuideActivity::class.java), Activity.RESULT_OK, null)
        shadowOf(init).receiveResult(next(init, WebViewActivity::class.java), Activity.RESULT_OK, null)
        next(init, RPCBarcodeActivity::class.java)

        // The barcode tab's request (RPCBarcodeFragment.requestBarcode)
        val barcode = BarcodeManager.instance.barcodeService
        var done = false
        barcode.fetchBarcode(object : BarcodeService.BarcodeCallback {
            override fun onSuccess() { done = true }
            override fun onFailure(message: String) = throw AssertionError(message)
            override fun onError(error: VolleyError) = throw error
        })
        SdkTests.await { done }
        assertTrue(barcode.barcodeNumber, barcode.barcodeNumber.matches(Regex("\\d{17}")))
    }
}
