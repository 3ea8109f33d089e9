/*
 * Stateless helpers for the SMS auth flow. They decide whether a result DTO reports success, build
 * the Intent that opens SmsAuthActivity with a DTO attached, and turn network or server failures
 * into modal alert dialogs. Every dialog uses the SMSAuthTheme_Dialog_Alert style and a single OK
 * button, and is shown on the given Context, so that Context must be able to host a dialog.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

public final class SmsAuthHelper {
    /**
     * Private constructor; the class holds only static methods.
     */
    private SmsAuthHelper() {
    }

    /**
     * True only when the DTO is non-null and its status is exactly "SUCCESS"; a null DTO, a null
     * status or any other status such as "MAINTENANCE" gives false.
     */
    public static boolean isSuccess(@Nullable final SmsAuthDto result) {
        return result != null
                && result.getResultStatus() != null
                && "SUCCESS".equals(result.getResultStatus());
    }

    @NonNull
    public static Intent createIntent(@NonNull final Context context, @Nullable final SmsAuthDto dto) {
        final Intent intent = new Intent(context, SmsAuthActivity.class);
        // The receiving activity has to read the DTO back under this same key; a null DTO is
        // stored as a null extra.
        intent.putExtra("checkSmsAuthExtra", dto);
        return intent;
    }

    public static void showError(@NonNull final Context context, @NonNull VolleyError error) {
        // Checked first, so a lost connection gets the network-down message whatever else the
        // error carries.
        if (error instanceof NoConnectionError) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.SMSAuthTheme_Dialog_Alert);
            alert.setMessage(R.string.sms_auth_error_network_down);
            alert.setPositiveButton(R.string.sms_auth_option_ok, null);
            alert.show();
        } else if (SmsUtils.isUserAuditLocked(context) && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.SMSAuthTheme_Dialog_Alert);
            alert.setTitle(null);
            alert.setMessage(R.string.sms_auth_error_server_down);
            alert.setPositiveButton(R.string.sms_auth_option_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            });
            alert.show();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.SMSAuthTheme_Dialog_Alert);
            alert.setMessage(R.string.sms_auth_error_api_other_errors);
            alert.setPositiveButton(R.string.sms_auth_option_ok, null);
            alert.show();
        }
    }

    /**
     * Shows the maintenance title and message only for status "MAINTENANCE"; a null DTO, a null
     * status or any other status gets the same generic API error dialog as the last branch of
     * showError.
     */
    public static void showMaintenanceError(@NonNull final Context context, @Nullable final SmsAuthDto dto) {
        if (dto != null && dto.getResultStatus() != null) {
            switch (dto.getResultStatus()) {
                case "MAINTENANCE":
                    AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.SMSAuthTheme_Dialog_Alert);
                    alert.setTitle(R.string.sms_auth_error_maintenance_title);
                    alert.setMessage(R.string.sms_auth_error_maintenance_message);
                    alert.setPositiveButton(R.string.sms_auth_option_ok, null);
                    alert.show();

                    break;
                default:
                    // Reuses the alert variable declared in the case above, since both cases share
                    // one switch scope.
                    alert = new AlertDialog.Builder(context, R.style.SMSAuthTheme_Dialog_Alert);
                    alert.setMessage(R.string.sms_auth_error_api_other_errors);
                    alert.setPositiveButton(R.string.sms_auth_option_ok, null);
                    alert.show();
                    break;
            }
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.SMSAuthTheme_Dialog_Alert);
            alert.setMessage(R.string.sms_auth_error_api_other_errors);
            alert.setPositiveButton(R.string.sms_auth_option_ok, null);
            alert.show();
        }
    }
}
