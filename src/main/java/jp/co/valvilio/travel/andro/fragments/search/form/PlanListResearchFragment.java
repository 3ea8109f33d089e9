/*
 * Builds a search form for the hotel plan list from a stored copy of the caller's conditions, and
 * lets the user set stay dates, guests, rooms and a price range. It then applies the validated
 * conditions to the parent list. newInstance puts the conditions into the "cond" argument;
 * onActivityCreated reads them back, binds them into the views and enables or disables the guest
 * and price areas depending on whether stay dates are set. Each area click reads the form into the
 * shared conditions and opens a dialog fragment that reports back through this fragment's listener
 * methods; onDatesChanged toggles the form again. The search button validates the conditions,
 * hands them to the parent fragment and removes this fragment from the parent's child fragment
 * manager.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import java.util.Calendar;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker.AppState;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.controller.ListControl;
import jp.co.valvilio.travel.andro.fragments.search.ChargeFragment;
import jp.co.valvilio.travel.andro.fragments.search.GuestsFragment;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragment;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.LayoutUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

/**
 * 宿プラン一覧検索フォーム実装
 *
 */
public class PlanListResearchFragment extends DomesticResearchFormFragment {
	/** レイアウトユーティリティ */
	private LayoutUtil layoutUtil;

	/**
	 * フォームの有効化
	 * <p/>
	 * 人数欄・料金欄などを有効化し、文字色を戻す
	 */
	private void setFormEnabled() {
		// Enabling these containers does not recolour the text inside them, so the loops below set
		// the colour state list on the nested text views as well.
		guestsArea.setEnabled(true);
		roomSpinner.setEnabled(true);
		priceArea.setEnabled(true);
		roomGuestsArea.setEnabled(true);

		// Walks two levels: each ViewGroup child of the guests area and each ViewGroup grandchild
		// get the colour state list; plain View children are skipped, and deeper levels are not
		// visited by these loops.
		for (int i = 0; i < guestsArea.getChildCount(); i++) {
			View v = guestsArea.getChildAt(i);
			if (v instanceof ViewGroup) {
				layoutUtil.setTextViewsColorStateList((ViewGroup) v, R.color.box_link_indicator_text);
				for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
					View v2 = ((ViewGroup) v).getChildAt(j);
					if (v2 instanceof ViewGroup) {
						layoutUtil.setTextViewsColorStateList((ViewGroup) v2, R.color.box_link_indicator_text);
					}
				}
			}
		}

