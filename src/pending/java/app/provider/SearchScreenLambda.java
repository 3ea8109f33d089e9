/*
 * Captures twenty-one values for a hotel map screen and forwards them to
 * HotelMapScreens.invokeHotelMap whenever it is invoked. The call supplies only the composer.
 * Everything else comes from fields set once by the constructor, and invokeHotelMap's return value
 * is passed straight back.
 */
package app.provider;

import app.lambdas.ComposeBoxScope;
import app.map.compose.CameraPositionState;
import jp.co.valvilio.travel.andro.search.data.SearchType;
import m0.Modifier2;
import qe.BookmarkList;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchScreenLambda implements Function2 {
    public final ComposeBoxScope searchState;
    public final BookmarkList startDate;
    public final BookmarkList endDate;
    public final boolean showFilters;
    public final boolean isLoading;
    public final SearchType searchType;
    public final Marker filterState;
    public final CameraPositionState listState;
    public final LabelItem sortState;
    public final Function2 onSearch;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function1 onDismiss;
    public final Function0 onBack;
    public final Modifier2 modifier;
    public final boolean isCompact;
    public final boolean isSticky;
    public final boolean isEnabled;
    /**
     * padding, width and height go to invokeHotelMap after the composer, in that order.
     */
    public final int padding;
    public final int width;
    public final int height;

    /**
     * Parameter order equals field order and also invokeHotelMap's order up to modifier and the
     * three booleans. After those, the composer comes first and then the three ints.
     */
    public SearchScreenLambda(ComposeBoxScope searchState, BookmarkList startDate, BookmarkList endDate, boolean showFilters, boolean isLoading, SearchType searchType, Marker filterState, CameraPositionState listState, LabelItem sortState, Function2 onSearch, Function1 onSelect, Function1 onChange, Function1 onDismiss, Function0 onBack, Modifier2 modifier, boolean isCompact, boolean isSticky, boolean isEnabled, int padding, int width, int height) {
        this.searchState = searchState;
        this.startDate = startDate;
        this.endDate = endDate;
        this.showFilters = showFilters;
        this.isLoading = isLoading;
        this.searchType = searchType;
        this.filterState = filterState;
        this.listState = listState;
        this.sortState = sortState;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.modifier = modifier;
        this.isCompact = isCompact;
        this.isSticky = isSticky;
        this.isEnabled = isEnabled;
        this.padding = padding;
        this.width = width;
        this.height = height;
    }

    /**
     * The change value is cast to Integer, and a value of any other type throws
     * ClassCastException. It is never forwarded, because invokeHotelMap receives only the captured
     * ints.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        return HotelMapScreens.invokeHotelMap(this.searchState, this.startDate, this.endDate, this.showFilters, this.isLoading, this.searchType, this.filterState, this.listState, this.sortState, this.onSearch, this.onSelect, this.onChange, this.onDismiss, this.onBack, this.modifier, this.isCompact, this.isSticky, this.isEnabled, (Composer) composer, this.padding, this.width, this.height);
    }
}
