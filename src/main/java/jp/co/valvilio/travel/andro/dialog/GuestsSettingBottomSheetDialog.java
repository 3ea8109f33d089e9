/*
 * Edits guest and room counts in a bottom sheet with plus and minus steppers: adults, two child
 * classes, four infant kinds and rooms. All eight counts go to a listener when the confirm button
 * is tapped. During onCreate, initContentView pins the sheet expanded, loads the counts from an
 * optional Bundle or from defaults, binds each count's text and buttons, and opens the children
 * section when any child or infant count is above zero. The steppers keep adults and rooms from 1
 * to 10 and the rest from 0 to 10. The counts live only in fields, so the close button or any
 * other cancel path reports nothing.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.util.AnimationUtil;

public class GuestsSettingBottomSheetDialog extends BaseCustomBottomSheetDialog {

	private OnGuestsSettingChangedListener changeListener;

	/**
	 * These are the working counts. restoreGuests fills them during onCreate, the stepper handlers
	 * change them, and onConfirm sends them.
	 */
	private int adultCount;
	private int upClassCount;
	private int lowClassCount;
	private int infantWithMBCount;
	private int infantWithBCount;
	private int infantWithMCount;
	private int infantWithoutMBCount;
	private int roomCount;

	/**
	 * Read once, in initContentView, so setInitialGuests only takes effect if called before the
	 * sheet is first shown.
	 */
	private Bundle initialGuests;
	/**
	 * Assigned in initContentView and swapped by toggleChildArea between expand and collapse
	 * icons.
	 */
	private ImageView expandArrow;

	/**
	 * コンストラクター
	 *
	 * @param context  the context
	 * @param layoutId the layout id
	 */
	public GuestsSettingBottomSheetDialog(@NonNull Context context,
			@LayoutRes int layoutId) {
		super(context, layoutId);
	}

	public void setInitialGuests(Bundle initialGuests) {
		this.initialGuests = initialGuests;
	}

	/**
	 * The cast throws ClassCastException when the fragment does not implement the listener. That
	 * is caught and logged, and the previous listener stays. A null fragment casts without error
	 * and clears the listener.
	 */
	public void setChangeListener(Fragment fragment) {
		try {
			changeListener = (OnGuestsSettingChangedListener) fragment;
		} catch (Exception e) {
			Log.e("TRV", e.toString());
		}
	}

	private void onCancelClicked(View view) {
		cancel();
	}

	private void onConfirm(View view) {
		if (this.changeListener != null) {
			// The argument order follows the interface (withM before withB), not the field
			// declaration order, where withB comes first.
			this.changeListener.onGuestsChanged(this.adultCount, this.upClassCount,
					this.lowClassCount, this.infantWithMBCount, this.infantWithMCount,
					this.infantWithBCount, this.infantWithoutMBCount, this.roomCount);
		}

		// The sheet closes whether or not a listener is set, so with none the chosen counts are
		// simply dropped.
		cancel();
	}

	/**
	 * The count is boxed to Integer on the way in. A null view, which findViewById returns for an
	 * id absent from the layout, is skipped without error.
	 */
	private void setCountText(TextView numTV, Integer num) {
		if (null == numTV || null == num) {
			return;
		}
		numTV.setText(String.valueOf(num));
	}

	/**
	 * Only the icons change here: the buttons stay clickable, and each handler enforces its own
	 * bounds. Minus looks enabled while count exceeds min, and plus while count is below 10.
	 * Example: with min 1, a count of 1 gives a disabled minus and an enabled plus, and a count of
	 * 10 gives an enabled minus and a disabled plus.
	 */
	private void updateSteppers(ImageView minus, ImageView plus, int min, int count) {
		if (count > min) {
			minus.setImageDrawable(
					ContextCompat.getDrawable(context, R.drawable.guests_setting_steppers_minus));
		} else {
			minus.setImageDrawable(ContextCompat
					.getDrawable(context, R.drawable.guests_setting_steppers_minus_disable));
		}
		if (count < 10) {
			plus.setImageDrawable(
					ContextCompat.getDrawable(context, R.drawable.guests_setting_steppers_plus));
		} else {
			plus.setImageDrawable(ContextCompat
					.getDrawable(context, R.drawable.guests_setting_steppers_plus_disable));
		}
	}

	/**
	 * The room and adult handlers refresh text and icons on every tap, even at a bound where the
	 * count stays the same.
	 */
	private void incrementRoom(TextView roomText, ImageView minusBtn, ImageView plusBtn,
			View v) {
		if (roomCount < 10) {
			roomCount++;
		}
		setCountText(roomText, roomCount);
		updateSteppers(minusBtn, plusBtn, 1, roomCount);
	}

	private void decrementRoom(TextView roomText, ImageView minusBtn, ImageView plusBtn,
			View v) {
		if (roomCount > 1) {
			roomCount--;
		}
		setCountText(roomText, roomCount);
		updateSteppers(minusBtn, plusBtn, 1, roomCount);
	}

	private void incrementAdult(TextView adultText, ImageView minusBtn, ImageView plusBtn, View v) {
		if (adultCount < 10) {
			adultCount++;
		}
		setCountText(adultText, adultCount);
		updateSteppers(minusBtn, plusBtn, 1, adultCount);
	}

	private void decrementAdult(TextView adultText, ImageView minusBtn, ImageView plusBtn,
			View v) {
		if (adultCount > 1) {
			adultCount--;
		}
		setCountText(adultText, adultCount);
		updateSteppers(minusBtn, plusBtn, 1, adultCount);
	}

	/**
	 * The child and infant handlers refresh only when the count actually changes, so a tap at 0 or
	 * 10 does nothing at all.
	 */
	private void incrementUpClass(TextView upClassText, ImageView minusBtn, ImageView plusBtn,
			View v) {
		if (upClassCount < 10) {
			upClassCount++;
			setCountText(upClassText, upClassCount);
			updateSteppers(minusBtn, plusBtn, 0, upClassCount);
		}
	}

	private void decrementUpClass(TextView upClassText, ImageView minusBtn, ImageView plusBtn,
			View v) {
		if (upClassCount > 0) {
			upClassCount--;
			setCountText(upClassText, upClassCount);
			updateSteppers(minusBtn, plusBtn, 0, upClassCount);
		}
	}

	private void incrementLowClass(TextView lowClassText, ImageView minusBtn, ImageView plusBtn,
			View v) {
		if (lowClassCount < 10) {
			lowClassCount++;
			setCountText(lowClassText, lowClassCount);
			updateSteppers(minusBtn, plusBtn, 0, lowClassCount);
		}
	}

	private void decrementLowClass(TextView lowClassText, ImageView minusBtn, ImageView plusBtn,
			View v) {
		if (lowClassCount > 0) {
			lowClassCount--;
			setCountText(lowClassText, lowClassCount);
			updateSteppers(minusBtn, plusBtn, 0, lowClassCount);
		}
	}

	private void incrementInfantWithMB(TextView infantWithMBText, ImageView minusBtn,
			ImageView plusBtn, View v) {
		if (infantWithMBCount < 10) {
			infantWithMBCount++;
			setCountText(infantWithMBText, infantWithMBCount);
			updateSteppers(minusBtn, plusBtn, 0, infantWithMBCount);
		}
	}

	private void decrementInfantWithMB(TextView infantWithMBText, ImageView minusBtn,
			ImageView plusBtn, View v) {
		if (infantWithMBCount > 0) {
			infantWithMBCount--;
			setCountText(infantWithMBText, infantWithMBCount);
			updateSteppers(minusBtn, plusBtn, 0, infantWithMBCount);
		}
	}

	private void incrementInfantWithM(TextView infantWithMText, ImageView minusBtn,
			ImageView plusBtn, View v) {
		if (infantWithMCount < 10) {
			infantWithMCount++;
			setCountText(infantWithMText, infantWithMCount);
			updateSteppers(minusBtn, plusBtn, 0, infantWithMCount);
		}
	}

	private void decrementInfantWithM(TextView infantWithMText, ImageView minusBtn,
			ImageView plusBtn, View v) {
		if (infantWithMCount > 0) {
			infantWithMCount--;
			setCountText(infantWithMText, infantWithMCount);
			updateSteppers(minusBtn, plusBtn, 0, infantWithMCount);
		}
	}

	private void incrementInfantWithB(TextView infantWithBText, ImageView minusBtn,
			ImageView plusBtn, View v) {
		if (infantWithBCount < 10) {
			infantWithBCount++;
			setCountText(infantWithBText, infantWithBCount);
			updateSteppers(minusBtn, plusBtn, 0, infantWithBCount);
		}
	}

	private void decrementInfantWithB(TextView infantWithBText, ImageView minusBtn,
			ImageView plusBtn, View v) {
		if (infantWithBCount > 0) {
			infantWithBCount--;
			setCountText(infantWithBText, infantWithBCount);
			updateSteppers(minusBtn, plusBtn, 0, infantWithBCount);
		}
	}

	private void incrementInfantWithoutMB(TextView infantWithoutMBText, ImageView minusBtn,
			ImageView plusBtn, View v) {
		if (infantWithoutMBCount < 10) {
			infantWithoutMBCount++;
			setCountText(infantWithoutMBText, infantWithoutMBCount);
			updateSteppers(minusBtn, plusBtn, 0, infantWithoutMBCount);
		}
	}

	private void decrementInfantWithoutMB(TextView infantWithoutMBText, ImageView minusBtn,
			ImageView plusBtn, View v) {
		if (infantWithoutMBCount > 0) {
			infantWithoutMBCount--;
			setCountText(infantWithoutMBText, infantWithoutMBCount);
			updateSteppers(minusBtn, plusBtn, 0, infantWithoutMBCount);
		}
	}

	/**
	 * Stored values are taken as they are, with no clamping. Bundle.getInt gives 0 for any absent
	 * key, including adultNum and roomNum, whose steppers otherwise keep them at 1 or more. A
	 * stored 12 stays 12 until it is decremented.
	 */
	private void restoreGuests(Bundle initialGuests) {
		if (null != initialGuests) {

			adultCount = initialGuests.getInt("adultNum");
			upClassCount = initialGuests.getInt("upClassNum");
			lowClassCount = initialGuests.getInt("lowClassNum");
			infantWithMBCount = initialGuests.getInt("infantWithMBNum");
			infantWithMCount = initialGuests.getInt("infantWithMNum");
			infantWithBCount = initialGuests.getInt("infantWithBNum");
			infantWithoutMBCount = initialGuests.getInt("infantWithoutMBNum");
			roomCount = initialGuests.getInt("roomNum");

		} else {

			// With no bundle, the sheet starts at one adult, one room and no children or infants.
			adultCount = 1;
			upClassCount = 0;
			lowClassCount = 0;
			infantWithMBCount = 0;
			infantWithBCount = 0;
			infantWithMCount = 0;
			infantWithoutMBCount = 0;
			roomCount = 1;

		}
	}

	/**
	 * Must run after restoreGuests so the texts and icons start from the loaded counts. Each
	 * handler lambda captures its own row's text view and buttons, so a tap updates only that row.
	 * The minimum given to updateSteppers here matches the floor its handlers enforce: 1 for
	 * adults and rooms, 0 for the rest.
	 */
	private void bindCounters(View contentView) {

		TextView adultText = contentView.findViewById(R.id.guestsSettingAdultNumView);
		TextView upClassText = contentView.findViewById(R.id.guestsSettingUpClassNumView);
		TextView lowClassText = contentView.findViewById(R.id.guestsSettingLowClassNumView);
		TextView infantWithMBText = contentView.findViewById(R.id.guestsSettingInfantWithMBNumView);
		TextView infantWithMText = contentView.findViewById(R.id.guestsSettingInfantWithMNumView);
		TextView infantWithBText = contentView.findViewById(R.id.guestsSettingInfantWithBNumView);
		TextView infantWithoutMBText = contentView
				.findViewById(R.id.guestsSettingInfantWithoutMBNumView);
		TextView roomText = contentView.findViewById(R.id.guestsSettingRoomNum);

		setCountText(adultText, adultCount);
		setCountText(upClassText, upClassCount);
		setCountText(lowClassText, lowClassCount);
		setCountText(infantWithMBText, infantWithMBCount);
		setCountText(infantWithMText, infantWithMCount);
		setCountText(infantWithBText, infantWithBCount);
		setCountText(infantWithoutMBText, infantWithoutMBCount);
		setCountText(roomText, roomCount);

		ImageView adultMinusBtn = contentView.findViewById(R.id.guestsSettingAdultMinus);
		ImageView adultPlusBtn = contentView.findViewById(R.id.guestsSettingAdultPlus);
		updateSteppers(adultMinusBtn, adultPlusBtn, 1, adultCount);
		ImageView upClassMinusBtn = contentView.findViewById(R.id.guestsSettingUpClassMinus);
		ImageView upClassPlusBtn = contentView.findViewById(R.id.guestsSettingUpClassPlus);
		updateSteppers(upClassMinusBtn, upClassPlusBtn, 0, upClassCount);
		ImageView lowClassMinusBtn = contentView.findViewById(R.id.guestsSettingLowClassMinus);
		ImageView lowClassPlusBtn = contentView.findViewById(R.id.guestsSettingLowClassPlus);
		updateSteppers(lowClassMinusBtn, lowClassPlusBtn, 0, lowClassCount);
		ImageView infantWithMBMinusBtn = contentView
				.findViewById(R.id.guestsSettingInfantWithMBMinus);
		ImageView infantWithMBPlusBtn = contentView.findViewById(R.id.guestsSettingInfantWithMBPlus);
		updateSteppers(infantWithMBMinusBtn, infantWithMBPlusBtn, 0, infantWithMBCount);
		ImageView infantWithMMinusBtn = contentView.findViewById(R.id.guestsSettingInfantWithMMinus);
		ImageView infantWithMPlusBtn = contentView.findViewById(R.id.guestsSettingInfantWithMPlus);
		updateSteppers(infantWithMMinusBtn, infantWithMPlusBtn, 0, infantWithMCount);
		ImageView infantWithBMinusBtn = contentView.findViewById(R.id.guestsSettingInfantWithBMinus);
		ImageView infantWithBPlusBtn = contentView.findViewById(R.id.guestsSettingInfantWithBPlus);
		updateSteppers(infantWithBMinusBtn, infantWithBPlusBtn, 0, infantWithBCount);
		ImageView infantWithoutMBMinusBtn = contentView
				.findViewById(R.id.guestsSettingInfantWithoutMBMinus);
		ImageView infantWithoutMBPlusBtn = contentView
				.findViewById(R.id.guestsSettingInfantWithoutMBPlus);
		updateSteppers(infantWithoutMBMinusBtn, infantWithoutMBPlusBtn, 0, infantWithoutMBCount);
		ImageView roomMinusBtn = contentView.findViewById(R.id.guestsSettingRoomNumMinus);
		ImageView roomPlusBtn = contentView.findViewById(R.id.guestsSettingRoomNumPlus);
		updateSteppers(roomMinusBtn, roomPlusBtn, 1, roomCount);

		TextView confirmBtn = contentView.findViewById(R.id.guestsSettingConfirmButton);

		adultMinusBtn.setOnClickListener(v -> decrementAdult(adultText, adultMinusBtn, adultPlusBtn, v));
		adultPlusBtn.setOnClickListener(v -> incrementAdult(adultText, adultMinusBtn, adultPlusBtn, v));
		upClassMinusBtn.setOnClickListener(v -> decrementUpClass(upClassText, upClassMinusBtn, upClassPlusBtn, v));
		upClassPlusBtn.setOnClickListener(v -> incrementUpClass(upClassText, upClassMinusBtn, upClassPlusBtn, v));

		lowClassMinusBtn.setOnClickListener(v -> decrementLowClass(lowClassText, lowClassMinusBtn, lowClassPlusBtn, v));
		lowClassPlusBtn.setOnClickListener(v -> incrementLowClass(lowClassText, lowClassMinusBtn, lowClassPlusBtn, v));
		infantWithMBMinusBtn.setOnClickListener(v -> decrementInfantWithMB(infantWithMBText, infantWithMBMinusBtn, infantWithMBPlusBtn, v));
		infantWithMBPlusBtn.setOnClickListener(v -> incrementInfantWithMB(infantWithMBText, infantWithMBMinusBtn, infantWithMBPlusBtn, v));
		infantWithMMinusBtn.setOnClickListener(v -> decrementInfantWithM(infantWithMText, infantWithMMinusBtn, infantWithMPlusBtn, v));
		infantWithMPlusBtn.setOnClickListener(v -> incrementInfantWithM(infantWithMText, infantWithMMinusBtn, infantWithMPlusBtn, v));
		infantWithBMinusBtn.setOnClickListener(v -> decrementInfantWithB(infantWithBText, infantWithBMinusBtn, infantWithBPlusBtn, v));
		infantWithBPlusBtn.setOnClickListener(v -> incrementInfantWithB(infantWithBText, infantWithBMinusBtn, infantWithBPlusBtn, v));
		infantWithoutMBMinusBtn.setOnClickListener(v -> decrementInfantWithoutMB(infantWithoutMBText, infantWithoutMBMinusBtn, infantWithoutMBPlusBtn, v));
		infantWithoutMBPlusBtn.setOnClickListener(v -> incrementInfantWithoutMB(infantWithoutMBText, infantWithoutMBMinusBtn, infantWithoutMBPlusBtn, v));

		roomMinusBtn.setOnClickListener(v -> decrementRoom(roomText, roomMinusBtn, roomPlusBtn, v));
		roomPlusBtn.setOnClickListener(v -> incrementRoom(roomText, roomMinusBtn, roomPlusBtn, v));

		// Confirm is the only path that reports the counts; the close button only cancels.
		confirmBtn.setOnClickListener(this::onConfirm);
	}

	private void toggleChildArea(LinearLayout childArea, View v) {
		// Any state other than VISIBLE, whether GONE or INVISIBLE, counts as hidden, so the next
		// tap expands the area.
		boolean isHidden = childArea.getVisibility() != View.VISIBLE;

		if (isHidden) {
			// Only the arrow icon is swapped here; the change of area height is left to the
			// animation started on the next line.
			this.expandArrow.setImageResource(R.drawable.icon_collapse_arrow_black);
			childArea.startAnimation(AnimationUtil.createHeightAnimation(childArea, true));

		} else {
			this.expandArrow.setImageResource(R.drawable.guests_setting_expand_arrow);
			childArea.startAnimation(AnimationUtil.createCollapseAnimation(childArea));
		}
	}

	@Override
	protected AnalyticsTracker.AppState getAppState() {
		// The base show reports this screen on each display.
		return AnalyticsTracker.AppState.SEARCH_GUEST;
	}

	@Override
	protected void initContentView(View contentView) {
		BottomSheetBehavior behavior = getBehavior();
		// Set during onCreate, so the sheet opens fully rather than at its peek height.
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

		behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {
				// Every drag is pushed straight back to expanded, so the sheet cannot be dragged
				// smaller or off the screen.
				if (newState == BottomSheetBehavior.STATE_DRAGGING) {
					behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				}
			}

			@Override
			public void onSlide(View bottomSheet, float slideOffset) {
			}
		});

		// This order is required: the counts must be loaded before bindCounters writes them into
		// the views and sets the stepper icons.
		restoreGuests(this.initialGuests);
		bindCounters(contentView);

		ImageView calculatorCloseBtn = contentView.findViewById(R.id.guestsSettingClose);
		calculatorCloseBtn.setOnClickListener(this::onCancelClicked);

		this.expandArrow = contentView.findViewById(R.id.guestsSettingArrow);
		LinearLayout childTitleArea = contentView.findViewById(R.id.guestsSettingChildTitle);
		LinearLayout childArea = contentView.findViewById(R.id.guestsSettingChildNumberArea);

		// Adults and rooms are left out of this sum. Example: restoring upClassNum 1 with every
		// other child or infant count at 0 gives 1, so the section starts open with the collapse
		// arrow. At 0 the arrow keeps the layout's own icon.
		int childrenCount = upClassCount + lowClassCount + infantWithMBCount +
				infantWithBCount + infantWithMCount + infantWithoutMBCount;
		if (childrenCount > 0) {
			this.expandArrow.setImageResource(R.drawable.icon_collapse_arrow_black);
			childArea.setVisibility(View.VISIBLE);
		} else {
			childArea.setVisibility(View.GONE);
		}

		// Each tap on the title row toggles the children area according to its current visibility.
		childTitleArea.setOnClickListener(v -> toggleChildArea(childArea, v));
	}

	/**
	 * 変更リスナ
	 */
	public interface OnGuestsSettingChangedListener {
		/**
		 * 変更後
		 *
		 * @param adult           大人人数
		 * @param upClass         子供人数（上級）
		 * @param lowClass        子供人数（下級）
		 * @param infantWithMB    幼児人数（MB付き）
		 * @param infantWithM     幼児人数（M付き）
		 * @param infantWithB     幼児人数（B付き）
		 * @param infantWithoutMB 幼児人数（MBなし）
		 * @param room            部屋数
		 */
		void onGuestsChanged(int adult, int upClass, int lowClass,
				int infantWithMB, int infantWithM, int infantWithB, int infantWithoutMB, int room);
	}
}
