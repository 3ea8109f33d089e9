/*
 * Runs one of several small actions, picked by an integer case number, using two captured values.
 * Each call casts the captured values to the types that case expects, so if the case number and
 * the values do not match, the call throws ClassCastException. Most cases pass a captured value to
 * a captured callback or navigator, or start work in a view model's coroutine scope. A few compute
 * something locally: a map of JsonNames alternative names, a nickname length check, and edits to a
 * room list. The fields are read-only, so one instance can be invoked any number of times.
 */
package app.closures

import activityresult.ActivityResultLauncherHolder
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.booking.model.GuestNumDetail
import app.booking.state.RemarkUiState
import app.bookmark.BookmarkProvider
import app.bookmark.BookmarkTab
import app.bookmark.BookmarkViewModel
import app.bookmark.DialogResultCollector
import app.destination.SearchAreaViewModel
import app.destination.updateCurrentPage
import app.di.BookmarkTabNavigator
import app.flow4.DismissedItem
import app.network.json.Json
import app.network.json.JsonNames
import app.nickname.ErrorState
import app.nickname.IdleState
import app.nickname.InputState
import app.nickname.SuccessState
import app.nickname.UpdateNicknameLambda
import app.nickname.UpdateNicknameState
import app.nickname.UpdateNicknameViewModel
import app.pet.ui.GoToReservationContent
import app.pet.ui.OnNavigate
import app.pet.ui.OnPetChange
import app.review.compose.ActionHandler
import app.rpc.args.BottomTabNavigator
import app.rpc.args.SearchNavigation
import app.search.navigation.GuestSelectionScreenDestination
import app.setting.review.LoginAnalyticsLambda
import app.setting.review.PostReviewViewModel
import app.setting.review.ProviderHistoryLoadCoroutine
import app.setting.review.ProviderHistoryViewModel
import app.ui2.UrlLoad
import booking.steptwo.data.AccommodationContentNavArgs
import com.google.android.gms.internal.measurement.g2_2
import com.ramcosta.composedestinations.generated.home.navgraphs.HomeNavGraph
import coroutines.CoroutineLauncher
import descriptors.SerialKindHolder
import events.ActivityAction
import jp.co.valvilio.travel.andro.analytics.core.RatABTestEvent
import jp.co.valvilio.travel.andro.common.extension.openBrowser
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.design.foundation.component.GuestType
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.serialization.descriptors.SerialDescriptor
import mediapicker.MediaConfig
import navargs.DefaultWebViewData
import navargs.GuestSelectionData
import navargs.MyReviewPageRoute
import provider.data.GalleryCategory
import provider.data.IchibaLink
import provider.data.MapListState
import provider.data.Modal
import provider.data.ProviderDetailTab
import review.postreview.data.ReviewFormItemData
import serialization.UnknownFieldException
import snapshot.RoomExpansionState
import snapshot.RoomList
import snapshot.RoomListIterator
import textinput.TextFieldState

/**
 * 按 caseId 分派的无参回调，持有两个捕获值。
 */
