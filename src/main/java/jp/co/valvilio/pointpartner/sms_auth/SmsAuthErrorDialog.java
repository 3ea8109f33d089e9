/*
 * Shows a single-button alert whose title, message and button label come from the fragment
 * arguments.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class SmsAuthErrorDialog extends DialogFragment
{
    private String message;
    private String action;
    private String title;

    /**
     * Values travel in the arguments Bundle rather than constructor fields, so they are still
     * there when the system recreates the fragment.
     */
    public static SmsAuthErrorDialog newInstance(String title, String message, String action) {
        SmsAuthErrorDialog fragment = new SmsAuthErrorDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three fields stay null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            action = getArguments().getString("action");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.SMSAuthTheme_Dialog_Alert);
        builder.setTitle(title);
        builder.setMessage(message);
        // The button has no listener, so pressing it only closes the dialog.
        builder.setPositiveButton(action, null);
        return builder.create();
    }
}
