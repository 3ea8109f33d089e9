package jp.co.valvilio.pointpartner.sms_auth

import android.provider.Settings
import androidx.viewpager.widget.ViewPager
import com.android.volley.toolbox.Volley
import jp.co.valvilio.pointpartner.sms_auth.view.SmsAuthUserLockedFragment
import jp.co.valvilio.sdtd.SdkTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmsAuthActivityTest {
    /** Configures the SMS check as the point card SDK does, for a device of its own, and opens its screen. */
    private fun open(device: String): SmsAuthActivity {
        SdkTests.startServer()
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, device)
        SmsAuthManager.instance = SmsAuthManager()
        SmsAuthManager.newConfiguration(context).setClientCredentials("app-id", "app-key").setServiceId("https://api.points.example")
            .setRequestQueue(Volley.newRequestQueue(context)).apply()
        val activity = Robolectric.buildActivity(SmsAuthActivity::class.java, SmsAuthHelper.createIntent(context, null)).setup().get()
        SdkTests.await(1_000) { false } // the status check answers NEED_AUTHENTICATION: phone page
        return activity
    }

    private fun SmsAuthActivity.page() = findViewById<ViewPager>(R.id.sms_auth_viewpager).currentItem

    private fun SmsAuthActivity.submitPhone() {
        submitPhoneNumber("090-1234-5678")
        SdkTests.await { page() == 1 }
    }

    @Test
    fun thePhonesCodeCompletesTheCheckAndAWrongCodeIsRefused() {
        val activity = open("device-ok")
        activity.submitPhone()
        activity.submitPin("000000")
        SdkTests.await { activity.supportFragmentManager.findFragmentByTag("ErrorPinCodeDialog") != null }
        assertEquals(1, activity.page())
        activity.submitPin("345678") // the stand-in sends the number's last 6 digits
        SdkTests.await { activity.page() == 2 }
        assertEquals(2, activity.page())
    }

    @Test
    fun threeWrongCodesLockTheUser() {
        val activity = open("device-locked")
        activity.submitPhone()
        repeat(3) {
            activity.submitPin("111111")
            SdkTests.await(2_000) { activity.supportFragmentManager.fragments.any { it is SmsAuthUserLockedFragment } }
        }
        assertTrue(activity.supportFragmentManager.fragments.any { it is SmsAuthUserLockedFragment })
    }
}
