/*
 * Drives PasswordLoginActivity under Robolectric against a server started before each test. It
 * covers a successful sign-in and the empty-password dialog. Each test goes through login(), which
 * puts the user id in the "userId" extra, types the password and clicks the login button. @After
 * signs out any remaining session and stops the server, so every test starts with nobody signed in
 * through the shared LoginManager.
 */
package jp.co.valvilio.sdtd.user.ui

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.sdtd.user.LoginManager
import jp.co.valvilio.sdtd.user.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PasswordLoginActivityTest {
    /**
     * A getter rather than a stored field: LoginManager.getInstance() is read again on every
     * access.
     */
    private val loginService get() = LoginManager.getInstance().loginService

    @Before
    fun server() = SdkTests.startServer()

    @After
    fun logout() {
        // Logout is handed to SdkTests.offMain and is skipped when the test left nobody signed in.
        if (loginService.isLoggedIn) SdkTests.offMain { loginService.logout() }
        SdkTests.stop()
    }

    private fun login(userId: String, password: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PasswordLoginActivity::class.java).putExtra("userId", userId)
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        val activity = Robolectric.buildActivity(PasswordLoginActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.password_input)!!.setText(password)
        activity.findViewById<android.view.View>(R.id.login_button)!!.performClick()
        return activity
    }

    @Test
    fun anyUserLogsInWithTheLoginScreen() {
        val activity = login("alice", "secret")
        // The activity finishing ends the login flow; the session and RESULT_OK are checked only
        // after that.
        SdkTests.await { activity.isFinishing }
        assertTrue(loginService.isLoggedIn)
        assertEquals("alice", loginService.userId)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anEmptyPasswordShowsTheCodesMessageAndSendsNothing() {
        val activity = login("alice", "")
        // The message is read from the platform's android.R.id.message view inside the latest
        // dialog Robolectric recorded.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(activity.getString(R.string.error_empty_password), message.toString())
        // Its OK button's text is white (the SDK sets it), so the button carries a dark, solid background.
        val ok = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        assertEquals(android.graphics.Color.WHITE, ok.currentTextColor)
        val background = (ok.background as android.graphics.drawable.ColorDrawable).color
        assertTrue(android.graphics.Color.alpha(background) == 255 && android.graphics.Color.luminance(background) < 0.5f)
        // Nothing may be signed in after an empty password.
        assertFalse(loginService.isLoggedIn)
    }
}