		// Same two-level walk for the price area.
		for (int i = 0; i < priceArea.getChildCount(); i++) {
			View v = priceArea.getChildAt(i);
			if (v instanceof ViewGroup) {
				layoutUtil.setTextViewsColorStateList((ViewGroup) v, R.color.box_link_indicator_text);
				for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
					View v2 = ((ViewGroup) v).getChildAt(j);
					if (v2 instanceof ViewGroup) {
						layoutUtil.setTextViewsColorStateList((ViewGroup) v2, R.color.box_link_indicator_text);
					}
				}
			}
		}
	}

	/**
	 * フォームの無効化
	 * <p/>
	 * 人数欄・料金欄などを無効化し、文字色を無効色にする
	 */
	private void setFormDisabled() {
		// Mirror of setFormEnabled, but a fixed disabled colour replaces the state list, so the
		// enabled colouring comes back only when setFormEnabled runs again.
		guestsArea.setEnabled(false);
		roomSpinner.setEnabled(false);
		priceArea.setEnabled(false);
		roomGuestsArea.setEnabled(false);

		for (int i = 0; i < guestsArea.getChildCount(); i++) {
			View v = guestsArea.getChildAt(i);
			if (v instanceof ViewGroup) {
				layoutUtil.setTextViewsColor((ViewGroup) v, R.color.search_disabled_text);
				for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
					View v2 = ((ViewGroup) v).getChildAt(j);
					if (v2 instanceof ViewGroup) {
						layoutUtil.setTextViewsColor((ViewGroup) v2, R.color.search_disabled_text);
					}
				}
			}
		}

		for (int i = 0; i < priceArea.getChildCount(); i++) {
			View v = priceArea.getChildAt(i);
			if (v instanceof ViewGroup) {
				layoutUtil.setTextViewsColor((ViewGroup) v, R.color.search_disabled_text);
				for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
					View v2 = ((ViewGroup) v).getChildAt(j);
					if (v2 instanceof ViewGroup) {
						layoutUtil.setTextViewsColor((ViewGroup) v2, R.color.search_disabled_text);
					}
				}
			}
		}
	}

	/**
	 * インスタンス取得
	 *
	 * @param cond
	 *            検索条件
	 * @return インスタンス
	 */
	public static PlanListResearchFragment newInstance(SearchConditions cond) {
		// The conditions always reach onActivityCreated through the "cond" argument; a null input
		// is replaced by an empty SearchConditions, so the stored argument is never null.
		PlanListResearchFragment fragment = new PlanListResearchFragment();

		Bundle args = new Bundle();
		if (cond != null) {
			SearchConditions copy = SearchConditionsUtil.copyConditions(cond);
			// 駅・高速ICは引き継がない
			copy.latitude = null;
			copy.longitude = null;
			args.putParcelable("cond", copy);
		} else {
			args.putParcelable("cond", new SearchConditions());
		}

		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * 日付欄のクリック時処理
	 *
	 * @param v
	 *            日付欄ビュー
	 */
	private void onAreaClick(View v) {
		// Opens the date dialog from the check-in area. The form is read into conditions first so
		// the bundle built below reflects the values currently on screen.
		if (conditions == null) return;
		// 一旦フォームを読み込む
		readFormIntoConditions();

		// A second tap while the dialog is still showing does nothing, so calendar dialogs are not
		// stacked.
		if (calendarFragment2 != null && calendarFragment2.isVisible()) {
			return;
		}

		// The dialog reports to this fragment, which overrides onDatesChanged and onDatesCleared.
		calendarFragment2 = NormalCalendarFragment.newInstance(SearchConditionsUtil.toCheckInOutBundle(conditions));
		calendarFragment2.setChangedListener(this);

		calendarFragment2.show(getFragmentManager(), "CALENDAR_FRAGMENT");
		// Analytics: the page name is the dated or undated plan-list page, whichever hasStayDates
		// reports for the conditions at this moment.
		notifyFragmentVisible(
				AppState.SEARCH_CALENDAR,
				SearchConditionsUtil.hasStayDates(conditions) ?
						AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS.getPageName() :
						AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS.getPageName()
		);
	}

	/**
	 * 人数欄クリック時処理
	 *
	 * @param v
	 *            人数欄ビュー
	 */
	private void onCalendarClick(View v) {
		// Opens the guest-count dialog from the guests area, with the same read-first step and
		// already-visible guard as the date dialog.
		if (conditions == null) return;
		// 一旦フォームを読み込む
		readFormIntoConditions();

		if (guestsFragment2 != null && guestsFragment2.isVisible()) {
			return;
		}

		// attachListener(this) routes the chosen counts back to this fragment.
		guestsFragment2 = GuestsFragment.newInstance(SearchConditionsUtil.toGuestBundle(conditions));
		guestsFragment2.attachListener(this);

		guestsFragment2.show(getFragmentManager(), "GUEST_FRAGMENT");
		notifyFragmentVisible(
				AppState.SEARCH_GUEST,
				SearchConditionsUtil.hasStayDates(conditions) ?
						AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS.getPageName() :
						AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS.getPageName()
		);
	}

	/**
	 * 料金欄クリック時処理
	 *
	 * @param v
	 *            料金欄ビュー
	 */
	private void onGuestsClick(View v) {
		// Opens the price range dialog from the price area; same sequence as the other dialog
		// openers.
		if (conditions == null) return;
		// 一旦フォームを読み込む
		readFormIntoConditions();

		if (chargeFragment2 != null && chargeFragment2.isVisible()) {
			return;
		}

		chargeFragment2 = ChargeFragment.newInstance(SearchConditionsUtil.toChargeBundle(conditions));
		chargeFragment2.attachListener(this);
		chargeFragment2.show(getFragmentManager(), "PRICE_FRAGMENT");
		notifyFragmentVisible(
				AppState.CHARGE,
				SearchConditionsUtil.hasStayDates(conditions) ?
						AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS.getPageName() :
						AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS.getPageName()
		);
	}

	/**
	 * 検索クリック時処理
	 *
	 * @param v
	 *            検索ボタンビュー
	 */
	private void onChargeClick(View v) {
		// Search button handler: unlike the dialog openers it has no null check on conditions and
		// goes straight to validation after reading the form.
		readFormIntoConditions();
		startSearchResults();
	}

	/**
	 * Removes this fragment through its parent's child fragment manager, so it must be hosted as a
	 * child fragment. The exit animation slides out to the top and the pop-exit uses the bottom
	 * slide-in, with no enter animations.
	 */
	@Override
	protected void closeFragment() {
		FragmentTransaction ft = getParentFragment().getChildFragmentManager().beginTransaction();
		ft.setCustomAnimations(0, R.anim.fragment_top_slide_out, 0,
				R.anim.fragment_bottom_slide_in);
		ft.remove(this);
		ft.commit();
	}

	/**
	 * クリック設定
	 */
	@Override
	protected void setupClickListeners() {

		// The date, guests and price areas each open their own dialog; the superclass setupRooms
		// call in between wires the room controls.
		checkinArea.setOnClickListener(v->{
			onAreaClick(v);
		});
		guestsArea.setOnClickListener(v->{
			onCalendarClick(v);
		});

		super.setupRooms();

		priceArea.setOnClickListener(v->{
			onGuestsClick(v);
		});
		setSearchButtonListener(v->{
			onChargeClick(v);
		});
	}

	/**
	 * 日付入力時
	 *
	 * @param inDate
	 *            日付(in)
	 * @param outDate
	 *            日付(out)
	 */
	@Override
	public void onDatesChanged(Calendar inDate, Calendar outDate) {
		// Either date missing counts as undated. For example, inDate set with outDate null clears
		// both text fields and disables the form, yet checkIn still stores inDate below.
		if (conditions == null) {
			conditions = new SearchConditions();
		}

		// 日付未指定時
		if (inDate == null || outDate == null) {
			// 日付指定を削除
			undatedArea.setVisibility(View.VISIBLE);
			checkinOutInputArea.setVisibility(View.GONE);
			checkinDateField.setText("");
			checkoutDateField.setText("");
			setFormDisabled();
		} else { // 日付指定時
			// The two areas are swapped only when the date area is hidden, so repeated date
			// changes leave visibility alone.
			if (checkinOutInputArea.getVisibility() == View.GONE) {
				undatedArea.setVisibility(View.GONE);
				checkinOutInputArea.setVisibility(View.VISIBLE);
			}
			checkinDateField.setText(CalendarUtil.formatDateWithPattern(inDate, "yyyy/MM/dd"));
			checkoutDateField.setText(CalendarUtil.formatDateWithPattern(outDate, "yyyy/MM/dd"));
			// フォーム有効化
			setFormEnabled();
		}

		// Conditions are updated after the views; each ternary yields its argument unchanged, null
		// or not.
		conditions.checkIn = (inDate == null) ? null : inDate;
		conditions.checkOut = (outDate == null) ? null : outDate;
	}

	/**
	 * 画面表示を通知する
	 */
	@Override
	public void onDatesCleared() {
		// Only reports the form page to analytics with no dialog state; conditions and views are
		// left untouched.
		notifyFragmentVisible(
				null,
				SearchConditionsUtil.hasStayDates(conditions) ?
						AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS.getPageName() :
						AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS.getPageName()
		);
	}

	/**
	 * 検索条件を検証し、一覧へ反映して閉じる
	 */
	@Override
	protected void startSearchResults() {
		// On success the parent fragment must implement ListControl or the cast throws; it
		// receives this conditions object and the fragment closes. On failure a long toast appears
		// and the form stays open for correction.
		SearchConditionsValidator validator = new SearchConditionsValidator(conditions);
		if(validator.validateForSqueezeFilter()) {
			((ListControl) getParentFragment()).applySearchConditions(conditions);
			closeFragment();
		} else {
			Toast.makeText(activity, resources.getString(R.string.msgParameterInvalid),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Spinner選択時
	 */
	@Override
	public void onSpinnerOpened() {
		// Reports the room spinner opening to analytics with the current page name.
		notifyFragmentVisible(
				AppState.SEARCH_ROOM,
				SearchConditionsUtil.hasStayDates(conditions) ?
						AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS.getPageName() :
						AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS.getPageName()
		);
	}

	/**
	 * Both branches call bindConditions, which dereferences conditions, so the null replacement in
	 * the second branch must come before it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// layoutUtil must be set before setFormEnabled or setFormDisabled, which both use it.
		layoutUtil = LayoutUtil.getInstance(activity.getResources());
		// 指定された検索条件で画面表示
		conditions = getArguments().getParcelable("cond");
		// As in bindConditions, the form is enabled only when both dates are set.
		if (SearchConditionsUtil.hasStayDates(conditions)) {
			bindConditions();
			setFormEnabled();
		} else {
			if (conditions == null) {
				conditions = new SearchConditions();
			}
			bindConditions();
			setFormDisabled();
		}
	}

	/**
	 * SearchConditionsからフォームの各要素を設定
	 */
	@Override
	protected void bindConditions() {
		// 場所指定エリアは非表示
		locationArea.setVisibility(View.GONE);

		// 日付あり指定時で表示
		if (conditions.checkIn != null && conditions.checkOut != null) {
			if (checkinOutInputArea.getVisibility() == View.GONE) {
				undatedArea.setVisibility(View.GONE);
				checkinOutInputArea.setVisibility(View.VISIBLE);
			}
			checkinDateField.setText(CalendarUtil.formatDateWithPattern(
					conditions.checkIn, "yyyy/MM/dd"));
			checkoutDateField.setText(CalendarUtil.formatDateWithPattern(
					conditions.checkOut, "yyyy/MM/dd"));
		} else {
			undatedArea.setVisibility(View.VISIBLE);
			checkinOutInputArea.setVisibility(View.GONE);
			checkinDateField.setText("");
			checkoutDateField.setText("");
		}

		// The second guest field shows the non-adult count from getNonAdultGuestCount rather than
		// a single field of conditions.
		adultGuestsField.setText(String.valueOf(conditions.adultNum));
		childGuestsField.setText(String.valueOf(SearchConditionsUtil.getNonAdultGuestCount(conditions)));

		/*
		 * 料金欄
		 */
		if (conditions.chargeMin != 0) {
			// A charge of 0 means no bound: chargeMin 0 shows the noLowerBound string, while
			// chargeMin 5000 shows the label chargeLabels holds under 5000.
			priceLowerBoundField.setText(chargeLabels.get(conditions.chargeMin));
		} else {
			priceLowerBoundField.setText(resources.getString(R.string.noLowerBound));
		}

		// Same rule for the upper bound, using noUpperBound for 0.
		if (conditions.chargeMax != 0) {
			priceUpperBoundField.setText(chargeLabels.get(conditions.chargeMax));
		} else {
			priceUpperBoundField.setText(resources.getString(R.string.noUpperBound));
		}
	}

}
