/*
 * A drawer-based settings screen that clears caches, resets saved search conditions, shows the app
 * version and opens the legal notice, privacy policy and external transmission pages. Both
 * destructive actions go through SettingsDialogFragment. Each click builds a new fragment, writes
 * a command code into its arguments under SWITCH_KEY and shows it. onCreateDialog then picks the
 * dialog by that code, and the Yes button runs clearCache or resetSearchConditions, while No does
 * nothing. onResume passes the settings menu id to checkMenuItem each time the screen returns.
 */
package jp.co.valvilio.travel.andro.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.AnnouncementApi;
import jp.co.valvilio.travel.andro.api.CampaignListApi;
import jp.co.valvilio.travel.andro.api.HolidaysApi;
import jp.co.valvilio.travel.andro.api.KeywordSuggestApi;
import jp.co.valvilio.travel.andro.api.area.AreaInfoApi;
import jp.co.valvilio.travel.andro.api.area.MajorAreaInfoApi;
import jp.co.valvilio.travel.andro.db.RecentAreaDatabaseHelper;

public class Settings extends BaseDrawerActivity {
  @Inject
  AnalyticsTracker analyticsTracker;

  public Settings() {
    super();
    // Injection happens in the constructor, before any lifecycle method runs.
    Services.getComponent().inject(this);
  }

  /**
   * The confirmation fragment most recently shown. It is first created in onCreate, so it exists
   * before any click listener fires.
   */
  private SettingsDialogFragment settingsDialog;

  private void onClearCacheClick(View v) {
    // onCreateDialog reads this command from the arguments, so it must be written before show().
    settingsDialog = SettingsDialogFragment.newInstance();
    // getArguments is non-null because newInstance always attaches a Bundle, and arguments are
    // kept across re-creation, so a restored dialog reads the same command.
    settingsDialog.getArguments().putInt(SettingsDialogFragment.SWITCH_KEY, SettingsDialogFragment.COMMAND_CLEAR_CACHE);
    settingsDialog.show(this.getSupportFragmentManager(), "");
  }

  private void onResetSearchConditionsClick(View v) {
    settingsDialog = SettingsDialogFragment.newInstance();
    // The reset click follows the same steps as the cache click, with only the command code
    // changed.
    settingsDialog.getArguments().putInt(SettingsDialogFragment.SWITCH_KEY, SettingsDialogFragment.COMMAND_RESET_SEARCH_CONDITIONS);
    settingsDialog.show(this.getSupportFragmentManager(), "");
  }

  private void onLegalNoticeClick(View v) {
    this.startActivity(new Intent(this, LegalNotice.class));
  }

  private void onPrivacyPolicyClick(View v) {
    this.startActivity(Browser.createTitledIntent(this, this.getString(R.string.privacyPolicyWebAddress), this.getString(R.string.privacyPolicy)));
  }

  private void onExternalTransmissionClick(View v) {
    this.startActivity(Browser.createTitledIntent(this, this.getString(R.string.externalTransmissionWebAddress), this.getString(R.string.externalTransmission)));
  }

  public static Intent createIntent(Context context) {
    // Builds an explicit intent for this screen without extras.
    return new Intent(context, Settings.class);
  }

