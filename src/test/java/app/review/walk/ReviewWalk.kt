@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.review.walk

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import jp.co.valvilio.travel.andro.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import standin.HomeRoutes
import standin.StandInServer

/**
 * The review walks' start: the stand-in server with the new reviews UI and the native my-review page switched on
 * (remote config), a stored signed-in session of the stand-in's member (as ReservationWalkTest), the launcher
 * activity; then taps on the semantics of every shown window.
 */
abstract class ReviewWalk {
    companion object {
        private var server: StandInServer? = null
        @BeforeClass @JvmStatic fun start() {
            keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp()
            HomeRoutes.remoteConfig += mapOf("showNewReviewsUI" to "true", "showNativeMyReview" to "true")
        }
        @AfterClass @JvmStatic fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    private val app = RuntimeEnvironment.getApplication()
    protected lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    protected fun startSignedIn() = runBlocking {
        testsupport.storeSignedInSession(server!!.port)
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
    }

    protected fun back() = main.onBackPressedDispatcher.onBackPressed()
    protected fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" })
    protected fun nodes(): List<SemanticsNode> = testsupport.windowNodes(main.window.decorView)
    protected fun clickable() = nodes().filter { SemanticsActions.OnClick in it.config }
    protected fun texts() = nodes().flatMap { it.texts() }
    protected fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()
    protected fun tap(text: String) { waitFor { text in texts() }; click(clickable().first { text in it.texts() }) }
    protected fun type(field: String, text: String) {
        waitFor { field in texts() }
        nodes().first { field in it.texts() && SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    protected fun waitFor(check: () -> Boolean) = testsupport.waitOnMainLooper({ texts() }, check)
}
