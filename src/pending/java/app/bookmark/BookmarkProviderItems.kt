/*
 * Builds one lazy-list row from the provider at index. It derives the selected and enabled flags,
 * wraps the callbacks and the shared state holders in an action object, and passes everything to
 * the card. It then adds a fixed gap below the card. The holders are passed as they are, not read
 * into plain values, so the action gets the same holder objects that the caller owns.
 */
package app.bookmark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/** お気に入り施設カードを1件描画する。選択状態・コンテキスト状態は [SelectionToggleAction] に束ねてカードに渡す。 */
@Composable
internal fun LazyItemScope.BookmarkProviderItems(
    index: Int,
    items: List<BookmarkProvider>,
    headerContent: @Composable () -> Unit,
    selectedIds: MutableState<Set<String>>,
    isEnabled: MutableState<Boolean>,
    onCardClick: (BookmarkProvider) -> Unit,
    onFavorite: (BookmarkProvider) -> Unit,
    onDismiss: () -> Unit,
    onEdit: (BookmarkProvider) -> Unit,
    onShare: (BookmarkProvider) -> Unit,
    onRemove: (BookmarkProvider) -> Unit,
    expanded: MutableState<Boolean>,
    pendingCount: MutableIntState,
    pendingIndex: MutableIntState,
    menuOpen: MutableState<Boolean>,
) {
    // index must be within items; otherwise this throws IndexOutOfBoundsException.
    val provider = items[index]
    // Selection is matched by hotelNo. Reading selectedIds.value during composition makes the row
    // recompose whenever the set is replaced.
    val selected = provider.hotelNo in selectedIds.value
    val isEnabledState = isEnabled.value
    val action = SelectionToggleAction(
        provider = provider,
        onFavorite = onFavorite,
        onDismiss = onDismiss,
        onEdit = onEdit,
        onShare = onShare,
        onRemove = onRemove,
        selectedIds = selectedIds,
        expanded = expanded,
        pendingCount = pendingCount,
        pendingIndex = pendingIndex,
        menuOpen = menuOpen,
    )
    // animateItem comes from LazyItemScope and animates this row's placement, appearance and
    // removal.
    BookmarkProviderCard(
        item = provider,
        onCardClick = { onCardClick(provider) },
        action = action,
        modifier = Modifier.animateItem(),
        isSelected = selected,
        isEnabled = isEnabledState,
        headerContent = headerContent,
    )
    VerticalSpacer(size = SizeValue(TravelTheme.spacing.small3))
}
