/*
 * Builds a filter form over the hotel plan list with stay dates, guests, rooms, a price range and
 * a block of room-type toggles. onActivityCreated reads the conditions from the "cond" argument
 * and binds them into the views. It then either shows the toggle block and enables the guest and
 * price areas, or hides and disables them, depending on whether stay dates are set. Area clicks
 * read the form into the shared conditions and open the date, guest or price dialogs, whose
 * results come back through this fragment's listener methods. The search button validates the
 * conditions, passes them to the parent fragment and removes this fragment.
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
 * 宿プラン一覧フィルタ実装
 *
 */
public class PlanListSearchFilterFragment extends DomesticSearchFilterFragment {
	/**
	 * Room-type filter block, looked up in bindViews; showFilterForm and hideFilterForm switch its
	 * visibility together with the form's enabled state.
	 */
	protected ViewGroup roomTypeFilterArea;
	/** レイアウトユーティリティ */
	private LayoutUtil layoutUtil;

	/**
	 * 料金欄クリック時処理
	 *
	 * @param v
	 *            料金欄ビュー
	 */
	private void showGuestFragment (View v) {
		// Opens the price range dialog when the price area is tapped. The form is read first so
		// the dialog's bundle matches the values on screen.
		if (conditions == null) return;
		//とりあえずフォームデータを反映
		readFormIntoConditions();

		//料金ダイアログ表示中は処理なし
		if(chargeFragment != null && chargeFragment.isVisible()) return;

		// The chosen range comes back to this fragment through attachListener(this).
		chargeFragment = ChargeFragment.newInstance(SearchConditionsUtil.toChargeBundle(conditions));
		chargeFragment.attachListener(this);
		chargeFragment.show(getFragmentManager(), "PRICE_FRAGMENT");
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
	private void showChargeFragment(View v) {
		// Search button handler: reads the form and validates. Unlike the dialog openers, it has
		// no null check on conditions.
		readFormIntoConditions();
		startSearchResults();
	}

	/**
	 * フォームの有効化
	 * <p/>
	 * 人数欄・料金欄などを有効化し、ルームタイプ欄を表示する
	 */
	private void showFilterForm() {
		// Besides enabling the areas, this reads conditions for the toggle lists, so conditions
		// must be non-null before it is called.
		guestsArea.setEnabled(true);
		roomSpinner.setEnabled(true);
		priceArea.setEnabled(true);
		roomGuestsArea.setEnabled(true);

		// Two-level walk: each ViewGroup child and grandchild of the guests area get the colour
		// state list; other views are skipped.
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
		roomTypeFilterArea.setVisibility(View.VISIBLE);
		// The toggles are reset from conditions on every call: roomToggles from squeezeConditions,
		// guestToggles from roomTypes and chargeToggles from bedTypes.
		restoreToggleStates(roomToggles, conditions.squeezeConditions);
		restoreToggleStates(guestToggles, conditions.roomTypes);
		restoreToggleStates(chargeToggles, conditions.bedTypes);
	}

	/**
	 * フォームの無効化
	 * <p/>
	 * 人数欄・料金欄などを無効化し、ルームタイプ欄を非表示にする
	 */
	private void hideFilterForm() {
		// Mirror of showFilterForm with a fixed disabled colour; the state-list colouring returns
		// only when showFilterForm runs again.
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
		// The toggles are restored even while the block is hidden, so showing it later displays
		// states that match conditions.
		roomTypeFilterArea.setVisibility(View.GONE);
		restoreToggleStates(roomToggles, conditions.squeezeConditions);
		restoreToggleStates(guestToggles, conditions.roomTypes);
		restoreToggleStates(chargeToggles, conditions.bedTypes);
	}

	/**
	 * 日付欄クリック時
	 *
	 * @param v
	 *            日付欄ビュー
	 */
	private void showAreaList(View v) {
		// Opens the date dialog when the check-in area is tapped, after reading the form so the
		// bundle reflects current values.
		if (conditions == null) return;
		//とりあえずフォームデータを反映
		readFormIntoConditions();

		//ダイアログ表示中の場合は処理なし
		if(calendarFragment != null && calendarFragment.isVisible()) return;

		// The dialog reports to this fragment, which overrides onDatesChanged and onDatesCleared.
		calendarFragment = NormalCalendarFragment.newInstance(SearchConditionsUtil.toCheckInOutBundle(conditions));
		calendarFragment.setChangedListener(this);

		calendarFragment.show(getFragmentManager(), "CALENDAR_FRAGMENT");
        notifyFragmentVisible(
                AppState.SEARCH_CALENDAR,
                SearchConditionsUtil.hasStayDates(conditions) ?
                        AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS.getPageName() :
                        AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS.getPageName()
        );
	}

	/**
	 * 人数欄クリック時
	 *
	 * @param v
	 *            人数欄ビュー
	 */
	private void showCalendar(View v) {
		// Opens the guest-count dialog when the guests area is tapped, with the same read-first
		// step and visibility guard.
		if (conditions == null) return;
		//とりあえずフォームデータを反映
		readFormIntoConditions();

		//ダイアログ表示中の場合は処理なし
		if (guestsFragment != null && guestsFragment.isVisible()) return;

		// attachListener(this) routes the chosen counts back to this fragment.
		guestsFragment = GuestsFragment.newInstance(SearchConditionsUtil.toGuestBundle(conditions));
		guestsFragment.attachListener(this);
		guestsFragment.show(getFragmentManager(), "GUEST_FRAGMENT");

		notifyFragmentVisible(
				AppState.SEARCH_GUEST,
				SearchConditionsUtil.hasStayDates(conditions) ?
						AppState.HOTEL_PLAN_LIST_DATED_CONDITIONS.getPageName() :
						AppState.HOTEL_PLAN_LIST_UNDATED_CONDITIONS.getPageName()
		);
	}

	/**
	 * Removes this fragment through its parent's child fragment manager, so it must be hosted as a
	 * child fragment; exit slides out to the top and pop-exit uses the bottom slide-in.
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
	 * クリックリスナ設定
	 */
	@Override
	protected void bindClickListeners() {
		// Date, guests and price areas each open their own dialog; the superclass setupRooms call
		// in between wires the room controls.
		checkinArea.setOnClickListener(v->{
			showAreaList(v);
		});
		guestsArea.setOnClickListener(v->{
			showCalendar(v);
		});

		super.setupRooms();

		priceArea.setOnClickListener(v->{
			showGuestFragment(v);
		});
		setSearchButtonListener(v->{
			showChargeFragment(v);
		});
	}

	/**
	 * 日付入力時
	 *
	 * @param inDate
	 *            チェックイン日時
	 * @param outDate
	 *            チェックアウト日時
	 */
	@Override
	public void onDatesChanged(Calendar inDate, Calendar outDate) {
		// Ensures conditions is non-null before hideFilterForm or showFilterForm read its toggle
		// lists.
		if(conditions == null) {
			conditions = new SearchConditions();
		}
		// Either date missing counts as undated. For example, inDate set with outDate null hides
		// the filter block, yet checkIn still stores inDate below.
		if(inDate == null || outDate == null) {
			//日付未指定
			undatedArea.setVisibility(View.VISIBLE);
			checkinOutInputArea.setVisibility(View.GONE);
			checkinDateField.setText("");
			checkoutDateField.setText("");
			hideFilterForm();
		} else {
			//日付指定
			if(checkinOutInputArea.getVisibility() == View.GONE) {
				undatedArea.setVisibility(View.GONE);
				checkinOutInputArea.setVisibility(View.VISIBLE);
			}
			checkinDateField.setText(CalendarUtil.formatDateWithPattern(inDate, "yyyy/MM/dd"));
			checkoutDateField.setText(CalendarUtil.formatDateWithPattern(outDate, "yyyy/MM/dd"));
			//フォームを有効化
			showFilterForm();
		}

		// Conditions are updated after the views; each ternary yields its argument unchanged.
		conditions.checkIn = (inDate == null) ? null : inDate;
		conditions.checkOut = (outDate == null) ? null : outDate;
	}

	/**
	 * 画面表示を通知する
	 */
	@Override
	public void onDatesCleared() {
		// Only reports the form page to analytics with no dialog state; conditions and views are
		// untouched.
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
		// On success the parent fragment must implement ListControl or the cast throws, and this
		// fragment closes. On failure a long toast appears and the form stays open.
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
	 * super.bindViews runs first so the inherited views are bound before the room-type block is
	 * looked up.
	 */
	@Override
	protected void bindViews() {
		super.bindViews();
		roomTypeFilterArea = (ViewGroup) rootView.findViewById(R.id.roomTypeFilterArea);
	}

	/**
	 * スピナオーブン処理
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
	 * bindConditions runs before showFilterForm or hideFilterForm, so those two decide the final
	 * state of the room-type block; the null replacement must precede bindConditions, which
	 * dereferences conditions.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// layoutUtil must be set before showFilterForm or hideFilterForm, which both use it.
		layoutUtil = LayoutUtil.getInstance(activity.getResources());
		conditions = getArguments().getParcelable("cond");
		if (SearchConditionsUtil.hasStayDates(conditions)) {
			bindConditions();
			showFilterForm();
		} else {
			if (conditions == null) {
				conditions = new SearchConditions();
			}
			bindConditions();
			hideFilterForm();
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

		// The second guest field shows the non-adult count from getNonAdultGuestCount.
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

		if (conditions.chargeMax != 0) {
			// Same rule for the upper bound, using noUpperBound for 0.
			priceUpperBoundField.setText(chargeLabels.get(conditions.chargeMax));
		} else {
			priceUpperBoundField.setText(resources.getString(R.string.noUpperBound));
		}

		/*
		 * ホテルタイプ
		 */
		// 表示しない
		rootView.findViewById(R.id.hotelTypeFilterArea).setVisibility(View.GONE);

		/*
		 * ルームタイプ
		 */
		// 大浴場の項目は非表示
		roomToggles.get("daiyoku").setVisibility(View.GONE);

		// 日付未指定の場合は非表示
		if (!SearchConditionsUtil.hasStayDates(conditions)) {
			// Without stay dates the block is hidden here as well; with dates, its visibility is
			// left to showFilterForm.
			roomTypeFilterArea.setVisibility(View.GONE);
		}

	}
}
