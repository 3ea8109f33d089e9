/*
 * Builds a simple alert dialog from bundle arguments. The static factories store the title,
 * message, button labels and cancel flag in the fragment's arguments, and onCreateDialog reads
 * them back with the same keys. Button clicks are forwarded to an optional DialogListener. The
 * bold styling of the positive button is applied in onStart, once the dialog's buttons exist. The
 * listener and the bold flag are plain fields rather than arguments, so they must be set on the
 * instance before it is shown.
 */
package jp.co.valvilio.travel.andro.fragments.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.EventListener;

import jp.co.valvilio.travel.andro.util.StringUtils;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Kept from onCreateDialog so that onStart can reach the positive button.
     */
    private AlertDialog dialog;

    /**
     * The keys written here must match those read in onCreateDialog. A null or empty title,
     * message or button label leaves that part out of the dialog.
     */
    public static AlertDialogFragment newInstance(String title, String message, String positive, String negative, boolean cancelable) {
        AlertDialogFragment fragment = new AlertDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putString("positiveButton", positive);
        arguments.putString("negativeButton", negative);
        arguments.putBoolean("cancelable", cancelable);

        fragment.setArguments(arguments);

        return fragment;
    }

    public static AlertDialogFragment newMessageDialog(String message, String positiveButton, boolean cancelable) {
        // Message-only variant: it has no title and no negative button, so the dialog shows at
        // most one button.
        return newInstance(null, message, positiveButton, null, cancelable);
    }

    /**
     * While this is null, a button click only closes the dialog and no callback runs.
     */
    private DialogListener listener = null;

    private void _onPositiveClicked(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onPositiveClick();
        }
    }

    private void _onNegativeClicked(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onNegativeClick();
        }
    }

    public interface DialogListener extends EventListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    private boolean boldPositive;

    /**
     * Must be called before onStart runs to take effect, and it is not stored in the arguments.
     */
    public void setBoldPositive(boolean boldPositive) {
        this.boldPositive = boldPositive;
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Each part is added only when its text is not empty, so passing null for a value omits
        // that part.
        if (StringUtils.isNotEmpty(getArguments().getString("title"))) {
            builder.setTitle(getArguments().getString("title"));
        }

        if (StringUtils.isNotEmpty(getArguments().getString("message"))) {
            builder.setMessage(getArguments().getString("message"));
        }

        if (StringUtils.isNotEmpty(getArguments().getString("positiveButton"))) {
            builder.setPositiveButton(getArguments().getString("positiveButton"), (dialog, which) -> {
                _onPositiveClicked(dialog, which);
            });
        }
        if (StringUtils.isNotEmpty(getArguments().getString("negativeButton"))) {
            builder.setNegativeButton(getArguments().getString("negativeButton"), (dialog, which) -> {
                _onNegativeClicked(dialog, which);
            });
        }

        // Both the builder flag and the fragment's own flag are set, because DialogFragment
        // applies its own cancelable setting to the dialog it shows. The fragment flag is only
        // changed when cancelling must be blocked.
        builder.setCancelable( getArguments().getBoolean("cancelable") );
        if (!getArguments().getBoolean("cancelable")) {
            setCancelable(false);
        }

        dialog = builder.create();

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This is done here rather than in onCreateDialog because an AlertDialog's buttons are
        // only available after super.onStart has shown the dialog.
        if (boldPositive) {
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
