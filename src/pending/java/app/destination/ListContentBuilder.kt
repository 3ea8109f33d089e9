/*
 * Acts as a LazyListScope function that fills a lazy list from the values it captures. Each public
 * constructor sets the mode and fills only the fields its branch uses. All other fields stay null
 * through the private primary constructor. invoke chooses the branch by mode and force-unwraps
 * that branch's fields, so a builder made by one constructor never reads the other constructor's
 * fields.
 */
package app.destination

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bookmark.BookmarkHeaderItem
import app.bookmark.BookmarkProviderItems
import app.bookmark.LoadingItemContent
import app.search.ui.ConfigurableLambda
import jp.co.valvilio.travel.andro.location.data.LocationStatus
import jp.co.valvilio.travel.andro.search.data.AreaType
import kotlin.jvm.internal.Ref

// Builds the content of a LazyColumn: mode 0 is the area list, any other mode the bookmark list.
class ListContentBuilder private constructor(
  private val mode: Int,
  private val isEnabled: Boolean,
  private val bookmarkList: State<List<Any?>>? = null,
  private val onBookmarkClicked: ((Any?, Any?) -> Unit)? = null,
  private val selectedItems: MutableState<*>? = null,
  private val isShowCheckedBox: MutableState<Boolean>? = null,
  private val onBookmarkRemoved: ((Any?) -> Unit)? = null,
  private val userDeselectedItemsClicked: ((Any?) -> Unit)? = null,
  private val showErrorMessage: (() -> Unit)? = null,
  private val setCurrentSelectedNum: ((Int) -> Unit)? = null,
  private val selectedItemsClicked: ((Any?) -> Unit)? = null,
  private val isAllCheckedClicked: ((Any?) -> Unit)? = null,
  private val userDeselectedItems: MutableState<*>? = null,
  private val currentSelectedNum: MutableIntState? = null,
  private val selectedMaxNum: MutableIntState? = null,
  private val isAllChecked: MutableState<Boolean>? = null,
  private val areaListHistory: List<Any?>? = null,
  private val areaMap: Map<AreaType, List<Any?>>? = null,
  private val currentLocationStatus: LocationStatus? = null,
  private val checkPermission: (() -> Unit)? = null,
  private val isLocationSearchClicked: MutableState<Boolean>? = null,
  private val client: n7.d_2? = null,
  private val builder: O2.c_2? = null,
  private val launcher: Ref.ObjectRef<*>? = null,
  private val context: Context? = null,
  private val setError: ((Any?) -> Unit)? = null,
  private val popBack: (() -> Unit)? = null,
  private val toArea: ((Any?, Any?) -> Unit)? = null,
  private val sendSearchType: ((Any?, Any?) -> Unit)? = null,
  private val highlightedAreas: List<Any?>? = null
) : (LazyListScope) -> Unit {

  // Bookmark constructor: sets mode 1 and fills the bookmark-list fields, while every area field
  // stays null.
  constructor(
    bookmarkList: State<List<Any?>>,
    onBookmarkClicked: (Any?, Any?) -> Unit,
    selectedItems: MutableState<*>,
    isShowCheckedBox: MutableState<Boolean>,
    onBookmarkRemoved: (Any?) -> Unit,
    userDeselectedItemsClicked: (Any?) -> Unit,
    showErrorMessage: () -> Unit,
    setCurrentSelectedNum: (Int) -> Unit,
    selectedItemsClicked: (Any?) -> Unit,
    isAllCheckedClicked: (Any?) -> Unit,
    userDeselectedItems: MutableState<*>,
    currentSelectedNum: MutableIntState,
    selectedMaxNum: MutableIntState,
    isAllChecked: MutableState<Boolean>,
    isEnabled: Boolean
  ) : this(
    mode = 1,
    isEnabled = isEnabled,
    bookmarkList = bookmarkList,
    onBookmarkClicked = onBookmarkClicked,
    selectedItems = selectedItems,
    isShowCheckedBox = isShowCheckedBox,
    onBookmarkRemoved = onBookmarkRemoved,
    userDeselectedItemsClicked = userDeselectedItemsClicked,
    showErrorMessage = showErrorMessage,
    setCurrentSelectedNum = setCurrentSelectedNum,
    selectedItemsClicked = selectedItemsClicked,
    isAllCheckedClicked = isAllCheckedClicked,
    userDeselectedItems = userDeselectedItems,
    currentSelectedNum = currentSelectedNum,
    selectedMaxNum = selectedMaxNum,
    isAllChecked = isAllChecked
  )

  // Area constructor: sets mode 0 and fills the area-list fields, while every bookmark field stays
  // null.
  constructor(
    areaListHistory: List<Any?>,
    areaMap: Map<AreaType, List<Any?>>,
    currentLocationStatus: LocationStatus,
    checkPermission: () -> Unit,
    isLocationSearchClicked: MutableState<Boolean>,
    isEnabled: Boolean,
    client: n7.d_2,
    builder: O2.c_2,
    launcher: Ref.ObjectRef<*>,
    context: Context,
    setError: (Any?) -> Unit,
    popBack: () -> Unit,
    toArea: (Any?, Any?) -> Unit,
    sendSearchType: (Any?, Any?) -> Unit,
    highlightedAreas: List<Any?>
  ) : this(
    mode = 0,
    isEnabled = isEnabled,
    areaListHistory = areaListHistory,
    areaMap = areaMap,
    currentLocationStatus = currentLocationStatus,
    checkPermission = checkPermission,
    isLocationSearchClicked = isLocationSearchClicked,
    client = client,
    builder = builder,
    launcher = launcher,
    context = context,
    setError = setError,
    popBack = popBack,
    toArea = toArea,
    sendSearchType = sendSearchType,
    highlightedAreas = highlightedAreas
  )

  // Adds entries to the scope in display order, so the order of the item and items calls below is
  // the order on screen.
  override fun invoke(scope: LazyListScope) {
    when (this.mode) {
      0 -> {
        // The area constructor always sets these, so the !! cannot fail for a mode-0 builder.
        val recentSearchItems = areaListHistory!!
        val areaMap = areaMap!!
        // The current-location entry comes first and is added whatever the history or area map
        // hold.
        scope.item(
          content = CurrentLocationItem(
            currentLocationStatus!!, checkPermission!!, isLocationSearchClicked!!, isEnabled,
            client!!, builder!!, launcher!!, context!!, setError!!
          )
        )
        val areaItemOnClick = toArea!!
        // Recent searches appear after a spacer only when the history is non-empty. With three
        // history entries this adds one spacer item and three rows.
        if (!recentSearchItems.isEmpty()) {
          scope.item(content = EmptySpacerItem)
          val count = recentSearchItems.size
          // No key is given, so rows are identified by position. The history list is passed twice
          // to RecentSearchItems.
          scope.items(
            count = count,
            key = null,
            itemContent = RecentSearchItems(recentSearchItems, recentSearchItems, popBack!!, areaItemOnClick, sendSearchType!!)
          )
        }
        // Each area type gets a header and then one row per area, in the map's iteration order. An
        // area type with an empty list still gets its header.
        for (entry in areaMap.entries) {
          val regionType = entry.key
          val areas = entry.value
          scope.item(content = AreaTypeHeaderItem(regionType))
          val count = areas.size
          scope.items(
            count = count,
            key = null,
            itemContent = AreaItemLambda(areas, highlightedAreas!!, popBack!!, areaItemOnClick, regionType, sendSearchType!!)
          )
        }
      }
      else -> {
        // Bookmark mode: a header, one row per bookmark, then a loading entry at the end.
        scope.item(content = BookmarkHeaderItem)
        // The list is read once per invoke, so the count, the keys and the rows all come from the
        // same snapshot of bookmarks.
        val properties = bookmarkList!!.value
        // ConfigurableLambda(9) turns a bookmark into its list key. Compose requires these keys to
        // be unique within the list, and they let rows keep their identity when bookmarks are
        // added or removed.
        val function = ConfigurableLambda(9)
        val count = properties.size
        scope.items(
          count = count,
          key = { index -> function(properties[index]) },
          itemContent = BookmarkProviderItems(
            properties, onBookmarkClicked!!, selectedItems!!, isShowCheckedBox!!, onBookmarkRemoved!!,
            userDeselectedItemsClicked!!, showErrorMessage!!, setCurrentSelectedNum!!, selectedItemsClicked!!,
            isAllCheckedClicked!!, userDeselectedItems!!, currentSelectedNum!!, selectedMaxNum!!, isAllChecked!!
          )
        )
        // The trailing entry receives isEnabled, the only field that both modes use.
        scope.item(content = LoadingItemContent(isEnabled))
      }
    }
  }
}
