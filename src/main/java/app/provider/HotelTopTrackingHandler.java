package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs a bookmark event, then adds or removes the bookmark. The label depends only on whether dates were chosen.
 */
public final class HotelTopTrackingHandler implements Function1<Boolean, Unit> {
    public final ProviderDetailViewModel viewModel;
    public final boolean hasDates;
    public final long selectedDateMillis;

    public HotelTopTrackingHandler(ProviderDetailViewModel viewModel, boolean hasDates, long selectedDateMillis) {
        this.viewModel = viewModel;
        this.hasDates = hasDates;
        this.selectedDateMillis = selectedDateMillis;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        String str;
        boolean isChecked = obj;
        ProviderDetailViewModel viewModel = this.viewModel;
        boolean hasDates = this.hasDates;
        long selectedDateMillis = this.selectedDateMillis;
        // Checked logs the page ("Hotel_Top_Dated" with dates) with true and adds the bookmark.
        // Unchecked logs false and removes it.
        if (isChecked) {
            if (hasDates) {
                str = "Hotel_Top_Dated";
            } else {
                str = "Hotel_Top_Undated";
            }
            ProviderDetailViewModel.logBookmarkEvent(str, true, selectedDateMillis, null);
            viewModel.onBookmarkClick(true);
        } else {
            if (hasDates) {
                str = "Hotel_Top_Dated";
            } else {
                str = "Hotel_Top_Undated";
            }
            ProviderDetailViewModel.logBookmarkEvent(str, false, selectedDateMillis, null);
            viewModel.onBookmarkClick(false);
        }
        return Unit.INSTANCE;
    }
}
