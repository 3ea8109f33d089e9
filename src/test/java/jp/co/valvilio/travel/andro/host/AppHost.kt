@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.valvilio.travel.andro.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The start command's host: runs the app in Robolectric as a user would, from the manifest's Application and
 * the launcher activity (or `activity=<class>`, or `uri=<ACTION_VIEW uri>`, with `extra:<key>=<value>`), then
 * the user steps `tap=<text>`, `tag=<test tag>`, `type=<text>`, `back`, `wait=<ms>`. After the start and after
 * each step it writes the screen's visible text and a PNG screenshot to `out=<dir>` (target/run by default).
 * The stand-in server (stubs/standin) starts first, and the Local environment points the app's hosts at it. The host
 * is also the device's browser (a web page is loaded and its redirect handed to the app) and runs the started services.
 * Arguments may also come as one, separated by `;`: `mvn -q test-compile exec:exec -Drun="tap=Search;back"`.
 */
object AppHost {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        // `remote:<key>=<value>`: a value the stand-in's remote-config fetch answers (set before the app fetches).
        args.flatMap { it.split(';') }.filter { it.startsWith("remote:") }
            .forEach { standin.HomeRoutes.remoteConfig[it.removePrefix("remote:").substringBefore('=')] = it.substringAfter('=') }
        standin.StandInServer.startForApp()
        System.setProperty("apphost.args", args.flatMap { it.split(';') }.joinToString("\u0000"))
        val result = JUnitCore.runClasses(AppHostRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = jp.co.valvilio.travel.andro.OneAppApplication::class) // the manifest's (tests default to a plain one)
class AppHostRun {
    companion object {
        // The identity SDK's keys need the Android Keystore before the manifest's Application is created.
        @BeforeClass @JvmStatic fun keystore() = keystore.AndroidKeyStoreStandIn.install()
    }

    private val args = System.getProperty("apphost.args", "").split("\u0000").filter { it.isNotEmpty() }
    private val out = File(option("out") ?: "target/run").apply { mkdirs() }
    private val activities = ArrayDeque<Activity>()
    private val controllers = HashMap<Activity, org.robolectric.android.controller.ActivityController<out Activity>>()
    private val loadedPages = java.util.WeakHashMap<android.webkit.WebView, String>()

    private fun option(name: String) = args.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')

    @Test
    fun run() {
        val context = context()
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        testsupport.Browser.install(context)
        // The manifest's androidx.startup provider (process lifecycle, the identity SDK's service cache), as a device creates it.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // the old screens' images
        val intent = when {
            option("uri") != null -> Intent(Intent.ACTION_VIEW, Uri.parse(option("uri"))).setPackage(context.packageName)
            option("activity") != null -> Intent().setClassName(context, option("activity")!!)
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("the manifest names no launcher activity")
        }
        args.filter { it.startsWith("extra:") }.forEach {
            intent.putExtra(it.removePrefix("extra:").substringBefore('='), it.substringAfter('='))
        }
        start(intent)
        snapshot(0, "start")
        args.filter { !it.startsWith("out=") && !it.startsWith("uri=") && !it.startsWith("activity=") && !it.startsWith("extra:") && !it.startsWith("remote:") }
            .forEachIndexed { index, step ->
                perform(step)
                snapshot(index + 1, step)
            }
    }

    private fun start(intent: Intent) {
        if (testsupport.Browser.opens(context(), intent)) return browse(intent)
        val component = intent.component
            ?: context().packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
                android.content.ComponentName(it.packageName, it.name)
            } ?: error("no activity for $intent")
        // A running singleTask activity takes the intent as a new one (the activities above it finish).
        val running = activities.lastOrNull { it.javaClass.name == component.className }
        if (running != null && context().packageManager.getActivityInfo(component, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            while (current() !== running) activities.removeLast().finish()
            controllers.getValue(running).newIntent(intent.setComponent(component))
        } else {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent.setComponent(component)).setup()
            controllers[controller.get()] = controller
            activities.addLast(controller.get())
        }
        settle()
    }

    /** The browser shows the page over the app (paused); the page's redirect opens the app's activity, then the app is in front again. */
    private fun browse(intent: Intent) {
        val below = controllers.getValue(current()).pause()
        testsupport.Browser.load(intent)?.let { start(it) }
        below.resume()
    }

    private fun context() = RuntimeEnvironment.getApplication()

    private fun current() = activities.last()

