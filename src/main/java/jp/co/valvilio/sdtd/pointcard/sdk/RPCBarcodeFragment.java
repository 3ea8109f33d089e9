/*
 * Shows the membership barcode card and keeps it current. A device compatibility check runs first:
 * statuses 0 and 2 lead to a barcode fetch scheduled at the service's renewAfter time, any other
 * result clears the cached barcode, and status 1 shows the blacklisted message when no barcode is
 * held. Network results arrive through weakly held listener classes; each handler removes the
 * request from the tracked set and calls updateViewState, which picks one of four views from the
 * pending request and the shared BarcodeManager state. Connectivity changes trigger a state
 * refresh, and onStop cancels tracked requests, unregisters the connectivity listener and drops
 * the handler. Dialogs and screen-level actions go through the host activity.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.barcode.BarcodeService;
import jp.co.valvilio.pointpartner.barcode.CompatibilityService;
import jp.co.valvilio.sdtd.pointcard.sdk.network.RPCConnectivityFactory;
import jp.co.valvilio.sdtd.pointcard.sdk.network.RPCConnectivityManager;

public class RPCBarcodeFragment extends Fragment implements
        View.OnClickListener, RPCConnectivityManager.ConnectivityChangeListener,
        RPCSDKPointCardLayout.OnRefreshClickedListener {
    private View progressView;
    private View missingView;
    private View blacklistedView;
    private RPCSDKPointCardLayout cardLayout;

    /**
     * Null from onStop until the next onStart; methods that post check for null and do nothing
     * while stopped.
     */
    private Handler handler = new Handler();

    private RPCConnectivityManager connectivityManager;
    /**
     * Every request started here is added so onStop can cancel those still in flight.
     */
    private final Set<Request<?>> requests = new HashSet<>();
    private OnBarcodeFragmentListener listener;

    /**
     * Set by onRefreshClicked and cleared in onBarcodeLoaded.
     */
    private boolean refreshPending;

    /**
     * The most recent request; updateViewState shows progress until it has a delivered response.
     */
    private Request pendingRequest;

    /**
     * Holds the fragment weakly so an in-flight compatibility request does not keep a detached
     * fragment alive; a result arriving after collection is dropped.
     */
    private static class CompatibilityListener
            implements CompatibilityService.CompatibilityCallback {
        private final WeakReference<RPCBarcodeFragment> fragmentRef;

        CompatibilityListener(RPCBarcodeFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onError(VolleyError error) {
            RPCBarcodeFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onCompatibilityError(error);
            }
        }

        @Override
        public void onSuccess(int status, String message) {
            RPCBarcodeFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onCompatibilityResult(status, message);
            }
        }
    }

    /**
     * Same weak forwarding as CompatibilityListener, for the three barcode outcomes.
     */
    private static class BarcodeListener
            implements BarcodeService.BarcodeCallback {
        private final WeakReference<RPCBarcodeFragment> fragmentRef;

        BarcodeListener(RPCBarcodeFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onError(VolleyError error) {
            RPCBarcodeFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onBarcodeRequestError(error);
            }
        }

        @Override
        public void onSuccess() {
            RPCBarcodeFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onBarcodeLoaded();
            }
        }

        @Override
        public void onFailure(String errorCode) {
            RPCBarcodeFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onBarcodeErrorCode(errorCode);
            }
        }
    }

    /**
     * Checks in order: an undelivered pending request shows only progress; otherwise a missing
     * barcode number shows the blacklist text when compatibility status is 1 and the missing view
     * for any other status; otherwise the card gets the barcode number and points flag. For
     * example, status 1 with a cached barcode still shows the card, because only a null number
     * reaches the status check.
     */
    private void updateViewState() {
        if (pendingRequest != null &&
                !pendingRequest.hasHadResponseDelivered()) {
            progressView.setVisibility(View.VISIBLE);
            missingView.setVisibility(View.GONE);
            blacklistedView.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);
        } else if (BarcodeManager.instance.getBarcodeService().getBarcodeNumber() == null) {
            progressView.setVisibility(View.GONE);
            missingView.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);

            int status = BarcodeManager.instance.getCompatibilityService()
                                                .getCompatibilityStatus();
            if (status == 1) {
                showBlacklistMessage();
                blacklistedView.setVisibility(View.VISIBLE);
            } else {
                missingView.setVisibility(View.VISIBLE);
                blacklistedView.setVisibility(View.GONE);
            }
        } else {
            progressView.setVisibility(View.GONE);
            missingView.setVisibility(View.GONE);
            blacklistedView.setVisibility(View.GONE);
            cardLayout.setVisibility(View.VISIBLE);

            BarcodeService barcodeService = BarcodeManager.instance.getBarcodeService();

            String barcode = barcodeService.getBarcodeNumber();
            cardLayout.setBarcodeNumber(barcode);

            boolean usable = barcodeService.isPointsUsable();
            cardLayout.setPointsUsable(usable);
        }
    }

    private void showBlacklistMessage() {
        String message = BarcodeManager.instance.getCompatibilityService()
                                                .getCompatibilityMessage();
        TextView textView = blacklistedView.findViewById(R.id.blacklist_txt);

        // The platform line separator, "\n" on Android, decides whether the message is treated as
        // plain text.
        String newLine = System.getProperty("line.separator");

        // A null or empty message falls back to the built-in text; a message with line breaks is
        // shown as is, while one without, such as "<b>x</b>", is parsed as HTML and shown bold.
        if (TextUtils.isEmpty(message)) {
            textView.setText(R.string.rpcsdk_barcode_device_black_message);
        } else if (message.contains(newLine)) {
            textView.setText(message);
        } else {
            textView.setText(Html.fromHtml(message));
        }
    }

    private void showMessageDialogById(int messageId) {
        showMessageDialog(null, getString(messageId));
    }

    private void showMessageDialog(String title, String message) {
        // Dialogs are skipped unless the fragment is resumed, so results arriving while paused or
        // stopped show nothing.
        if (!isResumed()) {
            return;
        }

        BarcodeDialogFragment fragment = BarcodeDialogFragment.newInstance(title, message);
        listener.showBarcodeDialog(fragment);
    }

    /**
     * Uses the link-button dialog so the user can open a help page from it.
     */
    private void showPersonaNonGrataDialog() {
        if (!isResumed()) {
            return;
        }

        String message = getString(R.string.rpcsdk_barcode_dialog_persona_non_grata);
        String buttonText = getString(R.string.rpcsdk_go_to_details);
        String buttonUrl = "https://pointcard.example/link/help/ask3/?scid=wi_rpc_app_help_ppb_b";
        BarcodeDialogFragment fragment =
                BarcodeDialogFragment.newInstanceWithButton(message, buttonText, buttonUrl);
        listener.showBarcodeDialog(fragment);
    }

    private void showPointsNotUsableDialog(boolean alwaysShow) {
        if (!isResumed()) {
            return;
        }

        DialogFragment fragment = PointsNotUsableDialogFragment.newInstance(alwaysShow);
        listener.showBarcodeDialog(fragment);
    }

    private void scheduleBarcodeRefresh() {
        if (handler == null) {
            return;
        }

        // Removing all callbacks keeps at most one refresh pending; it also drops any queued
        // connectivity refresh.
        handler.removeCallbacksAndMessages(null);

        BarcodeService barcodeService = BarcodeManager.instance.getBarcodeService();
        long renewAfter = barcodeService.getRenewAfter();

        // renewAfter is compared with the wall clock in milliseconds, so a renewAfter 90000 ms
        // ahead gives a 90-second delay. A time already passed gives a negative delay, which
        // Handler treats as zero, so the fetch runs on the next loop pass.
        long delay = renewAfter - System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                retryBarcodeRequest();
            }
        }, delay);
    }

    private void refreshBarcodeState() {
        CompatibilityService compatibilityService = BarcodeManager.instance.getCompatibilityService();
        int compatibilityStatus = compatibilityService.getCompatibilityStatus();
        // Status 1 and any other value start nothing, and the view shows whatever barcode is
        // cached.
        switch (compatibilityStatus) {
            case 0:
            case 2:
                // Refresh barcode if out of date
                scheduleBarcodeRefresh();
                break;
            case -1:
                // Compatibility not known yet
                requestCompatibility();
                break;
            default:
                break;
        }

        updateViewState();
    }

    private void requestCompatibility() {
        // Overwrites pendingRequest, so the progress view now follows this request.
        pendingRequest = BarcodeManager.instance.getCompatibilityService()
                                                .fetchCompatibility(new CompatibilityListener(this));
        requests.add(pendingRequest);
    }

    private void requestBarcode() {
        pendingRequest = BarcodeManager.instance.getBarcodeService()
                                                .fetchBarcode(new BarcodeListener(this));
        requests.add(pendingRequest);
    }

    /**
     * Run by the scheduled refresh; updateViewState right after switches to the progress view
     * while the fetch is in flight.
     */
    private void retryBarcodeRequest() {
        requestBarcode();
        updateViewState();
    }

    /** Callback when network connectivity changes. */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (handler == null) {
            // No point refreshing if the fragment isn't running
            return;
        }

        // Posting defers the refresh to the handler's thread; isConnected is not read, so every
        // change re-evaluates the state.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshBarcodeState();
            }
        });
    }

    /** Callback when compatibility refresh succeeds. */
    public void onCompatibilityResult(int status, String message) {
        requests.remove(pendingRequest);
        // Status 0 schedules a barcode fetch, 2 also shows a warning with the server message or a
        // default, and any other value clears the cached barcode so updateViewState shows the
        // blacklist or missing view.
        switch (status) {
            case 0:
                scheduleBarcodeRefresh();
                break;
            case 2:
                // Show a dialog to the user and allow barcode loading
                String title = getString(R.string.rpcsdk_barcode_dialog_device_gray_title);
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.rpcsdk_barcode_dialog_device_gray_message);
                }
                showMessageDialog(title, message);
                scheduleBarcodeRefresh();
                break;
            default:
                BarcodeManager.instance.getBarcodeService().clear();
                break;
        }

        updateViewState();
    }

    /** Callback when barcode loading fails due to a volley error. */
    public void onBarcodeRequestError(VolleyError error) {
        requests.remove(pendingRequest);

        // The error paths mark the request delivered themselves so updateViewState leaves the
        // progress view.
        pendingRequest.markDelivered();

        NetworkResponse response = error.networkResponse;
        // A null response shows the network message. response.statusCode of 401 closes the screen, and 404
        // and 503 get their own dialogs. Any other value shows the network message.
        if (response == null) {
            showMessageDialogById(R.string.rpcsdk_barcode_dialog_no_network_error);
        } else if (response.statusCode == 401) {
            // The host finishes the activity; updateViewState still runs afterward.
            listener.onBarcodeFinish();
        } else if (response.statusCode == 404) {
            showMessageDialogById(R.string.rpcsdk_barcode_dialog_system_error);
        } else if (response.statusCode == 503) {
            String title = getString(R.string.rpcsdk_barcode_dialog_maintenance_title);
            String message = getString(R.string.rpcsdk_barcode_dialog_maintenance_message);
            showMessageDialog(title, message);
        } else {
            showMessageDialogById(R.string.rpcsdk_barcode_dialog_no_network_error);
        }

        updateViewState();
    }

    /** Callback when barcode loading fails due to a server-side error. */
    public void onBarcodeErrorCode(String errorCode) {
        requests.remove(pendingRequest);

        // Clock and persona errors drop the cached barcode, so the missing view replaces the card;
        // any other code keeps the last barcode and only shows the network message.
        if ("CLIENT_CLOCK".equals(errorCode)) {
            BarcodeManager.instance.getBarcodeService().clear();
            showMessageDialogById(R.string.rpcsdk_barcode_dialog_clock_error);
        } else if ("PERSONA_NON_GRATA".equals(errorCode)) {
            BarcodeManager.instance.getBarcodeService().clear();
            showPersonaNonGrataDialog();
        } else {
            showMessageDialogById(R.string.rpcsdk_barcode_dialog_no_network_error);
        }

        updateViewState();
    }

    /** Callback when barcode loading succeeds. */
    public void onBarcodeLoaded() {
        requests.remove(pendingRequest);

        // The new renewAfter from this load sets when the next fetch runs.
        scheduleBarcodeRefresh();
        updateViewState();

        BarcodeService barcodeService = BarcodeManager.instance.getBarcodeService();
        // The preference, which the dialog's checkbox sets to false, decides whether the checkbox
        // version of the dialog appears after each load.
        if (!barcodeService.isPointsUsable() &&
                RPCPreferenceUtils.isPointsDismissed(getContext())) {
            showPointsNotUsableDialog(true);
        }

        // Set only by onRefreshClicked; after that manual reload succeeds, the activity boosts
        // brightness once.
        if (refreshPending) {
            listener.onBarcodeVisible();
            refreshPending = false;
        }
    }

    /** Callback when compatibility refresh fails due to a volley error. */
    public void onCompatibilityError(VolleyError error) {
        requests.remove(pendingRequest);

        pendingRequest.markDelivered();

        // Clearing before the isAdded check means the cached barcode is gone even when the
        // fragment is detached and nothing is shown.
        BarcodeManager.instance.getBarcodeService().clear();

        // getString needs an attached fragment, so a detached fragment stops here.
        if (!isAdded()) {
            return;
        }

        showMessageDialogById(R.string.rpcsdk_barcode_dialog_no_network_error);

        updateViewState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time when the host cannot receive callbacks, since listener is later
        // used without null checks.
        if (!(context instanceof OnBarcodeFragmentListener)) {
            throw new IllegalArgumentException(
                    context.getClass().getName() +
                            " does not implement " +
                            OnBarcodeFragmentListener.class.getName());
        }

        listener = (OnBarcodeFragmentListener) context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The refresh icon on the missing view restarts from the compatibility check, not a direct
        // barcode fetch.
        if (id == R.id.barcode_missing_refresh_icon) {
            requestCompatibility();
            updateViewState();

            RPCManager.instance.createTracker(getContext()).trackRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rpcsdk_fragment_barcode, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (handler == null) {
            handler = new Handler();
        }

        // Registers once per start; onStop unregisters and nulls it.
        if (connectivityManager == null) {
            connectivityManager = RPCConnectivityFactory.create(getContext());
            connectivityManager.register(getContext(), this);
        }

        BarcodeService barcodeService = BarcodeManager.instance.getBarcodeService();
        String oldBarcode = barcodeService.getBarcodeNumber();
        // A barcode already held by the shared service is shown at once; with none, the views stay
        // as inflated until a callback updates them.
        if (oldBarcode != null) {
            updateViewState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (connectivityManager != null) {
            connectivityManager.unregister(getContext());
            connectivityManager = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // Cancels requests still in flight; the listeners hold the fragment only weakly.
        for (Request<?> request : requests) {
            request.cancel();
        }
        requests.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A tap anywhere on the root view toggles the host's brightness boost.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBarcodeTapped();
            }
        });

        cardLayout = view.findViewById(R.id.barcode_card);
        cardLayout.setOnRefreshListener(this);

        progressView = view.findViewById(R.id.barcode_progress);

        missingView = view.findViewById(R.id.barcode_missing);
        missingView.findViewById(R.id.barcode_missing_refresh_icon).setOnClickListener(this);

        blacklistedView = view.findViewById(R.id.barcode_blacklisted);
    }

    @Override
    public void onRefreshClicked() {
        // Reload barcode
        requestBarcode();
        // Shows progress until the new fetch answers.
        updateViewState();

        refreshPending = true;

        RPCManager.instance.createTracker(getContext()).trackRefresh();
    }

    @Override
    public void onWarningClicked() {
        // Passing false gives the plain message dialog without the don't-show checkbox.
        showPointsNotUsableDialog(false);
    }

    /**
     * Implemented by the host activity; onAttach rejects any other context.
     */
    interface OnBarcodeFragmentListener {
        void onBarcodeFinish();

        void showBarcodeDialog(DialogFragment fragment);

        void onBarcodeVisible();

        void onBarcodeTapped();
    }

    /**
     * Message dialog whose title, message and optional link button come from its arguments bundle,
     * so they survive recreation.
     */
    public static class BarcodeDialogFragment extends DialogFragment {
        private String buttonUrl;

        public static BarcodeDialogFragment newInstance(String title, String message) {
            BarcodeDialogFragment fragment = new BarcodeDialogFragment();

            Bundle arguments = new Bundle();
            arguments.putString("title", title);
            arguments.putString("message", message);
            fragment.setArguments(arguments);

            return fragment;
        }

        public static BarcodeDialogFragment newInstanceWithButton(String message,
                                                                  String buttonText,
                                                                  String buttonUrl) {
            BarcodeDialogFragment fragment = new BarcodeDialogFragment();

            Bundle arguments = new Bundle();
            arguments.putString("message", message);
            arguments.putString("button_text", buttonText);
            arguments.putString("button_url", buttonUrl);
            fragment.setArguments(arguments);

            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            Bundle arguments = getArguments();
            // newInstance always stores a title key, even with a null value, so containsKey is
            // true and setTitle receives null in that case.
            if (arguments.containsKey("title")) {
                builder.setTitle(arguments.getString("title"));
            }
            if (arguments.containsKey("message")) {
                builder.setMessage(arguments.getString("message"));
            }

            // Only newInstanceWithButton supplies both keys, so only that dialog gets the link
            // button.
            if (arguments.containsKey("button_text") && arguments.containsKey("button_url")) {
                buttonUrl = arguments.getString("button_url");
                builder.setNegativeButton(arguments.getString("button_text"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        // Above API 18 the URL opens in the in-app WebViewActivity; older versions
                        // hand it to any app that handles ACTION_VIEW.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            intent = new Intent(getContext(), WebViewActivity.class);
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW);
                        }

                        intent.setData(Uri.parse(buttonUrl));
                        startActivity(intent);
                        dismiss();
                    }
                });
            }

            // The close button has no listener; tapping it just dismisses the dialog.
            builder.setPositiveButton(R.string.rpcsdk_close, null);

            return builder.create();
        }
    }

    /**
     * alwaysShow selects the layout with a don't-show checkbox, used after a load; false shows
     * only the message, used from the warning icon.
     */
    public static class PointsNotUsableDialogFragment extends DialogFragment
            implements View.OnClickListener, DialogInterface.OnShowListener {
        private static DialogFragment newInstance(boolean alwaysShow) {
            DialogFragment fragment = new PointsNotUsableDialogFragment();

            Bundle arguments = new Bundle();
            arguments.putBoolean("check", alwaysShow);
            fragment.setArguments(arguments);

            return fragment;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.rpcsdk_checkbox_points_not_usable_dont_show) {
                boolean checked = ((CheckBox) view).isChecked();
                // Checking the box stores false, so onBarcodeLoaded stops showing this dialog;
                // unchecking stores true again.
                RPCPreferenceUtils.setPointsDismissed(getContext(), !checked);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            Bundle arguments = getArguments();
            builder.setTitle(R.string.rpcsdk_dialog_points_not_usable_title);

            boolean alwaysShow = arguments.getBoolean("check");
            if (alwaysShow) {
                builder.setView(R.layout.rpcsdk_dialog_points_not_usable);
            } else {
                builder.setMessage(R.string.rpcsdk_dialog_points_not_usable_message);
            }

            builder.setNegativeButton(
                    R.string.rpcsdk_option_contact_us,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent;
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                intent = new Intent(getContext(), WebViewActivity.class);
                            } else {
                                intent = new Intent(Intent.ACTION_VIEW);
                            }

                            String url = "https://pointcard.example/link/help/ask3/?scid=wi_rpc_app_help_ppb_b";
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            dismiss();
                        }
                    }
            );

            builder.setPositiveButton(R.string.rpcsdk_close, null);

            Dialog dialog = builder.create();

            // The checkbox exists only in the custom layout and can only be found once the dialog
            // is shown, so its click listener is wired in onShow.
            if (alwaysShow) {
                dialog.setOnShowListener(this);
            }

            return dialog;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            Dialog dialogView = (Dialog) dialog;
            dialogView.findViewById(R.id.rpcsdk_checkbox_points_not_usable_dont_show)
                      .setOnClickListener(this);
        }
    }
}
