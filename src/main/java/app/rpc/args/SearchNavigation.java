/*
 * Contract for navigation requests: going back, dismissing a dialog, refreshing, resetting, and
 * opening filters, maps, provider and room pages, reviews, news pages, date pickers and URIs.
 * Callers pass typed argument objects or plain ids, flags and strings. Each implementation decides
 * how a request is carried out, and no method returns a value.
 */
package app.rpc.args;

import android.net.Uri;

import provider.data.ProviderDetailTab;
import provider.data.MapListState;

import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab;
import jp.co.valvilio.travel.andro.search.data.FilterPageType;
import jp.co.valvilio.travel.andro.search.data.SearchType;

import app.review.edit.ReviewMediaGalleryNavArgs;
import navargs.BookingStepNavArgs;
import navargs.DateSelectionData;
import navargs.DefaultWebViewData;
import navargs.EmbeddedWebViewData;
import navargs.EventTarget;
import navargs.GuestSelectionData;
import navargs.MediaSource;
import navargs.TrackingWebViewData;
import navargs.VacancyCalendarData;

public interface SearchNavigation {
    void clearFilters();

    void dismissDialog();

    void goBack();

    void navigateToFilter(BookingStepNavArgs filterSetArgs);

    void navigateToHotelDetail(DefaultWebViewData args);

    void navigateToMap(GuestSelectionData mapArgs);

    void openCustomFilter(DateSelectionData customFilterArgs);

    /**
     * Describes a filter page by its type, three text labels and two flags, all supplied by the
     * caller.
     */
    void openFilterPage(FilterPageType pageType, String title, String subtitle, String linkTitle, boolean showLinkButton, boolean needCallAutoClose);

    /**
     * Coordinates are boxed Float, so either may be null; the interface leaves the meaning of null
     * to implementations.
     */
    void openMapAt(Float latitude, Float longitude);

    void openPlanDetail(MediaSource args);

    void openProviderDetail(EmbeddedWebViewData args);

    void openReview(TrackingWebViewData reviewArgs);

    void openRoomPlan(long id, ProviderDetailTab providerTab, RoomPlanTab roomPlanTab, boolean isFromSearch, boolean isMoveProviderReload);

    /**
     * linkId is a boxed Integer and may be null, whereas id is a primitive long and is always
     * present.
     */
    void openRoomSearch(long id, Integer linkId, String linkUrl, String planIds, String areaId, boolean providerPlansToggleChecked);

    void openUri(Uri uri);

    void openYadoNews(VacancyCalendarData args);

    void refresh();

    /**
     * Named by the home's see-more of the seen accommodations (the merged LambdaDispatcher's kind 13) and by My page's
     * browsing history row: the browsing history opens.
     */
    void reset();

    void showDatePicker(ReviewMediaGalleryNavArgs pickerArgs);

    void startSearch(SearchType searchType, MapListState listState, int totalCount);

    void submitReview(long providerNo, String providerName, String filterId, String roomCode);

    void updateFilter(EventTarget eventTarget, boolean update);
}
