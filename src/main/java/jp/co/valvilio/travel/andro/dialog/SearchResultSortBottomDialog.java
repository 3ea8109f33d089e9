/*
 * Shows the four search result sort options as a bottom sheet, highlighting the one whose position
 * in the searchResultSortList string array matches currentSort. Each tap on an option sends a RAT
 * click event and closes the sheet. Only a tap on a different option moves the highlight and
 * passes the chosen SortType and that option's displayed label to the listener. The selectedArea,
 * selectedIcon and selectedText fields hold the current highlight so the next pick can restore it.
 * setListener must be called before the user picks a different option, because notifySortSelected
 * calls the listener with no null check.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.common.enums.SortType;

public class SearchResultSortBottomDialog extends BaseCustomBottomSheetDialog {

    /**
     * Row, icon and label of the highlighted option, set by selectItem; initContentView always
     * calls it once.
     */
    private LinearLayout selectedArea;
    private ImageView selectedIcon;
    private TextView selectedText;
    /**
     * Sort label to preselect, matched against the entries of searchResultSortList.
     */
    private final String currentSort;

    private AfterSelectSortListener listener;

    public SearchResultSortBottomDialog(Context context, int theme, String currentSort) {
        super(context, theme);
        this.currentSort = currentSort;
    }

    private void onStandardSortClick(TextView sortedTextView, LinearLayout sortedArea, ImageView sortedIcon, View view) {
        RATAnalytics.sendEvent("click", "sort_recommended");
        // Identity check on the label view: tapping the option already highlighted only tracks the
        // click and dismisses, with no callback.
        if(selectedText != sortedTextView) {
            // The old highlight is restyled before selectItem overwrites the selected fields.
            deselectItem(selectedArea, selectedIcon, selectedText);
            selectItem(sortedArea, sortedIcon, sortedTextView);
            notifySortSelected(SortType.STANDARD, sortedTextView.getText().toString());
        }
        // Dismisses on every tap, whether or not the sort changed.
        dismiss();
    }

    private void onLowToHighSortClick(TextView sortedTextView, LinearLayout sortedArea, ImageView sortedIcon, View view) {
        RATAnalytics.sendEvent("click", "sort_price_lower");
        if(selectedText != sortedTextView) {
            deselectItem(selectedArea, selectedIcon, selectedText);
            selectItem(sortedArea, sortedIcon, sortedTextView);
            notifySortSelected(SortType.ROOM_CHARGE_LOW, sortedTextView.getText().toString());
        }
        dismiss();
    }

    private void onHighToLowSortClick(TextView sortedTextView, LinearLayout sortedArea, ImageView sortedIcon, View view) {
        RATAnalytics.sendEvent("click", "sort_price_higher");
        if(selectedText != sortedTextView) {
            deselectItem(selectedArea, selectedIcon, selectedText);
            selectItem(sortedArea, sortedIcon, sortedTextView);
            notifySortSelected(SortType.ROOM_CHARGE_HIGH, sortedTextView.getText().toString());
        }
        dismiss();
    }

    private void onRatingSortClick(TextView sortedTextView, LinearLayout sortedArea, ImageView sortedIcon, View view) {
        RATAnalytics.sendEvent("click", "sort_review");
        if(selectedText != sortedTextView) {
            deselectItem(selectedArea, selectedIcon, selectedText);
            selectItem(sortedArea, sortedIcon, sortedTextView);
            notifySortSelected(SortType.RATING, sortedTextView.getText().toString());
        }
        dismiss();
    }

    private void notifySortSelected(SortType sortType, String sortName) {
        // Passes the enum and the visible label, e.g. ROOM_CHARGE_LOW with the low-to-high
        // option's text.
        this.listener.onSortSelected(sortType, sortName);
    }

    // To select sort
    private void selectItem(LinearLayout area, ImageView icon, TextView text) {
        // Stores the views first so the next tap can compare against and restore them.
        selectedArea = area;
        selectedIcon = icon;
        selectedText = text;
        area.setBackgroundColor(ContextCompat.getColor(context, R.color.laurel_green));
        icon.setVisibility(View.VISIBLE);
        text.setTextColor(ContextCompat.getColor(context, R.color.travel_green_cilantro));
    }

    // To deselect sort
    private void deselectItem(LinearLayout area, ImageView icon, TextView text) {
        area.setBackgroundColor(ContextCompat.getColor(context, R.color.solid_white));
        // INVISIBLE rather than GONE keeps the icon's space, so rows keep their layout when the
        // check moves.
        icon.setVisibility(View.INVISIBLE);
        text.setTextColor(ContextCompat.getColor(context, R.color.travel_gray_33));
    }

    public void setListener(AfterSelectSortListener listener) {
        this.listener = listener;
    }

    @Override
    protected AnalyticsTracker.AppState getAppState() {
        return null;
    }

    @Override
    protected void initContentView(View contentView) {
        LinearLayout standardSortArea = contentView.findViewById(R.id.searchResultSortStandardArea);
        final ImageView standardSortIcon = contentView.findViewById(R.id.searchResultSortStandardIcon);
        final TextView standardSortText = contentView.findViewById(R.id.searchResultSortStandard);
        LinearLayout lowToHighSortArea = contentView.findViewById(R.id.searchResultSortLowToHighArea);
        final ImageView lowToHighSortIcon = contentView.findViewById(R.id.searchResultSortLowToHighIcon);
        final TextView lowToHighSortText = contentView.findViewById(R.id.searchResultSortLowToHigh);
        LinearLayout highToLowSortArea = contentView.findViewById(R.id.searchResultSortHighToLowArea);
        final ImageView highToLowSortIcon = contentView.findViewById(R.id.searchResultSortHighToLowIcon);
        final TextView highToLowSortText = contentView.findViewById(R.id.searchResultSortHighToLow);
        LinearLayout ratingSortArea = contentView.findViewById(R.id.searchResultSortRatingArea);
        final ImageView ratingSortIcon = contentView.findViewById(R.id.searchResultSortRatingIcon);
        final TextView ratingSortText = contentView.findViewById(R.id.searchResultSortRating);

        // Position of currentSort in the string array: 0 standard, 1 low to high, 2 high to low, 3
        // rating. indexOf gives -1 when there is no match, which falls to the standard default.
        // E.g. a currentSort equal to the array's third entry gives 2 and highlights high to low.
        int currentSortIdx = Arrays.asList(context.getResources().getStringArray(R.array.searchResultSortList)).indexOf(currentSort);

        switch(currentSortIdx) {
            case 0:
                selectItem(standardSortArea, standardSortIcon, standardSortText);
                break;
            case 1:
                selectItem(lowToHighSortArea, lowToHighSortIcon, lowToHighSortText);
                break;
            case 2:
                selectItem(highToLowSortArea, highToLowSortIcon, highToLowSortText);
                break;
            case 3:
                selectItem(ratingSortArea, ratingSortIcon, ratingSortText);
                break;
            default:
                selectItem(standardSortArea, standardSortIcon, standardSortText);
                break;

        }
        
        // Each lambda passes its own row's views, so each handler can compare against and restyle
        // the right option.
        standardSortArea.setOnClickListener((v) -> onStandardSortClick(standardSortText, standardSortArea, standardSortIcon, v));
        lowToHighSortArea.setOnClickListener((v) -> onLowToHighSortClick(lowToHighSortText, lowToHighSortArea, lowToHighSortIcon, v));
        highToLowSortArea.setOnClickListener((v) -> onHighToLowSortClick(highToLowSortText, highToLowSortArea, highToLowSortIcon, v));
        ratingSortArea.setOnClickListener((v) -> onRatingSortClick(ratingSortText, ratingSortArea, ratingSortIcon, v));
    }

    public interface AfterSelectSortListener {
        void onSortSelected(SortType sortType, String sortName);
    }
}
