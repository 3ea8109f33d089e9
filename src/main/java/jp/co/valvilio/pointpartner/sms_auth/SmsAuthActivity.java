/*
 * Runs the SMS authentication flow as a three-page pager (phone number entry, PIN entry and
 * completion), plus an error container that replaces the pager for the locked states. Page
 * fragments report user input through the listener interfaces this activity implements, and the
 * activity forwards that input to a presenter built in onCreate. The presenter answers through the
 * view methods to switch pages, show dialogs or finish. The audit-lock flag kept by SmsUtils is
 * set when the audit-locked screen appears and cleared when main content, the user-locked screen
 * or a successful finish is shown. Completion is announced with a local broadcast of
 * authenticatedIntent.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.valvilio.pointpartner.sms_auth.view.SmsAuthUserAuditLockedFragment;
import jp.co.valvilio.pointpartner.sms_auth.view.SmsAuthUserLockedFragment;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthTabLayout;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthViewPager;

public class SmsAuthActivity extends AppCompatActivity implements ISmsAuthContract.View, SmsAuthPhoneNumberInputFragmentListener, SmsAuthPinInputFragmentListener, SmsAuthCompletedFragmentListener, SmsAuthUserAuditLockedFragment.SmsAuthUserAuditLockedFragmentListener {

    private ISmsAuthContract.UserActionsListener presenter;
    private SmsAuthViewPager viewPager;
    private SmsAuthFragmentPagerAdapter pagerAdapter;
    private SmsAuthTabLayout tabLayout;
    private ImageView closeButton;
    private Toolbar toolbar;
    private TextView pageTitle;
    /**
     * Holds only the most recent dialog opened by setLoading(true), and setLoading(false)
     * dismisses that one.
     */
    private ProgressDialog progressDialog;
    private FrameLayout errorContainer;
    /**
     * One intent instance is reused for every completion broadcast, so an extra added by
     * setAuthenticatedExtra stays on it for each later broadcast from showAuthCompleted or
     * finishWithSuccess.
     */
    private Intent authenticatedIntent = new Intent("rakuten.intent.action.AUTHENTICATION_COMPLETE");

    /**
     * Hides the soft keyboard of the focused view before the screen changes. It does nothing when
     * no view has focus or the input service is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    0
            );
        }
    }

    /**
     * Returns from an error state to the pager by clearing the audit lock and showing the toolbar,
     * title, tabs and pager again. Each page-switch method below calls this first, so reaching any
     * page also resets the audit lock.
     */
    private void showMainContent() {
        SmsUtils.clearAuditLock(this);
        errorContainer.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        pageTitle.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the tabs to the pager and repaints the whole strip on every selection, because each
     * tab's background depends on where it sits relative to the selected one.
     */
    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new SmsAuthTabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(SmsAuthTabLayout.Tab tab) {
                int position = tab.getPosition();
                int tabResId;
                // The strip of tab views is taken as the layout's first child, and if that child
                // is missing no styling happens.
                ViewGroup tabStrip = (ViewGroup)tabLayout.getChildAt(0);
                if (tabStrip != null) {
                    // Worked example with three tabs: selecting position 1 gives tab 0
                    // active_prev, tab 1 active and tab 2 not_active_end. Selecting position 2
                    // gives tab 0 not_active, tab 1 active_prev and tab 2 active_end.
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        if (i == position) {
                            if (position == tabStrip.getChildCount() - 1) {
                                tabResId = R.drawable.sms_auth_tab_active_end;
                            } else {
                                tabResId = R.drawable.sms_auth_tab_active;
                            }
                        } else if (i == position - 1) {
                            tabResId = R.drawable.sms_auth_tab_active_prev;
                        } else if (i == tabStrip.getChildCount() - 1) {
                            tabResId = R.drawable.sms_auth_tab_not_active_end;
                        } else {
                            tabResId = R.drawable.sms_auth_tab_not_active;
                        }
                        tabStrip.getChildAt(i).setBackgroundResource(tabResId);
                        // Each tab is disabled after styling, so pages change only through the
                        // methods below and never by tapping a tab.
                        tabStrip.getChildAt(i).setEnabled(false);
                    }
                }
            }

            @Override
            public void onTabReselected(SmsAuthTabLayout.Tab tab) {
                // Reselecting a tab repaints the strip exactly as a new selection would.
                onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(SmsAuthTabLayout.Tab tab) {
                // no op
            }
        });
    }

    /**
     * The order of this array fixes the page indices used everywhere: 0 is phone input, 1 is PIN
     * input and 2 is completion. showPhoneNumberInput and showPinInput cast getItem results by
     * these indices.
     */
    private void setupPages() {
        SmsAuthPhoneNumberInputFragment phoneNumberInputFragment = new SmsAuthPhoneNumberInputFragment();
        SmsAuthPinInputFragment pinInputFragment = new SmsAuthPinInputFragment();
        SmsAuthCompletedFragment completedFragment = new SmsAuthCompletedFragment();
        // Titles are set before the fragments because only setFragments notifies the adapter of a
        // change.
        pagerAdapter.setTitles(getResources().getStringArray(R.array.sms_auth_tab_title));
        pagerAdapter.setFragments(new Fragment[] {
           phoneNumberInputFragment,
           pinInputFragment,
           completedFragment
        });
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void showApiError(int error) {
        // The dialog has no title and reads the same for any error value.
        showErrorDialog(null, getString(R.string.sms_auth_error_api_other_errors), getString(R.string.sms_auth_option_ok), "ErrorDefaultDialog");
    }

    @Override
    public void showNetworkError(int networkError) {
        showErrorDialog(null, getString(R.string.sms_auth_error_network_down), getString(R.string.sms_auth_option_ok), "ErrorNoNetworkDialog");
    }

    @Override
    public void showUserLocked() {
        // Swaps the pager for the user-locked fragment. Unlike showAuditLocked, it clears the
        // audit lock and leaves the toolbar and title as they were.
        hideKeyboard();
        SmsUtils.clearAuditLock(this);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.sms_auth_error_fragment_container, new SmsAuthUserLockedFragment());
        transaction.commit();
    }

    @Override
    public void showAuditLocked() {
        hideKeyboard();
        SmsUtils.setAuditLock(this);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        // The toolbar stays visible only while the manager reports itself enabled.
        toolbar.setVisibility(SmsAuthManager.instance.isEnabled() ? View.VISIBLE : View.GONE);
        pageTitle.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any error fragment shown before, so switching between the two lock
        // screens leaves only one fragment in the container.
        transaction.replace(R.id.sms_auth_error_fragment_container, new SmsAuthUserAuditLockedFragment());
        transaction.commit();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showPinCodeError() {
        showErrorDialog(getString(R.string.sms_auth_error_pin_code_title), getString(R.string.sms_auth_error_pin_code_message), getString(R.string.sms_auth_option_ok), "ErrorPinCodeDialog");
    }

    @Override
    public void showAuthCompleted() {
        hideKeyboard();
        showMainContent();
        // INVISIBLE keeps the close button's space in the toolbar while hiding it on the
        // completion page.
        closeButton.setVisibility(View.INVISIBLE);
        // Selecting the tab repaints the strip for the last page, and the pager then moves to page
        // 2. The broadcast reports completion without finishing the activity; the user still
        // confirms on the completion page.
        tabLayout.getTabAt(2).select();
        viewPager.setCurrentItem(2);
        LocalBroadcastManager.getInstance(this).sendBroadcast(authenticatedIntent);
    }

    @Override
    public void onLinkClicked() {
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(SmsAuthManager.instance.getNoticeUrl())));
    }

    @Override
    public void showPhoneNumberError() {
        showErrorDialog(getString(R.string.sms_auth_error_phone_number_title), getString(R.string.sms_auth_error_phone_number_message), getString(R.string.sms_auth_option_ok), "ErrorPhoneNumberDialog");
    }

    @Override
    public void showPreviousRequestOngoing() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SmsAuthActivity.this, R.style.SMSAuthTheme_Dialog_Alert);
        builder.setTitle(null);
        builder.setMessage(R.string.sms_auth_error_previous_request_ongoing);
        builder.setNegativeButton(R.string.sms_auth_option_close, null);
        // Next jumps to PIN entry. Close has no listener, so it only dismisses the dialog.
        builder.setPositiveButton(R.string.sms_auth_option_next, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showPinInput();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void setLoading(boolean active) {
        // Each call with true opens a new indeterminate dialog and stores it. A call with false
        // dismisses the stored dialog if there is one.
        if (active) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.sms_auth_loading), true);
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishWithSuccess() {
        // Ends the flow by clearing the audit lock, broadcasting completion, returning RESULT_OK
        // to the caller and closing.
        SmsUtils.clearAuditLock(this);
        LocalBroadcastManager.getInstance(this).sendBroadcast(authenticatedIntent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setAuthenticatedExtra() {
        // The extra goes onto the shared intent, so it must be set before the broadcast that
        // should carry it.
        authenticatedIntent.putExtra("rakuten.intent.extra.AUTHENTICATED", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_auth_activity_main);
        // Views are looked up here before setupPages and setupTabs, which both use them.
        pagerAdapter = new SmsAuthFragmentPagerAdapter(getSupportFragmentManager());
        viewPager = (SmsAuthViewPager) findViewById(R.id.sms_auth_viewpager);
        tabLayout = (SmsAuthTabLayout) findViewById(R.id.sms_auth_tabs);
        closeButton = (ImageView) findViewById(R.id.sms_auth_img_close);
        toolbar = (Toolbar) findViewById(R.id.sms_auth_toolbar);
        pageTitle = (TextView) findViewById(R.id.sms_auth_page_title);
        errorContainer = (FrameLayout) findViewById(R.id.sms_auth_error_fragment_container);

        // Pages are set up first so the pager already has its adapter and titles when the tabs are
        // bound to it.
        setupPages();
        setupTabs();

        // The presenter is built last so that any view method it calls from start finds every view
        // and page ready. It takes the DAO and tracker from the shared manager, plus the status
        // DTO from the launching intent, which is null when that extra is absent.
        presenter = new SmsAuthPresenter(SmsAuthManager.instance.getDao(), this, SmsAuthManager.instance.getTracker());
        presenter.start((SmsAuthDto) getIntent().getSerializableExtra("checkSmsAuthExtra"));
    }

    @Override
    public void onCompletedConfirmed() {
        // Confirmation on the completion page is passed straight to the presenter.
        presenter.onCompletedConfirmed();
    }

    @Override
    public void showPinInput() {
        showMainContent();
        ((SmsAuthPinInputFragment)pagerAdapter.getItem(1)).clearInput();
        tabLayout.getTabAt(1).select();
        viewPager.setCurrentItem(1);
    }

    @Override
    public void openHelpUrl() {
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(SmsAuthManager.instance.getHelpUrl())));
    }

    @Override
    public void onResendRequested() {
        // A resend request is handled by the presenter as a new phone number request.
        presenter.onPhoneNumberRequested();
    }

    @Override
    public void showAuthenticatedAfterPhoneInput() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SmsAuthActivity.this, R.style.SMSAuthTheme_Dialog_Alert);
        builder.setTitle(null);
        builder.setMessage(R.string.sms_auth_error_authenticated_after_phone_input);
        builder.setPositiveButton(R.string.sms_auth_option_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK finishes with success, just as a completed authentication would.
                finishWithSuccess();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    public void clickClose(View view) {
        // Close passes 2 to the presenter on the phone page and 3 on the PIN page; any other page
        // does nothing here.
        int currentItem = viewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                presenter.onCloseRequested(2);
                break;
            case 1:
                presenter.onCloseRequested(3);
                break;
        }
    }

    @Override
    public void onHelpRequested() {
        openHelpUrl();
    }

    @Override
    public void submitPhoneNumber(String phone) {
        // Phone numbers and PINs typed into the page fragments are forwarded unchanged to the
        // presenter.
        presenter.onPhoneNumberSubmitted(phone);
    }

    @Override
    public void showAuthenticationOff() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SmsAuthActivity.this, R.style.SMSAuthTheme_Dialog_Alert);
        builder.setTitle(null);
        builder.setMessage(R.string.sms_auth_error_authentication_off_message);
        builder.setPositiveButton(R.string.sms_auth_option_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK finishes with success even though no code was verified here.
                finishWithSuccess();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void showMaintenance(int returnF1) {
        // The dialog reads the same for any returnF1 value.
        showErrorDialog(getString(R.string.sms_auth_error_maintenance_title), getString(R.string.sms_auth_error_maintenance_message), getString(R.string.sms_auth_option_ok), "ErrorMaintenanceDialog");
    }

    @Override
    public void showAuthTimeout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SmsAuthActivity.this, R.style.SMSAuthTheme_Dialog_Alert);
        builder.setTitle(null);
        builder.setMessage(getString(R.string.sms_auth_error_authentication_timeout));
        builder.setPositiveButton(getString(R.string.sms_auth_option_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK restarts the flow at phone entry with a cleared field.
                showPhoneNumberInput();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void showServerDown() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SmsAuthActivity.this, R.style.SMSAuthTheme_Dialog_Alert);
        builder.setTitle(null);
        builder.setMessage(R.string.sms_auth_error_server_down);
        builder.setPositiveButton(R.string.sms_auth_option_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // While the audit lock is set, the screen stays on the locked view. Otherwise the
                // flow finishes with success.
                if (!SmsUtils.isUserAuditLocked(SmsAuthActivity.this)) {
                    finishWithSuccess();
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Back follows the close-button mapping on pages 0 and 1, counts as confirming completion
        // on page 2, and falls back to default handling on any other page.
        int currentItem = viewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                presenter.onCloseRequested(2);
                break;
            case 1:
                presenter.onCloseRequested(3);
                break;
            case 2:
                presenter.onCompletedConfirmed();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void showPhoneNumberInput() {
        // Same steps as showPinInput but for page 0: clear the phone input, select its tab and
        // move the pager.
        showMainContent();
        ((SmsAuthPhoneNumberInputFragment)pagerAdapter.getItem(0)).clearInput();
        tabLayout.getTabAt(0).select();
        viewPager.setCurrentItem(0);
    }

    public void showErrorDialog(String title, String msg, String action, String tag) {
        // Adds an SmsAuthErrorDialog under the given tag through a fragment transaction. Callers
        // pass a null title for the generic API and network errors.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(SmsAuthErrorDialog.newInstance(title, msg, action), tag);
        transaction.commit();
    }

    @Override
    public void onResumeAfterStop() {
        // Returning after the screen was stopped asks the presenter to retry.
        presenter.onRetryRequested();
    }

    @Override
    public void submitPin(String pinCode) {
        presenter.onPinSubmitted(pinCode);
    }
}
