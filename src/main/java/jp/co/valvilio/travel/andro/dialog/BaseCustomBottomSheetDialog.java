/*
 * Shows a bottom sheet whose single layout is inflated once in the constructor and handed to the
 * subclass's initContentView when onCreate runs. Dagger injection runs straight after the
 * superclass constructor, so analyticsTracker is in place before any subclass code runs. Each show
 * reports the subclass's screen to the tracker. Dismissing while selected is false tells a hosting
 * activity that implements FragmentVisibleListener, passing two nulls.
 */
package jp.co.valvilio.travel.andro.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public abstract class BaseCustomBottomSheetDialog extends BottomSheetDialog {

	@Inject
	AnalyticsTracker analyticsTracker;

	private final View contentView;
	protected Context context;
	private int sheetHeight;
	protected boolean selected;

	/**
	 * コンストラクター
	 *
	 * @param context  コンテキスト
	 * @param layoutId レイアウトID
	 */
	protected BaseCustomBottomSheetDialog(@NonNull Context context,
			@LayoutRes int layoutId) {
		this(context, layoutId, 0);
	}

	/**
	 * コンストラクター
	 *
	 * @param context  コンテキスト
	 * @param layoutId レイアウトID
	 * @param theme    テーマ
	 */
	protected BaseCustomBottomSheetDialog(@NonNull Context context,
			@LayoutRes int layoutId, @StyleRes int theme) {
		super(context, theme);

		Services.getComponent().inject(this);

		this.context = context;
		// The root is inflated with no parent and kept in a field, because it is only wired up
		// later, in onCreate.
		contentView = LayoutInflater.from(context).inflate(layoutId, null);
		setContentView(contentView);
	}

	/**
	 * 取消す（全体）
	 */
	@Override
	public void dismiss() {
		//選択しない場合
		if (!selected) {
			// context is the one given to the constructor, so the host is told only when that
			// context is itself the listening activity.
			Context ctx = this.context;
			if (ctx instanceof BaseActivity.FragmentVisibleListener) {
				((BaseActivity.FragmentVisibleListener) ctx).onFragmentVisible(null, null);
			}
		}

		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(contentView);

		// design_bottom_sheet is the container that BottomSheetDialog wraps the content in; it is
		// made transparent so the layout's own background shows.
		View bottomSheet = findViewById(R.id.design_bottom_sheet);
		if (bottomSheet != null) {
			bottomSheet.setBackgroundResource(R.color.transparent);
			// Zero, the default, keeps the library's own sizing. A positive value fixes both the
			// peek height and the container height, and it counts only if setSheetHeight was
			// called before onCreate runs on the first show.
			if (sheetHeight > 0) {
				getBehavior().setPeekHeight(sheetHeight);
				bottomSheet.getLayoutParams().height = sheetHeight;
			}
		}
	}

	/**
	 * 画面表示の計測
	 */
	@Override
	public void show() {
		// A subclass that returns null skips tracking but is still shown.
		if (getAppState() != null) {
			analyticsTracker.trackScreen(getAppState());
		}
		super.show();
	}

	/**
	 * 高さ設定
	 *
	 * @param sheetHeight int
	 */
	public void setSheetHeight(int sheetHeight) {
		this.sheetHeight = sheetHeight;
	}

	/**
	 * 画面種別取得
	 *
	 * @return AnalyticsTracker.AppState
	 */
	protected abstract AnalyticsTracker.AppState getAppState();

	/**
	 * UI 初期化
	 *
	 * @param contentView View
	 */
	protected abstract void initContentView(View contentView);
}
