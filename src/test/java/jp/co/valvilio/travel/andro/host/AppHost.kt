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
import jp.co.valvilio.pointpartner.sms_auth.ISmsAuthDao
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthDto
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthHelper
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager
import jp.co.valvilio.sdtd.pointcard.sdk.RPCManager
import jp.co.valvilio.travel.andro.common.remsdk.RemsdkModule
import jp.co.valvilio.travel.andro.common.remsdk.RemsdkModule_ProvideRPCManagerFactory
import jp.co.valvilio.travel.andro.common.volley.VolleyModule
import jp.co.valvilio.travel.andro.common.volley.VolleyModule_ProvidesHurlStackFactory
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
 * The start command's host: runs the app in Robolectric as a user would, on a phone-sized screen, from the manifest's
 * Application and the launcher activity (or `activity=<class>`, or `uri=<ACTION_VIEW uri>`, both together: that activity
 * viewing the uri; `extra:<key>=<value>`, the value a String or `int:`/`long:`/`boolean:` and the value), then the user
 * steps `tap=<text>`, `desc=<content description>`, `tag=<test tag>`, `id=<view id>` (each `#<n>`: the n-th match), `button=<text>#<n>`, `scroll=<text>`,
 * `type=<text>` or `type:<hint, label, tag or view id>=<text>`, `ime` (the keyboard's action), `back`, `wait=<ms>`,
 * `clock=+<ms>`, `restart`, `link=<url or link text>`, `pick=<n>`, `push=<url>`, `sdk=barcode|sms`, `open=<activity class>`. After the start and after each step it writes the
 * screen's visible text and a PNG screenshot to `out=<dir>` (target/run by default), and the requests the stand-in got to
 * requests.txt there. The stand-in server (stubs/standin) starts first with the member's data, and the Local environment
 * points the app's hosts at it. The device is online and grants the permissions the app asks for. The host is also the
 * device's browser (a web page is loaded and its redirect handed to the app) and runs the started services.
 * Arguments may also come as one, separated by `;`: `mvn -q test-compile exec:exec -Drun="tap=Search;back"`.
 */
object AppHost {
    /** The arguments that set up the start (not steps). */
    internal fun isOption(arg: String) = listOf("out=", "uri=", "activity=", "extra:", "remote:").any { arg.startsWith(it) }

    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val all = args.flatMap { it.split(';') }.filter { it.isNotEmpty() }
        // `remote:<key>=<value>`: a value the stand-in's remote-config fetch answers (set before the app fetches).
        all.filter { it.startsWith("remote:") }
            .forEach { standin.HomeRoutes.remoteConfig[it.removePrefix("remote:").substringBefore('=')] = it.substringAfter('=') }
        val out = File(all.firstOrNull { it.startsWith("out=") }?.substringAfter('=') ?: "target/run").apply { mkdirs() }
        // Each request that reaches the stand-in, after the number of the step (screen) it was sent in.
        out.listFiles { file -> file.name.matches(Regex("\\d+\\.(txt|png)")) }?.forEach { it.delete() } // the screens of an earlier run
        val requests = File(out, "requests.txt").apply { writeText("") }
        standin.StandInServer.log = { line -> synchronized(requests) { requests.appendText("${System.getProperty("apphost.step", "00")} $line\n") } }
        standin.StandInServer.startForApp()
        standin.StandInData.giveMember()
        // `restart` ends the process: each part runs in an Application of its own, with the data the one before stored.
        val parts = all.filter { !isOption(it) }.fold(listOf(emptyList<String>())) { parts, step ->
            if (step == "restart") parts + listOf(emptyList()) else parts.dropLast(1) + listOf(parts.last() + step)
        }
        val kept = java.nio.file.Files.createTempDirectory("apphost-data").toFile()
        var first = 1
        parts.forEachIndexed { index, steps ->
            System.setProperty("apphost.args", (all.filter(::isOption) + steps).joinToString("\u0000"))
            System.setProperty("apphost.first", first.toString())
            System.setProperty(RESTORE, if (index > 0) kept.path else "")
            System.setProperty("apphost.keep", if (index < parts.lastIndex) kept.path else "")
            val result = JUnitCore.runClasses(AppHostRun::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            if (!result.wasSuccessful()) System.exit(1)
            first += steps.size + 1
        }
        System.exit(0)
    }

    /** The system property naming the data a restarted app finds (read by [ShadowOneAppApplication] before the Application's onCreate). */
    const val RESTORE = "apphost.restore"
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The manifest's Application (tests default to a plain one), on a phone-sized screen as the walk tests use.
@Config(application = jp.co.valvilio.travel.andro.OneAppApplication::class, qualifiers = "w411dp-h891dp")
class AppHostRun {
    companion object {
        // The identity SDK's keys need the Android Keystore before the manifest's Application is created.
        @BeforeClass @JvmStatic fun keystore() = keystore.AndroidKeyStoreStandIn.install()
    }

    private val args = System.getProperty("apphost.args", "").split("\u0000").filter { it.isNotEmpty() }
    private val out = File(option("out") ?: "target/run").apply { mkdirs() }
    private val activities = ArrayDeque<Activity>()
    private val controllers = HashMap<Activity, org.robolectric.android.controller.ActivityController<out Activity>>()
    private val answeredPermissions = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Any, Boolean>())
    private var toasts = 0
    private var typedInto: Any? = null // the field last typed into: a SemanticsNode id or an EditText

    private fun option(name: String) = args.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')

    @Test
    fun run() {
        val context = context()
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        testsupport.Browser.install(context)
        // The manifest's androidx.startup provider (process lifecycle, the identity SDK's service cache), as a device creates it.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // the old screens' images
        device(context)
        val uri = option("uri")?.let(Uri::parse)
        val intent = when {
            option("activity") != null -> Intent(if (uri != null) Intent.ACTION_VIEW else null, uri).setClassName(context, option("activity")!!)
            uri != null -> Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("the manifest names no launcher activity")
        }
        args.filter { it.startsWith("extra:") }.forEach { extra(intent, it.removePrefix("extra:").substringBefore('='), it.substringAfter('=')) }
        val first = System.getProperty("apphost.first", "1").toInt()
        System.setProperty("apphost.step", "%02d".format(first - 1))
        start(intent)
        snapshot(first - 1, if (first == 1) "start" else "restart")
        args.filter { !AppHost.isOption(it) }.forEachIndexed { index, step ->
            System.setProperty("apphost.step", "%02d".format(first + index))
            perform(step)
            snapshot(first + index, step)
        }
        System.getProperty("apphost.keep").takeIf { !it.isNullOrEmpty() }?.let { end(File(it)) }
    }

    /** What a user's phone is: online (the default network reaches the internet) and every permission the app asks for granted. */
    private fun device(context: android.app.Application) {
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // As on a device, unbinding a service tells the connection nothing (Robolectric calls onServiceDisconnected, with no name).
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.let { shadowOf(context).grantPermissions(*it) }
    }

    /** `extra:<key>=<value>`: a String, or `int:`, `long:`, `boolean:` followed by the value. */
    private fun extra(intent: Intent, key: String, value: String) {
        when (value.substringBefore(':', "")) {
            "int" -> intent.putExtra(key, value.substringAfter(':').toInt())
            "long" -> intent.putExtra(key, value.substringAfter(':').toLong())
            "boolean" -> intent.putExtra(key, value.substringAfter(':').toBooleanStrict())
            else -> intent.putExtra(key, value)
        }
    }

    /** `restart`: the process ends (its activities end, leaving no frame pending) and its stored data is kept in [dir] for the next start. */
    private fun end(dir: File) {
        while (activities.isNotEmpty()) activities.removeLast().let { controllers.getValue(it).pause().stop().destroy() }
        idle(1000)
        dir.deleteRecursively()
        context().dataDir.copyRecursively(dir, overwrite = true)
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
        // `<text>#<n>`: the n-th of several matches.
        val wanted = value.substringBeforeLast('#').takeIf { Regex("#\\d+$").containsMatchIn(value) } ?: value
        val nth = if (wanted == value) 1 else value.substringAfterLast('#').toInt()
        when (step.substringBefore('=').substringBefore(':')) {
            "tap" -> tap(wanted, nth, { node -> node.text().any { it.contains(wanted) } }) { it is TextView && it.text.contains(wanted) }
            "desc" -> tap(wanted, nth, { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(wanted) } }) {
                it.contentDescription?.contains(wanted) == true
            }
            "tag" -> tap(wanted, nth, { it.config.getOrNull(SemanticsProperties.TestTag) == wanted }) { false }
            // `id=<view id>`: a view with that resource id (a player's controls drawn without text or description).
            "id" -> tap(wanted, nth, { false }) { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == wanted }
            // `button=<text>#<n>`: the n-th control drawn after the text, in the nearest group around it that holds any
            // (a rating row's stars, a row's value or icon button: controls with neither text nor description).
            "button" -> {
                val near = nodes().firstOrNull { node -> node.text().any { it.contains(wanted) } } ?: error("no $wanted")
                val buttons = generateSequence(near) { it.parent }.map { group -> group.drawn().let { all -> all.drop(all.indexOfFirst { it.id == near.id } + 1) } }
                    .map { after -> after.filter { it.config.getOrNull(SemanticsActions.OnClick) != null } }.firstOrNull { it.isNotEmpty() }.orEmpty()
                (buttons.getOrNull(nth - 1) ?: error("no button #$nth near $wanted")).config[SemanticsActions.OnClick].action?.invoke()
            }
            // `type=<text>` into the focused or first field, `type:<hint, label or view id>=<text>` into that field.
            "type" -> type(step.substringBefore('=').substringAfter(':', ""), value)
            "ime" -> ime()
            "scroll" -> scroll(wanted, nth)
            "back" -> if (windows().size > 1) ShadowDialog.getLatestDialog().onBackPressed()
                else (current() as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: current().onBackPressed()
            "wait" -> { Thread.sleep(value.toLong()); idle(value.toLong()) }
            // `clock=+<ms>`: time passes on the device (its clocks, the looper's due work) and at the stand-in (tokens expire).
            "clock" -> {
                val ms = value.removePrefix("+").toLong()
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(ms))
                // The stand-in runs outside the sandbox: a JVM-wide property reaches it.
                System.setProperty("standin.clock.offset", ((System.getProperty("standin.clock.offset")?.toLong() ?: 0) + ms).toString())
                idle(0)
            }
            // `link=<url>`: a link to this address is tapped in the shown web page (its client may take it, else the page loads it).
            // `link=<url or the link's text>`: a link of the shown page.
            "link" -> allViews().filterIsInstance<android.webkit.WebView>().lastOrNull { it.isShown }?.let { web ->
                val url = if ("://" in value) value else testsupport.Browser.link(web, value) ?: error("no link $value in the page")
                if (shadowOf(web).webViewClient?.shouldOverrideUrlLoading(web, url) != true) web.loadUrl(url)
            } ?: error("no web page shows")
            "sdk" -> sdk(value)
            // `open=<activity class>`: that activity starts over the running app, as a developer's `am start` would (one the app opens nowhere).
            "open" -> start(Intent().setClassName(context(), value))
            "pick" -> pick(value.toInt())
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

    /**
     * `sdk=barcode|sms`: a point-card SDK screen the old app opens nowhere, from the SDK's public entry as a caller opens it
     * for the member signed in through the login SDK (the old app's login): the old graph's RPCManager with the OTB
     * credentials a caller sets (named nowhere in the app: "app-id", "app-key" chosen), then `openBarcode` (the card, after
     * its guide, terms and SMS check), or the SMS check's status request and, when it answers, the check's screen (as the
     * SDK's terms page starts it).
     */
    private fun sdk(name: String) {
        val login = jp.co.valvilio.sdtd.user.LoginManager.getInstance()?.loginService?.takeIf { it.isLoggedIn }
            ?: error("sdk=$name: nobody is signed in through the login SDK (the old app's login)")
        val token = jp.co.valvilio.sdtd.SdkTests.offMain { login.authRequest<Any>("user__internal_jid").accessToken }
        if (RPCManager.instance.javaClass == RPCManager::class.java) {
            RemsdkModule_ProvideRPCManagerFactory.provideRPCManager(RemsdkModule(), context(), false, VolleyModule_ProvidesHurlStackFactory.provideHurlStack(VolleyModule()))
        }
        val manager = RPCManager.instance
        manager.setOtbCredentials("app-id", "app-key")
        when (name) {
            "barcode" -> manager.openBarcode(current(), login.userId, token, null, false)
            "sms" -> {
                manager.setAccessToken(token)
                SmsAuthManager.instance.requestDao(object : ISmsAuthDao.ISmsAuthDaoCallback {
                    override fun onSuccess(model: SmsAuthDto?) =
                        if (SmsAuthHelper.isSuccess(model)) current().startActivityForResult(SmsAuthHelper.createIntent(current(), model), 1)
                        else SmsAuthHelper.showMaintenanceError(current(), model)
                    override fun onError(error: com.android.volley.VolleyError) = SmsAuthHelper.showError(current(), error)
                })
            }
            else -> error("unknown SDK screen $name (barcode, sms)")
        }
    }

    /** Lets the main looper, background work and started services run, then follows a started activity or a finished one. */
    private fun settle() {
        repeat(5) {
            idle(0)
            testsupport.Browser.runServices(context())
            pageLoads()
            permissions()
            Thread.sleep(50)
        }
        // The permission dialog is the host's own (answered above); a picker waits for `pick=`.
        shadowOf(current()).nextStartedActivity?.takeIf { it.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }
            ?.let { if (picker(it)) picking = current() to it else if (it.action == Intent.ACTION_CHOOSER) shared = it else start(it) }
        // A finished activity is destroyed (its window goes) and hands its result to the one below it, when that one started it for a result.
        while (activities.size > 1 && current().isFinishing) activities.removeLast().let { done ->
            runCatching { controllers.remove(done)?.pause()?.stop()?.destroy() }
            runCatching { shadowOf(current()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
        }
    }

    private var picking: Pair<Activity, Intent>? = null // a photo picker the screen opened, and its opener
    private var shared: Intent? = null // a share sheet the screen opened (the device's chooser): the next screen shows its text

    /** Whether [intent] opens the device's photo picker or a document picker for images or videos. */
    private fun picker(intent: Intent) = intent.action in setOf(android.provider.MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_GET_CONTENT,
        Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, "androidx.activity.result.contract.action.PICK_IMAGES")

    /** `pick=<n>`: the user picks [count] photos (JPEGs of the device's gallery, `photo<i>.jpg`) in the open picker. */
    private fun pick(count: Int) {
        val (opener, request) = picking ?: error("no photo picker is open")
        picking = null
        Robolectric.setupContentProvider(GalleryPhotos::class.java, GalleryPhotos.AUTHORITY)
        val uris = (1..count).map { Uri.parse("content://${GalleryPhotos.AUTHORITY}/photo/$it") }
        // The resolver's stream is registered (a host file descriptor can't be handed across).
        uris.forEach { shadowOf(context().contentResolver).registerInputStreamSupplier(it) { java.io.ByteArrayInputStream(GalleryPhotos.jpeg) } }
        val picked = android.content.ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
        shadowOf(opener).receiveResult(request, Activity.RESULT_OK, Intent().setData(uris.first()).apply { clipData = picked })
    }

    /** A permission request the activity makes is answered as a user allowing it. */
    private fun permissions() {
        val request = shadowOf(current()).lastRequestedPermission ?: return
        if (!answeredPermissions.add(request)) return
        shadowOf(context()).grantPermissions(*request.requestedPermissions)
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
    }
    /** Robolectric's WebView loads nothing and reports nothing: the host is its engine (testsupport.Browser.loadPage). */
    private fun pageLoads() = windows().flatMap { views(it) }.filterIsInstance<android.webkit.WebView>().forEach { testsupport.Browser.loadPage(it) }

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
            .filter { view -> view !== current().window.decorView && view.isShown && activities.none { it.window.decorView === view } }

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

    /** Every view of the activity's window and the windows above it. */
    private fun allViews() = windows().flatMap { views(it) }

    /** Taps the [nth] clickable node that [match]es, else the [nth] shown view that [matchView]es (through its clickable parent). */
    private fun tap(text: String, nth: Int, match: (SemanticsNode) -> Boolean, matchView: (View) -> Boolean) {
        val nodes = nodes().filter { match(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        nodes.getOrNull(nth - 1)?.let { return it.config[SemanticsActions.OnClick].action?.invoke().let { } }
        val view = allViews().filter { it.isShown && matchView(it) }.getOrNull(nth - 1 - nodes.size) ?: error("nothing to tap: $text #$nth")
        // The nearest clickable view, or the row of a list the view sits in (the list takes the row's click).
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is android.widget.AdapterView<*> }
            ?: error("$text is not clickable")
        val list = target.parent as? android.widget.AdapterView<*>
        if (list == null || target.isClickable) target.performClick()
        else list.getPositionForView(target).let { list.performItemClick(target, it, list.getItemIdAtPosition(it)) }
    }

    /** The nodes inside this one, in drawn order. */
    private fun SemanticsNode.drawn(): List<SemanticsNode> = children.flatMap { listOf(it) + it.drawn() }

    /** Types [text] into the field named [field] (its hint, label, test tag or view id; the focused or first field when empty). */
    private fun type(field: String, text: String) {
        val nodes = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.filter { node ->
            field.isEmpty() || node.config.getOrNull(SemanticsProperties.TestTag) == field ||
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(field) }
        }
        val node = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: nodes.firstOrNull()
        if (node != null) {
            node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            typedInto = node.id
            return
        }
        val fields = allViews().filterIsInstance<EditText>().filter { it.isShown && (field.isEmpty() || names(it).any { name -> name.contains(field) }) }
        val edit = fields.firstOrNull { it.hasFocus() } ?: fields.firstOrNull() ?: error("no field to type into: $field")
        edit.requestFocus()
        edit.setText(text)
        typedInto = edit
    }

    /** A field's names: its hint, its text input layout's hint, its view id. */
    private fun names(edit: EditText) = listOfNotNull(edit.hint?.toString(),
        generateSequence(edit.parent as? View) { it.parent as? View }.filterIsInstance<com.google.android.material.textfield.TextInputLayout>().firstOrNull()?.hint?.toString(),
        runCatching { edit.resources.getResourceEntryName(edit.id) }.getOrNull())

    /** `ime`: the keyboard's action key (search, done, go, ...) on the field last typed into, or the focused one. */
    private fun ime() {
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            .let { fields -> fields.firstOrNull { it.id == typedInto } ?: fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } }
        if (node != null) return node.config[SemanticsActions.OnImeAction].action?.invoke().let { }
        val edit = (typedInto as? EditText)?.takeIf { it.isShown } ?: allViews().filterIsInstance<EditText>().firstOrNull { it.hasFocus() }
            ?: error("no field for the keyboard's action")
        // As TextView tells the keyboard: an unspecified action is "next" while a field follows, else "done".
        val action = (edit.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION).takeIf { it != android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED }
            ?: if (edit.focusSearch(View.FOCUS_FORWARD) != null) android.view.inputmethod.EditorInfo.IME_ACTION_NEXT else android.view.inputmethod.EditorInfo.IME_ACTION_DONE
        edit.onEditorAction(action)
    }

    /** `scroll=<text>`: scrolls the screen's lists (the largest first, vertical before horizontal) until [text] (its [nth] match) shows. */
    private fun scroll(text: String, nth: Int) {
        val decor = current().window.decorView
        repeat(60) {
            val shown = nodes().count { node -> node.text().any { it.contains(text) } && node.boundsInWindow.let { it.width > 0 && it.height > 0 && it.top < decor.height && it.bottom > 0 } && node.whole() } +
                allViews().count { it is TextView && it.isShown && it.text.contains(text) && it.getGlobalVisibleRect(android.graphics.Rect()) }
            if (shown >= nth) return
            if (!scrollOnce()) error("$text does not show: nothing scrolls further")
            settle()
        }
        error("$text does not show")
    }

    /** Not cut by the edge of the list that holds it (a row at a list's end, under the bottom bar, does not show yet). */
    private fun SemanticsNode.whole() = boundsInWindow.height >= size.height - 1 && generateSequence(parent) { it.parent }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }?.boundsInWindow
        .let { list -> list == null || boundsInWindow.top >= list.top - 1 && boundsInWindow.bottom <= list.bottom + 1 }

    /** Scrolls one list on by most of its length; false when none can go on. */
    private fun scrollOnce(): Boolean {
        val scrollables = nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        for (vertical in listOf(true, false)) {
            val key = if (vertical) SemanticsProperties.VerticalScrollAxisRange else SemanticsProperties.HorizontalScrollAxisRange
            scrollables.filter { node -> node.config.getOrNull(key)?.let { it.value() < it.maxValue() } == true }
                .sortedByDescending { it.boundsInWindow.width * it.boundsInWindow.height }
                .forEach { node ->
                    val length = 0.7f * if (vertical) node.boundsInWindow.height else node.boundsInWindow.width
                    if (node.config[SemanticsActions.ScrollBy].action?.invoke(if (vertical) 0f else length, if (vertical) length else 0f) == true) return true
                }
            allViews().filter { it.isShown && if (vertical) it.canScrollVertically(1) else it.canScrollHorizontally(1) }
                .sortedByDescending { it.width * it.height }.firstOrNull()?.let { view ->
                    val length = (0.7f * if (vertical) view.height else view.width).toInt()
                    if (view is android.widget.AbsListView) view.scrollListBy(length)
                    else view.scrollBy(if (vertical) 0 else length, if (vertical) length else 0)
                    return true
                }
        }
        return false
    }

    private fun snapshot(index: Int, step: String) {
        val decor = current().window.decorView
        var text = nodes().flatMap { it.text() }.ifEmpty {
            allViews().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        }.filter { it.isNotBlank() } + windows().flatMap { views(it) }.filterIsInstance<android.webkit.WebView>()
            .flatMap { web -> shadowOf(web).lastLoadedUrl?.let { listOf("[WebView $it]") + testsupport.Browser.text(web) }.orEmpty() } +
            // A toast shown since the last screen.
            org.robolectric.shadows.ShadowToast.shownToastCount().takeIf { it > toasts }?.let { toasts = it; listOf("[Toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}]") }.orEmpty()
        shared?.let { text += "[Share ${it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)}]"; shared = null }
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

/** The device gallery's photos the host's picker hands over: one JPEG (a solid colour), named and sized as a media store does. */
class GalleryPhotos : android.content.ContentProvider() {
    companion object {
        const val AUTHORITY = "apphost.gallery"
        val jpeg: ByteArray by lazy {
            java.io.ByteArrayOutputStream().also { out ->
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF4A90C2.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }.toByteArray()
        }
    }
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE))
            .apply { addRow(arrayOf("photo${uri.lastPathSegment}.jpg", jpeg.size.toLong())) }
    override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
}
