/*
 * Shows a hotel's topic tag filters as checkboxes in a full-screen dialog and reports the chosen
 * filters back. newInstance stores the hotel number and search conditions, and onCreateView reads
 * them, finds the views and starts the load. On success each filter becomes a checkbox keyed by
 * tag number, selections are reset, and tags given earlier through setTags are checked again.
 * Checkbox changes keep selectedFilters current and toggle Clear, and Done dismisses the dialog
 * and hands a copy of the selection to the listener.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top.topic;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.CollectionUtils;
import jp.co.valvilio.travel.andro.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTag;
import jp.co.valvilio.travel.andro.beans.hotel.TopicTagFilter;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.hotel.GetTopicTagFilterTask;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Fragment showing the filter choices for hotel topics
 */
public class TopicFilterFragment extends FullScreenDialogFragment {
    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String HOTEL_NO = "hotelNo";
    private static final String COND_ARG = "cond";

    @Inject
    AnalyticsTracker analyticsTracker;

    private Activity activity;
    private View rootView;
    private TextView doneButton;
    private TextView clearAllButton;
    private FlowLayout filterArea;
    private ViewGroup loadingArea;
    /**
     * Tags to preselect, from setTags; they are applied only when a load succeeds, so they must be
     * set before that.
     */
    private List<TopicTag> tags;
    private List<TopicTagFilter> filters;
    /**
     * Checkbox per tag number, rebuilt by populateTags. A later filter with the same tag number
     * replaces the earlier entry, though both boxes stay on screen.
     */
    private Map<Integer, CheckBox> checkBoxes;
    /**
     * Selected filters keyed by tag number; null until the first check change or clearSelections.
     */
    private Map<Integer, TopicTagFilter> selectedFilters;
    private GetTopicTagFilterTask filterTask;
    private SearchConditions searchConditions;
    private TextView errorView;
    private String hotelNo;

    /**
     * Listener interface for the update
     */
    public interface FilterUpdated {

        /**
         * called when the filter has been updated
         * @param selected - the new selected filters
         */
        void onFilterUpdated(List<TopicTagFilter> selected);
    }
    private FilterUpdated filterListener;

    public TopicFilterFragment() {
        // Injection runs at construction, so analyticsTracker is ready before onResume; Services
        // must already have its component then.
        Services.getComponent().inject(this);
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        // Stay dates in the search conditions give DATED_TOPIC_LIST_FILTER, otherwise
        // UNDATED_TOPIC_LIST_FILTER; searchConditions comes from the arguments read in
        // onCreateView.
        return SearchConditionsUtil.hasStayDates(searchConditions) ?
                AnalyticsTracker.AppState.DATED_TOPIC_LIST_FILTER : AnalyticsTracker.AppState.UNDATED_TOPIC_LIST_FILTER;
    }

    /** @return a list of selected filters */
    private List<TopicTagFilter> getSelectedFilters() {
        // Returns a new list, so later map changes do not alter what the listener received. If no
        // filters loaded and nothing was ever checked, Done passes null because the map was never
        // created.
        return selectedFilters == null ? null : new ArrayList<>(selectedFilters.values());
    }

    /** Loads the tag filters from API call */
    private void loadFilters() {
        // Both buttons are disabled while loading; Done is enabled again only from onSuccess,
        // directly or through populateTags.
        showLoading();

        updateClearButton(false);
        updateDoneButton(false);
        errorView.setVisibility(View.GONE);
        filterTask = new GetTopicTagFilterTask(getActivity(),
                new AsyncApiTaskCallback<List<TopicTagFilter>>() {
                    @Override
                    public void onResponse(ApiResponse<List<TopicTagFilter>> response) {
                        super.onResponse(response);
                        // Reveals the content area and the msgConnectError view; populateTags
                        // hides that same view when filters arrive.
                        showContent();
                        errorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<TopicTagFilter>> data) {
                        filters = data.getData();
                        showContent();

                        if (!CollectionUtils.isEmpty(filters)) {
                            populateTags(filters);
                            // Clickable state is set after the listener is bound, because
                            // setOnClickListener makes a view clickable again; swapping them would
                            // leave Clear active with nothing selected.
                            bindClearListener();
                            updateClearButton(false);
                            // The new boxes are unchecked, so here this mainly empties the map,
                            // and checkSelectedTags then re-checks the remembered tags.
                            clearSelections();
                            checkSelectedTags();
                        } else{
                            // With no filters Done is still enabled, so the dialog can be closed.
                            enableDoneButton();
                        }
                    }
                });
        filterTask.execute(hotelNo);
    }