class LambdaDispatcher(@JvmField val caseId: Int,
                       @JvmField val capturedA: Any?,
                       @JvmField val capturedB: Any?) : Function0<Any?> {
    /**
     * The return value depends on the case: case 0 gives the name-to-index map, case 2 gives a
     * Boolean, case 4 gives the event object, and every other case gives Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Cases 0 to 28 are matched explicitly. Any other caseId, negative ones included, falls to
        // the last branch, which expects a tab-selection callback and a ProviderDetailTab.
        return when (caseId) {
            0 -> {
    // 构建 JsonNames 备用名到元素下标的映射
    val result = LinkedHashMap<String, Int>()
    // In this case capturedB is the Json instance and capturedA is the descriptor being inspected.
    val json = capturedB as Json
    val configuration = json.configuration
    val descriptor = capturedA as SerialDescriptor
    BusTrip.checkDescriptor(json, descriptor)
    val size = descriptor.elementsCount
    for (index in 0 until size) {
        val annotations = descriptor.getElementAnnotations(index)
        val jsonNames = ArrayList<JsonNames>()
        for (annotation in annotations) {
            if (annotation is JsonNames) {
                jsonNames.add(annotation)
            }
        }
        // singleOrNull returns null both when an element has no JsonNames and when it has more
        // than one, so such elements add no names.
        val currentNames = jsonNames.singleOrNull()?.names ?: continue
        val type = if (descriptor.kind == SerialKindHolder.ENUM) "enum value" else "property"
        for (name in currentNames) {
            // A name already claimed stops the whole build. For example, if element 0 lists a and
            // b and element 1 lists b, the error on b names both elements. A name repeated within
            // one element also trips this check.
            if (result.containsKey(name)) {
                val value = "The suggested name '$name' for $type ${descriptor.getElementName(index)} " + "is already one of the names for $type " +
                        "${descriptor.getElementName(result.getValue(name))} in $descriptor"
                throw UnknownFieldException(value)
            }
            result[name] = index
        }
    }
    // When no element has alternative names, the shared empty map is returned instead of the empty
    // LinkedHashMap.
    return if (result.isEmpty()) emptyMap<String, Int>() else result
}
            1 -> {
    val sendAction = capturedA as Function1<Any?, Any?>
    val activity = capturedB as AppCompatActivity
    sendAction.invoke(ActivityAction(activity))
    Unit
}
            2 -> {
    val textFieldState = capturedA as TextFieldState
    val updateState = capturedB as State<*>
    // A null state matches none of the branches and reaches the else, which throws.
    when (updateState.value as UpdateNicknameState?) {
        is IdleState ->
        {
            val value = wordLength(textFieldState.currentValue().text)
            // wordLength of the current text must lie in 5..42 inclusive: 4 is rejected, 5 and 42
            // are accepted, and 43 is rejected.
            5 <= value && value < 43
        }
        is InputState ->
        {
            val value = wordLength(textFieldState.currentValue().text)
            5 <= value && value < 43
        }
        is SuccessState -> {
            val value = wordLength(textFieldState.currentValue().text)
            5 <= value && value < 43
        }
        is ErrorState ->
        {
            // In the error state the check fails whatever the text is.
            false
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
            3 -> {
    val textFieldState = capturedB as TextFieldState
    // The text is read when the action runs, so the coroutine gets a snapshot of what the field
    // held at that moment.
    val nickname = textFieldState.currentValue().text.toString()
    val viewModel = capturedA as UpdateNicknameViewModel

    // launch does not suspend here, so invoke returns before the update finishes.
    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, UpdateNicknameLambda(viewModel, nickname, null), 3)
    Unit
}
            4 -> {
    val abTestValue = capturedA as String
    val pageName = capturedB as String
    // The event is built and returned as the result; this case does not send it.
    RatABTestEvent("trvab_1", abTestValue, "Product", "HtlDom", pageName, "shop_item")
}
            5 -> {
    val request = capturedA as MediaConfig?
    if (request != null) {
        val launcher = capturedB as ActivityResultLauncherHolder?
        launcher?.launch(g2_2.a(request))
    }
    Unit
}
            6 -> {
    val onChipClick = capturedA as Function1<Any?, Any?>
    val travelInfo = capturedB as ReviewFormItemData

    onChipClick.invoke(travelInfo)
    Unit
}
            7 -> {
    val sendAction = capturedA as Function1<Any?, Any?>
    val navArgs = capturedB as AccommodationContentNavArgs
    // Wraps the captured nav args into a reservation navigation action before sending it.
    sendAction.invoke(OnNavigate(GoToReservationContent(navArgs)))
    Unit
}
            8 -> {
    val sendAction = capturedA as Function1<Any?, Any?>
    val state = capturedB as RemarkUiState

    // Sends the opposite of the current pet flag, so each call toggles it.
    sendAction.invoke(OnPetChange(!state.isPetCheck))
    Unit
}
            9 -> {
    val navigateTo = capturedA as Function1<Any?, Any?>
    val guestsState = capturedB as State<*>

    // The guest value is read from the state at call time, not when the dispatcher was created.
    navigateTo.invoke(GuestSelectionScreenDestination.buildRoute(GuestSelectionData(guestsState.value as Guests, "Search", "search", "SearchForm_RoomGuest", true)))
    Unit
}
            10 -> {
    val rooms = capturedA as RoomList<RoomState>
    val onApply = capturedB as Function1<Any?, Any?>
    val mappedRooms = ArrayList<GuestNumDetail>(rooms.size)
    val iterator = rooms.listIterator()
    while (true) {
        val roomIterator = iterator as RoomListIterator<RoomState>
        if (!roomIterator.hasNext()) {
            break
        }
        val room = roomIterator.next()
        // A missing adult count defaults to 1 and every other missing category defaults to 0. For
        // example, counts holding only ELEMENTARY_UPPER=2 map to 1 adult, 2 upper, and 0 for the
        // rest.
        mappedRooms.add(GuestNumDetail(room.getTotalGuestCountForCapacity(),
            room.guestCounts[GuestType.ADULT] ?: 1,
            room.guestCounts[GuestType.ELEMENTARY_UPPER] ?: 0,
            room.guestCounts[GuestType.ELEMENTARY_LOWER] ?: 0,
            room.guestCounts[GuestType.INFANT_BED_MEAL] ?: 0,
            room.guestCounts[GuestType.INFANT_MEAL_ONLY] ?: 0,
            room.guestCounts[GuestType.INFANT_BED_ONLY] ?: 0,
            room.guestCounts[GuestType.INFANT_NO_BED_MEAL] ?: 0))
    }
    // The callback receives the entries in the room list's iteration order.
    onApply.invoke(mappedRooms)
    Unit
}
            11 -> {
    val rooms = capturedA as RoomList<RoomState>
    val expansionStates = capturedB as RoomExpansionState<Int, Boolean>
    val iterator = rooms.iterator()
    while (true) {
        val roomIterator = iterator as RoomListIterator<RoomState>
        if (!roomIterator.hasNext()) {
            break
        }
        // Every existing room is marked collapsed (false) before the new room is appended.
        expansionStates.put(roomIterator.next().id, false)
    }
    val firstRoom = rooms.first()
    // The new id is the size before the add, plus one, so with two rooms it is 3. The new room
    // takes the first room's capacity bounds and guestCounts.
    rooms.add(RoomState(rooms.size + 1, firstRoom.minCapacity, firstRoom.maxCapacity, firstRoom.guestCounts))
    Unit
}
            12 -> {
    val currentPage = capturedB as MutableIntState
    val viewModel = capturedA as SearchAreaViewModel
    (viewModel.areaListUtil.repository as SearchRepository).clearLayers()
    viewModel.resetSearchCondition()
    updateCurrentPage(currentPage, 0)
    viewModel.applySearchType(null, null)
    Unit
}
            13 -> {
    val onBookmarkCheckBoxClicked = capturedA as Function1<Any?, Any?>
    val bookmarkProvider = capturedB as BookmarkProvider
    // Only the hotel number is forwarded, not the whole provider.
    onBookmarkCheckBoxClicked.invoke(bookmarkProvider.hotelNo)
    Unit
}
            14 -> {
    val bottomTabNavigator = capturedB as BottomTabNavigator
    val viewModel = capturedA as BookmarkViewModel
    // The busy flag is cleared before submit is called.
    viewModel.setBusy(false)
    viewModel.submit()
    val tabNavigator = bottomTabNavigator as BookmarkTabNavigator
    val homeRoute = HomeNavGraph.invoke()
    val navOptions = ActionHandler(16)
    // Navigates from the root navigator to the home graph, so the cast to BookmarkTabNavigator
    // must hold for the captured navigator.
    tabNavigator.rootNavigator.navigate(homeRoute, navOptions)
    Unit
}
            15 -> {
    val activity = capturedB as AppCompatActivity
    val viewModel = capturedA as BookmarkViewModel
    // The collector receives both the view model and the activity; invoke returns right after
    // launching it.
    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, DialogResultCollector(viewModel, activity, null), 3)
    Unit
}
            16 -> {
    val selectTab = capturedA as Function1<Any?, Any?>
    val tab = capturedB as BookmarkTab
    selectTab.invoke(tab)
    Unit
}
            17 -> {
    val onCalendarClick = capturedA as Function1<Any?, Any?>
    val dates = capturedB as Pair<*, *>
    // The pair is forwarded unchanged; its element types are not checked here.
    onCalendarClick.invoke(dates)
    Unit
}
            18 -> {
    val onRoomGuestClick = capturedA as Function1<Any?, Any?>
    val guests = capturedB as Guests

    onRoomGuestClick.invoke(guests)
    Unit
}
            19 -> {
    val externalNavigator = capturedA as SearchNavigation
    val providerIds = capturedB as String

    // The last argument is the count of comma-separated ids; for example, "10,20,30" gives 3.
    externalNavigator.startSearch(SearchType.BookmarkSearch(providerIds), MapListState.BOOKMARK, providerIds.split(",").size)
    Unit
}
            20 -> {
    val showDialogState = capturedB as MutableState<Boolean>
    val viewModel = capturedA as ProviderHistoryViewModel

    // The load is only started, so the dialog flag is set to false right away rather than after
    // loading ends.
    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ProviderHistoryLoadCoroutine(viewModel, null), 3)
    showDialogState.value = false
    Unit
}
            21 -> {
    val activity = capturedB as AppCompatActivity
    val viewModel = capturedA as PostReviewViewModel
    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoginAnalyticsLambda(viewModel, activity, null), 3)
    Unit
}
            22 -> {
    val externalNavigator = capturedB as SearchNavigation
    val viewModel = capturedA as PostReviewViewModel
    // The new reviews UI goes to the native my-review route. Otherwise the review edit page opens
    // in a web view with an empty title.
    if (viewModel.showNewReviewsUi) {
        externalNavigator.updateFilter(MyReviewPageRoute, viewModel.showNativeMyReview)
    } else {
        externalNavigator.navigateToHotelDetail(DefaultWebViewData("", UrlLoad("https://aps1.service.example/portal/my/toukou.henkou")))
    }
    Unit
}
            23 -> {
    val navigator = capturedA as SearchNavigation
    val context = capturedB as Context

    // The web view title comes from a string resource read through the captured context.
    navigator.navigateToHotelDetail(DefaultWebViewData(context.getString(2131886782), UrlLoad("https://service.example/info/app/copyright/index.html")))
    Unit
}
            24 -> {
    val onDismiss = capturedA as Function1<Any?, Any?>
    val item = capturedB as DismissedItem
    onDismiss.invoke(item)
    Unit
}
            25 -> {
    val onChipClick = capturedA as Function1<Any?, Any?>
    val category = capturedB as GalleryCategory
    onChipClick.invoke(category)
    Unit
}
            26 -> {
    val expandGalleryCallback = capturedA as Function1<Any?, Any?>
    val item = capturedB as Media
    expandGalleryCallback.invoke(item)
    Unit
}
            27 -> {
    val context = capturedA as Context
    val ichibaLink = capturedB as IchibaLink
    // Starts the browser intent built from the link's URL, using the captured context.
    context.startActivity(openBrowser(ichibaLink.url), null)
    Unit
}
            28 -> {
    val context = capturedA as Context
    val modal = capturedB as Modal
    // The same approach as the previous case, using the modal's detail link instead.
    context.startActivity(openBrowser(modal.detailLink.url), null)
    Unit
}
            else -> {
    // This branch handles every caseId not matched above, not just 29.
    val selectTab = capturedA as Function1<Any?, Any?>
    val tab = capturedB as ProviderDetailTab

    selectTab.invoke(tab)
    Unit
}
        }
    }
}
