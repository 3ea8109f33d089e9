@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.provider

import testsupport.shownTexts
import testsupport.laidOutNodes
import testsupport.AppStartClass
import android.content.Intent
import testsupport.root
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The detail screen opened by its app link from the start draws the tree's overview sections from the stand-in's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class ProviderOverviewTest : AppStartClass() {
    /** Opens [uri] as the host does, after the startup provider: its process lifecycle runs the silent login that settles the guest a bookmark waits for. */
    private fun open(uri: String): MainActivity {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        return open(Intent(Intent.ACTION_VIEW, Uri.parse(uri))).get()
    }

    /** Taps the node of [activity]'s windows tagged [tag], or else showing [text], waiting for it. */
    private fun tap(activity: MainActivity, tag: String? = null, text: String? = null) {
        fun target() = testsupport.windowNodes(activity.window.decorView).firstOrNull { n ->
            SemanticsActions.OnClick in n.config && (tag == null || n.config.getOrNull(SemanticsProperties.TestTag) == tag) &&
                (text == null || n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text })
        }
        testsupport.waitOnMainLooper({ allTexts(activity) }) { target() != null }
        target()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun allTexts(activity: MainActivity) = testsupport.windowNodes(activity.window.decorView)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun nodes(activity: MainActivity) = laidOutNodes(activity.window.decorView, merged = false)

    private fun texts(activity: MainActivity) = nodes(activity).shownTexts()

    private fun tagged(activity: MainActivity, tag: String) =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Waits (at most 60 s) until [done], scrolling the overview's list to [index] meanwhile. */
    private fun waitFor(activity: MainActivity, index: Int, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < until) {
            tagged(activity, "providerDetailProviderBasicInfo")?.config?.getOrNull(SemanticsActions.ScrollToIndex)?.action?.invoke(index)
            Thread.sleep(20)
        }
    }

    // A load error shows once in the snackbar, its message following the error (the code's ErrorSnackbarEffect): the
    // stand-in has no accommodation 9999, so its rooms answer 404.
    @Test
    fun anAccommodationsLoadErrorShowsItsMessageInTheSnackbar() {
        val activity = open("hotelapp://hotel/detail/9999?tab=ROOMS_AND_PLANS")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { "Network error message" in allTexts(activity) }
        assertTrue(allTexts(activity).toString(), "Network error message" in allTexts(activity))
    }

    @Test
    fun deepLinkShowsTheOverviewsCheckInOut() {
        val activity = open("hotelapp://hotel/detail/1003")
        // The check-in/out section is the list's seventh item, below the bonus section, the photos, the name, the member benefits (none signed out), the banner and the access section.
        waitFor(activity, 6) { "Check-in" in texts(activity) }
        val shown = texts(activity)
        // Shinjuku Central Tower Hotel: check-in 15:00, check-out 10:00 (the stand-in's defaults)
        assertTrue(shown.toString(), shown.containsAll(listOf("Shinjuku Central Tower Hotel",
            "Check-in / check-out", "Check-in", "15:00", "Check-out", "10:00")))
    }

    @Test
    fun deepLinkShowsTheTreesTopWithPhotosNameAndDescription() {
        val activity = open("hotelapp://hotel/detail/1003")
        val description = "Shinjuku Central Tower Hotel: a stand-in accommodation in Shinjuku."
        waitFor(activity, 2) { tagged(activity, "ReviewDescriptionDescriptionLabel") != null }
        // The tree's ReviewAndDescription draws the description under the name; the photos' pager is above it.
        val shown = texts(activity)
        // Name, score (the review summary's), the first-class tag and the description.
        assertTrue(shown.toString(), shown.containsAll(listOf("Shinjuku Central Tower Hotel", "4.25", "・First class・", description)))
        // The photos' pager above it counts the stand-in's photos.
        waitFor(activity, 1) { "1/3" in texts(activity) }
        assertTrue(texts(activity).toString(), "1/3" in texts(activity))
    }

    @Test
    fun theBonusProgramTagOpensItsInfoSheet() {
        // Ginza Grand is a luxury accommodation, which the stand-in puts in the bonus program.
        val activity = open("hotelapp://hotel/detail/1004")
        waitFor(activity, 2) { tagged(activity, "ReviewDescriptionBranoNexTag") != null }
        fun sheetTexts() = sheetTexts(activity)
        // Tapped again while no sheet shows: a tap as the overview settles (its sections still arriving) can be lost,
        // and the tag scrolled away as they arrive.
        testsupport.waitOnMainLooper({ sheetTexts() }) {
            "See the bonus program" in sheetTexts() ||
                (tagged(activity, "providerDetailProviderBasicInfo")?.config?.getOrNull(SemanticsActions.ScrollToIndex)?.action?.invoke(2)).let { false } ||
                (tagged(activity, "ReviewDescriptionBranoNexTag")?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()).let { false }
        }
        assertTrue(sheetTexts().toString(), sheetTexts().containsAll(listOf("See the bonus program", "Earn bonus points on your stays")))
    }

    /** The nodes of the sheets, which draw in their own windows. */
    private fun sheetNodes(activity: MainActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        return ReflectionHelpers.getField<List<View>>(
            ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews")
            .filter { it !== activity.window.decorView && it.isShown }.mapNotNull { root(it) }
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun sheetTexts(activity: MainActivity) =
        sheetNodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    @Test
    fun theHometownTaxBannerOpensItsLandingSheetWhoseTownButtonOpensItsDonationPage() {
        // Kyoto Garden Ryokan takes part in hometown tax: the stand-in serves its links.
        val activity = open("hotelapp://hotel/detail/1008")
        val banner = "providerDetailOverviewBasicInformationHometownTaxPromoBanner"
        waitFor(activity, 4) { tagged(activity, banner) != null }
        tagged(activity, banner)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val button = "providerDetailHometownTaxLandingBottomSheetIchibaLinkButtons_Kyoto donation page"
        fun buttonNode() = sheetNodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == button }
        waitFor(activity, 4) { buttonNode() != null }
        assertTrue(sheetTexts(activity).toString(), sheetTexts(activity).containsAll(listOf("Travel with hometown tax", "Donations are made on the Ichiba site.")))
        buttonNode()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("https://furusato.example/search/?town=Kyoto", shadowOf(activity.application).nextStartedActivity.dataString)
    }

    // The walk below waits with bounded looper rounds only: the map's loading cover animates without end.
    private fun shownTag(activity: MainActivity, tag: String) =
        testsupport.windowNodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun webAddressOpensTheAccommodationWhoseMapTabShowsItsAccess() {
        val hotel = standin.StandInData.accommodation(1004)!!
        val activity = open("https://hotels.example/tokyo/1004/")
        tap(activity, tag = "providerDetailTab_MAP")
        // Without the permission the tab asks for the location; denied (the test runner's answer), the map shows all
        // the same, with the accommodation's access.
        testsupport.waitOnMainLooper({ allTexts(activity) }) { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission!!
        assertTrue(request.requestedPermissions.toList().toString(), "android.permission.ACCESS_FINE_LOCATION" in request.requestedPermissions)
        // The request is asked once; the runner answers it denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        testsupport.waitOnMainLooper({ allTexts(activity) }) {
            shownTag(activity, "providerDetailMapProviderMapViewDenied") && shownTag(activity, "providerDetailMapAccessInfoCard") && allTexts(activity).any { hotel.access in it }
        }
    }

    @Test
    fun aMembersBonusLevelRowShowsAtopTheOverviewAndTheMapTabWhoseRowOpensTheBonusSheet() {
        // A stored session: the silent login fills the member's bonus program from the stand-in.
        testsupport.storeSignedInSession(server!!.port)
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        // With the location permission held, the map shows at once (no request).
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        val activity = open("hotelapp://hotel/detail/1003")
        // The overview's first item: the member's bonus section (BranoNexSection).
        testsupport.waitOnMainLooper({ allTexts(activity) }) { shownTag(activity, "providerDetailOverviewBasicInformationBonusLevelRow") }
        tap(activity, tag = "providerDetailTab_MAP")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { shownTag(activity, "providerDetailMapProviderMapViewInitial") }
        assertTrue(shadowOf(activity).lastRequestedPermission == null)
        // ProviderDetailScreen's map tab: the member's bonus level row above the map opens the bonus sheet.
        tap(activity, tag = "providerDetailMapBonusLevelRow")
        testsupport.waitOnMainLooper({ allTexts(activity) }) {
            shownTag(activity, "providerDetailBranoNexDetailBottomSheet") && "See the bonus program" in allTexts(activity)
        }
    }

    @Test
    fun aMembersBonusLevelRowHeadsTheReviewsTabAndOpensTheBonusSheet() {
        testsupport.storeSignedInSession(server!!.port)
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        val activity = open("hotelapp://hotel/detail/1003")
        tap(activity, tag = "providerDetailTab_REVIEW")
        // The reviews tab's first item (the code's BonusLevelItem2): the member's bonus level row, a tap opens the bonus sheet.
        fun row() = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "bonusLevelRowBranoNexLogo" }
            ?.let { generateSequence(it) { n -> n.parent } }
            ?.takeIf { up -> up.any { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailReview" } }
            ?.firstOrNull { SemanticsActions.OnClick in it.config }
        testsupport.waitOnMainLooper({ allTexts(activity) }) { row() != null }
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        testsupport.waitOnMainLooper({ allTexts(activity) }) {
            shownTag(activity, "providerDetailBranoNexDetailBottomSheet") && "See the bonus program" in allTexts(activity)
        }
    }

    @Test
    fun theBonusSheetHeadsWithTheMembersLevel() {
        testsupport.storeSignedInSession(server!!.port)
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        val activity = open("hotelapp://hotel/detail/1003")
        // The overview's bonus section opens the sheet, whose list (the code's BranoNexSheetContent) heads with the
        // logo, the level title and the member's level tag above the stays and point rate.
        tap(activity, tag = "providerDetailOverviewBasicInformationBonusLevelRow")
        testsupport.waitOnMainLooper({ allTexts(activity) }) {
            "Your level" in allTexts(activity) && shownTag(activity, "branoNexDetailBottomSheetBonusLevelTag")
        }
    }

    @Test
    fun aMembersRankBenefitsBannerOpensTheBenefitsSheet() {
        testsupport.storeSignedInSession(server!!.port)
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        val activity = open("hotelapp://hotel/detail/1003")
        // The overview's fourth item (MemberBenefitsSection, below the bonus section, the photos and the name): the
        // stand-in's Platinum benefits at the accommodation; the banner opens their sheet with the benefit rows.
        waitFor(activity, 3) { "Platinum member benefit" in allTexts(activity) }
        assertTrue("Late check-out" !in allTexts(activity))
        tap(activity, text = "Platinum member benefit")
        testsupport.waitOnMainLooper({ allTexts(activity) }) {
            "Member rank benefits content" in allTexts(activity) && "Late check-out" in allTexts(activity) && "Check out by 11:00 instead of 10:00." in allTexts(activity)
        }
    }

    @Test
    fun faqSeeMoreListsEveryQuestionAndAnAnswerOpens() {
        val activity = open("hotelapp://hotel/detail/1003")
        // The FAQ section is the overview's tenth item (below the news block); it shows two of the stand-in's four questions.
        waitFor(activity, 10) { tagged(activity, "providerDetailOverviewFaqInfoSectionSeeMoreButton") != null }
        assertTrue("Is there Wi-Fi?" !in texts(activity))
        tap(activity, tag = "providerDetailOverviewFaqInfoSectionSeeMoreButton")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { "Is there Wi-Fi?" in allTexts(activity) }
        tap(activity, text = "Is there Wi-Fi?")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { "Yes, free in all rooms." in allTexts(activity) }
    }

    @Test
    fun shareSendsTheNameAndLinkAndTheBookmarkReachesTheBookmarksTab() {
        // The code's top bar (ProviderTopBarContent2) offers the bookmark to a signed-in user.
        testsupport.storeSignedInSession(server!!.port)
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        val activity = open("hotelapp://hotel/detail/1003")
        tap(activity, tag = "providerDetailTopBarShareButton")
        val chooser = shadowOf(activity.application).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text (YadoNewsActionLambda mode 0): the name and the accommodation's web page.
        assertEquals("Shinjuku Central Tower Hotel\nhttps://travel.example/HOTEL/1003/1003.html?scid=we_oth_aap_share", sent.getStringExtra(Intent.EXTRA_TEXT))

        // The bookmark is added; the snackbar's action opens the bookmarks tab, whose card opens the detail again.
        tap(activity, tag = "providerDetailTopBarFavoriteToggle")
        tap(activity, text = "See bookmarks")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { !shownTag(activity, "providerDetailTopBarFavoriteToggle") && "Shinjuku Central Tower Hotel" in allTexts(activity) }
        tap(activity, text = "Shinjuku Central Tower Hotel")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { shownTag(activity, "providerDetailTopBarFavoriteToggle") }
    }

    @Test
    fun aThemeLinkOpensTheThemeSubTabAndBasicInformationIsBesideIt() {
        // The web address with a theme (the tree's pattern 4): the theme is loaded and its sub-tab chosen.
        val activity = open("https://hotels.example/HOTEL/1004/ginza/1/")
        // The tree's theme page (ThemeYadoNewsPage): the title, then its news, here the campaign with its plan card. Its
        // tag is the overview's (ProviderDetailScreen tags the whole ProviderBasicInfo, whose outer tag wins).
        testsupport.waitOnMainLooper({ allTexts(activity) }) {
            "Staying at Ginza Grand" in allTexts(activity) && "Stay campaign at Ginza Grand" in allTexts(activity) && "Check-in / check-out" !in allTexts(activity)
        }
        tap(activity, text = "Basic information")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { "Stay campaign at Ginza Grand" !in allTexts(activity) && shownTag(activity, "providerDetailProviderBasicInfo") }
        // Back on the theme, the campaign's plan card opens that plan's detail.
        tap(activity, text = "Staying at Ginza Grand")
        val plan = standin.StandInData.accommodation(1004)!!.plans.minBy { it.price }
        tap(activity, tag = "providerDetailYadoNewsRoomOrPlanCard")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { shownTag(activity, "planDetailPlanName") && plan.name in allTexts(activity) }
    }

    @Test
    // A tall screen: the room detail's header (the code's RoomFeaturesItemContent) leaves its plan rows below a phone's fold.
    @Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
    fun aTopicLinkOpensTheNewsWhoseFilterAndChipsChooseTheItemsAndAPlanCardOpensThePlan() {
        // A web address whose first part is "topic" opens the overview's news sub-tab (newest first: the campaign).
        val activity = open("https://hotels.example/topic/1004/")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { shownTag(activity, "providerDetailYadoNewsScreen") && "Stay campaign at Ginza Grand" in allTexts(activity) }

        // The order button's sheet: oldest first puts the oldest facility news (the spa, three weeks back) on top; then newest again.
        fun firstNews() = allTexts(activity).firstOrNull { it.endsWith(" at Ginza Grand") }
        tap(activity, tag = "providerDetailYadoNewsOrderButton")
        tap(activity, text = "Oldest first")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { firstNews() == "Spa at Ginza Grand" }
        tap(activity, tag = "providerDetailYadoNewsOrderButton")
        tap(activity, text = "Newest first")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { firstNews() == "Stay campaign at Ginza Grand" }

        // The news filter lists the tags with their counts; Done with Facilities leaves the facility news only.
        tap(activity, tag = "providerDetailYadoNewsChipFiltersButton")
        tap(activity, text = "Facilities (3)")
        tap(activity, text = "Done")
        testsupport.waitOnMainLooper({ allTexts(activity) }) {
            shownTag(activity, "providerDetailYadoNewsChipFiltersItem_2") && "Wi-Fi at Ginza Grand" in allTexts(activity) &&
                "Stay campaign at Ginza Grand" !in allTexts(activity)
        }
        // The chosen tag's chip takes it off again.
        tap(activity, tag = "providerDetailYadoNewsChipFiltersItem_2")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { "Stay campaign at Ginza Grand" in allTexts(activity) && !shownTag(activity, "providerDetailYadoNewsChipFiltersItem_2") }

        // The campaign's "see more" shows its plan card (the cheapest plan), which opens that plan's detail.
        val hotel = standin.StandInData.accommodation(1004)!!
        val plan = hotel.plans.minBy { it.price }
        tap(activity, tag = "providerDetailYadoNewsContentSectionSeeDetailButton")
        // The plan card comes before the room card; its clickable card carries the shared tag.
        tap(activity, tag = "providerDetailYadoNewsRoomOrPlanCard")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { !shownTag(activity, "providerDetailYadoNewsScreen") && shownTag(activity, "planDetailPlanName") && plan.name in allTexts(activity) }

        // Back on the news, the campaign's room card opens that room's detail with the plan.
        activity.onBackPressedDispatcher.onBackPressed()
        tap(activity, text = hotel.room(plan.roomCode).name)
        testsupport.waitOnMainLooper({ allTexts(activity) }) { !shownTag(activity, "providerDetailYadoNewsScreen") && shownTag(activity, "roomDetailPlanCardPlanName") && plan.name in allTexts(activity) }

        // A plan's cancel-policy icon opens every policy of the plan in a sheet.
        tap(activity, tag = "CancelPolicyPlanPlanRoomPageIcon")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { "Cancellation policy" in allTexts(activity) && "Until 8 days before check-in" in allTexts(activity).joinToString() }
    }

    @Test
    fun theOverviewsNewsBlockOpensTheNewsSubTabNewestFirst() {
        // The tree's news block (YadoNewsSectionItem) follows the check-in/out: the newest items, the campaign first.
        val activity = open("hotelapp://hotel/detail/1004")
        waitFor(activity, 7) { tagged(activity, "providerDetailOverviewBasicInformationYadoNewsSection") != null }
        tap(activity, text = "Stay campaign at Ginza Grand")
        // An item opens the news sub-tab's list, newest first (ProviderDetailScreen's PairAction kind 22, as the code's
        // MultiCallback: the tapped item is not read).
        testsupport.waitOnMainLooper({ allTexts(activity) }) {
            shownTag(activity, "providerDetailYadoNewsScreen") && !shownTag(activity, "providerDetailProviderBasicInfo") && "Newest first" in allTexts(activity)
        }
    }

    @Test
    fun theNewsBlocksRowsAreTheCodesNewsCardsWhoseImageOpensTheNews() {
        // Each row of the news block is the code's card content (YadoNewsItemCardContent): the campaign, two days old, carries the
        // new tag, and its image opens the news sub-tab.
        val activity = open("hotelapp://hotel/detail/1004")
        waitFor(activity, 7) { tagged(activity, "providerDetailOverviewYadoNewsItemImage") != null }
        assertTrue(texts(activity).toString(), "New" in texts(activity))
        tap(activity, tag = "providerDetailOverviewYadoNewsItemImage")
        testsupport.waitOnMainLooper({ allTexts(activity) }) { shownTag(activity, "providerDetailYadoNewsScreen") && "Newest first" in allTexts(activity) }
    }

    @Test
    fun aSustainableAccommodationsSectionShowsItsFirstCategoryAndItsSeeMoreTheSheetWithEveryCategory() {
        // The stand-in's SUSTAINABLE accommodations hold a badge and three categories; the section (the overview's item
        // after the other information) shows the first category's first two entries, its sheet all of them.
        val activity = open("hotelapp://hotel/detail/1007")
        val seeMore = "providerDetailOverviewBasicInformationSustainabilitySeeMoreButton"
        waitFor(activity, 10) { tagged(activity, seeMore) != null }
        assertTrue("Solar panels on the roof" in texts(activity))
        assertTrue("Key-card power off in empty rooms" !in texts(activity))
        tap(activity, tag = seeMore)
        testsupport.waitOnMainLooper({ sheetTexts(activity) }) { "Key-card power off in empty rooms" in sheetTexts(activity) }
    }

    @Test
    fun theAddressRowCopiesTheAddressAndSaysSo() {
        // The access section (the code's list puts it below the hometown-tax banner) copies its address through the
        // tree's ClipboardCopyAction.
        val activity = open("hotelapp://hotel/detail/1003")
        waitFor(activity, 5) { tagged(activity, "providerDetailBottomSheetAccessInfoSectionRow") != null }
        tap(activity, tag = "providerDetailBottomSheetAccessInfoSectionRow")
        // The code's copy message (ProviderDetailScreen's string 2131886729).
        testsupport.waitOnMainLooper({ allTexts(activity) }) { "Copied" in allTexts(activity) }
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)!!
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.isNotEmpty() && copied in allTexts(activity))
    }

    /** The check-in/out section's phone number opens the dialer with it (CheckInAndOutInfoItem); the copy callback is the copy icon's. */
    @Test
    fun thePhoneNumberOpensTheDialerAndCopiesNothing() {
        val info = provider.data.BasicInfo(1003, "Shinjuku Central Tower Hotel", emptyList(), 4.0, 0, false, null, null, "15:00", null, "10:00", 10,
            "03-1234-5678", null, null, null, null, jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices(),
            jp.co.valvilio.travel.andro.provider.data.PaymentMethod(emptyList(), true, null, null, null), true, null, null, null, null, null,
            0.0, 0.0, null, null, null, null, null, rMesseUrl = null, prefectureId = null)
        val copied = mutableListOf<String>()
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        activity.setContent {
            jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme {
                androidx.compose.foundation.lazy.LazyColumn {
                    item { app.preview.CheckInAndOutInfoItem(info, androidx.compose.foundation.layout.PaddingValues(), { copied += it }, activity)(this) }
                }
            }
        }
        val number = laidOutNodes(activity.window.decorView, merged = false)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "03-1234-5678" } }
        generateSequence(number) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:03-1234-5678", dial.dataString)
        assertTrue(copied.toString(), copied.isEmpty())
    }

    @Test
    fun theServicesSeeMoreOpensTheFacilitiesSheetWithItsMealGroup() {
        val activity = open("hotelapp://hotel/detail/1003")
        // The services grid (a dinner place: the restaurant) always offers its sheet; the sheet's list adds a group
        // only when it has entries: here only the meal group, breakfast empty, dinner "Restaurant".
        val grid = "providerDetailProviderBasicInfoFacilitiesGridWithButtonShownInEmptyCase"
        // The grid's own "see more" (the news block's, above it, may show too).
        fun gridSeeMore() = testsupport.windowNodes(activity.window.decorView).let { nodes ->
            val bounds = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == grid }?.boundsInRoot
            nodes.firstOrNull { n ->
                bounds != null && SemanticsActions.OnClick in n.config && bounds.contains(n.boundsInRoot.center) &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "See more" }
            }
        }
        // The overview scrolls down until the grid's button is laid out.
        testsupport.waitOnMainLooper({ allTexts(activity) }) {
            gridSeeMore() != null ||
                tagged(activity, "providerDetailProviderBasicInfo")?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f).let { false }
        }
        gridSeeMore()!!.config[SemanticsActions.OnClick].action!!.invoke()
        testsupport.waitOnMainLooper({ allTexts(activity) }) { "Other facilities and services" in allTexts(activity) }
        val sheet = allTexts(activity).dropWhile { it != "Other facilities and services" }
        assertEquals(listOf("Other facilities and services", "General conditions", "Policies", "Restaurant"), sheet)
    }

    @Test
    fun eachTabLogsItsPageVisit() {
        // PageVisitTracker's page, logged through the app's AnalyticsManager (a Rat service sees it).
        val pages = java.util.concurrent.CopyOnWriteArrayList<String>()
        val rat = object : jp.co.valvilio.travel.andro.analytics.core.AnalyticService {
            override val serviceType = jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType.Rat
            override fun init(context: android.content.Context) {}
            override fun log(analyticEvent: jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent) {
                (analyticEvent as? jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent)?.let { pages += it.pageName }
            }
        }
        val manager = jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
        @Suppress("UNCHECKED_CAST")
        (manager::class.java.getDeclaredField("services").apply { isAccessible = true }.get(manager) as MutableSet<Any>).add(rat)
        val activity = open("hotelapp://hotel/detail/1003")
        testsupport.waitOnMainLooper({ pages }) { pages.any { it == "Hotel_Top_Dated" || it == "Hotel_Top_Undated" } }
        tap(activity, tag = "providerDetailTab_MAP")
        testsupport.waitOnMainLooper({ pages }) { "Access" in pages }
    }

    @Test
    fun anUnknownAccommodationShowsTheErrorSnackbar() {
        val activity = open("hotelapp://hotel/detail/99999")
        // ProviderDetailScreen's overview shows the error snackbar (with its action, so it stays) for the failed detail.
        testsupport.waitOnMainLooper({ allTexts(activity) }) { "Could not connect. Check your network and try again." in allTexts(activity) }
    }
}
