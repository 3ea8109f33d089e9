package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs a bookmark event, then adds or removes the bookmark. The label depends only on whether dates were chosen.
 */
public final class HotelTopTrackingHandler implements Function1<Boolean, Unit> {
    public final ProviderDetailViewModel viewModel;
    public final boolean hasDates;
    public final long hotelId;

    public HotelTopTrackingHandler(ProviderDetailViewModel viewModel, boolean hasDates, long hotelId) {
        this.viewModel = viewModel;
        this.hasDates = hasDates;
        this.hotelId = hotelId;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        String pageName;
        boolean isChecked = obj;
        ProviderDetailViewModel viewModel = this.viewModel;
        boolean hasDates = this.hasDates;
        long hotelId = this.hotelId;
        // Checked logs the page ("Hotel_Top_Dated" with dates) with true and adds the bookmark.
        // Unchecked logs false and removes it.
        if (isChecked) {
            if (hasDates) {
                pageName = "Hotel_Top_Dated";
            } else {
                pageName = "Hotel_Top_Undated";
            }
            ProviderDetailViewModel.logBookmarkEvent(pageName, true, hotelId, null);
            viewModel.onBookmarkClick(true);
        } else {
            if (hasDates) {
                pageName = "Hotel_Top_Dated";
            } else {
                pageName = "Hotel_Top_Undated";
            }
            ProviderDetailViewModel.logBookmarkEvent(pageName, false, hotelId, null);
            viewModel.onBookmarkClick(false);
        }
        return Unit.INSTANCE;
    }
}