  @Override
  protected AnalyticsTracker.AppState getAppState() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings);

    // キャッシュクリア用
    settingsDialog = SettingsDialogFragment.newInstance();

    findViewById(R.id.clearCacheArea).setOnClickListener(this::onClearCacheClick);
    findViewById(R.id.resetSearchCondsArea).setOnClickListener(this::onResetSearchConditionsClick);

    // パッケージ情報からバージョン名を表示する
    try {
      PackageInfo packageInfo;
      // Any exception here, such as the package lookup failing, is swallowed, so the version label
      // keeps its layout text.
      packageInfo =
          getPackageManager().getPackageInfo(getPackageName(), 0);
      TextView versionLabel = findViewById(R.id.appVersion);
      versionLabel.setText(packageInfo.versionName);
    } catch (Exception ignored) {
    }

    this.setTitle(R.string.preferencesLabel);

    findViewById(R.id.legalNotices).setOnClickListener(this::onLegalNoticeClick);
    findViewById(R.id.privacyPolicy).setOnClickListener(this::onPrivacyPolicyClick);
    findViewById(R.id.externalTransmission).setOnClickListener(this::onExternalTransmissionClick);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, so it also runs after returning from the pages this screen opens.
    checkMenuItem(R.id.menu_settings);
  }


  /**
   * キャッシュクリア・検索条件リセットの確認ダイアログ
   */
  public static class SettingsDialogFragment extends DialogFragment {
    /**
     * onCreateDialog recognises only these two codes; any other value in the arguments reaches the
     * default branch and throws IllegalArgumentException.
     */
    public static final int COMMAND_CLEAR_CACHE = 6;
    public static final int COMMAND_RESET_SEARCH_CONDITIONS = 8;
    /**
     * The key is private to the nested class, but the enclosing Settings can still use it, as Java
     * allows within one top-level class.
     */
    private static final String SWITCH_KEY = "switchKey";

    /**
     * A no-op is enough, because an AlertDialog button click dismisses the dialog.
     */
    private static void ignoreCacheCancel(DialogInterface dialog, int which) {
    }

    private void clearCache(DialogInterface dialog, int which) {
      try {
        // WebViewキャッシュ削除
        WebView wv = new WebView(this.getActivity());
        wv.clearCache(true);
        wv.clearFormData();
        wv.clearHistory();
        wv.destroy();

        // 最近使ったエリアDB 削除
        RecentAreaDatabaseHelper h = new RecentAreaDatabaseHelper(this.getActivity());
        boolean result = false;
        // Each clear call sits to the left of ||, so it always runs even once result is true. For
        // example, if clearAll returns false and AreaInfoApi returns true, result becomes true and
        // every later clear still runs.
        result = h.clearAll() || result;
        h.close();
        // その他、APIクライアントのキャッシュ
        result = new AreaInfoApi(this.getActivity()).clearCache() || result;
        result = new MajorAreaInfoApi(this.getActivity()).clearCache() || result;
        result = new CampaignListApi(this.getActivity()).clearCache() || result;
        result = new KeywordSuggestApi(this.getActivity()).clearCache() || result;
        result = new HolidaysApi(this.getActivity()).clearCache() || result;
        result = new AnnouncementApi(this.getActivity()).clearCache() || result;

        // A success message appears when at least one cleaner returned true, even if the others
        // returned false.
        Toast.makeText(this.getActivity(), result ? R.string.msgCacheRemoveSuccess :
            R.string.msgCacheRemoveFailed, Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
        // An exception midway skips the remaining clears and shows the failure message.
        Toast.makeText(this.getActivity(), R.string.msgCacheRemoveFailed, Toast.LENGTH_SHORT).show();
      }
    }


    private static void ignoreResetCancel(DialogInterface dialog, int which) {
    }

    private void resetSearchConditions(DialogInterface dialog, int which) {
      try {
        // 現在の検索条件削除
        SharedPreferences searchCond = this.getActivity().getSharedPreferences("RTSearchConds", Context.MODE_PRIVATE);
        SharedPreferences searchCondStatus = this.getActivity().getSharedPreferences("searchConditionStatus", Context.MODE_PRIVATE);

        if (searchCond != null) {
          SharedPreferences.Editor condListEditor = searchCond.edit();
          condListEditor.clear();
          // apply writes the change asynchronously and reports no result.
          condListEditor.apply();

          // The success toast appears as soon as the conditions are cleared, before the status
          // flags are written.
          Toast.makeText(this.getActivity(), R.string.msgCondsResetSuccess, Toast.LENGTH_SHORT).show();
        }
        if (searchCondStatus != null) {
          SharedPreferences.Editor statusEditor = searchCondStatus.edit();
          // Both flags are set to true whenever the status file is obtained.
          statusEditor.putBoolean("searchConditionCleared", true);
          statusEditor.putBoolean("optionalSearchConditionCleared", true);
          statusEditor.apply();
        }
      } catch (Exception e) {
        Toast.makeText(this.getActivity(), R.string.msgCacheRemoveFailed, Toast.LENGTH_SHORT).show();
      }
    }

    /**
     * Every instance gets a Bundle, so callers can add SWITCH_KEY through getArguments before
     * show().
     */
    public static SettingsDialogFragment newInstance() {
      Bundle args = new Bundle();

      SettingsDialogFragment instance = new SettingsDialogFragment();
      instance.setArguments(args);

      return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      // getInt returns 0 when the key is absent, and 0 matches neither code, so a dialog shown
      // without a command throws.
      switch (getArguments().getInt(SWITCH_KEY)) {

        case COMMAND_CLEAR_CACHE: // キャッシュクリア
          return new AlertDialog.Builder(this.getActivity())
              .setTitle(R.string.prefCache)
              .setMessage(R.string.alertConfirm)
              .setPositiveButton(R.string.alertYes, this::clearCache)
              .setNegativeButton(R.string.alertNo, SettingsDialogFragment::ignoreCacheCancel)
              .setCancelable(true).create();

        case COMMAND_RESET_SEARCH_CONDITIONS: // 検索条件記憶リセット
          return new AlertDialog.Builder(this.getActivity())
              .setTitle(R.string.prefSearchConds)
              .setMessage(R.string.alertResetConfirm)
              .setPositiveButton(R.string.alertYes, this::resetSearchConditions)
              .setNegativeButton(R.string.alertNo, SettingsDialogFragment::ignoreResetCancel)
              .setCancelable(true).create();

        default:
          throw new IllegalArgumentException();
      }

    }
  }
}
