/*
 * Lists charge choices, loaded from a string-array resource, in a bottom sheet. Tapping a row
 * passes chargeKind and the row's index to the listener and cancels the sheet. During onCreate,
 * initContentView builds the adapter from the labels, and onStart then rewrites the first label
 * according to chargeKind and the zero-lower-bound flag. So the kind, flag and listener must all
 * be set before the sheet is shown.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.adapter.ChargeSelectListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public class ChargeSelectBottomDialog extends BaseCustomBottomSheetDialog {
	private OnChargeChangedListener changeListener;
	private boolean useZeroLowerBound;
	private String chargeKind;
	private String[] labels;

	private int selectedIndex;

	private ChargeSelectListAdapter adapter;


	public ChargeSelectBottomDialog(@NonNull Context context,
			@LayoutRes int layoutRes) {
		super(context, layoutRes);
	}

	/**
	 * The listener must be set before any row is tapped. This class never sets selected, so the
	 * base dismiss reached through cancel also notifies the host activity.
	 */
	private void confirmSelection(int index) {
		this.changeListener.onChargeChanged(this.chargeKind, index);
		cancel();
	}

	public void setOnChargeChangedListener(OnChargeChangedListener changeListener) {
		this.changeListener = changeListener;
	}

	public void setZeroLowerBound(boolean useZeroLowerBound) {
		this.useZeroLowerBound = useZeroLowerBound;
	}

	public void setChargeKind(String chargeKind) {
		this.chargeKind = chargeKind;
	}

	/**
	 * Before the first show the adapter does not exist yet, so the index is only stored here;
	 * initContentView applies it when onCreate runs.
	 */
	public void showWithSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		if (this.adapter != null) {
			this.adapter.setSelectedCharge(selectedIndex);
		}

		super.show();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Update the label of the first item
		if ("chargeMin".equals(this.chargeKind)) {
			if (this.useZeroLowerBound) {
				this.labels[0] = this.context.getString(R.string.zeroLowerBound);
			} else {
				this.labels[0] = this.context.getString(R.string.noLowerBound);
			}
		} else if ("chargeMax".equals(this.chargeKind)) {
			this.labels[0] = this.context.getString(R.string.noUpperBound);
		}
	}

	@Override
	protected AnalyticsTracker.AppState getAppState() {
		return AnalyticsTracker.AppState.CHARGE;
	}

	@Override
	protected void initContentView(View contentView) {
		ListView chargeList = contentView.findViewById(R.id.chargeSelectList);
		chargeList.setDivider(null);

		labels = this.context.getResources().getStringArray(R.array.chargeSelectList);
		this.adapter = new ChargeSelectListAdapter(this.context, R.layout.charge_select_list_item,
				labels);
		this.adapter.setSelectedCharge(this.selectedIndex);
		this.adapter.setListView(chargeList);
		// The click listener receives the tapped row's index, which confirmSelection passes on
		// unchanged.
		this.adapter.setOnChargeItemClickListener(this::confirmSelection);

		chargeList.setAdapter(this.adapter);
	}

	public interface OnChargeChangedListener {
		/**
		 * charge carries the chosen list index, not an amount.
		 */
		void onChargeChanged(String chargeKind, int charge);
	}
}
