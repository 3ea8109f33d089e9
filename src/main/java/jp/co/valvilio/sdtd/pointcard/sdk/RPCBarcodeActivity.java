/*
 * Hosts the membership barcode screen: it applies a rank-based theme, blocks screenshots, and on
 * first use puts a zero-barcode fragment under a modal overlay, swapping in the real barcode
 * fragment once the overlay reports dismissal. The barcode fragment calls back through
 * OnBarcodeFragmentListener to raise screen brightness, toggle it on taps, show dialogs or close
 * the screen. One Handler, recreated in onStart and dropped in onStop, carries the 20-second
 * brightness reset and the delayed snackbar, so neither runs while the activity is stopped. A
 * promotional snackbar appears only after the overlay has been seen, until the user taps its
 * action.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;

public class RPCBarcodeActivity extends AppCompatActivity implements
        RPCBarcodeFragment.OnBarcodeFragmentListener,
        OverlayModalLayout.OnStatusListener {
    /**
     * Held so onPause can dismiss it and showCashSnackbar can skip building a second bar while
     * this one is still visible.
     */
    private RPCCustomSnackbar cashSnackbar;
    /**
     * Null between onStop and the next onStart; every use checks for null, so work that would be
     * posted while stopped is skipped.
     */
    private Handler handler = new Handler();
    /**
     * Tracks the current brightness override so a barcode tap can flip it.
     */
    private boolean maxBrightnessEnabled;
    private OverlayModalLayout overlayLayout;

    /**
     * Posted by setBrightnessBoost(true) to return to the system brightness after the delay.
     */
    private final Runnable brightnessResetTask = new Runnable() {
        @Override
        public void run() {
            setBrightnessBoost(false);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        // Only dismisses the bar; the preference flag stays set, so onResume shows it again.
        if (cashSnackbar != null) {
            cashSnackbar.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onCreate when the activity is recreated with saved state.
        String token = RPCManager.instance.getAccessToken();
        outState.putString("access_token", token);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStop nulls the handler, so a restart needs a fresh one before onResume schedules the
        // snackbar.
        if (handler == null) {
            handler = new Handler();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Also reached through showBarcodeFragment; showCashSnackbar returns early while a bar is
        // showing, so the two calls do not stack bars.
        scheduleSnackbar();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (handler != null) {
            // Drops both the pending brightness reset and any delayed snackbar post.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Losing focus turns the override off and cancels its pending reset.
        if (!hasFocus) {
            setBrightnessBoost(false);
        }
    }

    @Override
    public void onBarcodeVisible() {
        setBrightnessBoost(true);
    }

    @Override
    public void onBarcodeTapped() {
        // Each tap toggles: from system brightness to full, or from full back to system,
        // restarting or cancelling the 20-second timer.
        setBrightnessBoost(!maxBrightnessEnabled);
    }

    @Override
    public void onDismiss() {
        // Persisting the flag makes the next onCreate go straight to the barcode fragment instead
        // of the overlay.
        RPCPreferenceUtils.setOverlayShown(this, true);
        overlayLayout = null;
        showBarcodeFragment();
    }

    @Override
    public void onBarcodeFinish() {
        finish();
    }

    @Override
    public void showBarcodeDialog(DialogFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();

        // Dismissing the dialog under the shared tag keeps at most one barcode dialog on screen.
        DialogFragment existing = (DialogFragment) fm.findFragmentByTag("barcode_dialog");
        if (existing != null) {
            existing.dismiss();
        }

        fragment.show(fm, "barcode_dialog");
    }

    /**
     * A screenBrightness of 1f forces full brightness and -1f hands control back to the system
     * setting. Any earlier reset is removed first, so repeated boosts restart the 20-second window
     * instead of stacking resets; with a null handler the brightness still changes but no reset is
     * scheduled.
     */
    private void setBrightnessBoost(boolean enabled) {
        maxBrightnessEnabled = enabled;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = enabled ? 1f : -1f;
        getWindow().setAttributes(params);

        if (handler != null) {
            handler.removeCallbacks(brightnessResetTask);

            if (enabled) {
                // 20 seconds
                handler.postDelayed(brightnessResetTask, 20000);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Set before any content is shown so the barcode screen is excluded from screenshots and
        // the recent-apps thumbnail.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        int theme = getBarcodeTheme();
        // Must run before super.onCreate and setContentView for the rank theme to apply to the
        // inflated views.
        setTheme(theme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_mycard);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // On first launch the overlay and placeholder are shown; onDismiss later calls
        // showBarcodeFragment.
        boolean overlayShown = RPCPreferenceUtils.isOverlayShown(this);
        if (!overlayShown) {
            showZeroBarcodeOverlay();
        } else {
            showBarcodeFragment();
        }

        // On recreation the fragment manager restores the rank fragment itself, so it is only
        // added on a fresh start; the saved token is put back instead.
        if (savedInstanceState != null) {
            String token = savedInstanceState.getString("access_token");
            RPCManager.instance.setAccessToken(token);
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frag_rank_container, new RankFragment(), "rank");
            transaction.commit();
        }

        setResult(Activity.RESULT_OK);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Only the deep-link menu contains the pay item, so findItem is called only in this
        // branch.
        if (RPCManager.instance.isDeepLinkSupported()) {
            inflater.inflate(R.menu.rpcsdk_menu, menu);

            MenuItem payItem = menu.findItem(R.id.action_pay);
            View actionView = payItem.getActionView();
            // The pay item uses a custom action view, which receives the tap instead of the menu;
            // forwarding it makes the tap reach onOptionsItemSelected like any other item.
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu.performIdentifierAction(R.id.action_pay, 0);
                }
            });
        } else {
            inflater.inflate(R.menu.rpcsdk_menu_no_rpay, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_campaigns) {
            Intent intent = new Intent(this, RPCServiceCampaignActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.action_help) {
            startActivity(new Intent(this, UserGuideActivity.class));
        } else if (itemId == R.id.action_shops) {
            Uri webUri = Uri.parse("https://pointcard.example/partner/");
            Intent intent = RPCManager.instance.createLinkIntent(this, webUri);
            intent.putExtra("rpcsdk.intent.extra.TITLE",
                    getString(R.string.rpcsdk_shop_text));
            startActivity(intent);
        } else if (itemId == R.id.action_pay) {
            // If no activity handles the resulting intent, startActivity throws and the tap is
            // ignored.
            try {
                Intent intent = createPayIntent();
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No activity can handle the intent
            }
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Builds a launch of the payment app by package and custom scheme, passing this app's package
     * name as referrerUrl, with NEW_TASK and CLEAR_TASK so it starts in a fresh task. If the
     * package manager resolves no activity, the intent is replaced by a plain ACTION_VIEW of a web
     * link, without the package or flags.
     */
    private Intent createPayIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setPackage("jp.co.valvilio.pay");

        Uri uri = new Uri.Builder().scheme("rakutenpay")
                                   .appendQueryParameter("referrerUrl", getPackageName())
                                   .build();
        intent.setData(uri);

        // Check if the Pay app is deactivated or uninstalled
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resolveInfos =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfos.isEmpty()) {
            Uri webUri = Uri.parse("https://shortlink.example/hrIk22");
            intent = new Intent(Intent.ACTION_VIEW, webUri);
        }
        return intent;
    }

    private int getBarcodeTheme() {
        int rank = RPCPreferenceUtils.getRank(this);

        // Ranks 2 to 5 get their own theme, for example rank 4 yields the Platinum style; any
        // other stored value, including 1, uses the base barcode theme.
        switch (rank) {
            case 5:
                return R.style.RPCSDKTheme_Barcode_Diamond;
            case 4:
                return R.style.RPCSDKTheme_Barcode_Platinum;
            case 3:
                return R.style.RPCSDKTheme_Barcode_Gold;
            case 2:
                return R.style.RPCSDKTheme_Barcode_Silver;

            default:
                return R.style.RPCSDKTheme_Barcode;
        }
    }

    private void showBarcodeFragment() {
        FragmentManager fm = getSupportFragmentManager();

        // Skipping the replace when a fragment tagged "barcode" exists keeps its loaded state
        // across recreation and repeated calls. The placeholder from showZeroBarcodeOverlay has no
        // tag, so it is replaced here.
        Fragment barcodeFragment = fm.findFragmentByTag("barcode");
        if (barcodeFragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(
                    R.id.frag_barcode,
                    new RPCBarcodeFragment(),
                    "barcode");
            // Reached from the overlay's dismiss callback as well as onCreate, so it uses the
            // commit that does not throw after state has been saved.
            transaction.commitAllowingStateLoss();
        }

        scheduleSnackbar();
    }

    private void showZeroBarcodeOverlay() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frag_barcode, new RPCSDKZeroBarcodeFragment());
        transaction.commitAllowingStateLoss();

        // Added on top of the content root so it covers the whole screen; this activity receives
        // its onDismiss.
        overlayLayout = new OverlayModalLayout(this, null);
        overlayLayout.setOnStatusListener(this);

        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.addView(overlayLayout);
    }

    /** Shows the cash snackbar, after a short delay on API 19 and below. */
    private void scheduleSnackbar() {
        // On API 19 and below the bar is posted 500 ms later; newer versions show it at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            scheduleSnackbarDelayed();
        } else {
            showCashSnackbar();
        }
    }

    /** Shows the cash snackbar after a short delay. */
    private void scheduleSnackbarDelayed() {
        // While stopped the handler is null and the delayed bar is never shown.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCashSnackbar();
                }
            }, 500);
        }
    }

    private void showCashSnackbar() {
        boolean firstSession = RPCPreferenceUtils.getCashSnackbarMessage(this);
        // The stored flag must still be true and the overlay must already have been seen;
        // otherwise nothing is shown.
        if (!firstSession || !RPCPreferenceUtils.isOverlayShown(this)) {
            return;
        }

        if (cashSnackbar != null && cashSnackbar.isShown()) {
            return;
        }

        ViewGroup container = findViewById(R.id.rank_with_theme_snackbar);
        cashSnackbar = RPCCustomSnackbar.make(container, BaseTransientBottomBar.LENGTH_INDEFINITE);
        cashSnackbar.setText(Html.fromHtml(getString(R.string.rpcsdk_rakuten_cash_snackbar_message)));
        cashSnackbar.setAction(
                getString(R.string.rpcsdk_rakuten_cash_snackbar_action),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the flag keeps the bar from appearing in later sessions.
                        RPCPreferenceUtils.setCashSnackbarMessage(RPCBarcodeActivity.this, false);
                        cashSnackbar.dismiss();
                    }
                });
        View view = cashSnackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.rpcsdk_snackbar_background));
        view.setRotation(180);
        view.setPadding(0, 0, 0, 0);
        cashSnackbar.show();
    }
}
