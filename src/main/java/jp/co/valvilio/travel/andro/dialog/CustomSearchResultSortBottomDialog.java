/*
 * Builds one row per sort option from two parallel lists, display labels and type strings, and
 * highlights the row whose label equals currentSortValue. initContentView inflates each row, keeps
 * its container, icon and title in three lists indexed like the labels, and wires each click to
 * onSortItemClicked. Tapping a different label moves the highlight, records it, and passes the
 * parsed SortType and the label to the listener. Tapping the current label just closes the sheet.
 * getAppState returns null, so the base show never tracks a screen for this dialog.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.common.enums.SortType;

public class CustomSearchResultSortBottomDialog extends BaseCustomBottomSheetDialog {
	List<String> sortTypes;
	List<String> sortLabels;
	private String currentSortValue;
	private int layoutId;
	private String selectedSortValue;

	/**
	 * These three lists are filled in step during initContentView, so index i in each one belongs
	 * to the same row as sortLabels.get(i).
	 */
	private final List<LinearLayout> lstSelect = new ArrayList<>();
	private final List<ImageView> lstSelectIcon = new ArrayList<>();
	private final List<TextView> lstTemplateTitle = new ArrayList<>();

	private AfterSelectSortListener sortListener;

	public interface AfterSelectSortListener {
		void onSortSelected(SortType sortType, String sortValue);
	}


	public CustomSearchResultSortBottomDialog(@NonNull Context context, String currentSortValue,
			List<String> sortList, List<String> sortTypes) {
		// Uses the default row layout; the other constructor lets the caller choose the row
		// layout.
		this(context, R.layout.custom_search_result_sort_layout_item, currentSortValue, sortList,
				sortTypes);
	}

	public CustomSearchResultSortBottomDialog(@NonNull Context context, int layoutId,
			String currentSortValue, List<String> sortList, List<String> sortTypes) {
		// The sheet layout is fixed, and layoutId only picks the per-row layout. Assigning the
		// fields after super is enough, because initContentView runs from onCreate when the sheet
		// is first shown, not from the constructor.
		super(context, R.layout.custom_search_result_sort_layout);
		this.currentSortValue = currentSortValue;
		this.layoutId = layoutId;
		this.sortTypes = sortTypes;
		this.sortLabels = sortList;
	}

	private void onSortItemClicked(String sortItemValue, int sortPosition, String sortItemType,
			View view) {
		// This compares labels, not type strings, and currentSortValue must not be null. Example:
		// with labels [A, B, C] and current B, tapping C highlights index 2, clears 0 and 1, and
		// reports C's type.
		if (!currentSortValue.equals(sortItemValue)) {
			highlightItem(lstSelect.get(sortPosition), lstSelectIcon.get(sortPosition),
					lstTemplateTitle.get(sortPosition));
			for (int j = 0; j < sortLabels.size(); j++) {
				if (j != sortPosition) {
					unhighlightItem(lstSelect.get(j), lstSelectIcon.get(j),
							lstTemplateTitle.get(j));
				}
			}
			// selectedSortValue keeps the type string, while currentSortValue tracks the label
			// used for later comparisons.
			selectedSortValue = sortItemType;
			currentSortValue = sortItemValue;
			notifySortSelected(SortType.fromString(sortItemType), sortItemValue);
		}
		// Runs for every tap, including one on the row already chosen. Unless markSelected was
		// called first, the base dismiss also notifies the host activity.
		dismiss();
	}

	private void notifySortSelected(SortType sortType, String sortValue) {
		// The listener must be set before any row differing from the current one is tapped.
		this.sortListener.onSortSelected(sortType, sortValue);
	}

	private void highlightItem(LinearLayout clickedTemplate, ImageView clickedIcon,
			TextView clickedTitle) {
		clickedTemplate.setBackgroundColor(
				ContextCompat.getColor(context, R.color.laurel_green));
		clickedIcon.setVisibility(View.VISIBLE);
		clickedTitle.setTextColor(
				ContextCompat.getColor(context, R.color.travel_green_cilantro));
	}

	private void unhighlightItem(LinearLayout inactiveTemplate, ImageView inactiveIcon,
			TextView inactiveTitle) {
		inactiveTemplate.setBackgroundColor(
				ContextCompat.getColor(context, R.color.solid_white));
		inactiveIcon.setVisibility(View.INVISIBLE);
		inactiveTitle.setTextColor(
				ContextCompat.getColor(context, R.color.travel_gray_33));
	}

	/**
	 * Sets the base's selected flag, so a later dismiss skips the onFragmentVisible call to the
	 * host.
	 */
	public void markSelected() {
		selected = true;
	}

	public void setAfterSelectSortListener(
			AfterSelectSortListener sortListener) {
		this.sortListener = sortListener;
	}

	@Override
	protected AnalyticsTracker.AppState getAppState() {
		return null;
	}

	@Override
	protected void initContentView(View contentView) {
		// If either list is null or empty, or their sizes differ, no rows are built and every
		// click-driven path is absent.
		if (CollectionUtils.isEmpty(sortLabels)
				|| CollectionUtils.isEmpty(sortTypes)
				|| sortLabels.size() != sortTypes.size()) {
			Log.e(getClass().toString(), "setUIView: sortList or sortTypes error");
			return;
		}
		LinearLayout layout = contentView.findViewById(R.id.container);
		// The container is cleared so that only the rows added below appear in it.
		layout.removeAllViews();
		for (int i = 0; i < sortLabels.size(); i++) {
			final String sortLabel = sortLabels.get(i);
			final String sortType = sortTypes.get(i);
			// The row is inflated with no parent, so it has no LayoutParams from the container
			// until addView below supplies defaults.
			@SuppressLint("InflateParams")
			View itemView = LayoutInflater.from(context).inflate(layoutId, null, false);
			LinearLayout templateView = itemView.findViewById(R.id.templateArea);
			ImageView templateIcon = itemView.findViewById(R.id.templateIcon);
			TextView templateTitle = itemView.findViewById(R.id.templateTitle);
			templateTitle.setText(sortLabel);
			final int sortPosition = i;

			templateView.setOnClickListener(v -> onSortItemClicked(sortLabel, sortPosition, sortType, v));
			lstSelect.add(templateView);
			lstSelectIcon.add(templateIcon);
			lstTemplateTitle.add(templateTitle);
			// Only templateArea goes into the container, so it is detached from the inflated row
			// root first; a view that still has a parent cannot be added to another group.
			ViewGroup templateViewParent = (ViewGroup) templateView.getParent();
			if (templateViewParent != null) {
				templateViewParent.removeView(templateView);
			}
			layout.addView(templateView);
		}
		// indexOf matches with equals and returns the first equal label. It gives -1 when
		// currentSortValue is not among the labels, which leaves every row unhighlighted.
		int sortPosition = sortLabels.indexOf(currentSortValue);
		if (sortPosition > -1) {
			highlightItem(
					lstSelect.get(sortPosition), lstSelectIcon.get(sortPosition),
					lstTemplateTitle.get(sortPosition));
		}
	}
}