    /** Clear all the tag selections */
    private void clearSelections() {
        for (CheckBox checkBox : checkBoxes.values()) {
            if (checkBox != null && checkBox.isChecked()) {
                // Unchecking is posted to the UI queue; each change then reaches onTagCheckChanged
                // through the box's listener.
                checkBox.post(() -> uncheckBox(checkBox));
            }
        }
        if (selectedFilters == null) {
            selectedFilters = new HashMap<>();
        }
        // Emptied at once, before the posted unchecks run, so their later removals find nothing.
        selectedFilters.clear();
    }

    // helper to uncheck a checkbox
    private static void uncheckBox(CheckBox checkBox) {
        checkBox.setChecked(false);
    }

    /** Handles the click of the "Clear all" button */
    private void onClearClicked(View view) {
        clearSelections();
        if (selectedFilters != null) {
            selectedFilters.clear();
        }
    }

    /** Handles the click of the Done button */
    private void onDoneClicked(View view) {
        // Dismisses first, then passes the selection copy, or null as described in
        // getSelectedFilters.
        dismiss();
        if (filterListener != null) {
            filterListener.onFilterUpdated(getSelectedFilters());
        }
    }

    /** Handles changes on the tag selections and updates the current selected members */
    private void onTagCheckChanged(TopicTag tag, TopicTagFilter filter, CompoundButton compoundButton, boolean isChecked) {
        if (selectedFilters == null) {
            selectedFilters = new HashMap<>();
        }
        if (isChecked) {
            selectedFilters.put(tag.getTagNo(), filter);
        } else {
            selectedFilters.remove(tag.getTagNo());
        }

        // Clear is enabled exactly while at least one filter is selected.
        final boolean clearEnabled = selectedFilters.values().size() > 0;
        updateClearButton(clearEnabled);
    }

    // helper to check the box
    private static void checkBox(CheckBox box) {
        box.setChecked(true);
    }

    /**
     * Creates a new instance of the filter fragment
     *
     * @param hotelNo hotel for the filter
     * @param cond the search conditions
     * @return a new fragment
     */
    public static TopicFilterFragment newInstance(String hotelNo, SearchConditions cond) {
        final TopicFilterFragment fragment = new TopicFilterFragment();
        Bundle args = new Bundle();
        args.putString(HOTEL_NO, hotelNo);
        args.putParcelable(COND_ARG, cond);
        fragment.setArguments(args);
        return fragment;
    }

    /** Binds the click behavior to the Clear button */
    private void bindClearListener() {
        clearAllButton.setOnClickListener(this::onClearClicked);
    }

