package jp.co.valvilio.pointpartner.sms_auth

import android.provider.Settings
import com.android.volley.VolleyError
import java.lang.reflect.Proxy
import jp.co.valvilio.sdtd.SdkTests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SMS check's presenter against the stand-in server, with the screen recorded as the calls it gets
 * (SmsAuthActivity's tab layout does not inflate in Robolectric: the aapt v1 resources lack `lStar`).
 */
@RunWith(RobolectricTestRunner::class)
class SmsAuthPresenterTest {
    @After
    fun stop() = SdkTests.stop()

    private val screen = mutableListOf<String>()

    /** Configures the SMS check as the point card SDK does, for a device of its own, and starts it up to the PIN. */
    private fun start(device: String): SmsAuthPresenter {
        SdkTests.startServer()
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, device)
        SmsAuthManager.instance = SmsAuthManager()
        SmsAuthManager.newConfiguration(context).setClientCredentials("app-id", "app-key").setServiceId("https://api.points.example")
            .setRequestQueue(SdkTests.queue()).apply()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISmsAuthContract.View::class.java)) { _, method, _ ->
            screen += method.name
            null
        } as ISmsAuthContract.View
        // As the point card's WebViewActivity does: the status first, then the screen starts from it
        var status: SmsAuthDto? = null
        SmsAuthManager.instance.requestDao(object : ISmsAuthDao.ISmsAuthDaoCallback {
            override fun onSuccess(response: SmsAuthDto) { status = response }
            override fun onError(error: VolleyError) = throw error
        })
        SdkTests.await { status != null }
        return SmsAuthPresenter(SmsAuthManager.instance.dao, view, SmsAuthManager.instance.tracker).also {
            it.start(status)
            shows("showPhoneNumberInput")
            it.onPhoneNumberSubmitted("090-1234-5678")
            shows("showPinInput")
        }
    }

    private fun shows(call: String) {
        SdkTests.await { screen.lastOrNull { it.startsWith("show") } == call }
        assertEquals(call, screen.lastOrNull { it.startsWith("show") })
    }

    @Test
    fun thePhonesCodeCompletesTheCheckAndAWrongCodeIsRefused() {
        val presenter = start("device-ok")
        presenter.onPinSubmitted("000000")
        shows("showPinCodeError")
        presenter.onPinSubmitted("345678") // the stand-in sends the number's last 6 digits
        shows("showAuthCompleted")
    }

    @Test
    fun threeWrongCodesLockTheUser() {
        val presenter = start("device-locked")
        repeat(2) {
            presenter.onPinSubmitted("111111")
            shows("showPinCodeError")
            screen.clear()
        }
        presenter.onPinSubmitted("111111")
        shows("showUserLocked")
    }
}
