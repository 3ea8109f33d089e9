/*
 * Robolectric tests that drive the hotel screen against a StandInServer started once for the whole
 * class, then check what the screen leaves behind in History, Favorite, the server's browsed list
 * and its own nested fragments. Most tests call openHotel first, which starts the screen from a
 * hotel number and waits until the loaded name is the title. The helpers fragments, fragment,
 * texts and loadedPhoto read the live view tree again on each call, so the lambdas built on them
 * stay current while SdkTests.await retries. Tests that change shared state (the server log hook,
 * the device hotel list, the app option) restore it in a finally block so later tests start from
 * the defaults.
 */
package jp.co.valvilio.travel.andro.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.App
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.activity.OldResultsTest.Companion.listed
import jp.co.valvilio.travel.andro.beans.HotelDetail
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import standin.LegacyRoutes
import standin.StandInServer

/** The old hotel screen opened as the results list opens it (`hotelInfo` with the hotel number), then History and Favorite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldHotelTest {
    companion object {
        /**
         * Shared by every test in the class: set in start before any test runs and stopped in stop
         * after the last one.
         */
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    private fun openHotel(no: String = "1004", name: String = "Ginza Grand"): Hotel {
        // Registers Picasso's provider, from which Picasso takes its context, before the screen
        // starts loading images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // Only the hotel number travels in the intent, so the screen must fetch the rest of the
        // detail from the server itself.
        val intent = Intent(RuntimeEnvironment.getApplication(), Hotel::class.java).putExtra("hotelInfo", HotelDetail(no))
        val hotel = Robolectric.buildActivity(Hotel::class.java, intent).setup().visible().get()
        // The title turning into the expected name is the sign that the detail answer has arrived;
        // the assert after it reports a clear mismatch if the wait runs out.
        SdkTests.await { hotel.title == name }
        assertEquals(name, hotel.title)
        return hotel
    }

    @Test
    fun hotelLoadsItsDetailAndTheViewedHotelIsInHistory() {
        openHotel()
        // History is built only after the hotel screen has run, so it reads a viewed list that
        // already holds the hotel.
        val history = Robolectric.buildActivity(History::class.java).setup().visible().get()
        SdkTests.await { listed(history).isNotEmpty() }
        assertEquals(listOf("Ginza Grand"), listed(history))
    }

    @Test
    fun signedInTheViewedHotelIsKeptOnTheServerAndHistoryListsItFromThere() {
        SdkTests.signedIn {
            // Signed in, the viewed hotel goes to the member's browsed list (MyAPI browse put), not the device's.
            openHotel()
            SdkTests.await { LegacyRoutes.browsed["alice"]?.contains("1004") == true }
            // The key and hotel number must match what the signed-in session and openHotel's
            // default hotel send.
            assertEquals("1004", LegacyRoutes.browsed["alice"]?.first())
            // History's browsed tab takes the list from the server (MyAPI browse take).
            val history = Robolectric.buildActivity(History::class.java).setup().visible().get()
            SdkTests.await { "Ginza Grand" in listed(history) }
            assertTrue(listed(history).toString(), "Ginza Grand" in listed(history))
        }
    }

    @Test
    fun signedInADeviceKeptHotelTheServerTurnsDownIsMergedOnceNotOnEveryFetch() {
        // A hotel kept on the device that the server's browsed list does not take (not in its data set): History shows it and
        // fetches the server's list twice (on resume, and after the upload), not again after every answer.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // Atomic because the log hook can be called from the server's thread while the test thread
        // reads the count.
        val takes = java.util.concurrent.atomic.AtomicInteger()
        // Counts only requests whose log line names both the browse route and the take method, so
        // other traffic does not change the number.
        StandInServer.log = { if ("domesticHotelBrowse" in it && "method=take" in it) takes.incrementAndGet() }
        // Seeds the device list with hotel 9999, which the server's data set does not hold; the
        // finally block puts null back so other tests see no seeded hotels.
        jp.co.valvilio.travel.andro.fragments.retarget.AshiatoFragment.setLocalHotels(mutableListOf(HotelDetail("9999").apply { hotelName = "Closed Inn" }))
        try {
            SdkTests.signedIn {
                val history = Robolectric.buildActivity(History::class.java).setup().visible().get()
                SdkTests.await { "Closed Inn" in listed(history) }
                // The condition never holds, so this waits out the full 2_000 budget and leaves
                // room for any extra fetches to show up in the count.
                SdkTests.await(2_000) { false }
                // Exactly two takes: one on resume and one after the upload; a fetch repeated
                // after every answer would push the count higher.
                assertEquals(2, takes.get())
            }
        } finally {
            StandInServer.log = null
            jp.co.valvilio.travel.andro.fragments.retarget.AshiatoFragment.setLocalHotels(null)
        }
    }

    @Test
    fun hotelsFavoriteMenuPutsItInFavorites() {
        val hotel = openHotel()
        // A RoboMenuItem carrying only the id calls the handler directly, without inflating or
        // tapping a real menu.
        hotel.onOptionsItemSelected(RoboMenuItem(R.id.menu_favorite))
        val favorite = Robolectric.buildActivity(Favorite::class.java).setup().visible().get()
        SdkTests.await { listed(favorite).isNotEmpty() }
        assertEquals(listOf("Ginza Grand"), listed(favorite))
    }

    @Test
    fun signedInHotelTopsPointBannerOpensThePointDetail() {
        SdkTests.signedIn {
            val hotel = openHotel()
            // Undated, signed in: the top tab's banner shows the hotel's base point rate from the campaign info.
            val banner = { hotel.findViewById<jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView>(R.id.pointLevelDetailsArea) }
            SdkTests.await { banner()?.findViewById<android.view.View>(R.id.pointDetailArea)?.isShown == true }
            banner()!!.findViewById<android.view.View>(R.id.pointDetailArea)!!.performClick()
            // Looks through the top-level fragments and one level of their children, since the
            // detail fragment may be nested under another one.
            val detail = { hotel.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it is jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment } }
            SdkTests.await { detail()?.view != null }
            // The detail shows the base point rate from the campaign info; 1 is the rate the
            // server returns for this hotel.
            assertEquals("1", detail()!!.requireView().findViewById<android.widget.TextView>(R.id.basePointRate)!!.text.toString())
        }
    }

    @Test
    fun preferredHotelsTopShowsTheRewardLabelWhichStartsItsBubble() {
        val hotel = openHotel()
        // Ginza Grand is a preferred hotel: its top shows the reward label; a tap opens the bubble with the label's text.
        val label = { hotel.findViewById<jp.co.valvilio.travel.andro.views.RewardIconLabel>(R.id.rewardIconLabel) }
        SdkTests.await { label()?.isShown == true }
        label()!!.performClick()
        // Robolectric records the started intent without launching it, so the bubble is built from
        // that same intent below to check what it shows.
        val started = shadowOf(hotel).nextStartedActivity
        assertEquals(RewardAidMessageBox::class.java.name, started.component!!.className)
        assertEquals(hotel.getString(R.string.rewardIconLabelText), started.getStringExtra("contentMessage"))
        val bubble = Robolectric.buildActivity(RewardAidMessageBox::class.java, started).setup().get()
        assertEquals(hotel.getString(R.string.rewardIconLabelText), bubble.findViewById<TextView>(R.id.visualAidMessage)!!.text.toString())
        bubble.findViewById<View>(R.id.visualAidMessageArea)!!.performClick()
        // Tapping the message area ends the bubble, which leaves the activity finishing.
        assertTrue(bubble.isFinishing)
    }

    @Test
    fun aNoticeWithAPhotoButNoDescriptionShowsThePhoto() {
        val hotel = openHotel()
        // The notice has a title and one image in mediaList but no description field, which is the
        // case under test.
        val attention = com.google.gson.Gson().fromJson("""{"title":"Pool closed","mediaList":[{"type":"image","url":"https://img.example/pool.jpg"}]}""",
            jp.co.valvilio.travel.andro.beans.hotel.HotelTopicAttention::class.java)
        val detail = jp.co.valvilio.travel.andro.fragments.hotel.TopicAttentionDetailFragment.newInstance(attention, null)
        detail.showFullScreen(hotel.supportFragmentManager, "ATTENTION_DETAIL_FRAGMENT", R.style.whiteStatusBarFullFragment)
        SdkTests.await { detail.view != null }
        // One child in the media area means the single photo was laid out even with no
        // description.
        assertEquals(1, detail.requireView().findViewById<android.view.ViewGroup>(R.id.attentionMediasArea)!!.childCount)
    }

    /** The fragments of the hotel screen, nested ones too, with their views. */
    private fun fragments(hotel: Hotel): List<androidx.fragment.app.Fragment> {
        // Reading childFragmentManager of a fragment that is not added throws in AndroidX, so a
        // detached fragment adds only itself and none of its children.
        fun all(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
            listOf(f) + if (f.isAdded) f.childFragmentManager.fragments.flatMap(::all) else emptyList()
        // Keeps only fragments whose views exist, so callers can read views from whatever they
        // find.
        return hotel.supportFragmentManager.fragments.flatMap(::all).filter { it.view != null }
    }
    /**
     * Returns the first match in depth-first order (parent before its children), or null while no
     * fragment of that type has a view.
     */
    private inline fun <reified T> fragment(hotel: Hotel): T? = fragments(hotel).filterIsInstance<T>().firstOrNull()

    /** The texts of the views with [id] under [root]. */
    private fun texts(root: View?, id: Int): List<String> = when {
        root == null -> emptyList()
        root.id == id && root is TextView -> listOf(root.text.toString())
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun hotelTopsTopicTabListsTheTopicsAndATopicOpensItsPage() {
        // Pattern "418_A": the hotel top shows its three first topics (pinned first) and its notices.
        App.setTrvab3Option(RuntimeEnvironment.getApplication(), "418_A")
        try {
            val hotel = openHotel("1011", "Osaka Riverside Resort")
            val top = { fragment<jp.co.valvilio.travel.andro.fragments.hotel.top.HotelTopFragment>(hotel)!!.requireView() }
            val tabArea = { top().findViewById<android.view.ViewGroup>(R.id.hotelTopTopicTabArea)!! }
            // Osaka Riverside Resort has topics, a journal and two themes with topics showing: a tab each after the home tab.
            SdkTests.await { texts(tabArea(), R.id.hotelTopTopicTabItem).size == 5 }
            assertEquals(listOf(hotel.getString(R.string.hotel_home), hotel.getString(R.string.hotelTopicNewsList),
                hotel.getString(R.string.articleMenuLabel), "Quiet hours by the river", "Tastes of Osaka"), texts(tabArea(), R.id.hotelTopTopicTabItem))
            val home = { fragment<jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailNormalFragment>(hotel)!!.requireView() }
            val top3 = { home().findViewById<android.view.ViewGroup>(R.id.hotelTop3TopicNewsListA)!! }
            // The home view shows only the first three topics, although the topic tab lists five.
            SdkTests.await { top3().childCount == 3 }
            assertEquals(listOf("Winter stay campaign", "Spa open until midnight", "New breakfast menu"), texts(top3(), R.id.simpleTopicItemTitle))
            assertEquals(listOf("Lobby renovation"), texts(home().findViewById(R.id.hotelTopicAttentionsArea), R.id.hotelTopicAttentionsMsg))
            // The topic tab lists the topics showing, newest first.
            fun tab(i: Int) = tabArea().getChildAt(i).performClick()
            tab(1)
            val list = { fragment<jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicListFragment>(hotel)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.topicList) }
            // Its rows (header, a row a topic, footer) as the list's adapter binds them.
            SdkTests.await { list()?.adapter?.itemCount == 7 }
            @Suppress("UNCHECKED_CAST") val rows = list()!!.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
            // Positions 1 to 5 skip the header and footer; each row is created and bound by hand
            // because Robolectric may not have laid the rows out.
            val titles = (1..5).map { p -> rows.createViewHolder(list()!!, rows.getItemViewType(p)).also { rows.bindViewHolder(it, p) }.itemView
                .findViewById<TextView>(R.id.topicTitle)!!.text.toString() }
            assertEquals(listOf("Winter stay campaign", "Spa open until midnight", "New breakfast menu", "Afternoon tea in the lounge", "A spa course for two"), titles)
            // Back home, a topic row opens that topic's page on the topic tab.
            tab(0)
            // Child 1 is the second of the three top topics, so its page must show that topic's
            // title.
            top3().getChildAt(1).performClick()
            val single = { fragment<jp.co.valvilio.travel.andro.fragments.hotel.top.topic.HotelTopicSingleFragment>(hotel)?.view }
            SdkTests.await { single()?.findViewById<TextView>(R.id.topicTitle)?.text?.isNotEmpty() == true }
            assertEquals("Spa open until midnight", single()!!.findViewById<TextView>(R.id.topicTitle)!!.text.toString())
            assertEquals(listOf("#Spa"), texts(single()!!.findViewById(R.id.tagsArea), R.id.tagText))
            // A notice opens its detail.
            tab(0)
            // The first child of the notices area is the only notice, so its detail must carry
            // that notice's title.
            home().findViewById<android.view.ViewGroup>(R.id.hotelTopicAttentionsArea)!!.getChildAt(0).performClick()
            val attention = { fragment<jp.co.valvilio.travel.andro.fragments.hotel.TopicAttentionDetailFragment>(hotel)?.view }
            SdkTests.await { attention() != null }
            assertEquals("Lobby renovation", attention()!!.findViewById<TextView>(R.id.attentionDetailTitle)!!.text.toString())
        } finally { App.trvab3Option = null }
    }

    /** The photo [image] shows once Picasso hands it over and the spinner [progress] hides: null if the placeholder stands in its place. */
    private fun loadedPhoto(image: () -> android.widget.ImageView?, progress: () -> View?): android.graphics.drawable.Drawable? {
        // Picasso hands its finished loads over in batches after 200 ms on the device's clock.
        SdkTests.await { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); progress()?.visibility == View.GONE }
        // Robolectric records the resource a drawable was built from; a bitmap loaded from the
        // network has none, so only the placeholder matches and gives null.
        return image()!!.drawable?.takeIf { shadowOf(it).createdFromResId != R.drawable.topic_no_image }
    }

    @Test
    fun topicsHeaderPhotoShowsOnceLoadedNotThePlaceholder() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
        // The AppCompat theme is set before setup creates the activity, because AppCompat views
        // need it from the start.
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = screen.setup().visible().get()
        // The URL points at the local server's port, so Picasso fetches a real image instead of
        // failing and keeping the placeholder.
        val photo = com.google.gson.Gson().fromJson("""{"type":"image","url":"http://localhost:${server!!.port}/standin/photos/1004_room.png"}""",
            jp.co.valvilio.travel.andro.beans.MediaBean::class.java)
        val pager = androidx.recyclerview.widget.RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            adapter = jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicHeaderImageAdapter(listOf(photo), activity)
        }
        activity.setContentView(pager)
        // Row 0 is the only row, since the adapter holds one photo.
        assertTrue(loadedPhoto({ pager.getChildAt(0)?.findViewById(R.id.topicImage) }, { pager.getChildAt(0)?.findViewById(R.id.progressBar) }) != null)
    }

    @Test
    fun topicsHeaderPhotoShowsInARowThatAVideoLeftHidden() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = screen.setup().visible().get()
        val media = com.google.gson.Gson().fromJson("""[{"type":"video","url":"https://img.example/tour.mp4"},
            {"type":"image","url":"http://localhost:${server!!.port}/standin/photos/1004_room.png"}]""", Array<jp.co.valvilio.travel.andro.beans.MediaBean>::class.java)
        val rows = jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicHeaderImageAdapter(media.toList(), activity)
        // The video's row is hidden; recycled for the photo, the row shows again.
        val row = rows.createViewHolder(android.widget.FrameLayout(activity), 0).also { rows.bindViewHolder(it, 0) }
        rows.bindViewHolder(row, 1)
        // Binding the photo must make the row visible again, or a row once used for a video would
        // stay blank.
        assertEquals(View.VISIBLE, row.itemView.visibility)
    }

    @Test
    fun topicListsRecommendedPlanPhotoShowsOnceLoadedNotThePlaceholder() {
        val hotel = openHotel("1011", "Osaka Riverside Resort")
        val top = { fragment<jp.co.valvilio.travel.andro.fragments.hotel.top.HotelTopFragment>(hotel)!!.requireView() }
        val tabArea = { top().findViewById<android.view.ViewGroup>(R.id.hotelTopTopicTabArea)!! }
        SdkTests.await { tabArea().childCount > 1 }
        tabArea().getChildAt(1).performClick()
        val fragment = { fragment<jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicListFragment>(hotel) }
        SdkTests.await { fragment()?.view != null }
        // A topic recommending a plan with its photo, expanded with its read-more link.
        val topic = com.google.gson.Gson().fromJson("""{"topicNo":1,"title":"Spa","plan":{"planNo":1,"name":"Spa plan","category":"STAY","price":9000,
            "imageUrl":"http://localhost:${server!!.port}/standin/photos/1004_room.png"}}""", jp.co.valvilio.travel.andro.beans.hotel.TopicDetail::class.java)
        // An adapter built on the live topic list fragment with one topic, so row 1 is that topic
        // after the header at 0.
        val rows = jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicListAdapter(mutableListOf(topic), fragment()!!)
        val parent = fragment()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.topicList)!!
        val row = rows.createViewHolder(parent, rows.getItemViewType(1)).also { rows.bindViewHolder(it, 1) }
        // The tap expands the row; it is bound again so the expanded layout with the plan's photo
        // is drawn and its load starts.
        row.itemView.findViewById<View>(R.id.readMore)!!.performClick()
        rows.bindViewHolder(row, 1)
        assertTrue(loadedPhoto({ row.itemView.findViewById(R.id.recommendImage) }, { row.itemView.findViewById(R.id.imageProgressBar) }) != null)
    }
}