    /**
     * Updates the clear button style according to current
     * selections
     *
     * @param enabled if true, Clear button is enabled
     */
    private void updateClearButton(boolean enabled) {
        // Does nothing until onCreateView has found the button; both colored texts use the
        // activity stored there.
        if (clearAllButton != null) {
            // green and gray version of the same text
            final String content = this.getString(R.string.clearAllLabel);
            final SpannableString greenText = new SpannableString(content);
            final SpannableString grayText = new SpannableString(content);
            final ForegroundColorSpan green = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.travel_green_cilantro));
            final ForegroundColorSpan gray = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.travel_gray_cc));
            greenText.setSpan(green, 0, content.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            grayText.setSpan(gray, 0, content.length(),  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            final boolean clearEnabled = enabled;
            if (!clearEnabled) {
                clearAllButton.setText(grayText);
                clearAllButton.setClickable(false);
            } else {
                clearAllButton.setText(greenText);
                clearAllButton.setClickable(true);
            }
        }
    }

    /** Enables the Done button */
    private void enableDoneButton() {
        updateDoneButton(true);
        // setOnClickListener also marks the button clickable, matching the enabled style set just
        // before.
        doneButton.setOnClickListener(this::onDoneClicked);
    }

    /**
     * Populates the list with the filter
     *
     * @param filters the list
     */
    private void populateTags(final List<TopicTagFilter> filters) {
        filterArea.removeAllViews();
        checkBoxes.clear();
        // Same view as errorView, found by the same id.
        final TextView errorText = rootView.findViewById(R.id.msgConnectError);
        if (filters == null || filters.size() == 0) {
            // show the text
            errorText.setVisibility(View.VISIBLE);
            // disable the [ done ] button no need in this case
            updateDoneButton(false);
        } else {
            // enable the [ done ] button if we have tags to show
            enableDoneButton();
            // remove the error message text
            errorText.setVisibility(View.GONE);
            // add the filter items
            for (TopicTagFilter filter : filters) {
                // Inflated against filterArea for its layout params but attached only below, and
                // only when the filter has a tag; otherwise the box is dropped.
                final CheckBox checkBox = (CheckBox) LayoutInflater.from(activity).inflate(R.layout.topic_tag_item_for_filter, filterArea, false);
                if (filter != null && filter.getTag() != null) {
                    final TopicTag tag = filter.getTag();
                    final String tagName = StringUtils.isNotNullOrEmpty(tag.getName()) ? tag.getName() : "";
                    // For example, the name spa with 12 linked topics gives #spa(12), and a null
                    // or empty name gives #(12).
                    final String text = String.format(Locale.getDefault(), "#%s(%d)", tagName, filter.getLinkedTopicCount());
                    checkBoxes.put(tag.getTagNo(), checkBox);
                    // Bound before any checking, so posted checks from checkSelectedTags update
                    // selectedFilters and the Clear button.
                    checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onTagCheckChanged(tag, filter, compoundButton, isChecked));
                    checkBox.setText(text);
                    checkBox.setChecked(false);
                    filterArea.addView(checkBox);
                }
            }
        }
    }

    /**
     * Updates the Done button content and apparance
     * @param enabled if true, Done button is enabled
     */
    private void updateDoneButton(boolean enabled) {
        if (doneButton != null) {
            // white and gray version of the same text
            final String content = this.getString(R.string.topicFilterButton);
            final SpannableString whiteText = new SpannableString(content);
            final SpannableString grayText = new SpannableString(content);
            final ForegroundColorSpan white = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.solid_white));
            final ForegroundColorSpan gray = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.travel_gray_cc));
            whiteText.setSpan(white, 0, content.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            grayText.setSpan(gray, 0, content.length(),  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            final boolean doneEnabled = enabled;
            if (!doneEnabled) {
                doneButton.setText(grayText);
                doneButton.setBackgroundResource(R.drawable.btn_disabled_background_ea_radius_4);
                doneButton.setClickable(false);
            } else {
                doneButton.setText(whiteText);
                doneButton.setBackgroundResource(R.drawable.filter_form_done_btn_bg);
                doneButton.setClickable(true);
            }
        }
    }

    /** Make sure the tags previously selected are remembered */
    private void checkSelectedTags(){
        // Each remembered tag with a matching checkbox is checked through post; tags without a box
        // are skipped.
        if (tags != null && tags.size() > 0) {
            for (TopicTag tag : tags) {
                final CheckBox checkBox = checkBoxes.get(tag.getTagNo());
                if (checkBox != null) {
                    checkBox.post(() -> checkBox(checkBox));
                }
            }
        }
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    /** show loading page or the actual content  */
    protected void showContent() {
        loadingArea.setVisibility(View.GONE);
        filterArea.setVisibility(View.VISIBLE);
    }

    /** @param listener the filter update listener */
    public void setFilterUpdatedListener(FilterUpdated listener) {
        this.filterListener = listener;
    }

    /**
     * @param tags set the tags currently selected
     */
    public void setTags(List<TopicTag> tags) {
        this.tags = tags;
    }

    /** Shows the loading content */
    protected void showLoading() {
        filterArea.setVisibility(View.GONE);
        loadingArea.setVisibility(View.VISIBLE);
        updateDoneButton(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            hotelNo = args.getString(HOTEL_NO);
            searchConditions = args.getParcelable(COND_ARG);
        }

        activity = getActivity();
        rootView = inflater.inflate(R.layout.topic_tag_filter_modal, container, false);
        // Created before loadFilters so populateTags and clearSelections can use it.
        checkBoxes = new HashMap<>();
        doneButton = rootView.findViewById(R.id.doneBtn);
        clearAllButton = rootView.findViewById(R.id.clearAllFiltersBtn);
        filterArea = rootView.findViewById(R.id.topicFilterArea);
        // Stays hidden until showContent runs on a response.
        filterArea.setVisibility(View.GONE);
        loadingArea = rootView.findViewById(R.id.loadingArea);
        errorView = rootView.findViewById(R.id.msgConnectError);
        setTitleFromResource(rootView, R.string.filterTitle);
        setupCloseButton(rootView);

        loadFilters();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels an unfinished load when the view goes away, allowing the running task to be
        // interrupted.
        if (filterTask != null && !filterTask.isCancelled()) {
            filterTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls use the dated or undated state from getPageState.
        analyticsTracker.trackScreen(getPageState());
        analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(getPageState()));
    }
}