    private fun perform(step: String) {
        val value = step.substringAfter('=', "")
        when (step.substringBefore('=')) {
            "tap" -> tap(value) { node -> node.text().any { it.contains(value) } }
            "tag" -> tap(null) { it.config.getOrNull(SemanticsProperties.TestTag) == value }
            "type" -> type(value)
            "back" -> if (windows().size > 1) ShadowDialog.getLatestDialog().onBackPressed()
                else (current() as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: current().onBackPressed()
            "wait" -> { Thread.sleep(value.toLong()); idle(value.toLong()) }
            // A push message with this URL arrives (the manifest's messaging service) and its notification is tapped.
            "push" -> {
                Robolectric.setupService(app.push.AppMessagingService::class.java).onMessageReceived(com.google.firebase.messaging.RemoteMessage(
                    android.os.Bundle().apply { putString("title", "Push"); putString("url", value) }))
                shadowOf(context().getSystemService(android.app.NotificationManager::class.java)).allNotifications.last().contentIntent.send()
            }
            else -> error("unknown step $step")
        }
        settle()
    }

    /** Lets the main looper, background work and started services run, then follows a started activity or a finished one. */
    private fun settle() {
        repeat(5) {
            idle(0)
            testsupport.Browser.runServices(context())
            pageLoads()
            Thread.sleep(50)
        }
        shadowOf(current()).nextStartedActivity?.let { start(it) }
        while (activities.size > 1 && current().isFinishing) activities.removeLast()
    }

    /**
     * Robolectric's WebView loads nothing and reports nothing: as the engine would, a newly loaded URL is reported
     * as started and finished to the page's clients (so a loading indicator ends).
     */
    private fun pageLoads() = windows().flatMap { views(it) }.filterIsInstance<android.webkit.WebView>().forEach { web ->
        val url = shadowOf(web).lastLoadedUrl ?: return@forEach
        if (loadedPages.put(web, url) == url) return@forEach
        shadowOf(web).webViewClient?.onPageStarted(web, url, null)
        shadowOf(web).webChromeClient?.onProgressChanged(web, 100)
        shadowOf(web).webViewClient?.onPageFinished(web, url)
    }

    /**
     * Runs the main looper's tasks due within [ms], at most 200: under Robolectric an endless animation (a loading
     * spinner) gets its next frame at once, so the looper never becomes idle while it shows.
     */
    private fun idle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        var tasks = 0
        while (tasks++ < 200 && looper.nextScheduledTaskTime.toMillis().let { it in 1..end }) looper.runOneTask()
    }

    /** The activity's window and the windows above it (dialogs, such as a dialog destination). */
    private fun windows(): List<View> = listOf(current().window.decorView) +
        ReflectionHelpers.getField<List<View>>(ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews")
            .filter { it !== current().window.decorView && it.isShown }

    private fun nodes(): List<SemanticsNode> = windows().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
        // A recomposition after an answer (a lazy list's new items) shows in the semantics only after a layout pass.
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }
            ?: emptyList())

    private fun SemanticsNode.text(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun tap(text: String?, match: (SemanticsNode) -> Boolean) {
        val node = nodes().firstOrNull { match(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        if (node != null) {
            node.config[SemanticsActions.OnClick].action?.invoke()
            return
        }
        val view = text?.let { wanted ->
            views(current().window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.contains(wanted) }
        } ?: error("nothing to tap: $text")
        (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: error("$text is not clickable"))
            .performClick()
    }

    private fun type(text: String) {
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .let { fields -> fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull() }
        if (node != null) {
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            return
        }
        val fields = views(current().window.decorView).filterIsInstance<EditText>().filter { it.isShown }
        (fields.firstOrNull { it.hasFocus() } ?: fields.firstOrNull() ?: error("no field to type into")).setText(text)
    }

    private fun snapshot(index: Int, step: String) {
        val decor = current().window.decorView
        val text = nodes().flatMap { it.text() }.ifEmpty {
            views(decor).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        }.filter { it.isNotBlank() } + windows().flatMap { views(it) }.filterIsInstance<android.webkit.WebView>()
            .mapNotNull { web -> shadowOf(web).lastLoadedUrl?.let { "[WebView $it]" } }
        val name = "%02d".format(index)
        File(out, "$name.txt").writeText(text.joinToString("\n", postfix = "\n"))
        println("== $name $step (${current().javaClass.simpleName})\n" + text.joinToString("\n"))
        val width = decor.width.coerceAtLeast(1)
        val height = decor.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        windows().forEach { it.draw(Canvas(bitmap)) }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
