@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.review.walk

import testsupport.AppStartClass
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import jp.co.valvilio.travel.andro.MainActivity
import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.HomeRoutes

/**
 * The review walks' start: the stand-in server with the new reviews UI and the native my-review page switched on
 * (remote config), a stored signed-in session of the stand-in's member (as ReservationWalkTest), the launcher
 * activity; then taps on the semantics of every shown window.
 */
abstract class ReviewWalk : AppStartClass() {
    companion object {
        @BeforeClass @JvmStatic fun switchReviewPagesOn() {
            HomeRoutes.remoteConfig += mapOf("showNewReviewsUI" to "true", "showNativeMyReview" to "true")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    protected lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    protected fun startSignedIn() = runBlocking {
        testsupport.storeSignedInSession(server!!.port)
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        controller = open()
    }

    protected fun back() = main.onBackPressedDispatcher.onBackPressed()
    protected fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" })
    protected fun nodes(): List<SemanticsNode> = testsupport.windowNodes(main.window.decorView)
    protected fun clickable() = nodes().filter { SemanticsActions.OnClick in it.config }
    protected fun texts() = nodes().flatMap { it.texts() }
    /** The web views shown; nodes() first lays the screen out, which creates a page and runs its load (the looper alone does not). */
    protected fun webViews(): List<android.webkit.WebView> { nodes(); return testsupport.windowViews(main.window.decorView).filterIsInstance<android.webkit.WebView>() }
    /** The buttons, in drawn order, of the nearest node around [text] that holds any (a card around its title). */
    protected fun buttonsOf(text: String): List<SemanticsNode> =
        generateSequence(nodes().first { text in it.texts() }) { it.parent }.map { it.buttons() }.first { it.isNotEmpty() }
    private fun SemanticsNode.buttons(): List<SemanticsNode> = children.flatMap { listOfNotNull(it.takeIf { SemanticsActions.OnClick in it.config }) + it.buttons() }
    protected fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()
    protected fun tap(text: String) { waitFor { text in texts() }; click(clickable().first { text in it.texts() }) }
    protected fun type(field: String, text: String) {
        waitFor { field in texts() }
        nodes().first { field in it.texts() && SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** What the photo picker's content URIs (`content://picker.test/media/<id>`) point at: name, type and size, as a gallery app answers (2 a PDF, 3 too large, others a photo). */
    class PickedMedia : ContentProvider() {
        private val files = mapOf("2" to Triple("menu.pdf", "application/pdf", 64L), "3" to Triple("huge.jpg", "image/jpeg", 30L * 1024 * 1024))
        private fun file(uri: Uri) = uri.lastPathSegment!!.let { files[it] ?: Triple("photo$it.jpg", "image/jpeg", 64L) }
        override fun onCreate() = true
        override fun getType(uri: Uri) = file(uri).second
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { file(uri).let { addRow(arrayOf(it.first, it.third)) } }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** A photo's bytes: an 8x8 PNG (the profile editor reads its pixel size). */
    protected val photo by lazy {
        java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /** Answers the picker the screen started (the activity's shadow holds its intent) with these [PickedMedia]. */
    protected fun answerPicker(vararg ids: Int, bytes: () -> InputStream = { ByteArrayInputStream(photo) }) {
        Robolectric.setupContentProvider(PickedMedia::class.java, "picker.test")
        val uris = ids.map { Uri.parse("content://picker.test/media/$it") }
        // The file's bytes (the host's file descriptors can't be handed across, so the resolver's stream is registered)
        uris.forEach { shadowOf(app.contentResolver).registerInputStreamSupplier(it, bytes) }
        val picked = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uris.first()).apply { clipData = picked })
    }

    /** Scrolls the post form's list section by section (its items are composed only on screen) till [text] shows. */
    protected fun reveal(text: String) {
        var section = 0
        waitFor {
            text in texts() || run {
                nodes().firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(section++ % 7) }
                false
            }
        }
    }

    /** A travel-info chip: its text sits under the clickable chip. */
    protected fun chip(text: String) {
        reveal(text)
        click(generateSequence(nodes().first { text in it.texts() }) { it.parent }.first { SemanticsActions.OnClick in it.config })
    }

    /**
     * Each score category's row (no semantics node of its own): its label, then its checkbox (Location: its info icon),
     * then five stars, in drawn order; the n-th star gives n.
     */
    protected fun rateCategories(stars: Int) = reveal("Location").let { _ ->
        val categories = listOf("Location", "Room", "Bath", "Breakfast", "Dinner", "Hospitality", "Cleanliness")
        categories.forEach { category ->
            val after = nodes().dropWhile { category !in it.texts() }.drop(1)
            val row = after.takeWhile { n -> categories.none { it in n.texts() } }.filter { SemanticsActions.OnClick in it.config }
            val controls = if (category == "Location") 1 else if (row.first().config.getOrNull(SemanticsProperties.Role) == Role.Checkbox) 1 else 0
            click(row.drop(controls)[stars - 1])
        }
    }

    protected fun waitFor(check: () -> Boolean) = testsupport.waitOnMainLooper({ texts() }, check)
}
