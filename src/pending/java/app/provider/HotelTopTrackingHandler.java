package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs a bookmark event, then reloads. The label depends only on whether dates were chosen.
 */
public final class HotelTopTrackingHandler implements Function1 {
    public final ProviderDetailViewModel viewModel;
    public final boolean hasDates;
    public final long selectedDateMillis;

    public HotelTopTrackingHandler(ProviderDetailViewModel viewModel, boolean hasDates, long selectedDateMillis) {
        this.viewModel = viewModel;
        this.hasDates = hasDates;
        this.selectedDateMillis = selectedDateMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        boolean isChecked = (Boolean) obj;
        ProviderDetailViewModel viewModel = this.viewModel;
        boolean hasDates = this.hasDates;
        long selectedDateMillis = this.selectedDateMillis;
        // Checked with dates logs "Hotel_Top_Dated" with true and reloads the detail. Unchecked
        // logs false and reloads the rooms by sort order.
        if (isChecked) {
            if (hasDates) {
                str = "Hotel_Top_Dated";
            } else {
                str = "Hotel_Top_Undated";
            }
            ProviderDetailViewModel.logBookmarkEvent(str, true, selectedDateMillis, null);
            viewModel.loadProviderDetail(null);
        } else {
            if (hasDates) {
                str = "Hotel_Top_Dated";
            } else {
                str = "Hotel_Top_Undated";
            }
            ProviderDetailViewModel.logBookmarkEvent(str, false, selectedDateMillis, null);
            viewModel.loadRoomsForSortOrder(null);
        }
        return Unit.INSTANCE;
    }
}
