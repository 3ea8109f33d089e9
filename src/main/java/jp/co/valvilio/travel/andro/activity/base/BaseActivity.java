/*
 * Base for the app's screens that wraps each subclass layout in a shell layout holding a toolbar
 * and a content container, choosing a drawer variant when the drawer constructor is used. Creation
 * installs the Play services security provider, runs the maintenance check and caches the
 * subclass's analytics state. Restart re-checks maintenance and resume starts login tracking while
 * a user is logged in. One progress dialog is created lazily, reused across shows and dropped in
 * onStop. Subclasses call setContentView(int) and may hook onContentViewReady, which runs after
 * their layout is inflated.
 */
package jp.co.valvilio.travel.andro.activity.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Home;
import jp.co.valvilio.travel.andro.activity.Maintenance;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.manager.LoginTrackingManager;
import jp.co.valvilio.travel.andro.manager.MaintenanceManager;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Base activity class providing the toolbar, progress dialog and maintenance check.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Callback that receives the analytics app state together with a name; only the declaration
     * appears here.
     */
    public static interface FragmentVisibleListener {

        void onFragmentVisible(AnalyticsTracker.AppState state, String name);

    }

    /**
     * Non-cancelable alert showing a string resource taken from its arguments, with one button
     * that finishes the host activity and, if requested, opens Home first.
     */
    public static class ValidationErrorDialogFragment
        extends DialogFragment {

        /**
         * Home is started before finish() so the user lands on Home instead of the previous
         * screen; without needBackToTop only the host activity closes.
         */
        private void onErrorDialogButtonClicked(Bundle args, final DialogInterface dialog, int which) {
            if (args.getBoolean("needBackToTop")) {
                startActivity(new Intent(getActivity(), Home.class));
            }
            getActivity().finish();
        }

        @NonNull
        public static ValidationErrorDialogFragment newInstance(@StringRes int errorMessageId, boolean needBackToTop) {
            final ValidationErrorDialogFragment fragment = new ValidationErrorDialogFragment();

            final Bundle args = new Bundle();
            args.putInt("errorMsgId", errorMessageId);
            args.putBoolean("needBackToTop", needBackToTop);
            fragment.setArguments(args);

            return fragment;
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle localArgs = getArguments();
            final ValidationErrorDialogFragment context = this;

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(localArgs.getInt("errorMsgId"))
                .setPositiveButton(R.string.errorDialogPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.onErrorDialogButtonClicked(localArgs, dialog, which);
                    }
                });

            // Back and outside taps cannot dismiss the dialog, so the button, which finishes the
            // activity, is the only way out.
            setCancelable(false);

            return builder.create();
        }
    }

    /**
     * Null until the first showProgressDialog, and set back to null in onStop, so the next show
     * after a stop builds a new dialog.
     */
    @Nullable
    private ProgressDialog progressDialog;

    private Toolbar toolbar;

    /**
     * May be null, so every use checks it first.
     */
    protected MaintenanceManager maintenanceManager;

    /**
     * Outer shell layout that setContentView inflates before the subclass layout. The no-argument
     * constructor uses view_base_activity; with the drawer enabled, setContentView replaces it
     * with a drawer layout.
     */
    @LayoutRes
    private int contentLayoutId;

    private boolean drawerEnabled;

    @NonNull
    protected AnalyticsTracker.AppState appState;

    /**
     * Only set when the drawer is enabled; true when the cached option equals "B".
     */
    protected boolean useNewStyle;

    public BaseActivity() {
        this(R.layout.view_base_activity);
    }

    public BaseActivity(@LayoutRes int layoutId) {
        contentLayoutId = layoutId;
    }

    public BaseActivity(boolean drawerEnabled) {
        this.drawerEnabled = drawerEnabled;
    }


    /* convenience methods */
    private void setTextAndVisibility(@IdRes int viewId, @NonNull Spanned html, int visibility) {
        // The cast requires viewId to name a TextView in this window.
        TextView textView = (TextView) getWindow().findViewById(viewId);
        textView.setText(html);
        // -1 keeps the current visibility.
        if (visibility != -1) {
            textView.setVisibility(visibility);
        }
    }

    /**
     * Returns the referrer URL of this activity.
     *
     * @param intent the intent.
     * @return the URL of referrer.
     */
    protected Uri getReferrerUri(Intent intent) {
        return super.getReferrer();
    }

    /**
     * Returns the toolbar used in this base activity.
     * @return the toolbar of this activity.
     */
    @Nullable
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Returns the progress dialog.
     * @return the progress dialog.
     */
    @Nullable
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Hides the progress dialog.
     */
    protected void hideProgressDialog() {
        // hide() keeps the instance so showProgressDialog can reuse it, whereas onStop dismisses
        // and discards it.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Called at the end of {@link #setContentView(int)} after the layout has been inflated.
     */
    protected void onContentViewReady() {
        // Do nothing
    }

    public void replaceFragment(@IdRes int container, @NonNull Fragment newFragment, @NonNull final String tag) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(container, newFragment, tag);
        // Allowing state loss avoids an exception when this runs after the state has been saved,
        // but the replacement can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called once from onCreate, before the subclass's own onCreate body runs, so the result must
     * not depend on fields the subclass sets there.
     */
    protected abstract AnalyticsTracker.AppState getAppState();

    /**
     * Sets the view's text with html text displayed.
     *
     * @param viewId the view id.
     * @param html   the html text will be set.
     */
    protected void setHtmlText(@IdRes int viewId, @NonNull String html) {
        setTextAndVisibility(viewId, Html.fromHtml(html), -1);
    }

    /**
     * If a fragment with this tag already exists it is shown again and the passed fragment is
     * ignored; otherwise the new one is added to content_container. A plain commit throws if the
     * activity's state has already been saved.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment hideFragment = fragmentManager.findFragmentByTag(tag);
        if (hideFragment == null) {
            fragmentTransaction.add(R.id.content_container, fragment, tag);
        } else {
            fragmentTransaction.show(hideFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Creates the progress dialog if needed, sets its loading message and shows it.
     */
    public void showProgressDialog() {
        String message = getString(R.string.dataLoading);
        if (progressDialog == null) {
            // Created already showing, indeterminate and cancelable; callers can change
            // cancelability afterwards.
            progressDialog = ProgressDialog.show(this, null, message, true, true);
        }
        // Change the message of the progress dialog.
        progressDialog.setMessage(getString(R.string.dataLoading));
        // Calling show again is what brings back a dialog hidden by hideProgressDialog.
        progressDialog.show();
    }

    /* inherited methods */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10:
                // Finish this activity when request 10 did not return RESULT_OK.
                if (resultCode != RESULT_OK) {
                    finish();
                }
                break;
            default:
                // Only request codes other than 10 reach the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            // Failures are only logged, so the activity keeps starting even when the provider
            // cannot be installed.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        maintenanceManager = MaintenanceManager.getInstance();

        // The Maintenance screen itself is skipped, so the check never runs on that screen.
        if (!(this instanceof Maintenance) && maintenanceManager != null) {
            maintenanceManager.checkMaintenance(this);
        }

        // Stored after the maintenance check; subclasses read appState from here instead of
        // calling getAppState again.
        appState = getAppState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks.
        switch (item.getItemId()) {
            // Up in the toolbar simply finishes this activity rather than opening a parent screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // On restart the check runs again only while the manager already reports maintenance.
        if (maintenanceManager != null && maintenanceManager.isInMaintenance()) {
            maintenanceManager.checkMaintenance(this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        if (LoginManager.getInstance().getLoginService().isLoggedIn()) {
            // logged in state.
            LoginTrackingManager loginTrackingManager = new LoginTrackingManager(this);
            // A new tracker is created on every resume while logged in.
            loginTrackingManager.startLoginTracking();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Dismissing here keeps the dialog from outliving the visible window, and clearing the
        // field makes the next showProgressDialog build a fresh one.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // With the drawer enabled, the shell layout is chosen on every call from the cached
        // option.
        if (drawerEnabled) {
            // for display drawer view

            if (StringUtils.isNullOrEmpty(App.trvab373Option)) {
                // Loaded once and cached in App.trvab373Option. Only a null or empty value triggers a
                // reload.
                App.trvab373Option = App.getTrvab373Option(this);
            }

            useNewStyle = "B".equals(App.trvab373Option);

            if (useNewStyle) {
                this.contentLayoutId = R.layout.view_base_drawer_activity_new;
            } else {
                this.contentLayoutId = R.layout.view_base_drawer_activity;
            }
        }
        // The shell must contain R.id.toolbar and R.id.content_container; the toolbar has to be
        // installed as the action bar before getSupportActionBar returns it for the up button.
        super.setContentView(contentLayoutId);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewGroup container = (ViewGroup) findViewById(R.id.content_container);
        // The subclass layout is attached inside the container, so subclasses find their views
        // through findViewById as usual.
        LayoutInflater.from(BaseActivity.this).inflate(layoutResID, container, true);
        // Runs only after both the shell and the subclass layout exist.
        onContentViewReady();
    }
}
